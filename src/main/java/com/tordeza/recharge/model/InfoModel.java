package com.tordeza.recharge.model;

/**
 * Reply of isBindingInfo and isException; no screen reads its content.
 */
public class InfoModel {
}
