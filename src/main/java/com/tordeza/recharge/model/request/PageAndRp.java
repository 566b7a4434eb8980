package com.tordeza.recharge.model.request;

/**
 * One page of comments or messages; rp is the page size.
 */
public class PageAndRp {

    private ConditionBean condition;
    private int page;
    private int rp;

    public void setCondition(ConditionBean condition) {
        this.condition = condition;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRp(int rp) {
        this.rp = rp;
    }

    /**
     * Narrows the comments to one charging vehicle.
     */
    public static class ConditionBean {

        private int chargingVehicleId;

        public ConditionBean(int chargingVehicleId) {
            this.chargingVehicleId = chargingVehicleId;
        }
    }
}
