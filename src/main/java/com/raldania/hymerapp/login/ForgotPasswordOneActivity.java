/*
 * First step of password recovery: it collects a phone number and passes it to the second step.
 * onCreate inflates the layout, injects the views and sets the title. It also routes the next,
 * clear and back views to one click handler. A text watcher shows the clear icon whenever the
 * field has text, and it enables the next button only at exactly 11 trimmed characters. onClick
 * dispatches by view id, and next() starts ForgotPasswordTwoActivity with the trimmed number under
 * the "mobile" extra.
 */
package com.raldania.hymerapp.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raldania.hymerapp.R;
import com.raldania.hymerapp.activity.BaseActivity;

/**
 * @Describe : 忘记密码，第一步
 */
public class ForgotPasswordOneActivity extends BaseActivity implements View.OnClickListener {

    ImageView titleImageLeft;
    ImageView titleImageCancel;
    TextView titleImageContent;
    TextView titleTextRight;
    EditText etLoginAccount;
    ImageView ivLoginAccountCancel;
    ImageView ivLoginAccountEye;
    LinearLayout llAccount;
    Button btnNext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password_one_new);
        // Injection has to follow setContentView, because the injector finds views in the inflated
        // layout. Every listener call below dereferences the fields it fills.
        ButterKnife.inject(this);
        titleImageContent.setText("忘记密码");
        btnNext.setOnClickListener(this);
        ivLoginAccountCancel.setOnClickListener(this);
        titleImageLeft.setOnClickListener(this);

        etLoginAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This uses the untrimmed length, so a field holding only spaces still shows the
                // clear icon while next stays disabled. INVISIBLE keeps the icon's space in the
                // layout.
                if (s.length() > 0) {
                    ivLoginAccountCancel.setVisibility(View.VISIBLE);
                } else {
                    ivLoginAccountCancel.setVisibility(View.INVISIBLE);
                }
                // Only the length is checked, not the digits. Trimming removes only leading and
                // trailing spaces, so " 13800000000 " counts as 11 and enables the button, while
                // "138 0000 0000" counts as 13 and does not.
                if (etLoginAccount.getText().toString().trim().length() == 11) {
                    btnNext.setEnabled(true);
                    btnNext.setBackgroundResource(R.drawable.shape_login_bg);
                } else {
                    // The background is swapped together with the enabled flag so the button's
                    // look matches whether it responds.
                    btnNext.setEnabled(false);
                    btnNext.setBackgroundResource(R.drawable.shape_login_unenable_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_login_account_cancel:
                // Setting empty text fires the watcher, which hides this icon and disables next.
                etLoginAccount.setText("");
                break;
            case R.id.title_image_left:
                onBackPressed();
                break;
            case R.id.btn_next:
                next();
                break;
        }
    }

    /**
     * The next button is normally only tappable at 11 trimmed characters, so the extra carries
     * that value. Step two checks the length again before it requests a code.
     */
    private void next() {
        Intent intent = new Intent(this, ForgotPasswordTwoActivity.class);
        intent.putExtra("mobile", etLoginAccount.getText().toString().trim());
        startActivity(intent);
    }
}
