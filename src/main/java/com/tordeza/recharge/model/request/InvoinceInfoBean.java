/*
 * Holds the invoice form as strings plus one int payType. The title, tax code, recipient, remark,
 * company and bank fields have getters and can be read back after the Bundle trip. Type, content,
 * amount, the region parts and postage are set-only, so the receiving screen cannot read them
 * through this class.
 */
package com.tordeza.recharge.model.request;

import java.io.Serializable;

/**
 * The paper-invoice form of InvoiceActivity; it travels in a Bundle to InvoiceMoreInfoActivity.
 */
public class InvoinceInfoBean implements Serializable {

    /**
     * Every field is a String or an int, so the object serializes for the Bundle without extra
     * handling.
     */
    private String type;// 抬头类型
    private String title;
    /**
     * Stays null until set, and Gson then omits the key, so a title type that needs no tax code
     * sends none.
     */
    private String code;// 企业税号
    private String content;// 发票内容
    private String amount;
    private String name;// 收件人
    private String recPhone;
    /**
     * recArea is one text while province, city and district are stored separately, and nothing
     * here keeps them consistent.
     */
    private String recArea;
    private String recAddr;
    private String province;
    private String city;
    private String district;
    /**
     * Kept as text, like amount; no total of amount and postage is formed in this class.
     */
    private String postage;// 邮费：元
    /**
     * An int whose default of 0 is none of the listed codes, so a form sent before setPayType
     * carries 0.
     */
    private int payType;// 1 支付宝 2 微信 3 余额 4 货到付款
    private String remark;
    /**
     * The company phone and address and the bank name and account are plain strings; none of them
     * is checked or required here.
     */
    private String companyPhone;
    private String companyAddr;
    private String bankName;
    private String bankAccount;

    public void setType(String type) {
        this.type = type;
    }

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

    public void setContent(String content) {
        this.content = content;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRecPhone() {
        return recPhone;
    }

    public void setRecPhone(String recPhone) {
        this.recPhone = recPhone;
    }

    public String getRecArea() {
        return recArea;
    }

    public void setRecArea(String recArea) {
        this.recArea = recArea;
    }

    public String getRecAddr() {
        return recAddr;
    }

    public void setRecAddr(String recAddr) {
        this.recAddr = recAddr;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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
}
