/*
 * Stand-in for zxinglibrary's CaptureActivity (com.yzq.zxinglibrary; not served by any registry,
 * and a camera is a device): the code is typed instead of scanned and handed back with RESULT_OK
 * in the "codedContent" extra.
 */
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText code = new EditText(this);
        code.setHint("请输入条码/二维码内容");
        Button done = new Button(this);
        done.setText("确定");
        done.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("codedContent", code.getText().toString().trim()));
            finish();
        });
        root.addView(code);
        root.addView(done);
        setContentView(root);
    }
}
