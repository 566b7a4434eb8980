package com.tordeza.recharge.model;

/**
 * Reply of getChargeStandardAndContract: the charge standard and the contract template, each as a
 * page URL or as text.
 */
public class ChargeStandardAndContract {
    private String chargeStandard;
    private String chargeStandardUrl;
    private String contract;
    private String contractUrl;

    public String getChargeStandard() {
        return chargeStandard;
    }

    public String getChargeStandardUrl() {
        return chargeStandardUrl;
    }

    public String getContract() {
        return contract;
    }

    public String getContractUrl() {
        return contractUrl;
    }
}
