/*
 * Loads the public holidays and school holidays from a bundled SQLite database and shows them in
 * two list views at startup. openDatabase runs first: it copies the database asset to a fixed path
 * when no file exists there, then opens it read-only. onCreate walks each table with one cursor,
 * turns every row into a map keyed by the fn item names, and closes the cursors and database
 * before handing the lists to the two row adapters. Each adapter is given the same key names its
 * row maps carry.
 */
package com.lorvitia.malaysiapublicholidays;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MainActivity extends Activity {
    private functions fn = new functions();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        SQLiteDatabase db = openDatabase();

        /* === Public holidays: month, day, day name, title, states, year === */
        ArrayList<Map<String, Object>> holidays = new ArrayList<Map<String, Object>>();
        // The query has no ordering clause, so list order is the order the table returns rows in.
        Cursor c = db.query("holidays", new String[]{fn.ITEM_DATE, fn.ITEM_HOLIDAY_TITLE, fn.ITEM_STATES_INFO},
                null, null, null, null, null);
        while (c.moveToNext()) {
            String date = c.getString(0); // dd/MM/yyyy
            Map<String, Object> row = new HashMap<String, Object>();
            // Characters 3 and 4 hold the month, so "03/05/2022" gives 5, which getMonth turns
            // into "May".
            row.put(fn.ITEM_MONTH, fn.getMonth(Integer.parseInt(date.substring(3, 5))));
            // Parsing then printing drops the leading zero, so "03" is shown as "3".
            row.put(fn.ITEM_DAY, String.valueOf(Integer.parseInt(date.substring(0, 2))));
            row.put(fn.ITEM_DAY_STR, fn.getDayofWeek(date));
            row.put(fn.ITEM_HOLIDAY_TITLE, c.getString(1));
            row.put(fn.ITEM_STATES_INFO, c.getString(2));
            // Everything from index 6 on is the year, "2022" for the example above.
            row.put(fn.ITEM_YEAR, date.substring(6));
            holidays.add(row);
        }
        // The cursor must be closed here because the same variable is reused for the second query.
        c.close();

        /* === School holidays: title, date === */
        ArrayList<Map<String, Object>> schoolHolidays = new ArrayList<Map<String, Object>>();
        c = db.query("school_holidays", new String[]{fn.ITEM_SCHOOL_HOLIDAY_TITLE, fn.ITEM_SCHOOL_HOLIDAY_DATE},
                null, null, null, null, null);
        while (c.moveToNext()) {
            Map<String, Object> row = new HashMap<String, Object>();
            row.put(fn.ITEM_SCHOOL_HOLIDAY_TITLE, c.getString(0));
            row.put(fn.ITEM_SCHOOL_HOLIDAY_DATE, c.getString(1));
            schoolHolidays.add(row);
        }
        c.close();
        // The database is closed once both cursors are done; the rows were already copied into
        // maps.
        db.close();

        ((ListView) findViewById(R.id.list_holidays)).setAdapter(new holidays_list_item(this,
                new String[]{fn.ITEM_MONTH, fn.ITEM_DAY, fn.ITEM_DAY_STR, fn.ITEM_HOLIDAY_TITLE, fn.ITEM_STATES_INFO, fn.ITEM_YEAR},
                holidays));
        ((ListView) findViewById(R.id.list_school_holidays)).setAdapter(new school_holiday_list_item(this,
                new String[]{fn.ITEM_SCHOOL_HOLIDAY_TITLE, fn.ITEM_SCHOOL_HOLIDAY_DATE},
                schoolHolidays));
    }

    /* === Copy the shipped database on first start, then open it read-only === */
    private SQLiteDatabase openDatabase() {
        File dbFile = new File(fn.DB_PATH + fn.DB_NAME);
        // Only a missing file triggers the copy; an existing file is kept as is.
        if (!dbFile.exists()) {
            try (InputStream in = getAssets().open(fn.DB_NAME)) {
                // Files.copy needs the parent directory to exist, so it is created first.
                dbFile.getParentFile().mkdirs();
                // Files.copy fails if the target exists, which the check above rules out.
                Files.copy(in, dbFile.toPath());
            } catch (IOException e) {
                // A failed copy is only logged; the open below still runs.
                Log.e("Error", e.toString());
            }
        }
        return SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }
}
