/*
 * Feeds the home screen's list with three kinds of charging rows, choosing the layout and the
 * fields to bind from each item's runtime class: charging vehicles (item_home_protable), fixed
 * charging stations (item_home_fix) and supply vehicles (item_home_recharge). Vehicle and station
 * rows show the distance the item already carries, while supply-vehicle rows measure a straight
 * line from the shared Constant.curLocationLat and Constant.curLocationLog. Vehicle rows also
 * start a background AMap reverse-geocode of their coordinates, and its result later replaces the
 * row's title and address on the main thread.
 */
package com.tordeza.recharge.adpter;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.tordeza.recharge.R;
import com.tordeza.recharge.adpter.base.BaseAdapter;
import com.tordeza.recharge.model.GetChargingStationInfoListModel;
import com.tordeza.recharge.model.GetChargingVehicleInfoListModel;
import com.tordeza.recharge.model.SupplyVehicle;
import com.tordeza.recharge.net.Constant;
import com.tordeza.recharge.utils.DistanceUtil;
import com.tordeza.recharge.utils.ViewHolder;

import java.util.List;

public class HomeRechargeListAdapter extends BaseAdapter {
    /**
     * Shared by every lookup this adapter starts; only the three-argument constructor creates it,
     * and the two-argument constructor leaves it null.
     */
    GeocodeSearch geocoderSearch;
    private int type = 0;
    public HomeRechargeListAdapter(Context context, List dataList) {
        super(context, dataList);
    }
    public HomeRechargeListAdapter(Context context, List dataList, int type) {
        super(context, dataList);
        this.type=type;
        geocoderSearch = new GeocodeSearch(context);
    }
    @Override
    public View getAdapterViewAtPosition(int position, View v, ViewGroup parent) {

        // v is inflated only when null, and a non-null recycled view is used as it is, so the
        // ViewHolder lookups in each branch assume it came from the layout that matches this
        // item's class. An item of none of the three classes returns v unchanged, which is null
        // when nothing was recycled.
        if(dataList.get(position) instanceof GetChargingVehicleInfoListModel.ListBean){
            if (v == null) {
                v = View.inflate(context, R.layout.item_home_protable, null);
            }

            TextView itemTitle =ViewHolder.get(v, R.id.tv_item_title);
            TextView itemDistance =ViewHolder.get(v, R.id.tv_item_distance);
            TextView itemAddress =ViewHolder.get(v, R.id.tv_item_address);
            TextView itemCarplate =ViewHolder.get(v, R.id.tv_item_carplate);
            TextView itemZhiliu =ViewHolder.get(v, R.id.tv_portable_zhichong);
            TextView itemJiaoliu =ViewHolder.get(v, R.id.tv_portable_kuaichong);
            TextView itemEmptyNum =ViewHolder.get(v, R.id.tv_empty_num);
            GetChargingVehicleInfoListModel.ListBean item = (GetChargingVehicleInfoListModel.ListBean) dataList.get(position);

            itemTitle.setText(item.getCarAddress());
            itemAddress.setText(item.getAddress());

            String name = "";
            name +=item.getPlateNumber();
            itemCarplate.setText(name + "");

            // A speedType of 0 shows fast charging (快充) and any other value shows slow charging;
            // in the next check, a type of 0 shows AC (交流) and anything else shows DC.
            if(item.getSpeedType()==0){
                itemJiaoliu.setText("快充");
            }else{
                itemJiaoliu.setText("慢充");
            }
            if(item.getType()==0){
                itemZhiliu.setText("交流");
            }else{
                itemZhiliu.setText("直流");
            }
            // Shows the free connector count; for example, 2 free becomes 当前空闲：2个.
            itemEmptyNum.setText("当前空闲："+item.getFreeGunNum()+"个");
            LatLng latLng = new LatLng(Constant.curLocationLat, Constant.curLocationLog);
            LatLng end = new LatLng(item.getLatitude(),item.getLongitude());
            float distance = AMapUtils.calculateLineDistance(latLng,end);
            // The distance shown is the one the item carries, formatted by
            // DistanceUtil.getDistanceInKm.
            itemDistance.setText(DistanceUtil.getDistanceInKm(item.getDistance()));
            // title and address are replaced by the reverse-geocoded street once the lookup
            // finishes, unless the row has been bound again since (the title holds the latest)
            ExtendsAsync lookup = new ExtendsAsync(itemTitle,itemAddress,geocoderSearch);
            itemTitle.setTag(lookup);
            // The coordinates are passed latitude first, because doInBackground reads params[0] as
            // latitude and params[1] as longitude.
            lookup.execute(new Double[]{item.getLatitude(),item.getLongitude()});
        }
        if(dataList.get(position) instanceof GetChargingStationInfoListModel.ListBean){
            if (v == null) {
                v = View.inflate(context, R.layout.item_home_fix, null);
            }
            TextView itemTitle =ViewHolder.get(v, R.id.tv_item_title);
            TextView itemDistance =ViewHolder.get(v, R.id.tv_item_distance);
            TextView itemAddress =ViewHolder.get(v, R.id.tv_item_address);
            TextView itemJiaoliu =ViewHolder.get(v, R.id.tv_empty_jiaoliu);
            TextView itemZhiliu =ViewHolder.get(v, R.id.tv_empty_zhiliu);

            GetChargingStationInfoListModel.ListBean item = (GetChargingStationInfoListModel.ListBean) dataList.get(position);
            itemTitle.setText(item.getName());
            itemAddress.setText(item.getAddress());
            itemDistance.setText(DistanceUtil.getDistanceInKm(item.getDistance()));
            // Each line shows free and total counts; for example, 3 of 8 free gives 直流：3／共8个. The
            // DC line reads the current fields and the AC line reads the alter fields.
            itemJiaoliu.setText("直流："+item.getCurrentFree()+"／共"+item.getCurrentCount()+"个");
            itemZhiliu.setText("交流："+item.getAlterFree()+"／共"+item.getAlterCount()+"个");
        }

        if(dataList.get(position) instanceof SupplyVehicle.ListBean){
            if (v == null) {
                v =View.inflate(context, R.layout.item_home_recharge, null);
            }
            TextView tvCarAddress =ViewHolder.get(v, R.id.tvCarAddress);
            TextView tvCarIdentification =ViewHolder.get(v, R.id.tvCarIdentification);
            TextView tvLeisure =ViewHolder.get(v, R.id.tvLeisure);
            TextView tvSpeedType =ViewHolder.get(v, R.id.tvSpeedType);
            TextView tvLocalAddress =ViewHolder.get(v, R.id.tvLocalAddress);
            TextView tvCarDistance =ViewHolder.get(v, R.id.tvCarDistance);
            if(dataList.size()>position){
                SupplyVehicle.ListBean item = (SupplyVehicle.ListBean)dataList.get(position);
                tvSpeedType.setText("电量：");
                // Rated power is shown with an A suffix after the 电量 label.
                tvLeisure.setText(item.getRatedPower()+"A");
                tvCarAddress.setText(item.getName());
                tvCarIdentification.setText(item.getPlateNumber());
                tvLocalAddress.setText(item.getAddress());
                // The straight-line distance from the shared current location to the vehicle is
                // measured by AMapUtils.calculateLineDistance and then formatted, so the current
                // location must be set before rows are bound.
                float distance =AMapUtils.calculateLineDistance(new LatLng(Constant.curLocationLat,
                        Constant.curLocationLog),new LatLng(item.getLatitude() ,item.getLongitude()));
                tvCarDistance.setText(DistanceUtil.getDistanceInKm(distance));
            }
        }

        return v;
    }

    /**
     * Reverse-geocodes one coordinate pair off the main thread and writes the street and address
     * into the two TextViews it was created with.
     */
    private class ExtendsAsync extends AsyncTask<Double, Integer, RegeocodeAddress> {
        TextView title,address;
        GeocodeSearch mGeocodeSearch;

        public ExtendsAsync(TextView paramtitle,TextView paramaddress,GeocodeSearch search) {
            title = paramtitle;
            address = paramaddress;
            mGeocodeSearch = search;
        }
        @Override
        protected RegeocodeAddress doInBackground(Double... params) {
            RegeocodeAddress regeocodeAddress = null;
            try {
                RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(
                        params[0], params[1]), 500, GeocodeSearch.AMAP);
                regeocodeAddress = mGeocodeSearch.getFromLocation(query);
            } catch (AMapException e) {
                e.printStackTrace();
            }

            return regeocodeAddress;
        }

        @Override
        protected void onPostExecute(RegeocodeAddress mRegeocodeAddress) {
            super.onPostExecute(mRegeocodeAddress);
            // Runs on the main thread; a null result from a failed lookup leaves the bound text in
            // place. The formatted address gets 附近 (nearby) appended, and the title becomes the
            // street name.
            if (mRegeocodeAddress != null && title.getTag() == this) {
                address.setText(mRegeocodeAddress.getFormatAddress()+"附近");
                title.setText(mRegeocodeAddress.getStreetNumber().getStreet());
            }
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
