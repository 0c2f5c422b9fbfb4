/*
 * Renders every row of both lists on MainActivity and writes them to standard output for a quick
 * look at the loaded data. Each list starts with a header line holding its resource entry name.
 * Each row is one line of the chosen text fields, each followed by " | ".
 */
package com.lorvitia.malaysiapublicholidays;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: runs MainActivity and prints what its two lists show. It asserts nothing. */
@RunWith(RobolectricTestRunner.class)
public class ShowHolidays {
    @Test
    public void show() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        print(activity, R.id.list_holidays, R.id.txt_month, R.id.txt_day, R.id.txt_day_string,
                R.id.txt_holiday_title, R.id.txt_states_info);
        print(activity, R.id.list_school_holidays, R.id.txt_school_holiday_title, R.id.txt_school_holiday_date);
    }

    /**
     * The order of textIds sets the column order of each printed line.
     */
    private static void print(MainActivity activity, int listId, int... textIds) {
        ListView list = activity.findViewById(listId);
        ListAdapter adapter = list.getAdapter();
        System.out.println("== " + activity.getResources().getResourceEntryName(listId) + " ==");
        for (int i = 0; i < adapter.getCount(); i++) {
            // The list itself is passed as parent so rows inflate with its layout parameters.
            View row = adapter.getView(i, null, list);
            StringBuilder line = new StringBuilder();
            for (int id : textIds) {
                line.append(((TextView) row.findViewById(id)).getText()).append(" | ");
            }
            System.out.println(line);
        }
    }
}
