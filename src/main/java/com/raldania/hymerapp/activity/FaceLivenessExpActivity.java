/*
 * Extends the face liveness screen to act on the outcome of a check. A successful, completed check
 * opens UserAuthActivity and closes this screen, while any of the three timeout statuses shows a
 * retry message and closes it. The parent's onLivenessCompletion is called first, and
 * mIsCompletion, a field of the parent, is read after that call.
 */
package com.raldania.hymerapp.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.raldania.hymerapp.utils.ToastUtil;
import com.raldania.hymerapp.view.DefaultDialog;

import java.util.HashMap;

/**
 * 活体检测类
 */
public class FaceLivenessExpActivity extends FaceLivenessActivity {

    private DefaultDialog mDefaultDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        super.onLivenessCompletion(status, message, base64ImageMap);
        // OK alone is not enough, since mIsCompletion must also be true. Statuses other than OK
        // and the three timeouts leave the screen open.
        if (status == FaceStatusEnum.OK && mIsCompletion) {
            ToastUtil.showShort(this, "验证成功");
            startActivity(new Intent(this, UserAuthActivity.class));
            finish();

        } else if (status == FaceStatusEnum.Error_DetectTimeout || status == FaceStatusEnum.Error_LivenessTimeout || status == FaceStatusEnum.Error_Timeout) {
            ToastUtil.showShort(this, "验证失败，请重新验证");
            finish();
        }
    }


    /**
     * The dialog is built on the first call only and reused on later calls, so the title, message
     * and isSuccess from the first call stay in effect.
     */
    private void showMessageDialog(String title, String message, final Boolean isSuccess) {
        if (mDefaultDialog == null) {
            DefaultDialog.Builder builder = new DefaultDialog.Builder(this);
            builder.setTitle(title)
                    .setMessage(message)
                    .setNegativeButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (isSuccess) {

                            }
                            mDefaultDialog.dismiss();
                            finish();
                        }
                    });

            mDefaultDialog = builder.create();
            mDefaultDialog.setCancelable(true);
        }
        mDefaultDialog.dismiss();
        mDefaultDialog.show();
    }

    @Override
    public void finish() {
        super.finish();
    }
}
