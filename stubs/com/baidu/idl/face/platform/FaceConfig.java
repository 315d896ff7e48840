/*
 * Stand-in for the Baidu face SDK's FaceConfig (face liveness needs a camera and the licensed
 * SDK; not served by any registry): which liveness actions to ask for, and whether in random
 * order.
 */
package com.baidu.idl.face.platform;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FaceConfig {
    private List<LivenessTypeEnum> livenessTypeList =
            new ArrayList<>(Arrays.asList(LivenessTypeEnum.Eye, LivenessTypeEnum.Mouth));
    private boolean livenessRandom;

    public List<LivenessTypeEnum> getLivenessTypeList() {
        return livenessTypeList;
    }

    public void setLivenessTypeList(List<LivenessTypeEnum> list) {
        this.livenessTypeList = list != null ? list : new ArrayList<LivenessTypeEnum>();
    }

    public boolean isLivenessRandom() {
        return livenessRandom;
    }

    public void setLivenessRandom(boolean random) {
        this.livenessRandom = random;
    }
}
