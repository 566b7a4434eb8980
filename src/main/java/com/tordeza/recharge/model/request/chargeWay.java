/*
 * Sends a survey answer with the user id and token in the body.
 */
package com.tordeza.recharge.model.request;

/**
 * An answer to the charging survey, sent to charge/charge.
 */
public class chargeWay {

    private String userId;
    private String token;
    private String type;
    /**
     * Declared as Object, so Gson writes it by its runtime type: a number as a JSON number and a
     * string as a quoted string.
     */
    private Object time;
    private String money;
    private String energy;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTime(Object time) {
        this.time = time;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }
}
