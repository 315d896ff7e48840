/*
 * Binds ProtocolDetailActivity's three title bar views, its agree and disagree buttons and its
 * WebView by id, casting each to its field type, while reset nulls the same six fields. Each
 * lookup goes through findRequiredView, which fails with the given field name when the id is
 * missing, so the layout set in onCreate must hold all six.
 */
package com.raldania.hymerapp.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;

public class ProtocolDetailActivity$$ViewInjector {

  public static void inject(ButterKnife.Finder finder, final ProtocolDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_image_left, "field 'titleImageLeft'");
    target.titleImageLeft = (ImageView) view;

    view = finder.findRequiredView(source, R.id.title_image_content, "field 'titleImageContent'");
    target.titleImageContent = (TextView) view;

    view = finder.findRequiredView(source, R.id.title_image_right, "field 'titleImageRight'");
    target.titleImageRight = (ImageView) view;

    view = finder.findRequiredView(source, R.id.tv_protocol_dis, "field 'tvProtocolDis'");
    target.tvProtocolDis = (TextView) view;

    view = finder.findRequiredView(source, R.id.tv_protocol_agree, "field 'tvProtocolAgree'");
    target.tvProtocolAgree = (TextView) view;

    view = finder.findRequiredView(source, R.id.wb_protocol, "field 'wbProtocol'");
    target.wbProtocol = (WebView) view;

  }

  public static void reset(ProtocolDetailActivity target) {
    target.titleImageLeft = null;
    target.titleImageContent = null;
    target.titleImageRight = null;
    target.tvProtocolDis = null;
    target.tvProtocolAgree = null;
    target.wbProtocol = null;

  }

}
