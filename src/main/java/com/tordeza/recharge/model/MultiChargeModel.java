/*
 * Holds pricing data in three parts: a list of rate bands, each a rate with a list of strings; a
 * service fee; and a list of time slots whose rows pair a distance with a price. servFee and
 * callCarFee start as non-null empty objects, so reads right after construction do not hit null,
 * but multicharge starts null. All amounts and rates are strings.
 */
package com.tordeza.recharge.model;

import java.util.ArrayList;
import java.util.List;

public class MultiChargeModel {
    /**
     * Unlike the two fields below, multicharge has no initial value, so getMulticharge returns
     * null until setMulticharge is called.
     */
    private List<MultichargeBean> multicharge;
    // ChargingDetailsActivity shows the price popup from an empty model before any reply
    private ServFeeBean servFee = new ServFeeBean();
    /**
     * An empty list here lets a caller loop over callCarFee without a null check, but
     * setCallCarFee(null) brings the null back.
     */
    private List<CallCarFeeBean> callCarFee = new ArrayList<>();

    public List<MultichargeBean> getMulticharge() {
        return multicharge;
    }

    public void setMulticharge(List<MultichargeBean> multicharge) {
        this.multicharge = multicharge;
    }

    public ServFeeBean getServFee() {
        return servFee;
    }

    public void setServFee(ServFeeBean servFee) {
        this.servFee = servFee;
    }

    public List<CallCarFeeBean> getCallCarFee() {
        return callCarFee;
    }

    public void setCallCarFee(List<CallCarFeeBean> callCarFee) {
        this.callCarFee = callCarFee;
    }

    public static class MultichargeBean {
        private String rate;
        private List<String> array;

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public List<String> getArray() {
            return array;
        }

        public void setArray(List<String> array) {
            this.array = array;
        }
    }

    public static class ServFeeBean {
        /**
         * charge is null even in the default ServFeeBean, so a fresh model has a bean but no
         * charge value.
         */
        private String charge;

        public String getCharge() {
            return charge;
        }

        public void setCharge(String charge) {
            this.charge = charge;
        }
    }

    public static class CallCarFeeBean {
        private String time;
        private List<ListBean> list;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String distance;
            private String price;

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
