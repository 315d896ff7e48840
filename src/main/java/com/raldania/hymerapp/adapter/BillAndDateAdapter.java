/*
 * Lists years, each holding a nested grid of months. convert builds a new month adapter and click
 * listener for every bind, so a recycled row always refers to the year it is showing now. A tapped
 * month cell is turned into a "year-MM" string. That string is passed back to the owning
 * BillAndDateActivity through setMonth.
 */
package com.raldania.hymerapp.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.activity.BillAndDateActivity;
import com.raldania.hymerapp.bean.BillAndDateBean;
import com.raldania.hymerapp.view.MyGridView;

import java.util.List;

public class BillAndDateAdapter extends BaseQuickAdapter<BillAndDateBean, BaseViewHolder> {

    /**
     * The concrete activity type is kept so that month taps can call its setMonth method, and so
     * it can serve as the grid adapter's context.
     */
    private BillAndDateActivity context;

    public BillAndDateAdapter(List<BillAndDateBean> data, BillAndDateActivity context) {
        super(R.layout.item_bill_date, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BillAndDateBean item) {
        helper.setText(R.id.tv_item_year, item.getYear());
        MyGridView gv_item_month = (MyGridView)
                helper.itemView.findViewById(R.id.gv_item_month);
        // The grid gets a new BillAndDateGridAdapter on every bind, so its cells always show this
        // item's month list.
        gv_item_month.setAdapter(new BillAndDateGridAdapter(item.getMonths(), context));
        gv_item_month.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String month = "";
                switch (position) {
                    case 0:
                        month = "01";
                        break;
                    case 1:
                        month = "02";
                        break;
                    case 2:
                        month = "03";
                        break;
                    case 3:
                        month = "04";
                        break;
                    case 4:
                        month = "05";
                        break;
                    case 5:
                        month = "06";
                        break;
                    case 6:
                        month = "07";
                        break;
                    case 7:
                        month = "08";
                        break;
                    case 8:
                        month = "09";
                        break;
                    case 9:
                        month = "10";
                        break;
                    case 10:
                        month = "11";
                        break;
                    case 11:
                        month = "12";
                        break;
                }
                // Uses the item captured by this bind, which is correct because the listener is
                // replaced each time the row is rebound.
                context.setMonth(item.getYear() + "-" + month);
            }
        });
    }
}
