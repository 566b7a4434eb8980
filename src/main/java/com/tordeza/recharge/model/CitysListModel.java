package com.tordeza.recharge.model;

import java.util.List;

/**
 * Wraps a flat list of city entries, each with an int code, an int parentId and a name. No nesting
 * is built here.
 */
public class CitysListModel {
    private List<CityBean> city;

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    public static class CityBean {
        /**
         * An int here, whereas GetAllCitys keeps code as a String, so matching the two needs a
         * conversion; it defaults to 0 when unset.
         */
        private int code;
        private int parentId;
        private String name;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
