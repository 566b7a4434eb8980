/*
 * Holds one invoice in full: title, code, content, amount, three time stamps, recipient, remark,
 * and company and bank details, all as strings with plain getters and setters. Implementing
 * Serializable lets an instance go whole through Java serialization, and every field is a String,
 * so each field can be written that way. Nothing is parsed or checked, and unset fields stay null.
 */
package com.tordeza.recharge.model;

import java.io.Serializable;

public class GetInvoiceDetail implements Serializable {
    private String title;
    private String code;
    private String content;
    /**
     * amount is text, not a number, so a caller doing arithmetic must parse it; Double.parseDouble
     * throws on a null or empty value.
     */
    private String amount;
    /**
     * The three times are independent strings, and nothing here orders them or checks that
     * firstOrderTime is no later than lastOrderTime.
     */
    private String createTime;
    private String firstOrderTime;
    private String lastOrderTime;
    /**
     * The recipient and company fields match GetInvoiceCache by name, but the two classes are not
     * linked, and nothing here copies values between them.
     */
    private String recipientName;
    private String recipientPhone;
    private String recipientAddr;
    private String remark;
    private String companyAddr;
    private String companyPhone;
    private String bankName;
    private String bankAccount;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFirstOrderTime() {
        return firstOrderTime;
    }

    public void setFirstOrderTime(String firstOrderTime) {
        this.firstOrderTime = firstOrderTime;
    }

    public String getLastOrderTime() {
        return lastOrderTime;
    }

    public void setLastOrderTime(String lastOrderTime) {
        this.lastOrderTime = lastOrderTime;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCompanyAddr() {
        return companyAddr;
    }

    public void setCompanyAddr(String companyAddr) {
        this.companyAddr = companyAddr;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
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
