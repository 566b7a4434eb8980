/*
 * Models a three-level tree: top-level CityBean entries hold CityItemBean children, which in turn
 * hold DistrictItemBean children. Only the top level implements IPickerViewData, so only its name
 * is offered to the picker directly. Lower levels are reached through getCityItem and
 * getDistrictItem.
 */
package com.tordeza.recharge.model;

import com.bigkoo.pickertimeview.model.IPickerViewData;

import java.util.List;

public class GetAllCitys {
    private List<CityBean> city;

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    /**
     * Top level of the tree; code is a String here, unlike the int code in CitysListModel.
     */
    public static class CityBean implements IPickerViewData {
        private String name;
        private String code;
        private List<CityItemBean> cityItem;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * Returns null if setCityItem was never called, so code walking the tree should check for
         * null before looping.
         */
        public List<CityItemBean> getCityItem() {
            return cityItem;
        }

        public void setCityItem(List<CityItemBean> cityItem) {
            this.cityItem = cityItem;
        }

        /**
         * Returns name unchanged, so a null name gives the picker a null label.
         */
        @Override
        public String getPickerViewText() {
            return name;
        }

        /**
         * Second level of the tree; its districtItem list is also null until set.
         */
        public static class CityItemBean {
            private String name;
            private String code;
            private List<DistrictItemBean> districtItem;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public List<DistrictItemBean> getDistrictItem() {
                return districtItem;
            }

            public void setDistrictItem(List<DistrictItemBean> districtItem) {
                this.districtItem = districtItem;
            }

            /**
             * Leaf level, holding only a name and a code.
             */
            public static class DistrictItemBean {
                private String name;
                private String code;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }
            }
        }
    }
}
