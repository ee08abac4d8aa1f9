/*
 * Holds the version reply: a set of a-numbered string fields, an appName and appUrl, a message, an
 * int updateSpot and a versionName.
 */
package com.evtelix.owner.data.res;

public class VersionInfoRes extends CommonRes {
    private VersionInfoRes.VersionInfo body;

    public VersionInfoRes.VersionInfo getBody() {
        return body;
    }

    public static class VersionInfo {
        /**
         * The a-numbered fields keep the JSON key names as they stand; each is null when the reply
         * lacks that key.
         */
        private String a002;
        private String a003;
        private String a004;
        private String a005;
        private String a006;
        private String a008;
        private String a009;
        private String a013;
        private String a014;
        private String appName;
        private String appUrl;
        private String message;
        /**
         * updateSpot is an int that stays 0 when the key is absent.
         */
        private int updateSpot;
        /**
         * versionName is a string, so comparing it with another version needs parsing; in string
         * order "1.10" comes before "1.9".
         */
        private String versionName;

        public String getA002() {
            return a002;
        }

        public String getA003() {
            return a003;
        }

        public String getA004() {
            return a004;
        }

        public String getA005() {
            return a005;
        }

        public String getA006() {
            return a006;
        }

        public String getA008() {
            return a008;
        }

        public String getA009() {
            return a009;
        }

        public String getA013() {
            return a013;
        }

        public String getA014() {
            return a014;
        }

        public String getAppName() {
            return appName;
        }

        public String getAppUrl() {
            return appUrl;
        }

        public String getMessage() {
            return message;
        }

        public int getUpdateSpot() {
            return updateSpot;
        }

        public String getVersionName() {
            return versionName;
        }
    }
}
