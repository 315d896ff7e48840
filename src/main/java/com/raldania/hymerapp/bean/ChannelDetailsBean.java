/*
 * Holds the detail of one channel activity as plain fields with getter and setter pairs and no
 * logic. Unlike the list getters in ChannelIndexBean, every getter here returns its field as it
 * stands, so callers must expect null for any object field that was never set.
 */
package com.raldania.hymerapp.bean;

import java.util.List;

/**
 * Detail of a channel activity. createTime is epoch milliseconds; approveStatus runs 0..3.
 */
public class ChannelDetailsBean {

    private String title;
    private String companyName;
    /**
     * Can be null, since the getter adds no empty-list default.
     */
    private List<String> tagsName;
    private String companyPic;
    private String content;
    /**
     * Both dates are kept as text, and nothing here parses them or checks their order.
     */
    private String beginDate;
    private String endDate;
    /**
     * A long, because epoch milliseconds pass the int limit of 2,147,483,647 ms, about 24.8 days,
     * so any current timestamp needs 64 bits.
     */
    private long createTime;
    /**
     * An int field defaults to 0, so an unset status reads the same as the first status value.
     */
    private int approveStatus;
    private String introduce;
    private String require;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public List<String> getTagsName() {
        return tagsName;
    }

    public void setTagsName(List<String> tagsName) {
        this.tagsName = tagsName;
    }

    public String getCompanyPic() {
        return companyPic;
    }

    public void setCompanyPic(String companyPic) {
        this.companyPic = companyPic;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(int approveStatus) {
        this.approveStatus = approveStatus;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getRequire() {
        return require;
    }

    public void setRequire(String require) {
        this.require = require;
    }
}
