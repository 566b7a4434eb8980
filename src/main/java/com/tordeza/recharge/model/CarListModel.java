/*
 * Wraps a list of entries, each made of a brand name and the list of type strings under it.
 */
package com.tordeza.recharge.model;

import java.util.List;

public class CarListModel {
    private List<CarBean> car;

    public List<CarBean> getCar() {
        return car;
    }

    public void setCar(List<CarBean> car) {
        this.car = car;
    }

    public static class CarBean {
        private String brand;
        /**
         * Null until set; a brand may hold any number of types, including none.
         */
        private List<String> type;

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public List<String> getType() {
            return type;
        }

        public void setType(List<String> type) {
            this.type = type;
        }
    }
}
