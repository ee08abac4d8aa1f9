/*
 * Response whose body carries balance and freeze as strings, so callers must parse them before any
 * arithmetic; the rest comes from whatever CommonRes declares.
 */
package com.evtelix.owner.data.res;

public class AccountRes extends CommonRes {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private String balance;
        private String freeze;

        public String getBalance() {
            return balance;
        }

        public String getFreeze() {
            return freeze;
        }
    }
}
