/*
 * Shows a grid of product images from a list of URLs. getView reuses views through a tag-stored
 * holder, so each view is inflated and its ImageView looked up only once. The image itself is
 * reloaded through ImageUtils on every call. The URL list is used directly, not copied.
 */
package com.raldania.hymerapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.utils.ImageUtils;

import java.util.List;

public class CreatShopProductShiWuRcAdapter extends BaseAdapter {


    private Context context;
    private List<String> url;

    public CreatShopProductShiWuRcAdapter(Context context, List<String> url) {
        this.context = context;
        this.url = url;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return url.size();
    }

    /**
     * Returns the position itself, not the URL stored at that position.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Declared final and assigned in the constructor, so it is ready before the first getView
     * call.
     */
    private final LayoutInflater inflater;

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHoler holer;
        // A new view is inflated and tagged with its holder only when there is no view to recycle.
        // A recycled view supplies its holder back from its tag.
        if (view == null) {
            view = inflater.inflate(R.layout.item_creat_shop_product_shiwu_rc, null);
            holer = new ViewHoler();
            holer.imageView = (ImageView) view.findViewById(R.id.iv_item_creat_shop_product_shiwu);
            view.setTag(holer);
        } else {
            holer = (ViewHoler) view.getTag();
        }
        ImageUtils.initPic(context, holer.imageView, url.get(position), Priority.HIGH,
                context.getResources().getDrawable(R.drawable.product_default),
                context.getResources().getDrawable(R.drawable.product_default));
        return view;
    }

    /**
     * Caches the ImageView so that a recycled view skips findViewById.
     */
    class ViewHoler {
        ImageView imageView;
    }
}
