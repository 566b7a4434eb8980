package com.tordeza.recharge.model.request;

/**
 * Asks for a captcha; sign is the phone encrypted by AESUtil, which the server checks.
 */
public class Captcha {

    private int type;
    private String phone;
    private String sign;

    public void setType(int type) {
        this.type = type;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
