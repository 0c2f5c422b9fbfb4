/*
 * Helpers for the holiday lists: turning a 1-based month number into a month name, a dd/MM/yyyy
 * date string into a weekday name, finding a string's position in an array, and stripping
 * angle-bracket tags from text. The public fields hold a database folder and file name and the
 * column keys used for row maps. No method reads these fields or any other state, so the methods
 * can be called in any order.
 */
package com.lorvitia.malaysiapublicholidays;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class functions {
    public String DB_PATH = "/data/data/com.lorvitia.malaysiapublicholidays/databases/";
    public String DB_NAME = "malaysia_holidays19.db";

    public String ITEM_MONTH = "t_month",
            ITEM_DAY = "t_day",
            ITEM_DAY_STR = "t_day_str",
            ITEM_HOLIDAY_TITLE = "t_holiday_title",
            ITEM_STATES_INFO = "t_states_info",
            ITEM_SCHOOL_HOLIDAY_TITLE = "t_school_holiday_title",
            ITEM_SCHOOL_HOLIDAY_DATE = "t_school_holiday_date",
            ITEM_YEAR = "t_year",
            ITEM_DATE = "t_date";

    /**
     * getMonths() is zero-based, hence month-1: getMonth(3) reads index 2, "March" in an English
     * default locale, while 0 or below throws ArrayIndexOutOfBoundsException.
     */
    public String getMonth(int month) {
        return new DateFormatSymbols().getMonths()[month-1];
    }

    public String getDayofWeek(String dateToConvert) {

        try {
            // SimpleDateFormat is lenient by default, so "32/01/2019" rolls over to 1 February
            // rather than failing.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            Date tempDate = sdf.parse(dateToConvert);


            // The same formatter is reused to print only the full weekday name in the default
            // locale, e.g. "04/02/2019" gives "Monday".
            sdf.applyPattern("EEEE");

            return sdf.format(tempDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Reached only when the text cannot be parsed as dd/MM/yyyy, so callers must handle null.
        return null;
    }

    /* === Get index of item === */
    public int getIndexOfItemInArray(String[] stateArray, String ItemString) {
        // -1 also covers a null or empty array; for duplicates the first match wins, as indexOf
        // compares with equals.
        int index = -1;
        if (stateArray != null && stateArray.length > 0) {
            index = Arrays.asList(stateArray).indexOf(ItemString);
        }
        //If index = -1, ItemString not in stateArray.
        return index;
    }


    /* === Convert HTML tags into Plain-Text === */
    public String removeTags(String SomeHTMLPlainText) {

        String returnString = "";
        int startIndex = 0;
        /* Remove <p></p> - Blank tag */
        returnString = SomeHTMLPlainText.replace("<p></p>", "");

        // Each pass cuts out the first "<" and the first ">" after it: "<b>Hari</b> Raya" becomes
        // "Hari</b> Raya", then "Hari Raya".
        do {
            startIndex = returnString.indexOf("<");
            int closingTag = returnString.indexOf(">", startIndex);

            // Checking startIndex matters because indexOf(">", -1) searches from the start, so a
            // stray ">" without any "<" would otherwise cut text; a "<" with no later ">" also
            // ends the loop and stays in the text.
            if (startIndex != -1 && closingTag != -1) {


                String startHalfString = returnString.substring(0, startIndex);
                String endHalfString = returnString.substring(closingTag + 1, returnString.length());

                returnString = startHalfString.concat(endHalfString);

            } else {
                // No complete tag left
                break;
            }
        } while (startIndex != -1);

        return returnString.trim();
    }

}
