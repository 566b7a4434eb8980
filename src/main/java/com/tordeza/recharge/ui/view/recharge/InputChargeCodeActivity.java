/*
 * Lets the user type a charging code instead of scanning one, then opens ChargingDetailsActivity
 * with that code. receiveData takes rechargeType from the launching intent, and a tap on
 * tvCharging checks the code and forwards both values. The server callbacks do nothing here.
 */
package com.tordeza.recharge.ui.view.recharge;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tordeza.recharge.R;
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.ui.presenter.recharge.RechargePresenter;
import com.tordeza.recharge.ui.view.base.BaseActivity;
import com.tordeza.recharge.utils.T;

/**
 * 可携带的参数
 * int rechargeType 充电类型
 */
public class InputChargeCodeActivity extends BaseActivity<RechargePresenter> implements BaseView {


    @Bind(R.id.etCode)
    EditText etCode;
    @Bind(R.id.tvLoglinel)
    TextView tvLoglinel;
    @Bind(R.id.tvCharging)
    TextView tvCharging;
    /**
     * Stays 0 when the launching intent has no rechargeType extra, and is passed on unchanged to
     * ChargingDetailsActivity.
     */
    private int rechargeType=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeBaseView();
        setTvTitle("输入充电号");
        setWhiteTitle();
    }
    @Override
    protected int setView() {
        return R.layout.activity_input_charge_code;
    }

    @Override
    protected void receiveData() {

        if (getIntent().hasExtra("rechargeType")){
            rechargeType=getIntent().getIntExtra("rechargeType",0);
        }
    }

    @Override
    protected void initializeNavigation() {

    }
    @Override
    protected void initializeView() {

    }
    @Override
    protected void loadDataFromServer() {

    }
    @Override
    protected boolean isShowList() {
        return false;
    }


    @Override
    public void onSuccess(Object model, int tag) {

    }

    @Override
    public void onError(int errcode, int tag) {

    }

    @OnClick(R.id.tvCharging)
    public void onViewClicked() {

        // The empty check comes first, so a blank field gets the "enter a charge number" toast.
        // Any other length except exactly 14 gets the 14-digit toast: 13 characters fail, and 14
        // characters pass.
        if (etCode.getText().toString().length()>0){
            if (etCode.getText().toString().length()==14){
                Bundle bundle=new Bundle();
                // Uses the same keys as MipcaActivity's scan-result path, so
                // ChargingDetailsActivity gets the same kind of bundle from a typed code as from a
                // scanned one.
                bundle.putInt("rechargeType",rechargeType);
                bundle.putString("chargingGunCode",etCode.getText().toString());
                openActivity(ChargingDetailsActivity.class,bundle);
            }else{
                T.showToast(context,"请输入14位的充电编号");
            }
        }else{
            T.showToast(context,"请输入充电编号");
        }
    }
}
