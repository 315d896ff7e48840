/*
 * Shows editable text labels and writes each edit back into the adapter's data list at the row's
 * position. The isEdit flag controls the delete icon, and each EditText keeps its current
 * TextWatcher in its tag so the next bind can detach it. The last row takes focus on bind.
 */
package com.raldania.hymerapp.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldania.hymerapp.R;

import java.util.List;

public class StoreLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private boolean isEdit = false;

    public StoreLabelAdapter(List<String> data) {
        super(R.layout.item_store_label, data);
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Only stores the flag. Rows pick it up when next bound, so the caller must refresh the list
     * for the delete icons to change.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        // The delete icon is visible only in edit mode, and its taps go to the child click
        // listener.
        helper.addOnClickListener(R.id.iv_delete)
                .setGone(R.id.iv_delete, isEdit);
        final EditText editText = helper.getView(R.id.et_label);
        //避免 setText 触发之前设置的 TextChangedListener
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        editText.setText(item);

        // 设置内容变化监听
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is not stored, so clearing a label leaves its previous value in
                // mData.
                if (!TextUtils.isEmpty(s.toString())) {
                    // The position is read when the text changes, not when the row was bound, so
                    // the write goes to the row's current slot.
                    mData.set(helper.getLayoutPosition(), s.toString());
                }
            }
        };
        editText.addTextChangedListener(textWatcher);
        // Keeping the watcher in the tag lets the next convert on this view remove it before
        // setText.
        editText.setTag(textWatcher);
        // Only the last row requests focus, so after a label is appended and the list rebinds, the
        // new row is ready for typing.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            editText.requestFocus();
        }
    }
}
