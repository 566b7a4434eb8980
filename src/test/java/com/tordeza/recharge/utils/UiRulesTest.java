/*
 * Exercises helpers on plain JUnit with fixed inputs and exact expected strings. TUtil.getT builds
 * an object of a subclass's type argument, TimeUtil names weekdays and compares, checks and
 * offsets times, DistanceUtil formats metres, and PayResult reads values by key from Alipay's
 * key={value} string. The arrival-time check alone allows for the clock moving on to the next
 * minute.
 */
package com.tordeza.recharge.utils;

import com.tordeza.recharge.utils.alipay.PayResult;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules that screens rest on: presenters from type arguments, dates, distances and Alipay's
 * result string.
 */
public class UiRulesTest {

    /**
     * Base and its subclasses give getT three cases: a concrete class argument, no argument, and
     * an interface argument.
     */
    static class Base<T> {
    }

    static class RawChild extends Base {
    }

    static class TypedChild extends Base<StringBuilder> {
    }

    static class InterfaceChild extends Base<Runnable> {
    }

    @Test
    public void presenterComesFromTheTypeArgumentOrIsNull() {
        Object typed = TUtil.getT(new TypedChild(), 0);
        assertTrue(typed instanceof StringBuilder);
        // A raw subclass has no type argument, and Runnable is an interface with nothing to
        // instantiate; both must give null, not throw.
        assertNull(TUtil.getT(new RawChild(), 0));
        assertNull(TUtil.getT(new InterfaceChild(), 0));
    }

    @Test
    public void dateRules() throws Exception {
        // Day names come back in Chinese, Monday and Sunday here.
        assertEquals("星期一", TimeUtil.week("2024-01-01"));
        assertEquals("星期日", TimeUtil.week("2024-03-03"));

        assertTrue(TimeUtil.isBefor("2024-01-01 10:00", "2024-01-01 10:01"));
        assertFalse(TimeUtil.isBefor("2024-01-02 00:00", "2024-01-01 23:59"));
        // isBefor is strict, so equal times give false; the case above shows the date counts, not
        // only the clock.
        assertFalse(TimeUtil.isBefor("2024-01-01 10:00", "2024-01-01 10:00"));

        assertTrue(TimeUtil.isPastDate("2000-01-01 00:00:00"));
        // Single-digit fields such as 2099-1-1 9:5:00 still parse, and text that does not parse
        // counts as past.
        assertFalse(TimeUtil.isPastDate("2099-1-1 9:5:00"));
        assertTrue(TimeUtil.isPastDate("not a time"));

        SimpleDateFormat hm = new SimpleDateFormat("HH:mm", Locale.CHINA);
        // 5400 seconds is 90 minutes, 5400000 ms. Taking the expected time before and after the
        // call lets the test pass if a minute boundary passes during it.
        String before = hm.format(new Date(System.currentTimeMillis() + 5400000L));
        String arrival = TimeUtil.afterTime(5400);
        String after = hm.format(new Date(System.currentTimeMillis() + 5400000L));
        assertTrue(arrival.equals(before) || arrival.equals(after));
    }

    @Test
    public void distanceFormats() {
        // Below 1000 the metres are cut to a whole number, so 850.7 gives 850, not 851; 1240 gives
        // one decimal of km, 1.2km.
        assertEquals("850m", DistanceUtil.getDistance(850.7f));
        assertEquals("1.2km", DistanceUtil.getDistance(1240f));
        // getDistanceInKm answers in km even below 1000, with two decimals.
        assertEquals("0.85km", DistanceUtil.getDistanceInKm(850));
        assertEquals("12.34km", DistanceUtil.getDistanceInKm(12340));
    }

    @Test
    public void alipayResultIsReadByKey() {
        PayResult paid = new PayResult("resultStatus={9000};memo={};result={partner=\"2088\"&success=\"true\"}");
        assertEquals("9000", paid.getResultStatus());
        assertEquals("partner=\"2088\"&success=\"true\"", paid.getResult());

        // Keys come in another order, and the result value keeps its inner braces and a semicolon
        // inside quotes, so the parser must not cut there.
        PayResult nested = new PayResult("memo={用户取消};result={{\"a\":\"x;y\"}};resultStatus={6001}");
        assertEquals("6001", nested.getResultStatus());
        assertEquals("{\"a\":\"x;y\"}", nested.getResult());

        // A null string gives a null status instead of throwing.
        assertNull(new PayResult(null).getResultStatus());
    }
}
