package com.tordeza.recharge.model.eventbus;

/**
 * 支付成功发送
 */
public class PayThrowableSuccess {
}
