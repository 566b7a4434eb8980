package com.tordeza.recharge.utils;

import com.tordeza.recharge.model.CitysListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市查找
 */
public class LocationUtils {

    /**
     * The cities whose name contains the key, or is contained in it (a located "杭州市" finds
     * "杭州"), in list order; an empty list, never null, when none matches.
     */
    public static List<CitysListModel.CityBean> search(List<CitysListModel.CityBean> citys, String key) {
        List<CitysListModel.CityBean> result = new ArrayList<CitysListModel.CityBean>();
        if (citys == null || key == null || key.trim().length() == 0) {
            return result;
        }
        String k = key.trim();
        for (CitysListModel.CityBean city : citys) {
            String name = city.getName();
            if (name != null && name.length() > 0 && (name.contains(k) || k.contains(name))) {
                result.add(city);
            }
        }
        return result;
    }
}
