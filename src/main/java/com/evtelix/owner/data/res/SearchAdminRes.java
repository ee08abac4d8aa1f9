/*
 * Holds a reply whose body is one admin with an agentId, a name and a phone, or null when no body
 * is sent.
 */
package com.evtelix.owner.data.res;

import java.io.Serializable;

public class SearchAdminRes extends CommonRes {
    private SearchAdminRes.AdminModel body;

    public SearchAdminRes.AdminModel getBody() {
        return body;
    }

    /**
     * Serializable, so a found admin can be passed whole.
     */
    public static class AdminModel implements Serializable {
        private int agentId;
        private String name;
        private String phone;

        public int getAgentId() {
            return agentId;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }
    }
}
