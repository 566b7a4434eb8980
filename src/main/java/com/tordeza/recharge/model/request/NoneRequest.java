package com.tordeza.recharge.model.request;

/**
 * Has no fields, so an instance carries nothing but its type.
 */
public class NoneRequest {
}
