/*
 * Adapter that turns a list of maps into holiday rows showing month, day number, weekday, title
 * and states. The key array passed in names, in a fixed order, which map entries fill each field:
 * month, day, day string, title, states info, then year. Inflated rows are recycled, with their
 * TextViews cached in a ViewHolder stored as the view's tag. Every colour and background is set on
 * both branches so a recycled row does not keep the previous item's look.
 */
package com.lorvitia.malaysiapublicholidays;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Map;

public class holidays_list_item extends BaseAdapter  {
    private LayoutInflater mInflater;

    private ArrayList<Map<String, Object>> mList;
    /**
     * Needs at least six keys in the order read by getView; fewer makes getView throw inside its
     * try and log the error.
     */
    private String[] mIndex;


    public holidays_list_item(Context context,String[] dataIndex, ArrayList<Map<String, Object>> data) {
        this.mInflater = LayoutInflater.from(context);
        // Only the reference is stored, so the caller's list and this adapter share the same rows.
        this.mList = data;

        mIndex = dataIndex;


    }

    @Override
    public int getCount() {

        return mList.size();
    }

    @Override
    public Object getItem(int position) {

        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Rows have no own ids, so the position serves as one.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        try {
            ViewHolder holder;
            if (convertView == null) {

                convertView = mInflater.inflate(R.layout.holidays_list_item_2, null);
                holder = new ViewHolder();

                holder.t_month = convertView.findViewById(R.id.txt_month);
                holder.t_day = convertView.findViewById(R.id.txt_day); //Extract day number e.g. '4' only.
                holder.t_day_str = convertView.findViewById(R.id.txt_day_string);
                holder.t_holiday_title = convertView.findViewById(R.id.txt_holiday_title);
                holder.t_states_info = convertView.findViewById(R.id.txt_states_info);

                // Saving the holder lets recycled views skip the findViewById lookups on later
                // calls.
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            // Each value is cast to String; any other type throws ClassCastException, which is
            // caught and logged below.
            String Item_month = (String)mList.get(position).get(mIndex[0]);
            String Item_day = (String)mList.get(position).get(mIndex[1]);
            String Item_day_str = (String)mList.get(position).get(mIndex[2]);
            String Item_HolidayTitle = (String)mList.get(position).get(mIndex[3]);
            String Item_StatesInfo = (String)mList.get(position).get(mIndex[4]);

            String year = (String)mList.get(position).get(mIndex[5]);
            // A missing or non-numeric year gets the default header.
            int Year = year != null && year.matches("\\d+") ? Integer.parseInt(year) : 0;

            // Only rows with year 2022 get the second header drawable; every other year, including
            // the fallback 0, gets the default.
            if(Year == 2022) {
                holder.t_month.setBackgroundResource(R.drawable.date_icon_header2);
            }
            else {
                holder.t_month.setBackgroundResource(R.drawable.date_icon_header);
            }


            /* === Passing Data === */
            holder.t_month.setText(Item_month);
            //Change Text Color
            if("saturday".equalsIgnoreCase(Item_day_str) || "sunday".equalsIgnoreCase(Item_day_str) ) {
                holder.t_day.setTextColor(Color.RED);
                holder.t_day_str.setTextColor(Color.RED);
            }
            else {
                // Resetting to black and gray is needed so a recycled weekend row does not stay
                // red.
                holder.t_day.setTextColor(Color.BLACK);
                holder.t_day_str.setTextColor(Color.GRAY);
            }

            holder.t_day.setText(Item_day);
            holder.t_day_str.setText(Item_day_str);
            holder.t_holiday_title.setText(Item_HolidayTitle);
            holder.t_states_info.setText(Item_StatesInfo);

        } catch (Exception e) {
            // Any failure in building the row is logged and the row is returned as far as it was filled.
            Log.e("Error", e.toString());
        }
        return convertView;
    }

    /**
     * Caches the five row TextViews so they are looked up once per inflated view.
     */
    private class ViewHolder {

        TextView t_month;
        TextView t_day;
        TextView t_day_str;
        TextView t_holiday_title;
        TextView t_states_info;

    }


}
