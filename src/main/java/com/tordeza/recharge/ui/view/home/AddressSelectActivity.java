/*
 * Lets the user pick an address and returns it to the caller as the activity result. The address
 * can come from points of interest near a city's centre or from search tips for typed text. The
 * one text box serves two modes kept in isShowWhich. In address mode, blank text reruns the
 * district and POI search and other text asks for input tips in the current city; in city mode,
 * the text filters the city list loaded from the server. Both map searches are asynchronous and
 * write into addressDataList, which backs the address adapter. Picking a city returns to address
 * mode and searches there; picking an address finishes the activity.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.tordeza.recharge.R;
import com.tordeza.recharge.adpter.AddressSelectAdapter;
import com.tordeza.recharge.adpter.ChangeCityAdapter;
import com.tordeza.recharge.model.CitysListModel;
import com.tordeza.recharge.model.MapAddressModel;
import com.tordeza.recharge.net.Constant;
import com.tordeza.recharge.ui.presenter.base.BaseView;
import com.tordeza.recharge.ui.presenter.home.HomePresenter;
import com.tordeza.recharge.ui.view.base.BaseActivity;
import com.tordeza.recharge.utils.StringUtil;
import com.tordeza.recharge.utils.map.AMapUtil;

import java.util.ArrayList;
import java.util.List;

public class AddressSelectActivity extends BaseActivity<HomePresenter> implements BaseView, TextWatcher, Inputtips.InputtipsListener {

    @Bind(R.id.etAddress)
    EditText etAddress;
    @Bind(R.id.tvCancel)
    TextView tvCancel;
    @Bind(R.id.llChangeCity)
    LinearLayout llChangeCity;
    @Bind(R.id.lvAddress)
    ListView lvAddress;
    @Bind(R.id.lvCity)
    ListView lvCity;
    @Bind(R.id.tvCityName)
    TextView tvCityName;

    /**
     * Backs addressAdapter; refilled by the POI callback and by onGetInputtips, and read by
     * position when an address row is tapped.
     */
    private List<MapAddressModel> addressDataList = new ArrayList<>();
    private AddressSelectAdapter addressAdapter;
    /**
     * City used for the POI query, input tips and the city-code lookup; it starts from the home
     * screen's shown city and changes when a city row is tapped.
     */
    private String cityName = "";
    /**
     * Full server city list; null until getCitys succeeds, and city mode cannot be entered before
     * then.
     */
    CitysListModel citysListModel;
    private PoiSearch.Query query;
    /**
     * Rows shown in lvCity, holding either all of citysListModel's cities or a filtered subset.
     */
    private List<CitysListModel.CityBean> cityDataList = new ArrayList<>();
    private ChangeCityAdapter cityAdapter;
    private PoiSearch poiSearch;
    private int isShowWhich = 1;//默认显示地址搜索，显示城市列表时改为0

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setView() {
        return R.layout.activity_address_select;
    }

    @Override
    protected void receiveData() {
        // Seeds the working city from the shared value the home screen shows; that value is
        // written back only when an address is picked.
        cityName = Constant.homeShowLocationCity;
    }

    @Override
    protected void initializeNavigation() {
    }

    @Override
    protected void initializeView() {
        tvCityName.setText(Constant.homeShowLocationCity);
        etAddress.addTextChangedListener(this);
        lvAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MapAddressModel model = addressDataList.get(position);

                Intent mIntent = new Intent();
                Bundle bundle = new Bundle();
                // The city code comes from the first server city whose name contains cityName;
                // with no city list or no match, both codes are left out and only coordinates,
                // names and the city name go back.
                List<CitysListModel.CityBean> search = search(citysListModel != null ? citysListModel.getCity() : null, cityName);
                if(search!=null && search.size() !=0){
                    bundle.putInt("cityCode", search.get(0).getCode());
                    bundle.putInt("provinceCode", StringUtil.String2int(model.getProvinceCode()));
                }
                bundle.putDouble("lat", model.getLat());
                bundle.putDouble("log", model.getLog());
                bundle.putString("address", model.getName());//用于显示在页面上的地址
                bundle.putString("destination", model.getDistrict() + model.getName());//传递到下一个界面的地址
                bundle.putString("cityName", cityName);
                // Writes the chosen city back to the shared value, so the next visit starts in the
                // same city.
                Constant.homeShowLocationCity = cityName;

                mIntent.putExtras(bundle);
                // tvCancel finishes without calling setResult, so only a picked address returns
                // RESULT_OK with these extras.
                activity.setResult(Activity.RESULT_OK, mIntent);
                finish();
            }
        });

        lvCity.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                lvAddress.setVisibility(View.VISIBLE);
                lvCity.setVisibility(View.GONE);
                // The mode and cityName are updated before the text is cleared, so the
                // onTextChanged call that setText("") triggers runs in address mode for the new
                // city.
                isShowWhich = 1;
                tvCityName.setText(cityDataList.get(position).getName());
                cityName = cityDataList.get(position).getName();
                etAddress.setText("");
                etAddress.setHint("请输入具体地址");
                // The dialog opened here closes in the district callback when no district matches,
                // otherwise in the POI callback.
                showPd();
                initDistrictSearch(cityName);
            }
        });

        addressAdapter = new AddressSelectAdapter(context, addressDataList);
        lvAddress.setAdapter(addressAdapter);
        // The first search on entry uses the city taken in receiveData.
        showPd();
        initDistrictSearch(cityName);
    }
    /**
     * Looks up the named district, then searches POIs of the fixed type around its centre, and the
     * results replace addressDataList. If no district matches, no POI search starts and the
     * progress dialog closes.
     */
    private void initDistrictSearch(String name){
        DistrictSearch search = new DistrictSearch(context);    //声明DistrictSearch对象
        DistrictSearchQuery query = new DistrictSearchQuery();
        query.setKeywords(name);//传入关键字，如我输入广州市
        search.setQuery(query);
        //异步查询行政区
        search.setOnDistrictSearchListener(new DistrictSearch.OnDistrictSearchListener() {
            @Override
            public void onDistrictSearched(DistrictResult districtResult) {
                List<DistrictItem> district = districtResult.getDistrict(); //返回的行政区
                // Only the first returned district is used; its centre becomes the middle of the
                // POI search circle.
                if (district != null && district.size() != 0) {
                    DistrictItem districtItem = district.get(0);
                    LatLng center = new LatLng(districtItem.getCenter().getLatitude(), districtItem.getCenter().getLongitude());
                    PoiSearch.Query query = new PoiSearch.Query("", "150700", cityName);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
                    query.setPageSize(7);// 设置每页最多返回多少条poiitem
                    query.setPageNum(1);// 设置查第一页
                    // The POI query is limited to the city in the cityName field rather than the
                    // name argument; every call shown passes cityName, so the two agree.
                    query.setCityLimit(true);
                    PoiSearch poiSearch = new PoiSearch(context, query);
                    poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                        @Override
                        public void onPoiSearched(PoiResult result, int rcode) {
                            List<MapAddressModel> models = new ArrayList<>();
                            // On a failed code or a null result, models stays empty and
                            // addressDataList is not cleared, so the previous rows remain while
                            // the dialog still closes.
                            if(rcode == AMapException.CODE_AMAP_SUCCESS){
                                //解析result获取POI信息
                                if (result != null && result.getQuery() != null) {
                                    ArrayList<PoiItem> pois = result.getPois();
                                    // Clearing only here, right before refilling, means rows are
                                    // replaced only by a successful search.
                                    addressDataList.clear();
                                    for (int i=0; i<pois.size(); i++) {
                                        PoiItem poiItem = pois.get(i);
                                        MapAddressModel model =new MapAddressModel();
                                        model.setLat(poiItem.getLatLonPoint().getLatitude());
                                        model.setLog(poiItem.getLatLonPoint().getLongitude());
                                        model.setName(poiItem.getTitle());
                                        model.setDistrict(poiItem.getSnippet());
                                        // The POI's adcode is stored as the city code; the
                                        // province code is later parsed to an int when the row is
                                        // picked.
                                        model.setCityCode(poiItem.getAdCode());
                                        model.setProvinceCode(poiItem.getProvinceCode());
                                        models.add(model);
                                    }
                                }
                            }
                            addressDataList.addAll(models);
                            addressAdapter.notifyDataSetChanged();
                            hidePd();
                        }

                        @Override
                        public void onPoiItemSearched(PoiItem poiItem, int i) {
                        }
                    });
                    //以行政区中心点为圆心，在半径10公里内搜索
                    poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(center.latitude, center.longitude), 1000 * 10));
                    // Results arrive in onPoiSearched above.
                    poiSearch.searchPOIAsyn();

                } else {
                    hidePd();
                }
            }
        });
        search.searchDistrictAnsy();//设置完searchquery在调用异步查询行政区的方法
    }
    @Override
    protected void loadDataFromServer() {
        // Fetches the city list; the result arrives in onSuccess with tag Constant.getCitys.
        presenter.getCitys();
    }

    @Override
    protected boolean isShowList() {
        return false;
    }

    @Override
    public void onSuccess(Object model, int tag) {
        if (tag == Constant.getCitys) {
            //获取城市列表
            citysListModel = (CitysListModel) model;
            // The adapter is built over cityDataList itself, so later filtering that replaces the
            // list's contents only needs notifyDataSetChanged.
            cityDataList.addAll(citysListModel.getCity());
            cityAdapter = new ChangeCityAdapter(context, cityDataList);
            lvCity.setAdapter(cityAdapter);
        }
    }

    @Override
    public void onError(int errcode, int tag) {

    }


    @OnClick({R.id.llChangeCity, R.id.tvCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llChangeCity://城市页面显示
                // Without a loaded city list the tap does nothing, which keeps citysListModel and
                // cityAdapter non-null whenever isShowWhich is 0.
                if (citysListModel != null) {
                    // Removes any earlier filter so the full list shows.
                    cityDataList.clear();
                    cityDataList.addAll(citysListModel.getCity());
                    cityAdapter.notifyDataSetChanged();
                    lvAddress.setVisibility(View.GONE);
                    lvCity.setVisibility(View.VISIBLE);
                    // Switching mode before clearing the text makes the triggered onTextChanged
                    // take the city branch, which refills the full list.
                    isShowWhich = 0;
                    etAddress.setText("");
                    etAddress.setHint("请输入选择的城市");
                }
                break;
            case R.id.tvCancel:
                finish();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Address mode: typed text becomes input tips within cityName.
        if(isShowWhich ==1){
            String newText = s.toString().trim();
            // Clearing the box reruns the district search, bringing back the nearby POIs.
            if (StringUtil.isBlank(newText)) {
                initDistrictSearch(cityName);
            } else {
                if (!AMapUtil.IsEmptyOrNullString(newText)) {
                    InputtipsQuery inputquery = new InputtipsQuery(newText, cityName);
                    Inputtips inputTips = new Inputtips(this, inputquery);
                    inputTips.setInputtipsListener(this);
                    // Tips come back in onGetInputtips.
                    inputTips.requestInputtipsAsyn();
                }
            }
        }else if(isShowWhich ==0){//城市查找
            // citysListModel is non-null here because city mode is entered only from onViewClicked
            // after that check.
            if (StringUtil.isBlank(s.toString())) {
                cityDataList.clear();
                cityDataList.addAll(citysListModel.getCity());
                cityAdapter.notifyDataSetChanged();
            } else {
                String selectCity = s.toString();
                List<CitysListModel.CityBean> search = search(citysListModel.getCity(), selectCity);
                // When nothing matches, the list keeps its last contents rather than going empty;
                // for example, with the list filtered to two cities, typing a name that matches
                // none still shows those two.
                if (search!=null && search.size() != 0) {
                    cityDataList.clear();
                    cityDataList.addAll(search);
                    cityAdapter.notifyDataSetChanged();
                }
            }
        }
    }
    /**
     * Returns the cities whose name contains key, in list order and case-sensitively; a null or
     * empty list gives an empty list, never null. Example: names Aville, Bton and Aport with key
     * "A" give Aville and Aport.
     */
    private List<CitysListModel.CityBean> search(List<CitysListModel.CityBean> list, String key) {
        List<CitysListModel.CityBean> result;
        if(list!=null && list.size()>0){
            List<CitysListModel.CityBean> matches = new ArrayList<>();
            for (CitysListModel.CityBean city : list) {
                boolean isok = city.getName().contains(key);
                if (isok) {
                    matches.add(city);
                }
            }
            result = matches;
        }else {
            result = new ArrayList<>();
        }
        return result;
    }
    @Override
    public void afterTextChanged(Editable s) {

    }

    //根据输入查找对应地址的回调
    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // A non-success code leaves the current rows untouched.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            try {
                // Clearing before the loop makes tips replace the POI rows and any earlier tips.
                addressDataList.clear();
				for (int i=0; i<tipList.size(); i++) {
					Tip tip=tipList.get(i);
					// Tips without a point are skipped, since a returned address needs
					// coordinates.
					if (tip!=null && tip.getPoint()!=null) {
					    MapAddressModel model = new MapAddressModel();
						model.setLat(tip.getPoint().getLatitude());
						model.setLog(tip.getPoint().getLongitude());
						model.setDistrict(tip.getDistrict());
						model.setName(tip.getName());
                        // Every tip gets the same codes, taken from the first city whose name
                        // contains cityName: its code as the city code and its parent id as the
                        // province code.
                        List<CitysListModel.CityBean> search = search(citysListModel != null ? citysListModel.getCity() : null, cityName);
                        if(search!=null && search.size() != 0){
                            model.setCityCode(String.valueOf(search.get(0).getCode()));
                            model.setProvinceCode(String.valueOf(search.get(0).getParentId()));
                        }
                        addressDataList.add(model);
					}
				}
                addressAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
