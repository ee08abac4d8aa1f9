/*
 * Response whose body holds only an int id, which is 0 until filled.
 */
package com.evtelix.owner.data.res;

public class DoCheckOutRes extends CommonRes {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private int id;

        public int getId() {
            return id;
        }
    }
}
