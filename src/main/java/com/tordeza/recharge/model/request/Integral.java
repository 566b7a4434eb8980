package com.tordeza.recharge.model.request;

/**
 * One page of the points list; rp is the page size.
 */
public class Integral {

    private int page;
    private int rp;

    public void setPage(int page) {
        this.page = page;
    }

    public void setRp(int rp) {
        this.rp = rp;
    }
}
