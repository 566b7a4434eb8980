package com.tordeza.recharge.model.request;

/**
 * Body of charging/calcChargingFee; no screen fills it, so it goes out as an empty object.
 */
public class CalcChargingFee {
}
