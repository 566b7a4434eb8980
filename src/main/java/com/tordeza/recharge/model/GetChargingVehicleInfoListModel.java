/*
 * Data holder for a list of charging vehicles. The outer class wraps a List of ListBean entries,
 * and each entry holds one vehicle's id, coordinates, lock and speed codes, rated figures as
 * strings, plate number, gun counts, two addresses and a distance. ListBean implements
 * Serializable, so its entries can go through Java serialization, but the outer wrapper does not.
 * All fields are set and read through plain getter and setter pairs.
 */
package com.tordeza.recharge.model;

import java.io.Serializable;
import java.util.List;

public class GetChargingVehicleInfoListModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * No serialVersionUID is declared, so the runtime computes one from the class's shape, and
     * adding or changing fields changes it.
     */
    public static class ListBean implements Serializable {
        private String address;
        private int chargingVehicleId;
        private double longitude;
        private double latitude;
        private int isLock;
        private String ratedPower;
        private String ratedElectric;
        private String ratedVoltage;
        private String plateNumber;
        private int speedType;
        private int type;
        /**
         * The gun counts are independent ints; nothing ties freeGunNum to chargingGunNum.
         */
        private int chargingGunNum;
        private int freeGunNum;
        /**
         * Serializing a ListBean also serializes whatever object sits in url, so that object must
         * be serializable too, or writeObject throws NotSerializableException.
         */
        private Object url;
        // 车所在地址
        private String CarAddress;
        /**
         * distance starts at 0 and is never computed in this class; it holds whatever setDistance
         * was given.
         */
        private double distance = 0;

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCarAddress() {
            return CarAddress;
        }

        public void setCarAddress(String carAddress) {
            // No "this." is needed because the parameter carAddress differs in case from the field
            // CarAddress.
            CarAddress = carAddress;
        }

        public int getChargingVehicleId() {
            return chargingVehicleId;
        }

        public void setChargingVehicleId(int chargingVehicleId) {
            this.chargingVehicleId = chargingVehicleId;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public int getIsLock() {
            return isLock;
        }

        public void setIsLock(int isLock) {
            this.isLock = isLock;
        }

        public String getRatedPower() {
            return ratedPower;
        }

        public void setRatedPower(String ratedPower) {
            this.ratedPower = ratedPower;
        }

        public String getRatedElectric() {
            return ratedElectric;
        }

        public void setRatedElectric(String ratedElectric) {
            this.ratedElectric = ratedElectric;
        }

        public String getRatedVoltage() {
            return ratedVoltage;
        }

        public void setRatedVoltage(String ratedVoltage) {
            this.ratedVoltage = ratedVoltage;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public int getSpeedType() {
            return speedType;
        }

        public void setSpeedType(int speedType) {
            this.speedType = speedType;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getChargingGunNum() {
            return chargingGunNum;
        }

        public void setChargingGunNum(int chargingGunNum) {
            this.chargingGunNum = chargingGunNum;
        }

        public int getFreeGunNum() {
            return freeGunNum;
        }

        public void setFreeGunNum(int freeGunNum) {
            this.freeGunNum = freeGunNum;
        }

        public Object getUrl() {
            return url;
        }

        public void setUrl(Object url) {
            this.url = url;
        }
    }
}
