package com.raldania.hymerapp.utils;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class Util {

    /**
     * @return the request time stamp, "yyyyMMddHHmmss"
     */
    public static String getTimeStamp() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }

    /**
     * Sets the liveness check that the face screen asks for: blink, open the mouth and shake the
     * head, in random order.
     */
    public static void setFaceConfig() {
        FaceConfig config = new FaceConfig();
        config.setLivenessTypeList(Arrays.asList(
                LivenessTypeEnum.Eye, LivenessTypeEnum.Mouth, LivenessTypeEnum.HeadLeftOrRight));
        config.setLivenessRandom(true);
        FaceSDKManager.getInstance().setFaceConfig(config);
    }
}
