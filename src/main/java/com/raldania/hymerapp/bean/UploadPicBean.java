package com.raldania.hymerapp.bean;

/**
 * Reply of the picture upload. status "1" means the file was stored at fileUrl.
 */
public class UploadPicBean {

    private String status;
    private String fileUrl;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
