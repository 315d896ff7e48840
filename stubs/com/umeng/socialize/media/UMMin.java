/*
 * Stand-in for Umeng share SDK's UMMin (outside service; not served by any registry): a WeChat
 * mini program page; the share chooser gets its fallback web link.
 */
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {
    private String path;
    private String userName;

    public UMMin(String url) {
        super(url);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
