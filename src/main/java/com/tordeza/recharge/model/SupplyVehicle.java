/*
 * Holds a list of vehicles, each with an id, name, plate, address, rated power and a position. The
 * getter returns the stored list itself, which is null until set.
 */
package com.tordeza.recharge.model;

import java.util.List;

public class SupplyVehicle {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String supplyVehicleId;
        private String name;
        private String plateNumber;
        private String address;
        /**
         * ratedPower is text, so any unit or format in it is kept as set, and a caller needing a
         * number must parse it.
         */
        private String ratedPower;
        /**
         * latitude and longitude are doubles here but strings in SupplyVehicleDetails, so moving a
         * position between the two needs Double.parseDouble one way and String.valueOf the other;
         * both read 0.0 until set.
         */
        private double latitude;
        private double longitude;

        public String getSupplyVehicleId() {
            return supplyVehicleId;
        }

        public void setSupplyVehicleId(String supplyVehicleId) {
            this.supplyVehicleId = supplyVehicleId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getRatedPower() {
            return ratedPower;
        }

        public void setRatedPower(String ratedPower) {
            this.ratedPower = ratedPower;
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
