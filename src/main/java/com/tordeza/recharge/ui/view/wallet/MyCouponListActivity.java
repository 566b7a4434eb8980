/*
 * Displays the coupons returned by CouponPresenter in one unpaged list, with an empty-state view
 * when there are none. loadDataFromServer opens a progress dialog and asks the presenter for all
 * coupons. The presenter answers through onSuccess or onError, and both close the dialog. Unlike
 * the paged wallet screens, isShowList returns false and the result fills the bound lvList.
 */
package com.tordeza.recharge.ui.view.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.tordeza.recharge.R;
import com.tordeza.recharge.adpter.MyCouponListAdapter;
import com.tordeza.recharge.model.CouponsModel;
import com.tordeza.recharge.net.Constant;
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.ui.presenter.coupon.CouponPresenter;
import com.tordeza.recharge.ui.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券
 */

public class MyCouponListActivity extends BaseActivity<CouponPresenter> implements BaseView {

    @Bind(R.id.lvList)
    ListView lvList;
    @Bind(R.id.llNoData)
    LinearLayout llNoData;

    private MyCouponListAdapter adapter;

    /**
     * Backing list for the adapter, cleared and refilled from each non-empty coupon response.
     */
    private List<CouponsModel.CouponsBean> dataList = new ArrayList<>();
    private CouponsModel couponsModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeBaseView();
        setTvTitle("优惠券");
        setWhiteTitle();
    }

    @Override
    protected int setView() {
        return R.layout.activity_my_coupon_list;
    }

    @Override
    protected void receiveData() {

    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {
        // The progress dialog opened here is hidden when the coupon result or an error arrives.
        showPd();
        presenter.getAppUserAllCoupons();
    }

    @Override
    protected boolean isShowList() {
        return false;
    }

    @Override
    public void onSuccess(Object model, int tag) {
        // Results with other tags are ignored, and the dialog stays open for them.
        if(tag == Constant.getAppUserAllCoupons){
            hidePd();
            couponsModel = (CouponsModel)model;
            // A null or empty coupon list only shows the no-data view, leaving any earlier rows
            // and adapter in place.
            if(couponsModel.getCoupons() == null || couponsModel.getCoupons().size() == 0){
                llNoData.setVisibility(View.VISIBLE);
            }else{
                dataList.clear();
                dataList.addAll(couponsModel.getCoupons());
                // A new adapter is built for every non-empty result instead of notifying an
                // existing one.
                adapter = new MyCouponListAdapter(context, dataList);
                lvList.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onError(int errcode, int tag) {
        // A failure only closes the dialog; the list and the no-data view keep their previous
        // state.
        hidePd();
    }
}
