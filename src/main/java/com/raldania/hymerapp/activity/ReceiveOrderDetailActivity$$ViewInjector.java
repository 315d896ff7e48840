/*
 * Binds the view fields of ReceiveOrderDetailActivity and attaches click listeners that forward to
 * the activity's onClick. inject finds each id through the Finder and casts it to the field's
 * type. For rl_goods and title_image_left it also sets a listener, so both clicks reach the
 * activity's switch on view id. reset nulls the fields but leaves those listeners on their views.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class ReceiveOrderDetailActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ReceiveOrderDetailActivity target, Object source) {
        target.titleImageContent = (TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
        target.mTvStatus = (TextView) finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
        target.mTvShopName = (TextView) finder.findRequiredView(source, R.id.tv_shop_name, "field 'mTvShopName'");
        target.mTvNumCount = (TextView) finder.findRequiredView(source, R.id.tv_num_count, "field 'mTvNumCount'");
        target.mTvDate = (TextView) finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
        target.mRvGoods = (RecyclerView) finder.findRequiredView(source, R.id.rv_goods, "field 'mRvGoods'");
        target.mTvTotal = (TextView) finder.findRequiredView(source, R.id.tv_total, "field 'mTvTotal'");
        target.mTvShop = (TextView) finder.findRequiredView(source, R.id.tv_shop, "field 'mTvShop'");
        // A single lookup of R.id.tv_time fills both mTvNum and mTvTime, so the two fields are one
        // TextView, and text set through either replaces the other's.
        target.mTvNum = (TextView) finder.findRequiredView(source, R.id.tv_time, "field 'mTvNum' and field 'mTvTime'");
        target.mTvTime = target.mTvNum;
        target.mTvCount = (TextView) finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
        View view;
        // The local view is reused for each id that needs both a field and a listener, or only a
        // listener.
        view = finder.findRequiredView(source, R.id.rl_goods, "field 'mRlGoods' and method 'onClick'");
        target.mRlGoods = (RelativeLayout) view;
        // The anonymous listener captures the final target and passes the clicked view on, so the
        // activity can tell rl_goods from title_image_left by id.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvGoodsCount = (TextView) finder.findRequiredView(source, R.id.tv_goods_count, "field 'mTvGoodsCount'");
        // title_image_left gets only a listener and no field, which is why reset has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.title_image_left, "method 'onClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Listeners set in inject stay attached, and keep a reference to target for as long as their
     * views live.
     */
    public static void reset(ReceiveOrderDetailActivity target) {
        target.titleImageContent = null;
        target.mTvStatus = null;
        target.mTvShopName = null;
        target.mTvNumCount = null;
        target.mTvDate = null;
        target.mRvGoods = null;
        target.mTvTotal = null;
        target.mTvShop = null;
        target.mTvNum = null;
        target.mTvTime = null;
        target.mTvCount = null;
        target.mRlGoods = null;
        target.mTvGoodsCount = null;
    }
}
