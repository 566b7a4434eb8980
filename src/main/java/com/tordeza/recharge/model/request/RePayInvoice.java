package com.tordeza.recharge.model.request;

/**
 * Pays again for an invoice; payType 1 Alipay, 2 WeChat, 3 balance, 4 no payment.
 */
public class RePayInvoice {

    private String id;
    private String payType;
    private String payAmount;

    public void setId(String id) {
        this.id = id;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }
}
