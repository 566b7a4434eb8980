/*
 * Request body for a balance payment with four text fields. The defaults described in the comments
 * below are not applied by this class: giveNum and type stay null unless a caller sets "0" and "2"
 * itself.
 */
package com.tordeza.recharge.model.request;

public class BalancePay {

    //本接口中参数使用默认值即可无需填写：
    // type=2(类型支付宝固定2),giveNum=0，

    //本接口中必填的参数有：
    //giveId=充值赠送id,quoto=在“充值列表”中进行选择
    private String giveId;
    /**
     * Stored as text, so a numeric count such as 0 must be passed as the string "0".
     */
    private String giveNum;
    private String quoto;
    private String type;

    public String getGiveId() {
        return giveId;
    }

    public void setGiveId(String giveId) {
        this.giveId = giveId;
    }

    public String getGiveNum() {
        return giveNum;
    }

    public void setGiveNum(String giveNum) {
        this.giveNum = giveNum;
    }

    public String getQuoto() {
        return quoto;
    }

    public void setQuoto(String quoto) {
        this.quoto = quoto;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
