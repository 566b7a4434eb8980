/*
 * Holds one cost string; while it is null, Gson leaves the cost key out of the JSON.
 */
package com.tordeza.recharge.model;

/**
 * Request body of getAppUserCoupons.
 */
public class UserCouponsCost {
    private String cost;

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }
}
