/*
 * Feeds a grid or list widget one image cell per URL string in the list given at construction.
 * getView inflates item_home_gv_image only when no recycled view arrives, and keeps the ImageView
 * in a ViewHoler stored as the view's tag. Each call then loads that position's URL through
 * ImageUtils.initPic at HIGH priority, passing product_default for both drawable arguments.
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

public class PicGridViewAdapter extends BaseAdapter {
    private List<String> url;
    private final LayoutInflater inflater;
    private Context context;

    public PicGridViewAdapter(Context context, List<String> url) {
        this.url = url;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        // The cell count is the URL list's size, so the list must be non-null before the widget
        // first asks.
        return url.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index, not the URL string; callers that need the URL read it from
        // the list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHoler viewHoler;
        // A recycled view already holds its ViewHoler in the tag, so findViewById runs once per
        // inflated cell.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_home_gv_image, null);
            viewHoler = new ViewHoler();
            viewHoler.imageView = (ImageView) convertView.findViewById(R.id.image);
            convertView.setTag(viewHoler);
        } else {
            viewHoler = (ViewHoler) convertView.getTag();
        }
        ImageUtils.initPic(context,viewHoler.imageView,url.get(position), Priority.HIGH,context.getResources().getDrawable(R.drawable.product_default),
                context.getResources().getDrawable(R.drawable.product_default));

        return convertView;
    }

    /**
     * Holds the one ImageView looked up at inflation so rebinding skips view lookups.
     */
    class ViewHoler {
        ImageView imageView;
    }
}
