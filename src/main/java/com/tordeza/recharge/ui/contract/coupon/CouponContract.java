package com.tordeza.recharge.ui.contract.coupon;

import com.tordeza.recharge.ui.presenter.base.BasePresenter;
import com.tordeza.recharge.ui.presenter.base.BaseView;

public interface CouponContract {
    abstract class Presenter extends BasePresenter<BaseView> {
        public abstract void getAppUserAllCoupons();

        /**
         * cost is a free String; no allowed values are checked at this layer.
         */
        public abstract void getAppUserCoupons(String cost);

        public abstract void getActiveDiscount();
    }
}
