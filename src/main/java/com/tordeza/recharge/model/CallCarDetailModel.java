/*
 * Holds one call-car detail as eleven string fields with getters and setters. Coordinates, fee and
 * time stay text and are not parsed or checked here.
 */
package com.tordeza.recharge.model;

public class CallCarDetailModel {
    /**
     * status and statusName are set separately, so nothing here keeps them consistent with each
     * other.
     */
    private String status;
    private String statusName;
    private String reserverTime;
    /**
     * Coordinates are strings here, unlike the doubles in CarLatLonModel, so map code must parse
     * them first; a null or non-numeric value fails at that parse.
     */
    private String latitude;
    private String longitude;
    /**
     * A second coordinate pair for the destination, also stored as text.
     */
    private String destinationLatitude;
    private String destinationLongitude;
    private String plateNumber;
    private String destination;
    private String callFee;
    /**
     * Null unless setReason is called.
     */
    private String reason;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getReserverTime() {
        return reserverTime;
    }

    public void setReserverTime(String reserverTime) {
        this.reserverTime = reserverTime;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getDestinationLatitude() {
        return destinationLatitude;
    }

    public void setDestinationLatitude(String destinationLatitude) {
        this.destinationLatitude = destinationLatitude;
    }

    public String getDestinationLongitude() {
        return destinationLongitude;
    }

    public void setDestinationLongitude(String destinationLongitude) {
        this.destinationLongitude = destinationLongitude;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getCallFee() {
        return callFee;
    }

    public void setCallFee(String callFee) {
        this.callFee = callFee;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
