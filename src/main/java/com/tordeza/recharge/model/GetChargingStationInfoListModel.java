/*
 * Wraps a list of station summary entries, each with an id, name, address, double coordinates,
 * free and total counts, and a distance. Only ListBean implements Serializable, so an entry can be
 * serialized on its own but the outer wrapper cannot.
 */
package com.tordeza.recharge.model;

import java.io.Serializable;
import java.util.List;

public class GetChargingStationInfoListModel {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Serializable so that single entries can go through Java serialization; every field is a
     * String or a primitive, which serializes directly.
     */
    public static class ListBean implements Serializable {
        /**
         * A String here but an int in GetChargingStationDetailModel.
         */
        private String id;
        private String name;
        private String address;
        /**
         * Primitive doubles, so an unset coordinate reads as 0.0, which is a real position rather
         * than an error.
         */
        private double latitude;
        private double longitude;
        private int currentFree;
        private int currentCount;
        private int alterFree;
        private int alterCount;
        /**
         * Stored as given; nothing here computes it from the coordinates.
         */
        private double distance;

        public String getId() {
            return id;
        }

        public void setId(String id) {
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

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }
    }
}
