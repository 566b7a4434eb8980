/*
 * Lets the user pick a car brand and one of its models from two lists, and returns the pair to the
 * caller. loadDataFromServer asks the presenter for the car list; onSuccess then either builds the
 * lists or shows the empty-state layout. The brand list drives the model list: choosing a brand
 * rebuilds the model adapter. Both choices are kept in carBrand and carTypeName, which the 完成
 * button returns as the result.
 */
package com.tordeza.recharge.ui.view.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.tordeza.recharge.R;
import com.tordeza.recharge.model.CarListModel;
import com.tordeza.recharge.net.Constant;
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.ui.presenter.car.CarPresenter;
import com.tordeza.recharge.ui.view.base.BaseActivity;
import com.tordeza.recharge.utils.T;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌型号的展示列表
 */
public class ChooseCarActivity extends BaseActivity<CarPresenter> implements BaseView{

	@Bind(R.id.llNoData)
	LinearLayout llNoData;
	private ListView mainlist, morelist;
	private ChooseCarMainAdapter mainAdapter;
	private ChooseCarMoreAdapter moreAdapter;
	private List<CarListModel.CarBean> mainList;
	private DisplayMetrics dm;
	private Button bt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initializeBaseView();
		setTvTitle("品牌型号");
		mainlist = (ListView) findViewById(R.id.classify_mainlist);
		morelist = (ListView) findViewById(R.id.classify_morelist);
		nav_right_tv_text.setVisibility(View.VISIBLE);
		nav_right_tv_text.setTextSize(14);
		nav_right_tv_text.setText("完成");
		nav_right_tv_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both values start as empty strings, so tapping done before the list has loaded
				// shows this prompt instead of returning a result.
				if (TextUtils.isEmpty(carBrand)||TextUtils.isEmpty(carTypeName)){
					T.showShort(context, "请选择车型！");
				}else {
					Intent intent=new Intent();
					intent.putExtra("carBrand2",carBrand);
					intent.putExtra("carTypeName2",carTypeName);
					// The caller receives result code 100, with the choice in the extras carBrand2
					// and carTypeName2.
					setResult(100,intent);
					finish();
				}
			}
		});
		dm = new DisplayMetrics();
	}

	@Override
	protected int setView() {
		return R.layout.activity_choose_car;
	}

	@Override
	protected boolean isShowList() {
		return false;
	}

	@Override
	protected void receiveData() {

	}

	@Override
	protected void initializeView() {

	}

	@Override
	protected void loadDataFromServer() {
		showPd();
		presenter.customcars();
	}


	private void downPopwindow() {
		// Runs only with a non-empty mainList, which onSuccess checks, so index 0 below exists.
		// The first brand is highlighted and its models are loaded by default.
		mainAdapter = new ChooseCarMainAdapter(this, mainList);
		mainAdapter.setSelectItem(0);
		mainlist.setAdapter(mainAdapter);
		mainlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Choosing a brand replaces the model list with that brand's types, and
				// initAdapter resets carTypeName to the first of them, so a new brand is not
				// returned with the previous brand's model.
				initAdapter(mainList.get(position).getType());
				carBrand = mainList.get(position).getBrand();
				mainAdapter.setSelectItem(position);
				mainAdapter.notifyDataSetChanged();
			}
		});
		mainlist.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		//默认选中第一个
		initAdapter(mainList.get(0).getType());
		carBrand = mainList.get(0).getBrand();
		morelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				// Choosing a model changes only carTypeName; carBrand stays as the brand that
				// filled this list.
				carTypeName = (String) moreAdapter.getItem(position);
				moreAdapter.setSelectItem(position);
				moreAdapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * The current selections, read by the done button; an empty string means nothing is chosen
	 * yet.
	 */
	String carBrand ="";
	String carTypeName ="";
	/**
	 * Builds a new adapter for the given model names on each call and preselects the first name:
	 * types [A, B] leave carTypeName as A until the user taps B.
	 */
	private void initAdapter(List<String> lists) {
		moreAdapter = new ChooseCarMoreAdapter(this, lists);
		morelist.setAdapter(moreAdapter);
		moreAdapter.notifyDataSetChanged();
		carTypeName = (String) moreAdapter.getItem(0);
	}

	@Override
	public void onSuccess(Object model, int tag) {
		if (tag == Constant.customcars) {
			hidePd();
			mainList = new ArrayList<>();
			mainList = ((CarListModel) model).getCar();
			// A null or empty car list shows the empty-state layout and leaves both lists without
			// adapters.
			if (mainList != null && mainList.size() != 0) {
				downPopwindow();
			} else {
				llNoData.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onError(int errcode, int tag) {
		// Errors only hide the progress dialog; the lists stay empty and no message is shown.
		hidePd();
	}
}
