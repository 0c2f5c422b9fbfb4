/*
 * Robolectric tests that check MainActivity's two lists. One test starts the activity against the
 * shipped database and checks the row counts and one row from each list. The other tests skip the
 * database: holidayRow builds a holidays_list_item from one handmade row and renders it. They then
 * check the day text colour and the month header background, which headerOf reads back as the
 * drawable resource the background was created from.
 */
package com.lorvitia.malaysiapublicholidays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new test instance per method, so each test gets a freshly created activity;
     * setup runs it through its start-up so onCreate has filled both lists.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsHolidaysAndSchoolHolidaysFromDatabase() {
        ListAdapter holidays = ((ListView) activity.findViewById(R.id.list_holidays)).getAdapter();
        ListAdapter school = ((ListView) activity.findViewById(R.id.list_school_holidays)).getAdapter();
        // These counts and the rows below depend on the contents of the shipped database asset.
        assertEquals(34, holidays.getCount());
        assertEquals(4, school.getCount());

        // Position 6 is the seventh row in table order; a 3 May 2022 holiday is expected there.
        View row = holidays.getView(6, null, new FrameLayout(activity));
        assertEquals("May", text(row, R.id.txt_month));
        assertEquals("3", text(row, R.id.txt_day));
        assertEquals("Tuesday", text(row, R.id.txt_day_string));
        assertEquals("Hari Raya Aidilfitri", text(row, R.id.txt_holiday_title));
        assertEquals("National", text(row, R.id.txt_states_info));

        row = school.getView(1, null, new FrameLayout(activity));
        assertEquals("Term 1 Holiday", text(row, R.id.txt_school_holiday_title));
        assertEquals("04/06/2022 - 12/06/2022", text(row, R.id.txt_school_holiday_date));
    }

    /**
     * Builds a single row with fixed month, day, title and states, varying only the day name and
     * year, and renders it with no parent view.
     */
    private View holidayRow(String dayName, String year) {
        functions fn = new functions();
        Map<String, Object> row = new HashMap<String, Object>();
        row.put(fn.ITEM_MONTH, "May");
        row.put(fn.ITEM_DAY, "1");
        row.put(fn.ITEM_DAY_STR, dayName);
        row.put(fn.ITEM_HOLIDAY_TITLE, "Labour Day");
        row.put(fn.ITEM_STATES_INFO, "National");
        row.put(fn.ITEM_YEAR, year);
        ArrayList<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
        data.add(row);
        return new holidays_list_item(activity, new String[]{fn.ITEM_MONTH, fn.ITEM_DAY, fn.ITEM_DAY_STR,
                fn.ITEM_HOLIDAY_TITLE, fn.ITEM_STATES_INFO, fn.ITEM_YEAR}, data).getView(0, null, null);
    }

    /**
     * Robolectric's shadow records which resource a drawable was inflated from, letting the test
     * compare it with a drawable id.
     */
    private static int headerOf(View row) {
        return shadowOf(row.findViewById(R.id.txt_month).getBackground()).getCreatedFromResId();
    }

    @Test
    public void holidayRowColourAndHeaderFollowDayAndYear() {
        // A Sunday row in 2022 is expected to show red day text and the second header drawable.
        View weekend = holidayRow("Sunday", "2022");
        assertEquals(Color.RED, ((TextView) weekend.findViewById(R.id.txt_day)).getCurrentTextColor());
        assertEquals(Color.RED, ((TextView) weekend.findViewById(R.id.txt_day_string)).getCurrentTextColor());
        assertEquals(R.drawable.date_icon_header2, headerOf(weekend));

        // A Monday row in 2023 keeps non-red text and the plain header drawable.
        View weekday = holidayRow("Monday", "2023");
        assertNotEquals(Color.RED, ((TextView) weekday.findViewById(R.id.txt_day)).getCurrentTextColor());
        assertEquals(R.drawable.date_icon_header, headerOf(weekday));
    }

    @Test
    public void holidayRowWithNonNumericYearStillShows() {
        // A year that is not a number must not stop the row from rendering, and it falls back to
        // the plain header.
        View badYear = holidayRow("Monday", "next year");
        assertEquals("Labour Day", text(badYear, R.id.txt_holiday_title));
        assertEquals(R.drawable.date_icon_header, headerOf(badYear));
    }
}
