package com.raldania.hymerapp.bean;

/**
 * Reply of the version check. newFlag "2" means the installed version is the latest;
 * forceUpdate "1" forces the update and "2" lets the user skip it; content is HTML.
 */
public class AppVersionBean {

    private String newFlag;
    private String forceUpdate;
    private String content;
    private String version;
    private String url;

    public String getNewFlag() {
        return newFlag;
    }

    public void setNewFlag(String newFlag) {
        this.newFlag = newFlag;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
