package com.tordeza.recharge.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules the login and register checks rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class StringUtilTest {

    @Test
    public void mobileIsElevenDigitsStartingWithOne() {
        assertTrue(StringUtil.isMobile("13800138000"));
        assertFalse(StringUtil.isMobile("23800138000"));
        assertFalse(StringUtil.isMobile("1380013800"));
        assertFalse(StringUtil.isMobile("138001380001"));
        assertFalse(StringUtil.isMobile("138 0013 800"));
    }

    @Test
    public void blankCoversNullEmptyAndTheWordNull() {
        assertTrue(StringUtil.isBlank(null));
        assertTrue(StringUtil.isBlank(""));
        assertTrue(StringUtil.isBlank("null"));
        assertFalse(StringUtil.isBlank(" "));
        assertEquals("0", StringUtil.judgeIsNull("null"));
        assertEquals("12", StringUtil.judgeIsNull("12"));
    }

    @Test
    public void moneyIsCutToTwoDecimals() {
        assertEquals("1.23", StringUtil.m2(1.239));
        assertEquals("-1.23", StringUtil.m2(-1.239));
        assertEquals("1.2", StringUtil.m2("1.2"));
    }
}
