/*
 * Wraps a list of vehicle positions, each made of an int id and a latitude and longitude stored as
 * doubles.
 */
package com.tordeza.recharge.model;

import java.util.List;

public class CarLatLonModel {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Stored as an int, so an id outside the int range cannot be held.
         */
        private int chargingVehicleId;
        /**
         * Primitive doubles default to 0.0, so a coordinate that was never set reads as 0.0 rather
         * than null.
         */
        private double latitude;
        private double longitude;

        public int getChargingVehicleId() {
            return chargingVehicleId;
        }

        public void setChargingVehicleId(int chargingVehicleId) {
            this.chargingVehicleId = chargingVehicleId;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }
    }
}
