package com.tordeza.recharge.model.request;

/**
 * One page of power orders; num is the page size.
 */
public class PageSize {

    private int page;
    private int num;

    public void setPage(int page) {
        this.page = page;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
