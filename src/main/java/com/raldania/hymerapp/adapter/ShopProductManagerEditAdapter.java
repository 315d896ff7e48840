/*
 * Binds product rows in a list where each row has a checkbox, and keeps the checked state in a map
 * keyed by adapter position rather than in the items. initMap fills that map from the list size,
 * and convert reads it for every row. A checkbox click, All and neverall each rewrite the map,
 * rebind every row with notifyDataSetChanged and then hand the map to the fragment's
 * exchangeCheckBox. singlesel changes the map and rebinds the rows but does not call the fragment.
 */
package com.raldania.hymerapp.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldania.hymerapp.R;
import com.raldania.hymerapp.bean.ShopProductManagerBean;
import com.raldania.hymerapp.fragment.ShopProductManagerFragment;
import com.raldania.hymerapp.utils.ImageUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ShopProductManagerEditAdapter extends BaseQuickAdapter<ShopProductManagerBean.GoodsList, BaseViewHolder> {

    /**
     * Fragment that owns the list. Its activity and resources are used to load images, and
     * exchangeCheckBox is called on it with the current map after each state change.
     */
    private ShopProductManagerFragment context;

    /**
     * Checked flag per position, all false after initMap. convert unboxes map.get(position), so
     * every bound position needs an entry or a NullPointerException is thrown.
     */
    private HashMap<Integer, Boolean> map;


    /**
     * 初始化
    */
    public ShopProductManagerEditAdapter(ShopProductManagerFragment context, List<ShopProductManagerBean.GoodsList> data) {
        super(R.layout.item_shop_product_manager_edit, data);
        this.context = context;
        initMap(data);
    }

    /**
     * 初始化map数据
    */
    public void initMap(List<ShopProductManagerBean.GoodsList> data) {
        // A new map replaces the old one. A reference got earlier from getMap, or passed to
        // exchangeCheckBox, still holds the old states.
        map = new HashMap<Integer, Boolean>();
        for (int i = 0; i < data.size(); i++) {
            map.put(i, false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopProductManagerBean.GoodsList item) {

        ImageView imageView = helper.itemView.findViewById(R.id.iv_item_shop_product_manager);
        ImageUtils.initPic(context.getActivity(), imageView, item.getPic(), Priority.HIGH,
                context.getResources().getDrawable(R.drawable.product_default),
                context.getResources().getDrawable(R.drawable.product_default));

        helper.setText(R.id.tv_item_shop_product_manager_one, item.getName());

        // The amount string is parsed and divided by 100, so "1250" is shown as 售价：¥12.5.
        helper.setText(R.id.tv_item_shop_product_manager_two, "售价：¥"+Float.parseFloat(item.getAmount())/100);

        if (Float.parseFloat(item.getCommAmount())>0) {  // 不大于0的话就不显示
            helper.setText(R.id.tv_item_shop_product_manager_three, "返佣：¥"+Float.parseFloat(item.getCommAmount())/100);

            helper.setVisible(R.id.tv_item_shop_product_manager_three, true);
        } else {
            helper.setVisible(R.id.tv_item_shop_product_manager_three, false);
        }

        helper.setText(R.id.tv_item_shop_product_manager_four, "销量  "+item.getSalenum()+"份");

        // The checkbox is looked up on each bind because recycled rows reuse the same view, so its
        // state and listener must be set again for the new position.
        CheckBox checkBox = helper.itemView.findViewById(R.id.ck_item_shop_product_manager);

        //更新数据
        checkBox.setChecked(map.get(helper.getPosition()));

        //为checkbox设置事件监听
        checkBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //切换当前项的勾选状态，并同步到map
                map.put(helper.getPosition(), !(map.get(helper.getPosition())));
                // Every row is rebound before the fragment is told, so the list already matches
                // the map when exchangeCheckBox runs.
                notifyDataSetChanged();
                context.exchangeCheckBox(map);
            }
        });
    }

    /**
     * 全部勾选
    */
    public void All() {
        //有未勾选项则全部设为true，否则全部取消勾选
        Set<Map.Entry<Integer, Boolean>> entries = map.entrySet();
        Iterator<Map.Entry<Integer, Boolean>> iterator = entries.iterator();
        // Despite its name, the flag becomes true as soon as one unchecked entry is found. That
        // flag is then written to every entry: a mixed or all-unchecked map becomes all checked,
        // an all-checked map becomes all unchecked, and an empty map stays empty.
        boolean allTrue = false;

        while (iterator.hasNext()) {
            if (!iterator.next().getValue()) {//发现有一个false
                allTrue = true;
                break;
            }
        }
        for (Map.Entry<Integer, Boolean> entry : entries) {
            entry.setValue(allTrue);
        }

        notifyDataSetChanged();
        context.exchangeCheckBox(map);
    }

    /**
     * 反选
     */
    public void neverall() {
        //每一项的勾选状态取反
        for (Map.Entry<Integer, Boolean> entry : map.entrySet()) {
            entry.setValue(!entry.getValue());
        }
        notifyDataSetChanged();
        context.exchangeCheckBox(map);
    }

    /**
     * 单选勾选
     */
    public void singlesel(int i) {
        for (Map.Entry<Integer, Boolean> entry : map.entrySet()) {
            entry.setValue(false);
        }
        // put also adds an entry when i has none. Unlike All and neverall, the fragment is not
        // notified here.
        map.put(i, true);
        notifyDataSetChanged();

    }

    /**
     * Returns the live map, so changes made by the caller show up in the next convert.
     */
    public HashMap<Integer, Boolean> getMap() {
        return map;
    }
}
