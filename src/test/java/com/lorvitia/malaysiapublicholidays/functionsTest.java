/*
 * Plain JUnit tests, with no Android runtime, of the functions helpers: month and day-of-week
 * names, index lookup in a string array, and tag stripping. The default locale is pinned before
 * any test runs because the expected names are English strings.
 */
package com.lorvitia.malaysiapublicholidays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

public class functionsTest {
    private final functions fn = new functions();

    @BeforeClass
    public static void pinLocale() {
        // BeforeClass runs once, before any test method in the class.
        Locale.setDefault(Locale.US);
    }

    @Test
    public void getMonthNamesTheOneBasedMonth() {
        assertEquals("January", fn.getMonth(1));
        assertEquals("December", fn.getMonth(12));
    }

    @Test
    public void getDayofWeekReadsDayMonthYear() {
        // Read day first, "04/05/2022" is 4 May 2022, a Wednesday; read month first it would be 5
        // April, a Tuesday.
        assertEquals("Wednesday", fn.getDayofWeek("04/05/2022"));
        assertNull(fn.getDayofWeek("not a date"));
    }

    @Test
    public void getIndexOfItemInArrayFindsStateOrGivesMinusOne() {
        String[] states = {"Johor", "Kedah", "Selangor"};
        assertEquals(2, fn.getIndexOfItemInArray(states, "Selangor"));
        assertEquals(-1, fn.getIndexOfItemInArray(states, "Sabah"));
        // A null array and an empty array both give -1, the same as a missing item.
        assertEquals(-1, fn.getIndexOfItemInArray(null, "Sabah"));
        assertEquals(-1, fn.getIndexOfItemInArray(new String[0], "Sabah"));
    }

    @Test
    public void removeTagsGivesPlainText() {
        // Both tags and the trailing space are removed.
        assertEquals("Hari Raya", fn.removeTags("<p></p><p>Hari <b>Raya</b></p> "));
        // A lone "<" with no closing ">" is kept as text.
        assertEquals("a < b", fn.removeTags("a < b"));
    }
}
