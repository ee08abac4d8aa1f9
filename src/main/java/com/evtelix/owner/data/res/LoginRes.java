/*
 * Holds the login reply: a list of enable strings, an icon, the session id and the user id.
 */
package com.evtelix.owner.data.res;

import java.util.List;

public class LoginRes extends CommonRes {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<String> enables;
        private String icon;
        /**
         * sessionId and userId both stay strings; userId is not converted to a number here.
         */
        private String sessionId;
        private String userId;

        public List<String> getEnables() {
            return enables;
        }

        public String getIcon() {
            return icon;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getUserId() {
            return userId;
        }
    }
}
