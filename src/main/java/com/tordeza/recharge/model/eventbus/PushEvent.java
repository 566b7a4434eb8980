package com.tordeza.recharge.model.eventbus;

/**
 * 推送广播
 */
public class PushEvent {
}
