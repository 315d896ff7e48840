/*
 * Pairs a courier's numeric id with its display name; postId is a primitive int, so an unset id
 * reads as 0 rather than null.
 */
package com.raldania.hymerapp.bean;

/**
 * A courier company the merchant can ship with.
 */
public class PostListBean {

    private int postId;
    private String postName;

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }
}
