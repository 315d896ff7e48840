/*
 * Picker screen that returns a date string to its caller. In day mode an MNCalendar is shown, and
 * a tap on a date sends that date formatted. In month mode a RecyclerView lists years with their
 * months; its adapter is given this activity, and setMonth is the public entry that returns a
 * month value. Both paths put the value under 'date', set ReportStatisticsActivity.requestDateCode
 * as the result code, and finish. The radio group switches which of the two views is visible.
 */
package com.raldania.hymerapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.adapter.BillAndDateAdapter;
import com.raldania.hymerapp.bean.BillAndDateBean;
import com.raldania.hymerapp.utils.DateUtils;
import com.maning.calendarlibrary.MNCalendar;
import com.maning.calendarlibrary.listeners.OnCalendarItemClickListener;
import com.maning.calendarlibrary.model.MNCalendarConfig;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BillAndDateActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    ImageView titleImageLeft;
    TextView titleImageContent;
    ImageView titleImageRight;
    TextView tvBillSelectDay;
    TextView tvBillSelectMonth;
    TextView tvBillSelectWay;
    TextView tvBillSelectTime;
    TextView tvBillAndDateTrue;
    RecyclerView rcBillDate;
    RadioButton rbDate;
    RadioButton rbMonth;
    RadioGroup rgDateAndMonth;
    MNCalendar mnCalendar;
    /**
     * Filled by initDate before the adapter is built, with one entry per year.
     */
    private List<BillAndDateBean> list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_and_date);
        ButterKnife.inject(this);
        // initView checks rbDate before it registers the group listener, so onCheckedChanged does
        // not run for that first check. The starting visibility of the calendar and the list
        // therefore comes from the layout.
        initView();
        initCalendar();
    }

    private void initCalendar() {
        //创建配置对象
        MNCalendarConfig config = new MNCalendarConfig.Builder()
                .setMnCalendar_colorWeek("#2F2F2F")//周字体颜色
                .setMnCalendar_colorLunar("#00ff00")//农历字体颜色
                .setMnCalendar_colorSolar("#2F2F2F")//公历字体颜色
                .setMnCalendar_colorTodayBg("#FFFFFF")//今天日期的背景色
                .setMnCalendar_colorTodayText("#000000")//今天日期的字体色
                .setMnCalendar_colorOtherMonth("#F1EDBD")//非当前月日期的字体颜色
                .setMnCalendar_colorTitle("#5D5D5D")//头标题颜色
                .setMnCalendar_showLunar(false)//是否显示农历日
                .setMnCalendar_showWeek(true)//是否显示周
                .setMnCalendar_showTitle(true)//是否显示头部标题
                .setMnCalendar_TitleDateFormat("yyyy-MM")//头部标题的显示格式
                .build();
        // The config must be set on the calendar before it can take effect.
        mnCalendar.setConfig(config);
        mnCalendar.setOnCalendarItemClickListener(new OnCalendarItemClickListener() {
            @Override
            public void onClick(Date date) {
                // Tapping a date returns the formatted date to the caller and closes the screen.
                String dateformat = DateUtils.dateformat(date);
                Intent intent = new Intent();
                intent.putExtra("date", dateformat);
                // requestDateCode is passed as the result code in place of RESULT_OK, so the
                // caller must compare resultCode with it.
                setResult(ReportStatisticsActivity.requestDateCode, intent);
                finish();
            }

            @Override
            public void onLongClick(Date date) {
            }
        });
    }

    private void initView() {
        titleImageLeft.setOnClickListener(this);
        titleImageContent.setText("账单与日期");
        rbDate.setChecked(true);
        rgDateAndMonth.setOnCheckedChangeListener(this);
        initRcDate();
    }

    private void initRcDate() {
        rcBillDate.setLayoutManager(new LinearLayoutManager(this));
        initDate();
        // The adapter receives the list and this activity. initDate must run first, or list is
        // still null here.
        BillAndDateAdapter billAndDateAdapter = new BillAndDateAdapter(list, this);
        rcBillDate.setAdapter(billAndDateAdapter);
        billAndDateAdapter.notifyDataSetChanged();
    }

    private void initDate() {
        // Each call makes a new list. Every year entry shares the same prolist instance, so a
        // change to one year's months shows in all of them.
        list = new ArrayList<>();
        List<String> prolist = new ArrayList<>();
        prolist.add("一月");
        prolist.add("二月");
        prolist.add("三月");
        prolist.add("四月");
        prolist.add("五\ufe0f月");
        prolist.add("六月");
        prolist.add("七月");
        prolist.add("八月");
        prolist.add("九月");
        prolist.add("十月");
        prolist.add("十一月");
        prolist.add("十二月");
        // Produces 2017, 2018 and 2019: three entries, because the bound 2020 is excluded. Each
        // entry carries the twelve month names.
        for (int i = 2017; i < 2020; i++) {
            BillAndDateBean billAndDateBean = new BillAndDateBean();
            billAndDateBean.setYear(String.valueOf(i));
            billAndDateBean.setMonths(prolist);
            list.add(billAndDateBean);
        }
        Log.i("123", "list日期集合 " + list.toString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_image_left:
                finish();
                break;
        }
    }

    /**
     * Month-side equivalent of the calendar click. It returns the chosen value, then closes.
     */
    public void setMonth(String monthR) {
        Intent intent = new Intent();
        intent.putExtra("date", monthR);
        // Uses the same key and result code as the calendar path, so the caller reads a month
        // value exactly as it reads a date.
        setResult(ReportStatisticsActivity.requestDateCode, intent);
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // These are two separate checks. A checked id other than these two leaves visibility
        // unchanged, and after either of them exactly one of the calendar and the list is visible.
        if (checkedId == R.id.rb_date) {
            mnCalendar.setVisibility(View.VISIBLE);
            rcBillDate.setVisibility(View.GONE);
        }
        if (checkedId == R.id.rb_month) {
            mnCalendar.setVisibility(View.GONE);
            rcBillDate.setVisibility(View.VISIBLE);
        }
    }
}
