// Stand-in for AMap's district (com.amap.api.services.district.DistrictItem): a province, city or
// district with its centre and the districts one level under it.
package com.amap.api.services.district;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DistrictItem {
    private final String name, adcode, citycode;
    private final LatLonPoint center;
    private final List<DistrictItem> subDistrict;

    public DistrictItem(String name, String adcode, String citycode, LatLonPoint center, List<DistrictItem> subDistrict) {
        this.name = name;
        this.adcode = adcode;
        this.citycode = citycode;
        this.center = center;
        this.subDistrict = subDistrict;
    }

    public String getName() {
        return name;
    }

    public String getAdcode() {
        return adcode;
    }

    public String getCitycode() {
        return citycode;
    }

    public LatLonPoint getCenter() {
        return center;
    }

    public List<DistrictItem> getSubDistrict() {
        return subDistrict;
    }
}
