/*
 * Holds invoice title, code, recipient, address, company and bank fields as plain strings, plus a
 * list of content strings, each settable on its own. Nothing links the fields: setting province,
 * city or district does not update area, and no setter checks its input. Unlike GetInvoiceDetail
 * it does not implement Serializable, and it keeps content as a list rather than one string.
 */
package com.tordeza.recharge.model;

import java.util.List;

public class GetInvoiceCache {
    private String title;
    private String code;
    private String recipientName;
    private String recipientPhone;
    private String recipientAddr;
    /**
     * area is stored apart from province, city and district, so a caller that changes one must
     * update the others itself or the two forms can disagree.
     */
    private String area;
    private String province;
    private String city;
    private String district;
    private String companyPhone;
    private String companyAddr;
    private String bankName;
    /**
     * bankAccount is a String, so any leading zeros in an account number are kept.
     */
    private String bankAccount;
    /**
     * The getter hands back the same list object the setter stored, so edits made by a caller show
     * up in this instance; it is null until set.
     */
    private List<String> contentList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public String getRecipientPhone() {
        return recipientPhone;
    }

    public void setRecipientPhone(String recipientPhone) {
        this.recipientPhone = recipientPhone;
    }

    public String getRecipientAddr() {
        return recipientAddr;
    }

    public void setRecipientAddr(String recipientAddr) {
        this.recipientAddr = recipientAddr;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public String getCompanyAddr() {
        return companyAddr;
    }

    public void setCompanyAddr(String companyAddr) {
        this.companyAddr = companyAddr;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public List<String> getContentList() {
        return contentList;
    }

    public void setContentList(List<String> contentList) {
        this.contentList = contentList;
    }
}
