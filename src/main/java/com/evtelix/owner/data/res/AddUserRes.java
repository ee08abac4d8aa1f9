/*
 * Response with its own head and body instead of extending CommonRes: the head holds three status
 * strings and the body holds a single int person id.
 */
package com.evtelix.owner.data.res;

public class AddUserRes {

    private BodyBean body;
    private HeadBean head;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public HeadBean getHead() {
        return head;
    }

    public void setHead(HeadBean head) {
        this.head = head;
    }

    public static class BodyBean {

        /**
         * getId and setId read and write this field, so the accessor name and the field name
         * differ; anything that maps by field sees personId, and anything that maps by bean
         * property sees id.
         */
        private int personId;

        public int getId() {
            return personId;
        }

        public void setId(int id) {
            this.personId = id;
        }

    }

    public static class HeadBean {


        private String bzflag;
        private String errmsg;
        private String sysflag;

        public String getBzflag() {
            return bzflag;
        }

        public void setBzflag(String bzflag) {
            this.bzflag = bzflag;
        }

        public String getErrmsg() {
            return errmsg;
        }

        public void setErrmsg(String errmsg) {
            this.errmsg = errmsg;
        }

        public String getSysflag() {
            return sysflag;
        }

        public void setSysflag(String sysflag) {
            this.sysflag = sysflag;
        }
    }
}
