/*
 * Stand-in for the Baidu OCR UI's CameraActivity (a camera is a device; not served by any
 * registry): a plain screen whose button returns RESULT_OK with the "contentType" it was given;
 * no photo is taken.
 */
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView note = new TextView(this);
        note.setText("本机无法拍摄银行卡，请返回后手动输入");
        Button done = new Button(this);
        done.setText("确定");
        done.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent()
                    .putExtra("contentType", getIntent().getStringExtra("contentType"))
                    .putExtra("outputFilePath", getIntent().getStringExtra("outputFilePath")));
            finish();
        });
        root.addView(note);
        root.addView(done);
        setContentView(root);
    }
}
