package com.tordeza.recharge.model.request;

/**
 * One page of orders or of wallet records.
 */
public class MyOrderList {

    private int page;
    private int pageSize;

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
