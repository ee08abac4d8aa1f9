/*
 * Response extending CommonRes whose body holds push settings: three ints (aheadDay, rvalDay,
 * urgeCount) and three boolean flags (app, sms, wx), each with a plain accessor pair.
 */
package com.evtelix.owner.data.res;

public class BillPushREs extends CommonRes {



    /**
     * body : {"aheadDay":3,"app":true,"urgeCount":2}
     */

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        /**
         * aheadDay : 3
         * app : true
         * urgeCount : 2
         */

        private int aheadDay;
        /**
         * The boolean flags default to false and use isX getters; sms and wx are missing from the
         * sample, so for that response both read false, which cannot be told apart from an
         * explicit false.
         */
        private boolean app;
        private int rvalDay;
        private boolean sms;
        private boolean wx;

        public int getAheadDay() {
            return aheadDay;
        }

        public void setAheadDay(int aheadDay) {
            this.aheadDay = aheadDay;
        }

        public boolean isApp() {
            return app;
        }

        public void setApp(boolean app) {
            this.app = app;
        }

        public int getUrgeCount() {
            return urgeCount;
        }

        public void setUrgeCount(int urgeCount) {
            this.urgeCount = urgeCount;
        }

        /**
         * Declared after its accessors; the position of a field inside a Java class body does not
         * affect access to it.
         */
        private int urgeCount;

        public int getRvalDay() {
            return rvalDay;
        }

        public void setRvalDay(int rvalDay) {
            this.rvalDay = rvalDay;
        }

        public boolean isSms() {
            return sms;
        }

        public void setSms(boolean sms) {
            this.sms = sms;
        }

        public boolean isWx() {
            return wx;
        }

        public void setWx(boolean wx) {
            this.wx = wx;
        }
    }
}
