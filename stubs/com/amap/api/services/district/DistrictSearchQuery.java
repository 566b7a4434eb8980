// Stand-in for AMap's district query (com.amap.api.services.district.DistrictSearchQuery): the
// name looked for.
package com.amap.api.services.district;

public class DistrictSearchQuery {
    private String keywords;

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getKeywords() {
        return keywords;
    }
}
