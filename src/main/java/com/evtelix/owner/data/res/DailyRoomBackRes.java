/*
 * Response with two money amounts, backPrice and deductPrice, held as strings, so callers parse
 * them before adding or comparing.
 */
package com.evtelix.owner.data.res;

public class DailyRoomBackRes extends CommonRes {
    private DailyRoomBackRes.BodyBean body;

    public DailyRoomBackRes.BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private String backPrice;
        private String deductPrice;

        public String getBackPrice() {
            return backPrice;
        }

        public String getDeductPrice() {
            return deductPrice;
        }
    }
}
