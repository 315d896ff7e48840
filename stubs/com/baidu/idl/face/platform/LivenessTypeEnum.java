/*
 * Stand-in for the Baidu face SDK's LivenessTypeEnum (face liveness needs a camera and the
 * licensed SDK; not served by any registry): the actions the user is asked to make.
 */
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    Eye("眨眨眼"), Mouth("张张嘴"), HeadUp("缓慢抬头"), HeadDown("缓慢低头"),
    HeadLeft("向左缓慢转头"), HeadRight("向右缓慢转头"), HeadLeftOrRight("摇摇头");

    /** The prompt shown for the action. */
    public final String prompt;

    LivenessTypeEnum(String prompt) {
        this.prompt = prompt;
    }
}
