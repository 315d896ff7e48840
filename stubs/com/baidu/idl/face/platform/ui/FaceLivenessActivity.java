/*
 * Stand-in for the Baidu face SDK's FaceLivenessActivity (face liveness needs a camera and the
 * licensed SDK; not served by any registry): a plain screen listing the configured actions whose
 * button reports a completed live face, as the SDK does after one.
 */
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.LivenessTypeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class FaceLivenessActivity extends Activity {
    /** Set once the live face has been completed. */
    protected boolean mIsCompletion = false;
    private TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        List<LivenessTypeEnum> actions = new ArrayList<>(config.getLivenessTypeList());
        if (config.isLivenessRandom()) {
            Collections.shuffle(actions);
        }
        StringBuilder prompt = new StringBuilder("请正对屏幕，依次");
        for (int i = 0; i < actions.size(); i++) {
            prompt.append(i == 0 ? "" : "、").append(actions.get(i).prompt);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        status = new TextView(this);
        status.setText(prompt);
        Button done = new Button(this);
        done.setText("完成检测");
        done.setOnClickListener(v -> {
            mIsCompletion = true;
            onLivenessCompletion(FaceStatusEnum.OK, "", new HashMap<String, String>());
        });
        root.addView(status);
        root.addView(done);
        setContentView(root);
    }

    /** Shows the outcome; subclasses act on it. */
    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        this.status.setText(status == FaceStatusEnum.OK ? "检测成功" : message);
    }
}
