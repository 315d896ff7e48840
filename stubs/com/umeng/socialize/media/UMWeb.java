/*
 * Stand-in for Umeng share SDK's UMWeb (outside service; not served by any registry): a web link.
 */
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {

    public UMWeb(String url) {
        super(url);
    }
}
