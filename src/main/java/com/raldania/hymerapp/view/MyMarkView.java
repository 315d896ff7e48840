/*
 * Shows a chart marker whose text is built when a point is highlighted: the entry's x, rounded,
 * picks a date string, and its y is formatted after the title. It reuses a platform list-item
 * layout and restyles that layout's single TextView in code.
 */
package com.raldania.hymerapp.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;
import java.util.Locale;

/**
 * The tooltip of the line charts: the date of the touched point and "title：value". The entries'
 * x is the index into {@code dates}.
 */
public class MyMarkView extends MarkerView {

    private final List<String> dates;
    private final String title;
    private final TextView tvContent;

    public MyMarkView(Context context, List<String> dates, String title) {
        // The platform's one-line list item: a single TextView, restyled below.
        super(context, android.R.layout.simple_list_item_1);
        this.dates = dates;
        this.title = title;
        tvContent = findViewById(android.R.id.text1);
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (8 * density);
        // Both minimums are cleared, TextView's own and View's, so the bubble hugs its two lines
        // instead of keeping the list item's height.
        tvContent.setMinHeight(0);
        tvContent.setMinimumHeight(0);
        tvContent.setPadding(padding, padding / 2, padding, padding / 2);
        tvContent.setTextColor(Color.WHITE);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC333333"));
        background.setCornerRadius(4 * density);
        tvContent.setBackground(background);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        int index = Math.round(e.getX());
        // A null list or an index outside it leaves the first line empty rather than throwing.
        String date = dates != null && index >= 0 && index < dates.size() ? dates.get(index) : "";
        tvContent.setText(date + "\n" + title + "：" + formatValue(e.getY()));
        // MarkerView's refreshContent measures and lays out the view, so it must come after
        // setText for the size to fit the new text.
        super.refreshContent(e, highlight);
    }

    private static String formatValue(float value) {
        // Whole numbers print without decimals (12.0 gives 12). Others are rounded to two places
        // with a dot whatever the device locale (3.14159 gives 3.14).
        if (value == Math.rint(value)) {
            return String.valueOf((long) value);
        }
        return String.format(Locale.US, "%.2f", value);
    }
}
