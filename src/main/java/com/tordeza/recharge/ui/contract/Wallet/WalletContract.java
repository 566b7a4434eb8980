/*
 * Lists the wallet requests a presenter must implement: balance, gifts, paged balance details,
 * recharge, balance payment and paying an order record. Each returns void, so a caller gets no
 * result from the call itself.
 */
package com.tordeza.recharge.ui.contract.Wallet;

import com.tordeza.recharge.model.request.BalancePay;
import com.tordeza.recharge.model.request.PayOrderRecord;
import com.tordeza.recharge.ui.presenter.base.BasePresenter;
import com.tordeza.recharge.ui.presenter.base.BaseView;

public interface WalletContract {
    abstract class Presenter extends BasePresenter<BaseView> {
        public abstract void getUserBalance();

        public abstract void getAppUserGives();

        public abstract void getUserBalanceDetails(int page, int size);

        /**
         * The amount is a double and payType an int whose allowed values are not checked at this
         * layer.
         */
        public abstract void recharge( int payType, double balance);

        public abstract void balancePay(BalancePay pay);

        public abstract void payOrderRecord(PayOrderRecord record);
    }
}
