/*
 * Has OneKeyLogin's four account fields plus phone and captcha, so an account can be copied across
 * setter by setter before the phone and captcha are added.
 */
package com.tordeza.recharge.model.request;

/**
 * Binds a phone to a QQ or WeChat account.
 */
public class OneKeyRegister {

    private String uid;
    private String name;
    private String gender;
    private String iconurl;
    /**
     * Phone and captcha are the only fields with no matching field in OneKeyLogin.
     */
    private String phone;
    private String captcha;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
