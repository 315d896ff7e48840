/*
 * Binds the views of an IndexShopDataFragment layout to that fragment's package-visible fields,
 * and clears them again. inject looks up each view by its layout id inside source and casts it to
 * the field's type. reset sets the same fields back to null. A field added to the fragment only
 * gets a view if a matching lookup is added in inject and a matching clear in reset. Both methods
 * write straight into the target's fields, so those fields must stay non-private and keep their
 * names and types.
 */
package com.raldania.hymerapp.fragment;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.raldania.hymerapp.R;

/**
 * Holds no state of its own; both static methods work only on the target that is passed in.
 */
public class IndexShopDataFragment$$ViewInjector {
    /**
     * ButterKnife's findRequiredView throws if the id is absent from source, and the quoted field
     * description goes into that error message. So one missing id stops the whole bind before any
     * later fields are set.
     */
    public static void inject(ButterKnife.Finder finder, final com.raldania.hymerapp.fragment.IndexShopDataFragment target, Object source) {
        target.titleImageLeft = (android.widget.ImageView) finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
        target.titleImageContent = (android.widget.TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
        target.titleImageRight = (android.widget.ImageView) finder.findRequiredView(source, R.id.title_image_right, "field 'titleImageRight'");
        // No cast is applied to the period marker views, so these fields take any view type and
        // only need visibility changes.
        target.viewWeek = finder.findRequiredView(source, R.id.view_week, "field 'viewWeek'");
        target.llWeek = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_week, "field 'llWeek'");
        target.viewMonth = finder.findRequiredView(source, R.id.view_month, "field 'viewMonth'");
        target.llMonth = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_month, "field 'llMonth'");
        target.viewQuarter = finder.findRequiredView(source, R.id.view_quarter, "field 'viewQuarter'");
        target.llQuarter = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_quarter, "field 'llQuarter'");
        target.viewCustom = finder.findRequiredView(source, R.id.view_custom, "field 'viewCustom'");
        target.llCustom = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_custom, "field 'llCustom'");
        target.llChart = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_chart, "field 'llChart'");
        target.tvDataOne = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_data_one, "field 'tvDataOne'");
        target.tvDataTwo = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_data_two, "field 'tvDataTwo'");
        target.tvDataStatisticsTitleOne = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_data_statistics_title_one, "field 'tvDataStatisticsTitleOne'");
        target.tvDataStatisticsValueOne = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_data_statistics_value_one, "field 'tvDataStatisticsValueOne'");
        target.tvDataStatisticsTitleTwo = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_data_statistics_title_two, "field 'tvDataStatisticsTitleTwo'");
        target.tvDataStatisticsValueTwo = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_data_statistics_value_two, "field 'tvDataStatisticsValueTwo'");
        target.tvDataStatisticsTitleThree = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_data_statistics_title_three, "field 'tvDataStatisticsTitleThree'");
        target.tvDataStatisticsValueThree = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_data_statistics_value_three, "field 'tvDataStatisticsValueThree'");
        target.tvDataStatisticsTitleFour = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_data_statistics_title_four, "field 'tvDataStatisticsTitleFour'");
        target.tvDataStatisticsValueFour = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_data_statistics_value_four, "field 'tvDataStatisticsValueFour'");
        // The container bound here uses the id ll_data_statistics_title_three, and the fragment
        // shows or hides it by report type.
        target.llDataStatisticsValueThree = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_data_statistics_title_three, "field 'llDataStatisticsValueThree'");
        target.llDataStatistics = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_data_statistics, "field 'llDataStatistics'");
        // The cast to the charting library's LineChart fails at bind time if the layout declares
        // another view class under this id.
        target.lineChart = (LineChart) finder.findRequiredView(source, R.id.lineChart, "field 'lineChart'");
        target.tvStartDate = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate'");
        target.tvEndDate = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate'");
    }

    /**
     * Clears the same fields that inject set, so the fragment holds no views after its view is
     * torn down.
     */
    public static void reset(com.raldania.hymerapp.fragment.IndexShopDataFragment target) {
        target.titleImageLeft = null;
        target.titleImageContent = null;
        target.titleImageRight = null;
        target.viewWeek = null;
        target.llWeek = null;
        target.viewMonth = null;
        target.llMonth = null;
        target.viewQuarter = null;
        target.llQuarter = null;
        target.viewCustom = null;
        target.llCustom = null;
        target.llChart = null;
        target.tvDataOne = null;
        target.tvDataTwo = null;
        target.tvDataStatisticsTitleOne = null;
        target.tvDataStatisticsValueOne = null;
        target.tvDataStatisticsTitleTwo = null;
        target.tvDataStatisticsValueTwo = null;
        target.tvDataStatisticsTitleThree = null;
        target.tvDataStatisticsValueThree = null;
        target.tvDataStatisticsTitleFour = null;
        target.tvDataStatisticsValueFour = null;
        target.llDataStatisticsValueThree = null;
        target.llDataStatistics = null;
        target.lineChart = null;
        target.tvStartDate = null;
        target.tvEndDate = null;
    }
}
