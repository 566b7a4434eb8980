package com.tordeza.recharge.model.request;

import java.io.Serializable;

/**
 * A QQ or WeChat account as the sign-in service gave it; LoginActivity hands it in a Bundle to
 * BindingPhoneActivity.
 */
public class OneKeyLogin implements Serializable {

    private String uid;
    private String name;
    private String gender;
    private String iconurl;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIconurl() {
        return iconurl;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }
}
