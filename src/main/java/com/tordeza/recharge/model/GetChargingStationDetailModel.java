/*
 * Holds one station's detail as flat fields plus a nested fee list. Numeric fields are primitives,
 * so unset ones read as 0 or 0.0, while list fields read as null until set. Each MultiFeesBean
 * pairs a list of strings with a rate kept as text.
 */
package com.tordeza.recharge.model;

import java.util.List;

public class GetChargingStationDetailModel {
    /**
     * An int here, while GetChargingStationInfoListModel.ListBean keeps id as a String, so
     * matching a list entry to its detail needs a conversion.
     */
    private int id;
    private String name;
    private String address;
    private double latitude;
    private double longitude;
    /**
     * Null until set; each entry is a MultiFeesBean.
     */
    private List<MultiFeesBean> multiFees;
    /**
     * alterFree/alterCount and currentFree/currentCount are independent ints stored as given;
     * nothing here checks that a free count is not above its total.
     */
    private int alterFree;
    private int alterCount;
    private int currentFree;
    private int currentCount;
    /**
     * An int rather than a boolean, defaulting to 0 when unset.
     */
    private int isOpen;
    /**
     * Both string lists are stored as given and may be null or empty.
     */
    private List<String> photoUrl;
    private List<String> powerInfos;
    /**
     * Only a count; this class holds no comment entries.
     */
    private int commentCount;
    /**
     * The field name is kept as it stands, and its getter and setter use the same spelling, so
     * renaming the field changes the accessor names too.
     */
    private int sroce;
    /**
     * Operator name and logo URL are plain text with no check.
     */
    private String operatorName;
    private String operatorLogoUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public List<MultiFeesBean> getMultiFees() {
        return multiFees;
    }

    public void setMultiFees(List<MultiFeesBean> multiFees) {
        this.multiFees = multiFees;
    }

    public int getAlterFree() {
        return alterFree;
    }

    public void setAlterFree(int alterFree) {
        this.alterFree = alterFree;
    }

    public int getAlterCount() {
        return alterCount;
    }

    public void setAlterCount(int alterCount) {
        this.alterCount = alterCount;
    }

    public int getCurrentFree() {
        return currentFree;
    }

    public void setCurrentFree(int currentFree) {
        this.currentFree = currentFree;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public List<String> getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(List<String> photoUrl) {
        this.photoUrl = photoUrl;
    }

    public List<String> getPowerInfos() {
        return powerInfos;
    }

    public void setPowerInfos(List<String> powerInfos) {
        this.powerInfos = powerInfos;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getSroce() {
        return sroce;
    }

    public void setSroce(int sroce) {
        this.sroce = sroce;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOperatorLogoUrl() {
        return operatorLogoUrl;
    }

    public void setOperatorLogoUrl(String operatorLogoUrl) {
        this.operatorLogoUrl = operatorLogoUrl;
    }

    public static class MultiFeesBean {
        /**
         * One list of strings per fee entry, stored without interpretation.
         */
        private List<String> array;
        /**
         * Text, so fee arithmetic must parse it first.
         */
        private String rate;

        public List<String> getArray() {
            return array;
        }

        public void setArray(List<String> array) {
            this.array = array;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }
    }
}
