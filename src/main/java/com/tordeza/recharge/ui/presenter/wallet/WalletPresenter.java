/*
 * Wallet presenter: every call but recharge forwards its arguments to the inherited manager.
 * recharge first packs its two numbers into a BalanceRequest, so the manager always gets a request
 * object for top-ups.
 */
package com.tordeza.recharge.ui.presenter.wallet;

import com.tordeza.recharge.model.request.BalancePay;
import com.tordeza.recharge.model.request.BalanceRequest;
import com.tordeza.recharge.model.request.PayOrderRecord;
import com.tordeza.recharge.ui.contract.Wallet.WalletContract;

/**
 * 我的钱包实现
 */

public class WalletPresenter extends WalletContract.Presenter {


    @Override
    public void getUserBalance() {
        // The contract's getUserBalance maps onto manager.geyUserBalance.
        manager.geyUserBalance();
    }

    @Override
    public void getAppUserGives() {
        manager.getAppUserGives();
    }

    @Override
    public void balancePay(BalancePay body) {
        manager.balancePay(body);
    }

    @Override
    public void getUserBalanceDetails(int page, int pagesize) {
        // page and pagesize go through without range checks.
        manager.getUserBalanceDetails(page, pagesize);
    }

    /**
     * payType fills the request's type field and balance fills money; for example, recharge(1, 50.0)
     * sends type 1 and money 50.0.
     */
    @Override
    public void recharge(int payType, double balance) {
        BalanceRequest balanceRequest = new BalanceRequest();
        balanceRequest.setType(payType);
        balanceRequest.setMoney(balance);
        manager.recharge(balanceRequest);
    }

    @Override
    public void payOrderRecord(PayOrderRecord body) {
        manager.payOrderRecord(body);
    }

}
