package com.tordeza.recharge.model;

/**
 * Reply of registerAgreement; no screen reads its content.
 */
public class RgisterAgreement {
}
