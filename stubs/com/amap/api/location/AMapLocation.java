// Stand-in for AMap's location fix (com.amap.api.location.AMapLocation): a position with the
// address that AMapLocationClient found for it, or a failed fix with its error code and reason.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final String province, city, district, address, adCode, cityCode, poiName;
    private int errorCode;
    private String errorInfo = "success";

    public AMapLocation(double latitude, double longitude, String province, String city, String district,
                        String address, String adCode, String cityCode, String poiName) {
        super("lbs");
        setLatitude(latitude);
        setLongitude(longitude);
        this.province = province;
        this.city = city;
        this.district = district;
        this.address = address;
        this.adCode = adCode;
        this.cityCode = cityCode;
        this.poiName = poiName;
    }

    /** A failed fix: no address is known for the position. */
    public AMapLocation(double latitude, double longitude, int errorCode, String errorInfo) {
        this(latitude, longitude, "", "", "", "", "", "", "");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    /** 0: located. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    /** The name of the nearest known place. */
    public String getPoiName() {
        return poiName;
    }
}
