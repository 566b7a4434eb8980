/*
 * Holds one shared string constant that other classes read by name.
 */
package com.tordeza.recharge.utils;

public class Commons {
    public final static String isFirstOpenApp = "is_first_open_app";
}
