package com.tordeza.recharge.ui.view.recharge;

import android.os.Bundle;

import com.tordeza.recharge.model.ChargeStandardAndContract;
import com.tordeza.recharge.ui.presenter.home.HomePresenter;

/**
 * 合同模板：the same reply as the charge standard, its contract shown
 */
public class ContractTemplateActivity extends ChargeStandardActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTvTitle("合同模板");
    }

    /**
     * TUtil finds no presenter type on a subclass of a concrete screen, so it is made here.
     */
    @Override
    protected void initPresenter() {
        presenter = new HomePresenter();
        presenter.attachView(this, context);
    }

    @Override
    protected void show(ChargeStandardAndContract reply) {
        show(reply.getContractUrl(), reply.getContract());
    }
}
