/*
 * Shows a searchable list of cities and hands the one the user taps back to the calling activity
 * as its result. loadDataFromServer asks the presenter for the list and shows a progress dialog.
 * onSuccess keeps the full model in citysListModel, copies its cities into dataList and attaches
 * the adapter to the list view. After that, the text watcher rebuilds dataList from the stored
 * model on each change. A tap on a row sends that city's code, parent code and name back through
 * setResult and closes the screen.
 */
package com.tordeza.recharge.ui.view.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tordeza.recharge.R;
import com.tordeza.recharge.adpter.ChangeCityAdapter;
import com.tordeza.recharge.model.CitysListModel;
import com.tordeza.recharge.net.Constant;
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.ui.presenter.home.HomePresenter;
import com.tordeza.recharge.ui.view.base.BaseActivity;
import com.tordeza.recharge.utils.LocationUtils;
import com.tordeza.recharge.utils.StringUtil;
import com.tordeza.recharge.utils.T;

import java.util.ArrayList;
import java.util.List;

public class ChangeCityActivity extends BaseActivity<HomePresenter> implements BaseView {

    @Bind(R.id.etUser)
    EditText etUser;
    @Bind(R.id.lvCity)
    ListView lvCity;
    @Bind(R.id.tvCancel)
    TextView tvCancel;
    @Bind(R.id.tvCurCity)
    TextView tvCurCity;

    /**
     * Full city list from the server; it stays null until onSuccess runs, and the text watcher
     * checks for that before filtering.
     */
    CitysListModel citysListModel;

    /**
     * Backs the adapter and is changed in place, so notifyDataSetChanged is enough to refresh the
     * list. Row positions index straight into this list.
     */
    private List<CitysListModel.CityBean> dataList = new ArrayList<>();
    /**
     * Created only in onSuccess, which also sets citysListModel, so the watcher's null check on
     * the model keeps this from being used while null.
     */
    private ChangeCityAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setView() {
        return R.layout.activity_change_city;
    }

    @Override
    protected void receiveData() {

    }

    @Override
    protected void initializeNavigation() {
    }

    @Override
    protected void initializeView() {

        tvCurCity.setText(Constant.curLocationCity);

        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Because the adapter was built over this same list, the tapped position always
                // matches the city being shown, including after a search.
                CitysListModel.CityBean cityBean = dataList.get(position);
                Intent resultIntent = new Intent();
                Bundle bundle = new Bundle();
                // The caller reads these three keys: cityCode, provinceCode and cityName.
                bundle.putInt("cityCode", cityBean.getCode());
                bundle.putInt("provinceCode", cityBean.getParentId());
                bundle.putString("cityName", cityBean.getName());
                resultIntent.putExtras(bundle);
                activity.setResult(Activity.RESULT_OK, resultIntent);
                finish();
            }
        });

        etUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // A blank query puts the full list back.
                if (StringUtil.isBlank(charSequence.toString())) {
                    // The city list may not have been loaded yet
                    if (citysListModel != null) {
                        dataList.clear();
                        dataList.addAll(citysListModel.getCity());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    String selectCity = charSequence.toString();
                    if (citysListModel != null) {
                        List<CitysListModel.CityBean> cityBeen = citysListModel.getCity();
                        List<CitysListModel.CityBean> citys = LocationUtils.search(cityBeen, selectCity);
                        // If nothing matches, dataList is left as it was, so the screen keeps
                        // showing the previous results instead of an empty list.
                        if (citys != null && citys.size() != 0) {
                            dataList.clear();
                            dataList.addAll(citys);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void loadDataFromServer() {
        presenter.getCitys();
        showPd();
    }

    @Override
    protected boolean isShowList() {
        return false;
    }

    @Override
    public void onSuccess(Object model, int tag) {
        // Responses with any other tag are ignored, and the progress dialog stays open for them.
        if (tag == Constant.getCitys) {
            citysListModel = (CitysListModel) model;
            dataList.addAll(citysListModel.getCity());
            adapter = new ChangeCityAdapter(context, dataList);
            lvCity.setAdapter(adapter);
            hidePd();
        }
    }

    @Override
    public void onError(int errcode, int tag) {
        // Any error, whatever its tag, closes the progress dialog and shows the same "server busy"
        // toast.
        hidePd();
        T.showToast(context, "服务器忙，请稍后再试");
    }

    /**
     * Finishes without calling setResult, so the caller receives RESULT_CANCELED and no extras.
     */
    @OnClick(R.id.tvCancel)
    public void onViewClicked() {
        finish();
    }
}
