/*
 * Builds one centred TextView per month label of a list, reusing recycled views, for a grid in
 * BillAndDateActivity. The grid asks for the count, then for views by position, and each view is
 * labelled with the month at that position.
 */
package com.raldania.hymerapp.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raldania.hymerapp.activity.BillAndDateActivity;

import java.util.List;

/**
 * The month cells of one year in the bill picker, one label per cell. Clicks are handled by the
 * grid's item click listener, by position.
 */
public class BillAndDateGridAdapter extends BaseAdapter {

    private final List<String> months;
    /**
     * Kept as the activity itself because it both creates the TextViews and supplies the display
     * density for padding.
     */
    private final BillAndDateActivity context;

    public BillAndDateGridAdapter(List<String> months, BillAndDateActivity context) {
        this.months = months;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list shows zero cells instead of failing.
        return months == null ? 0 : months.size();
    }

    @Override
    public String getItem(int position) {
        // Reached only for positions below getCount, so a null list never gets here from the grid.
        return months.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast expects recycled views to be the TextViews made below, since this adapter
        // creates no other kind.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.BLACK);
            textView.setTextSize(14);
            // Turns 10 dp into pixels; at density 3.0 that is 30 px above and below the label.
            int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
            textView.setPadding(0, padding, 0, padding);
        }
        textView.setText(getItem(position));
        return textView;
    }
}
