package com.umeng.socialize.bean;

/**
 * Stand-in for UMeng social's platform names: the platforms the app offers for sign-in.
 */
public enum SHARE_MEDIA {
    QQ,
    WEIXIN
}
