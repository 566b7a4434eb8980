// Stand-in for AMap's input-tips query (com.amap.api.services.help.InputtipsQuery): the typed text
// and the city to prefer.
package com.amap.api.services.help;

public class InputtipsQuery {
    private final String keyword, city;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getCity() {
        return city;
    }
}
