/*
 * Pairs a total, kept as text, with a list of entries whose four fields are also all strings.
 */
package com.tordeza.recharge.model;

import java.util.List;

public class AppUserIntegral {
    /**
     * Nothing here derives it from list; it is set separately and need not match the entries.
     */
    private String total;
    private List<ListBean> list;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One entry; isAdd is a String, not a boolean, so callers compare text rather than test a
     * flag.
     */
    public static class ListBean {
        private String createTime;
        private String integralNumber;
        private String isAdd;
        private String useType;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getIntegralNumber() {
            return integralNumber;
        }

        public void setIntegralNumber(String integralNumber) {
            this.integralNumber = integralNumber;
        }

        public String getIsAdd() {
            return isAdd;
        }

        public void setIsAdd(String isAdd) {
            this.isAdd = isAdd;
        }

        public String getUseType() {
            return useType;
        }

        public void setUseType(String useType) {
            this.useType = useType;
        }
    }
}
