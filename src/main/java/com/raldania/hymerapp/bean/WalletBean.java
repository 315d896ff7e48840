/*
 * Holds the wallet balance, an auth status and the bound withdrawal accounts. getBindInfo creates
 * the nested accounts object on demand, so callers can read its fields without a null check.
 */
package com.raldania.hymerapp.bean;

import java.io.Serializable;

/**
 * The merchant's wallet. depositAmt is fen in text; authStatus runs 1..4.
 */
public class WalletBean {

    private String depositAmt;
    /**
     * An int, so it reads 0 until it is set.
     */
    private int authStatus;
    private WalletBindInfoBean bindInfo;

    public String getDepositAmt() {
        return depositAmt;
    }

    public void setDepositAmt(String depositAmt) {
        this.depositAmt = depositAmt;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    /**
     * Never returns null: a missing bindInfo becomes a new empty WalletBindInfoBean stored in the
     * field, and its four strings are all null.
     */
    public WalletBindInfoBean getBindInfo() {
        if (bindInfo == null) {
            bindInfo = new WalletBindInfoBean();
        }
        return bindInfo;
    }

    public void setBindInfo(WalletBindInfoBean bindInfo) {
        // Null is accepted; the next getBindInfo call replaces it.
        this.bindInfo = bindInfo;
    }

    /**
     * The withdrawal accounts bound to the wallet. Serializable: it is passed in a Bundle.
     */
    public static class WalletBindInfoBean implements Serializable {

        /**
         * The Ali pair and the Wx pair are independent; either, both or neither may be set.
         */
        private String aliUserId;
        private String wxOpenId;
        private String aliNickName;
        private String wxNickName;

        public String getAliUserId() {
            return aliUserId;
        }

        public void setAliUserId(String aliUserId) {
            this.aliUserId = aliUserId;
        }

        public String getWxOpenId() {
            return wxOpenId;
        }

        public void setWxOpenId(String wxOpenId) {
            this.wxOpenId = wxOpenId;
        }

        public String getAliNickName() {
            return aliNickName;
        }

        public void setAliNickName(String aliNickName) {
            this.aliNickName = aliNickName;
        }

        public String getWxNickName() {
            return wxNickName;
        }

        public void setWxNickName(String wxNickName) {
            this.wxNickName = wxNickName;
        }
    }
}
