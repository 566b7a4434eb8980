package com.tordeza.recharge.model;

/**
 * Reply of getChargeStandardAndContract; no screen reads its content.
 */
public class ChargeStandardAndContract {
}
