/*
 * Carries no fields, so an instance conveys nothing but its type.
 */
package com.tordeza.recharge.model.eventbus;

public class AlipaySuccess {
}
