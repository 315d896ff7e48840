/*
 * Binds CustomerManagerActivity's title-bar views and customer list into the activity's
 * package-private fields, and clears them again.
 */
package com.raldania.hymerapp.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class CustomerManagerActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so if the layout lacks one of these ids it throws with the
   * quoted field name instead of leaving the field null.
   */
  public static void inject(ButterKnife.Finder finder, final CustomerManagerActivity target, Object source) {
    target.titleImageLeft = (ImageView) finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
    target.titleImageContent = (TextView) finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
    target.titleTextRight = (TextView) finder.findRequiredView(source, R.id.title_text_right, "field 'titleTextRight'");
    target.rcCustomerManager = (RecyclerView) finder.findRequiredView(source, R.id.rc_customer_manager, "field 'rcCustomerManager'");
  }

  /**
   * Nulls all four fields so the activity drops its view references; they must be injected again
   * before any use.
   */
  public static void reset(CustomerManagerActivity target) {
    target.titleImageLeft = null;
    target.titleImageContent = null;
    target.titleTextRight = null;
    target.rcCustomerManager = null;
  }
}
