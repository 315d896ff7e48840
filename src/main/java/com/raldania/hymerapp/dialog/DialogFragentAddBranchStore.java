/*
 * Declares a bottom-anchored dialog fragment whose layout holds a close icon, a name input and a
 * confirm button.
 */
package com.raldania.hymerapp.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.raldania.hymerapp.R;

public class DialogFragentAddBranchStore extends BaseDialogFragment {
    @Override
    protected boolean isBottomDialog() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_add_branch_store;
    }

    @Override
    protected void initEventAndData() {
    }


    /**
     * Package-private, so the injector class in this package can assign these fields. They are
     * null again after reset.
     */
    ImageView mIvClose;
    EditText mEtName;
    Button mBtnSure;

    public void onViewClicke(View view) {
    }


    public interface IonViewClickedListener {
        void onViewClicked(int type);
    }
}
