/*
 * Holds a wallet summary as three text fields (balance, coupon count, score). Each is null until
 * set and is stored without checks.
 */
package com.tordeza.recharge.model;

public class WalletBalanceModel {

    private String balance;
    private String couponCount;
    private String score;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
