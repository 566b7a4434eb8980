/*
 * Holds a token together with phone, name, nickname, sex, email, photo URL, type and blocName, all
 * as strings. Each field has a plain getter and setter with no checks, so any field may be null or
 * empty.
 */
package com.tordeza.recharge.model;

public class LoginModel {
    /**
     * The token lives only in this field, and nothing here checks it or tracks when it stops being
     * valid.
     */
    private String token;
    private String phone;
    private String name;
    private String nickName;
    private String sex;
    private String email;
    private String photoUrl;
    /**
     * type and sex are free text rather than enums, so any string passed to the setter is kept as
     * is.
     */
    private String type;
    private String blocName;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBlocName() {
        return blocName;
    }

    public void setBlocName(String blocName) {
        this.blocName = blocName;
    }
}
