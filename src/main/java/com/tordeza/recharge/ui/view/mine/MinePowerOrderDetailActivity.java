/*
 * Shows the read-only details of one power-supply order passed in by its caller. receiveData takes
 * the SupplyVehicleList.ListBean from the data extra, and initializeView copies its fields into
 * the bound TextViews. Nothing is fetched from the server, so both BaseView callbacks are empty.
 */
package com.tordeza.recharge.ui.view.mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.tordeza.recharge.R;
import com.tordeza.recharge.model.SupplyVehicleList;
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.ui.presenter.recharge.PowerPresenter;
import com.tordeza.recharge.ui.view.base.BaseActivity;
import com.tordeza.recharge.utils.StringUtil;

/**
 * 我的订单---我发布的供电订单的详情页面
 */

public class MinePowerOrderDetailActivity extends BaseActivity<PowerPresenter> implements BaseView {

    @Bind(R.id.tvAddress)
    TextView tvAddress;//用电地址
    @Bind(R.id.tvTime)
    TextView tvTime;//用电时间
    @Bind(R.id.tvPower)
    TextView tvPower;//预算功率
    @Bind(R.id.tvCompany)
    TextView tvCompany;//用电单位
    @Bind(R.id.tvDescription)
    TextView tvDescription;//用电描述
    @Bind(R.id.tvLinkman)
    TextView tvLinkman;//联系人
    @Bind(R.id.tvPhone)
    TextView tvPhone;//联系电话
    @Bind(R.id.tvMarker)
    TextView tvMarker;//备注

    /**
     * The order to display. It stays null when the intent has no data extra, and the text views
     * then keep their layout contents.
     */
    private SupplyVehicleList.ListBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeBaseView();
        setTvTitle("供电订单详情");
        setWhiteTitle();
    }

    @Override
    protected int setView() {
        return R.layout.activity_mine_power_order_detail;
    }

    @Override
    protected void receiveData() {
        if (getIntent().hasExtra("data")) {
            // The extra must be a serialized SupplyVehicleList.ListBean, or this cast throws
            // ClassCastException.
            bean = (SupplyVehicleList.ListBean) getIntent().getSerializableExtra("data");
        }
    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {
        // Depends on bean having been set by receiveData. Every value passes through
        // StringUtil.isNull before it is displayed.
        if (bean != null) {
            tvAddress.setText(StringUtil.isNull(bean.getSupplyPowerSite()));
            // The start and end times are joined with a spaced dash, and the power gets a W
            // suffix.
            tvTime.setText(StringUtil.isNull(bean.getStartTime()) + " - " + StringUtil.isNull(bean.getEndTime()));
            tvPower.setText(StringUtil.isNull(bean.getLoadPower()) + "W");
            tvCompany.setText(StringUtil.isNull(bean.getPowerUser()));
            tvDescription.setText(StringUtil.isNull(bean.getPowerUseDes()));
            tvLinkman.setText(StringUtil.isNull(bean.getLinkman()));
            tvPhone.setText(StringUtil.isNull(bean.getTelphone()));
            tvMarker.setText(StringUtil.isNull(bean.getRemark()));
        }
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

}
