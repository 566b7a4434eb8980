/*
 * Data holder for a list of charging vehicles. The outer class wraps a List of ListBean entries,
 * and each ListBean carries one vehicle's id, coordinates, lock and speed codes, rated power,
 * current and voltage, plate number, gun counts, charge totals and two address strings. Every
 * value passes through a plain getter and setter pair, with no validation and no derived values.
 * The rated figures here are doubles, whereas GetChargingVehicleInfoListModel keeps the same
 * ratings as strings.
 */
package com.tordeza.recharge.model;

import java.util.List;

public class GetAllChargingVehicleInfoModel {

    /**
     * Null until setList is called. getList returns the stored reference itself, so callers share
     * it and can change it.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String address;
        private int chargingVehicleId;
        /**
         * Plain doubles that read 0.0 until set; nothing here checks their range.
         */
        private double longitude;
        private double latitude;
        /**
         * isLock, speedType and type are integer codes stored as given, with no range check.
         */
        private int isLock;
        private double ratedPower;
        private double ratedElectric;
        private double ratedVoltage;
        private String plateNumber;
        private int speedType;
        private int type;
        /**
         * chargingGunNum and freeGunNum are independent ints; nothing keeps freeGunNum at or below
         * chargingGunNum.
         */
        private int chargingGunNum;
        private int freeGunNum;
        private double totalElectric;
        private double currentElectric;
        /**
         * url is typed as Object, so a caller has to check its runtime type before using it.
         */
        private Object url;
        // 车所在地址
        private String CarAddress;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCarAddress() {
            return CarAddress;
        }

        /**
         * No "this." is needed because the parameter carAddress differs in case from the field
         * CarAddress.
         */
        public void setCarAddress(String carAddress) {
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

        public double getRatedPower() {
            return ratedPower;
        }

        public void setRatedPower(double ratedPower) {
            this.ratedPower = ratedPower;
        }

        public double getRatedElectric() {
            return ratedElectric;
        }

        public void setRatedElectric(double ratedElectric) {
            this.ratedElectric = ratedElectric;
        }

        public double getRatedVoltage() {
            return ratedVoltage;
        }

        public void setRatedVoltage(double ratedVoltage) {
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

        public double getTotalElectric() {
            return totalElectric;
        }

        public void setTotalElectric(double totalElectric) {
            this.totalElectric = totalElectric;
        }

        public double getCurrentElectric() {
            return currentElectric;
        }

        public void setCurrentElectric(double currentElectric) {
            this.currentElectric = currentElectric;
        }

        public Object getUrl() {
            return url;
        }

        public void setUrl(Object url) {
            this.url = url;
        }
    }
}
