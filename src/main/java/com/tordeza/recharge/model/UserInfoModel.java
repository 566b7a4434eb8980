/*
 * Holds a user's profile as plain strings, each with a getter and setter, and parses or checks
 * nothing, so birth, sex and type keep whatever text the reply carried.
 */
package com.tordeza.recharge.model;

public class UserInfoModel {
    /**
     * The first six fields match Modifyuserinfo's fields by name, so a profile read here can be
     * copied into an edit request one field at a time.
     */
    private String nickName;
    private String sex;
    /**
     * Kept as text, so no date format is enforced here.
     */
    private String birth;
    private String email;
    private String carBrand;
    private String carName;
    /**
     * A URL string that nothing in this class checks or loads.
     */
    private String photoUrl;
    private String type;
    private String blocName;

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

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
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
