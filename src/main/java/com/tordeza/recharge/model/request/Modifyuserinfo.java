/*
 * Carries the editable profile fields, whose names match the first six of UserInfoModel, so one
 * maps onto the other field by field.
 */
package com.tordeza.recharge.model.request;

public class Modifyuserinfo {

    private String nickName;
    private String sex;
    private String birth;
    private String email;
    private String carBrand;
    private String carName;

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * A field never set stays null and Gson leaves its key out; birth is text, so whatever format
     * the screen builds is sent unchanged.
     */
    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }
}
