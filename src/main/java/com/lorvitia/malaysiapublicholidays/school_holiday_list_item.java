/*
 * Adapter that shows school holiday rows, each with a title and a date taken from a list of maps.
 * The key array gives, in order, the map keys for the title and the date. Inflated rows are
 * reused, and their two TextViews are cached in a ViewHolder held in the view's tag. If building a
 * row fails, the error is logged and null is returned in place of the row.
 */
package com.lorvitia.malaysiapublicholidays;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Map;

public class school_holiday_list_item extends BaseAdapter  {
    private LayoutInflater mInflater;

    private ArrayList<Map<String, Object>> mList;
    /**
     * Must hold at least two keys, title first and date second.
     */
    private String[] mIndex;


    public school_holiday_list_item(Context context,String[] dataIndex, ArrayList<Map<String, Object>> data) {
        this.mInflater = LayoutInflater.from(context);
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

        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        try {
            ViewHolder holder;
            if (convertView == null) {

                convertView = mInflater.inflate(R.layout.school_holidays_item, null);
                holder = new ViewHolder();

                holder.t_school_holiday_title = convertView.findViewById(R.id.txt_school_holiday_title);
                holder.t_school_holiday_date = convertView.findViewById(R.id.txt_school_holiday_date);


                // Tagging the holder lets reused views skip the lookups below.
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            // A missing key yields null and a non-String value throws ClassCastException, which
            // the catch handles.
            String Item_school_holiday_title = (String)mList.get(position).get(mIndex[0]);
            String Item_school_holiday_date = (String)mList.get(position).get(mIndex[1]);

            /* === Passing Data === */
            holder.t_school_holiday_title.setText(Item_school_holiday_title);

            holder.t_school_holiday_date.setText(Item_school_holiday_date);


        } catch (Exception e) {
            Log.e("Error", e.toString());
            // Unlike a normal run, any exception, e.g. an index array shorter than two, returns
            // null rather than the partly filled view.
            return null;
        }
        return convertView;
    }

    private class ViewHolder {

        TextView t_school_holiday_title;
        TextView t_school_holiday_date;


    }


}
