/*
 * Wraps a list of coupon entries. Both classes implement Serializable, so the whole object can be
 * written with Java serialization.
 */
package com.tordeza.recharge.model;

import java.io.Serializable;
import java.util.List;

public class CouponsModel implements Serializable {
    private List<CouponsBean> coupons;

    public List<CouponsBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponsBean> coupons) {
        this.coupons = coupons;
    }

    /**
     * Must stay Serializable along with the outer class; a non-serializable entry in the list
     * would make serializing the outer object throw NotSerializableException.
     */
    public static class CouponsBean implements Serializable {
        private String couponIdentifierCode;
        private String type;
        /**
         * cost and useLimit are text, so comparing them needs parsing; as plain strings, "100"
         * sorts before "20".
         */
        private String cost;
        private String useLimit;
        /**
         * Both times are stored as given text; nothing here checks that effectiveTime comes before
         * invalidTime.
         */
        private String effectiveTime;
        private String invalidTime;
        /**
         * Starts false and is not transient, so it is serialized along with the rest of the entry.
         */
        private boolean select;

        public String getCouponIdentifierCode() {
            return couponIdentifierCode;
        }

        public void setCouponIdentifierCode(String couponIdentifierCode) {
            this.couponIdentifierCode = couponIdentifierCode;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public String getUseLimit() {
            return useLimit;
        }

        public void setUseLimit(String useLimit) {
            this.useLimit = useLimit;
        }

        public String getEffectiveTime() {
            return effectiveTime;
        }

        public void setEffectiveTime(String effectiveTime) {
            this.effectiveTime = effectiveTime;
        }

        public String getInvalidTime() {
            return invalidTime;
        }

        public void setInvalidTime(String invalidTime) {
            this.invalidTime = invalidTime;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
