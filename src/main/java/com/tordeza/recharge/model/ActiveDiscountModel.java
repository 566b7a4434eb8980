/*
 * Carries a list of discount entries plus a single bloc entry. Every field except the per-entry
 * select flag is text and is stored without parsing.
 */
package com.tordeza.recharge.model;

import java.util.List;

public class ActiveDiscountModel {
    /**
     * Null until setDiscountList runs; the setter keeps the caller's list reference rather than a
     * copy.
     */
    private List<DiscountListBean> discountList;
    private BlocBean bloc;

    public List<DiscountListBean> getDiscountList() {
        return discountList;
    }

    public void setDiscountList(List<DiscountListBean> discountList) {
        this.discountList = discountList;
    }

    public BlocBean getBloc() {
        return bloc;
    }

    public void setBloc(BlocBean bloc) {
        this.bloc = bloc;
    }

    /**
     * One discount entry; discountNum is a String, so any arithmetic on it needs parsing by the
     * caller.
     */
    public static class DiscountListBean {
        private String discountId;
        private String discountName;
        private String discountNum;
        private String toObject;
        /**
         * Starts false, and setSelect changes it on this entry only, so selection state lives in
         * the beans themselves.
         */
        private boolean select;

        public String getDiscountId() {
            return discountId;
        }

        public void setDiscountId(String discountId) {
            this.discountId = discountId;
        }

        public String getDiscountName() {
            return discountName;
        }

        public void setDiscountName(String discountName) {
            this.discountName = discountName;
        }

        public String getDiscountNum() {
            return discountNum;
        }

        public void setDiscountNum(String discountNum) {
            this.discountNum = discountNum;
        }

        public String getToObject() {
            return toObject;
        }

        public void setToObject(String toObject) {
            this.toObject = toObject;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    /**
     * A single object, not a list; its discount is also kept as text.
     */
    public static class BlocBean {
        private String blocName;
        private String discount;

        public String getBlocName() {
            return blocName;
        }

        public void setBlocName(String blocName) {
            this.blocName = blocName;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }
    }
}
