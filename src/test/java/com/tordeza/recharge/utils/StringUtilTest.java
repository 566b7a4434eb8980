/*
 * Pins down StringUtil's checks for mobile numbers, blank text, money truncation and 24-hour
 * times, under Robolectric. The time test changes the JVM's default time zone and restores it in a
 * finally block, so later tests in the same JVM keep their zone.
 */
package com.tordeza.recharge.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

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
        // Spaces break the pattern, so this grouped form is rejected.
        assertFalse(StringUtil.isMobile("138 0013 800"));
    }

    @Test
    public void blankCoversNullEmptyAndTheWordNull() {
        assertTrue(StringUtil.isBlank(null));
        assertTrue(StringUtil.isBlank(""));
        // The literal text null counts as blank, while a lone space does not, so isBlank does no
        // trimming.
        assertTrue(StringUtil.isBlank("null"));
        assertFalse(StringUtil.isBlank(" "));
        // judgeIsNull turns that word into 0 and passes other text through.
        assertEquals("0", StringUtil.judgeIsNull("null"));
        assertEquals("12", StringUtil.judgeIsNull("12"));
    }

    @Test
    public void moneyIsCutToTwoDecimals() {
        // Digits past the second are dropped, not rounded: 1.239 gives 1.23, not 1.24, and -1.239
        // gives -1.23, toward zero.
        assertEquals("1.23", StringUtil.cutToTwoDecimals(1.239));
        assertEquals("-1.23", StringUtil.cutToTwoDecimals(-1.239));
        // Text input keeps its own digits: 1.2 is not padded to 1.20.
        assertEquals("1.2", StringUtil.cutToTwoDecimals("1.2"));
    }

    @Test
    public void hoursAreOnTheTwentyFourHourClock() {
        assertEquals("12:30", new SimpleDateFormat("HH:mm").format(StringUtil.String2Date3("12:30")));
        // If it is afternoon in GMT now, GMT is used; otherwise GMT+12, twelve hours ahead, is in
        // its afternoon. With the current AM/PM at PM, an hour set on Calendar's 12-hour field
        // would read back as 21 instead of 9, which the asserts below would catch.
        TimeZone zone = TimeZone.getDefault();
        // a zone where it is now afternoon
        TimeZone.setDefault(TimeZone.getTimeZone(Calendar.getInstance(TimeZone.getTimeZone("GMT"))
                .get(Calendar.AM_PM) == Calendar.PM ? "GMT" : "GMT+12"));
        try {
            Calendar at = Calendar.getInstance();
            // Month 0 is January, as in Calendar; reading back in the same default zone must give
            // day 5 and 9:30.
            at.setTimeInMillis(StringUtil.componentTimeToTimestamp(2026, 0, 5, 9, 30));
            assertEquals("5 9:30", at.get(Calendar.DATE) + " " + at.get(Calendar.HOUR_OF_DAY) + ":" + at.get(Calendar.MINUTE));
            at.setTimeInMillis(StringUtil.componentTimeToTimestamp(2026, 0, 5, 15, 0));
            assertEquals("5 15", at.get(Calendar.DATE) + " " + at.get(Calendar.HOUR_OF_DAY));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
