// Stand-in for AMap's PoiItem (com.amap.api.services.core): a place found by PoiSearch.
package com.amap.api.services.core;

public class PoiItem {
    private final LatLonPoint point;
    private final String title, snippet, adCode, provinceCode;

    /** snippet is the place's address; adCode its district's, provinceCode its province's. */
    public PoiItem(LatLonPoint point, String title, String snippet, String adCode, String provinceCode) {
        this.point = point;
        this.title = title;
        this.snippet = snippet;
        this.adCode = adCode;
        this.provinceCode = provinceCode;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }
}
