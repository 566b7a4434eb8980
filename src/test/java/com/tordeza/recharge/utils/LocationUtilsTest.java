/*
 * Checks LocationUtils.search on a three-city list: a hit is a city whose name contains the query
 * or is contained in it, spaces around the query are ignored, and hits keep list order. An unknown
 * name, an empty query and a null list each give an empty list rather than null or an exception.
 */
package com.tordeza.recharge.utils;

import com.tordeza.recharge.model.CitysListModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * City lookup for the typed filter and for turning a located city name into codes.
 */
public class LocationUtilsTest {

    /**
     * Sets only name and code, and the asserts tell hits apart by code.
     */
    private static CitysListModel.CityBean city(String name, int code) {
        CitysListModel.CityBean bean = new CitysListModel.CityBean();
        bean.setName(name);
        bean.setCode(code);
        return bean;
    }

    @Test
    public void findsByPartOfTheNameEitherWay() {
        List<CitysListModel.CityBean> citys = new ArrayList<CitysListModel.CityBean>();
        citys.add(city("北京市", 110100));
        citys.add(city("杭州", 330100));
        citys.add(city("湖州市", 330500));

        List<CitysListModel.CityBean> typed = LocationUtils.search(citys, "州");
        assertEquals(2, typed.size());
        assertEquals(330100, typed.get(0).getCode());
        assertEquals(330500, typed.get(1).getCode());

        // 杭州市 is not part of the name 杭州, but 杭州 is part of it, so matching has to work in both
        // directions.
        assertEquals(330100, LocationUtils.search(citys, "杭州市").get(0).getCode());
        assertEquals(1, LocationUtils.search(citys, " 北京 ").size());

        assertTrue(LocationUtils.search(citys, "上海市").isEmpty());
        // An empty string is part of every name, yet it must match nothing.
        assertTrue(LocationUtils.search(citys, "").isEmpty());
        assertTrue(LocationUtils.search(null, "杭州").isEmpty());
    }
}
