/*
 * Declares the AES128Util class, which has no fields or methods.
 */
package com.tordeza.recharge.utils;

public class AES128Util {

}
