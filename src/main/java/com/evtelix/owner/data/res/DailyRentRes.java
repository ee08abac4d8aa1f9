/*
 * Response whose body holds only contId as a String, whereas DailyRentRoom keeps contId as an int.
 */
package com.evtelix.owner.data.res;

public class DailyRentRes extends CommonRes {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private String contId;

        public String getContId() {
            return contId;
        }
    }
}
