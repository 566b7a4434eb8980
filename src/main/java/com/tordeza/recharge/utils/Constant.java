/*
 * Holds app-wide keys and codes; login, userinfo and share_userid are not final, so any code may
 * reassign them.
 */
package com.tordeza.recharge.utils;

public class Constant {
    public static int login = 1001;
    public static int userinfo = 1002;
    public static final String ACCESS_TOKEN = "token";
    public static final String AES_KEY = "PLACEHOLDERKEY16";// AES加密key
    public static String share_userid = "share_userid";
}
