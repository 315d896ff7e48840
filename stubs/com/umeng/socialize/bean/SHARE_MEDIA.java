/*
 * Stand-in for Umeng share SDK's SHARE_MEDIA (outside service; not served by any registry).
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
}
