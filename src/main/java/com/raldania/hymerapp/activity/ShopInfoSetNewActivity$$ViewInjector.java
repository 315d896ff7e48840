/*
 * Binds the views of the merchant settings layout to the fields of a ShopInfoSetNewActivity and
 * sends taps on the back arrow and the editable rows to that activity. inject looks up each view
 * by resource id through the finder and casts it into the matching field. For clickable ids it
 * also attaches a listener that passes the tapped view to target.onViewClicked, which tells the
 * views apart by id. reset undoes inject by nulling the same 22 fields.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class ShopInfoSetNewActivity$$ViewInjector {
    /**
     * The finder searches source for each id. The description string names the field, and the
     * method if one is bound, that the id belongs to, so the finder's error for a missing view can
     * point to them. The casts below throw ClassCastException if the layout uses a different
     * widget type for an id.
     */
    public static void inject(ButterKnife.Finder finder, final ShopInfoSetNewActivity target, Object source) {
        // One local is reused for every click-bound id: it keeps the uncast View so the listener
        // can be attached after the cast field is assigned.
        View view;
        // Back arrow; onViewClicked finishes the activity for this id.
        view = finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft' and method 'onViewClicked'");
        target.titleImageLeft = (ImageView) view;
        // Every listener is an anonymous class capturing the final target, so all taps end in the
        // one onViewClicked switch.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        target.titleImageContent = (TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
        target.titleImageRight = (ImageView) finder.findRequiredView(source, R.id.title_image_right, "field 'titleImageRight'");
        // Head picture row: a tap sets image type 1 and opens the camera or album popup.
        view = finder.findRequiredView(source, R.id.ll_head_pic, "field 'llHeadPic' and method 'onViewClicked'");
        target.llHeadPic = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // llZero gets no listener; initView hides it.
        target.llZero = (RelativeLayout) finder.findRequiredView(source, R.id.ll_zero, "field 'llZero'");
        // Rows one to four open the name, introduction, QQ and QR code editors with request codes
        // 10 to 13.
        view = finder.findRequiredView(source, R.id.ll_one, "field 'llOne' and method 'onViewClicked'");
        target.llOne = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_two, "field 'llTwo' and method 'onViewClicked'");
        target.llTwo = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_three, "field 'llThree' and method 'onViewClicked'");
        target.llThree = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_four, "field 'llFour' and method 'onViewClicked'");
        target.llFour = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // The image and text views below only display values; initView and the upload callbacks
        // fill them.
        target.ivSetHeadInfo = (ImageView) finder.findRequiredView(source, R.id.iv_set_head_info, "field 'ivSetHeadInfo'");
        target.tvShopName = (TextView) finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
        target.tvShopIntroduce = (TextView) finder.findRequiredView(source, R.id.tv_shop_introduce, "field 'tvShopIntroduce'");
        target.tvShopQq = (TextView) finder.findRequiredView(source, R.id.tv_shop_qq, "field 'tvShopQq'");
        target.tvShopScanCode = (TextView) finder.findRequiredView(source, R.id.tv_shop_scan_code, "field 'tvShopScanCode'");
        target.ivSetBrandInfo = (ImageView) finder.findRequiredView(source, R.id.iv_set_brand_info, "field 'ivSetBrandInfo'");
        // Brand picture row: a tap sets image type 7 before the same popup opens.
        view = finder.findRequiredView(source, R.id.ll_brand_pic, "field 'llBrandPic' and method 'onViewClicked'");
        target.llBrandPic = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        target.tvBrandName = (TextView) finder.findRequiredView(source, R.id.tv_brand_name, "field 'tvBrandName'");
        // This row and the two clickable rows after it open one shared brand editor, which tells
        // them apart by brand_info_type 8, 9 or 10.
        view = finder.findRequiredView(source, R.id.rl_brand_name, "field 'rlBrandName' and method 'onViewClicked'");
        target.rlBrandName = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        target.tvBrandDiscountDesc = (TextView) finder.findRequiredView(source, R.id.tv_brand_discount_desc, "field 'tvBrandDiscountDesc'");
        view = finder.findRequiredView(source, R.id.rl_brand_discount_desc, "field 'rlBrandDiscountDesc' and method 'onViewClicked'");
        target.rlBrandDiscountDesc = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        target.tvShopNumber = (TextView) finder.findRequiredView(source, R.id.tv_shop_number, "field 'tvShopNumber'");
        view = finder.findRequiredView(source, R.id.rl_shop_number, "field 'rlShopNumber' and method 'onViewClicked'");
        target.rlShopNumber = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
    }

    /**
     * Drops all 22 view references so the activity no longer holds the views. The listeners
     * already set on the views are left in place.
     */
    public static void reset(ShopInfoSetNewActivity target) {
        target.titleImageLeft = null;
        target.titleImageContent = null;
        target.titleImageRight = null;
        target.llHeadPic = null;
        target.llZero = null;
        target.llOne = null;
        target.llTwo = null;
        target.llThree = null;
        target.llFour = null;
        target.ivSetHeadInfo = null;
        target.tvShopName = null;
        target.tvShopIntroduce = null;
        target.tvShopQq = null;
        target.tvShopScanCode = null;
        target.ivSetBrandInfo = null;
        target.llBrandPic = null;
        target.tvBrandName = null;
        target.rlBrandName = null;
        target.tvBrandDiscountDesc = null;
        target.rlBrandDiscountDesc = null;
        target.tvShopNumber = null;
        target.rlShopNumber = null;
    }
}
