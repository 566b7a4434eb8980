package com.tordeza.recharge.model.request;

/**
 * A wallet top-up: type is the pay type, money the amount in yuan.
 */
public class BalanceRequest {

    private int type;
    private double money;

    public void setType(int type) {
        this.type = type;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
