/*
 * Coupon presenter whose three calls each hand their arguments, such as the cost string, to the
 * inherited manager.
 */
package com.tordeza.recharge.ui.presenter.coupon;

import com.tordeza.recharge.ui.contract.coupon.CouponContract;

/**
 * 卡券界面接口实现
 */

public class CouponPresenter extends CouponContract.Presenter{
    @Override
    public void getAppUserCoupons(String cost) {
        manager.getAppUserCoupons(cost);
    }

    @Override
    public void getAppUserAllCoupons() {
        manager.getAppUserAllCoupons();
    }

    @Override
    public void getActiveDiscount() {
        manager.getActiveDiscount();
    }
}
