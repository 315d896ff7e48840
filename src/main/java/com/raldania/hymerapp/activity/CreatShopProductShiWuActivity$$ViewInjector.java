/*
 * Binds the product-upload screen's layout views to the activity's fields, and clears them again.
 * inject finds each of nineteen view ids through the ButterKnife finder on the given source and
 * casts the result to the field's widget type. reset sets the same nineteen fields to null. The
 * activity calls ButterKnife.inject(this) straight after setContentView, so the layout is already
 * inflated when the lookups run and its listeners can be attached right after.
 */
package com.raldania.hymerapp.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

/**
 * Binds the views of CreatShopProductShiWuActivity
 */
public class CreatShopProductShiWuActivity$$ViewInjector {

	/**
	 * findRequiredView looks the id up in source, and the quoted field text is what ButterKnife
	 * puts in its error when a required id is missing from the layout. Each cast has to match the
	 * widget type used for that id in the layout XML, or a ClassCastException is thrown at
	 * injection time. Renaming a field or an id means changing both the assignment and the
	 * description text here.
	 */
	public static void inject(ButterKnife.Finder finder, final CreatShopProductShiWuActivity target, Object source) {
				target.titleImageLeft = (ImageView) finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
		target.titleImageContent = (TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
		target.titleImageRight = (ImageView) finder.findRequiredView(source, R.id.title_image_right, "field 'titleImageRight'");
		target.etCreatShopProductShiwuName = (EditText) finder.findRequiredView(source, R.id.et_creat_shop_product_shiwu_name, "field 'etCreatShopProductShiwuName'");
		target.tvCreatShopProductShiwuPingpai = (TextView) finder.findRequiredView(source, R.id.tv_creat_shop_product_shiwu_pingpai, "field 'tvCreatShopProductShiwuPingpai'");
		target.tvCreatShopProductShiwuLeimu = (TextView) finder.findRequiredView(source, R.id.tv_creat_shop_product_shiwu_leimu, "field 'tvCreatShopProductShiwuLeimu'");
		target.etCreatShopProductShiwuKeyword = (EditText) finder.findRequiredView(source, R.id.et_creat_shop_product_shiwu_keyword, "field 'etCreatShopProductShiwuKeyword'");
		target.etCreatShopProductShiwuXuanchuan = (EditText) finder.findRequiredView(source, R.id.et_creat_shop_product_shiwu_xuanchuan, "field 'etCreatShopProductShiwuXuanchuan'");
		target.tvCreatShopProductShiwuBiaoqian = (TextView) finder.findRequiredView(source, R.id.tv_creat_shop_product_shiwu_biaoqian, "field 'tvCreatShopProductShiwuBiaoqian'");
		target.etCreatShopProductShiwuShichangjia = (EditText) finder.findRequiredView(source, R.id.et_creat_shop_product_shiwu_shichangjia, "field 'etCreatShopProductShiwuShichangjia'");
		target.etCreatShopProductShiwuXiaoshoujia = (EditText) finder.findRequiredView(source, R.id.et_creat_shop_product_shiwu_xiaoshoujia, "field 'etCreatShopProductShiwuXiaoshoujia'");
		target.etCreatShopProductShiwuKucun = (EditText) finder.findRequiredView(source, R.id.et_creat_shop_product_shiwu_kucun, "field 'etCreatShopProductShiwuKucun'");
		target.rlCreatShopProductShiwuRule = (RelativeLayout) finder.findRequiredView(source, R.id.rl_creat_shop_product_shiwu_rule, "field 'rlCreatShopProductShiwuRule'");
		target.rlCreatShopProductShiwuTuwenDetail = (RelativeLayout) finder.findRequiredView(source, R.id.rl_creat_shop_product_shiwu_tuwen_detail, "field 'rlCreatShopProductShiwuTuwenDetail'");
		// The upload row, the image grid and the two detail-image containers bound here are the
		// views the activity reshapes after each successful image upload.
		target.llCreatShopProductShiwuUpload = (LinearLayout) finder.findRequiredView(source, R.id.ll_creat_shop_product_shiwu_upload, "field 'llCreatShopProductShiwuUpload'");
		target.gvCreatShopProductShiwu = (GridView) finder.findRequiredView(source, R.id.gv_creat_shop_product_shiwu, "field 'gvCreatShopProductShiwu'");
		target.llUploadChildOne = (LinearLayout) finder.findRequiredView(source, R.id.ll_upload_child_one, "field 'llUploadChildOne'");
		target.llUploadOne = (LinearLayout) finder.findRequiredView(source, R.id.ll_upload_one, "field 'llUploadOne'");
		target.btUploadProduct = (Button) finder.findRequiredView(source, R.id.bt_upload_product, "field 'btUploadProduct'");
	}

	/**
	 * Must clear exactly the fields that inject assigns. A field added to inject but not here
	 * keeps its view referenced after reset.
	 */
	public static void reset(CreatShopProductShiWuActivity target) {
				target.titleImageLeft = null;
		target.titleImageContent = null;
		target.titleImageRight = null;
		target.etCreatShopProductShiwuName = null;
		target.tvCreatShopProductShiwuPingpai = null;
		target.tvCreatShopProductShiwuLeimu = null;
		target.etCreatShopProductShiwuKeyword = null;
		target.etCreatShopProductShiwuXuanchuan = null;
		target.tvCreatShopProductShiwuBiaoqian = null;
		target.etCreatShopProductShiwuShichangjia = null;
		target.etCreatShopProductShiwuXiaoshoujia = null;
		target.etCreatShopProductShiwuKucun = null;
		target.rlCreatShopProductShiwuRule = null;
		target.rlCreatShopProductShiwuTuwenDetail = null;
		target.llCreatShopProductShiwuUpload = null;
		target.gvCreatShopProductShiwu = null;
		target.llUploadChildOne = null;
		target.llUploadOne = null;
		target.btUploadProduct = null;
	}}
