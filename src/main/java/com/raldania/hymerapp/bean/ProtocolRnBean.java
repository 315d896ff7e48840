/*
 * Holds the protocols on offer, each carrying its own list of services. Both list getters, for the
 * outer protocol list and for each protocol's detail list, replace null with an empty ArrayList on
 * first read and return that live list, so loops and counts work on a fresh bean. ProtocolBean and
 * its nested ProtocolDetailBean are Serializable, so a single protocol can be passed with its
 * services as one serialized object; the outer holder is not Serializable.
 */
package com.raldania.hymerapp.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The service protocols the merchant can sign, each with the services it opens.
 */
public class ProtocolRnBean {

    private List<ProtocolBean> protocolList;

    public List<ProtocolBean> getProtocolList() {
        if (protocolList == null) {
            protocolList = new ArrayList<>();
        }
        return protocolList;
    }

    public void setProtocolList(List<ProtocolBean> protocolList) {
        this.protocolList = protocolList;
    }

    /**
     * A protocol. signStatus runs "1".."4"; content is its text (HTML).
     */
    public static class ProtocolBean implements Serializable {

        private String name;
        /**
         * The status is text, so a check for a given state compares strings, as in
         * "2".equals(getSignStatus()); nothing here rejects values outside the documented range.
         */
        private String signStatus;
        private String content;
        /**
         * reason is kept separately on the protocol and on each service; setting one does not
         * touch the other.
         */
        private String reason;
        private List<ProtocolDetailBean> detailList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSignStatus() {
            return signStatus;
        }

        public void setSignStatus(String signStatus) {
            this.signStatus = signStatus;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        /**
         * If detailList is null when a ProtocolBean is serialized, it stays null after reading
         * back, and the first call here then creates an empty list, so a null list and an empty
         * one read the same.
         */
        public List<ProtocolDetailBean> getDetailList() {
            if (detailList == null) {
                detailList = new ArrayList<>();
            }
            return detailList;
        }

        public void setDetailList(List<ProtocolDetailBean> detailList) {
            this.detailList = detailList;
        }

        /**
         * A service under a protocol. chkStatus: "0" in progress, "1" under review, "2" refused, "3" open.
         * isCheck marks the services the user ticked.
         */
        public static class ProtocolDetailBean implements Serializable {

            private String id;
            private String name;
            private String iconUrl;
            /**
             * isCheck is a String rather than a boolean, so besides its flag values it is null
             * when never set.
             */
            private String isCheck;
            private String chkStatus;
            private String reason;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public String getIsCheck() {
                return isCheck;
            }

            public void setIsCheck(String isCheck) {
                this.isCheck = isCheck;
            }

            public String getChkStatus() {
                return chkStatus;
            }

            public void setChkStatus(String chkStatus) {
                this.chkStatus = chkStatus;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }
        }
    }
}
