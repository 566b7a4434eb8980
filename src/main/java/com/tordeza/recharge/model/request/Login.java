package com.tordeza.recharge.model.request;

/**
 * type 0 logs in with the password, 3 with the captcha; carrier is the device maker.
 */
public class Login {

    private String phone;
    private String password;
    private String captcha;
    private int type;
    private String carrier;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }
}
