/*
 * Carries the phone, captcha and new password for a reset, with setters only; a field left null is
 * left out of the JSON.
 */
package com.tordeza.recharge.model.request;

public class ForgetPass {

    private String phone;
    private String captcha;
    private String password;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
