package com.allure.lbanners.transformer;

/**
 * Stand-in for LMBanners' page-change effects (library not served): Alpha fades the next page in.
 */
public enum TransitionEffect {
    Alpha
}
