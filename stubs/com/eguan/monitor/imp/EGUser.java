/*
 * Stand-in for the Eguan analytics SDK's EGUser (an outside service; not served by any registry).
 */
package com.eguan.monitor.imp;

public class EGUser {
    private final String id;

    private EGUser(String id) {
        this.id = id;
    }

    public static class Builder {
        private final String id;

        public Builder(String id) {
            this.id = id;
        }

        public EGUser build() {
            return new EGUser(id);
        }
    }
}
