package com.raldania.hymerapp.bean.event;

/**
 * Carries the code of a WeChat authorization from WXEntryActivity to the withdrawal screen.
 */
public class WxForwardBean {

    private String code;

    public WxForwardBean(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
