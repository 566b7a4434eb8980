/*
 * Lets the user pick at most one coupon from a list and returns the choice to the calling screen.
 * The coupons arrive either as the serialized "data" extra or through onSuccess for the coupon
 * request tag, and both paths refill dataList and rebuild the adapter. Tapping a row toggles its
 * selection. The commit button sends back the model plus the selected coupon's code and cost under
 * result code 1001.
 */
package com.tordeza.recharge.ui.view.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tordeza.recharge.R;
import com.tordeza.recharge.adpter.CouponListAdapter;
import com.tordeza.recharge.model.CouponsModel;
import com.tordeza.recharge.net.Constant;
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.ui.presenter.coupon.CouponPresenter;
import com.tordeza.recharge.ui.view.base.BaseActivity;
import com.tordeza.recharge.utils.T;

import java.util.ArrayList;
import java.util.List;

public class CouponListActivity extends BaseActivity<CouponPresenter> implements BaseView {
    @Bind(R.id.lvCoupons)
    ListView lvCoupons;
    @Bind(R.id.tvCommit)
    TextView tvCommit;
    private List<CouponsModel.CouponsBean> dataList = new ArrayList<>();
    private CouponListAdapter adapter;
    private CouponsModel couponsModel;
    private String cost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeBaseView();
        setTvTitle("优惠券");
        setWhiteTitle();
    }

    @Override
    protected int setView() {
        return R.layout.activity_couponlist;
    }

    @Override
    protected void receiveData() {
        // Without this extra, couponsModel stays null and initializeView sets no adapter.
        if (getIntent().hasExtra("data")) {
            couponsModel = (CouponsModel) getIntent().getSerializableExtra("data");
        }

    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {
        lvCoupons.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CouponsModel.CouponsBean selectDiscount = dataList.get(position);
                // Tapping the selected row clears it and leaves none selected. Tapping another row
                // first clears every flag, so only one coupon is selected at a time. Example: with
                // B selected, tapping A unselects B and selects A.
                if (selectDiscount.isSelect()) {
                    selectDiscount.setSelect(false);
                } else {
                    for (CouponsModel.CouponsBean coupon : dataList) {
                        coupon.setSelect(false);
                    }
                    selectDiscount.setSelect(true);
                }
                adapter.notifyDataSetChanged();
            }
        });

        // The adapter is created only when a model exists, so until then the list shows nothing.
        if (couponsModel != null) {
            dataList.clear();
            dataList.addAll(couponsModel.getCoupons());
            adapter = new CouponListAdapter(this.context, dataList);
            lvCoupons.setAdapter(adapter);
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
        // Responses for other tags are ignored here, and the progress dialog is left as it is for
        // them.
        if (tag == Constant.getAppUserCoupons) {
            hidePd();
            couponsModel = (CouponsModel) model;
            dataList.clear();
            dataList.addAll(couponsModel.getCoupons());
            adapter = new CouponListAdapter(this.context, dataList);
            lvCoupons.setAdapter(adapter);
        }
    }

    @Override
    public void onError(int errcode, int tag) {
        hidePd();
    }

    @OnClick(R.id.tvCommit)
    public void onViewClicked() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", couponsModel);
        // The first selected coupon wins; under the single-selection rule above, there is at most
        // one.
        for (CouponsModel.CouponsBean coupon : dataList) {
            if (coupon.isSelect()) {
                bundle.putString("couponIdentifierCode", coupon.getCouponIdentifierCode());
                bundle.putString("cost", coupon.getCost());
                intent.putExtras(bundle);
                activity.setResult(1001, intent);
                finish();
                return;
            }
        }
        // With nothing selected, the caller still receives result 1001, with empty strings for the
        // code and the cost.
        T.showToast(context,"没有选择优惠券");
        bundle.putString("couponIdentifierCode", "");
        bundle.putString("cost", "");
        intent.putExtras(bundle);
        setResult(1001, intent);
        finish();
    }
}
