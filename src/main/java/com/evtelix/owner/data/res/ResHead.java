/*
 * Holds the head every CommonRes carries: flag and error-message strings plus four Object-typed
 * request fields, each stored and returned without checks.
 */
package com.evtelix.owner.data.res;

public class ResHead {

    /**
     * Flags are Strings, so comparisons need equals, not ==.
     */
    private String bzflag;
    private String errmsg;
    /**
     * Typed Object, so Gson keeps whatever JSON type arrives: by default numbers become Double,
     * strings String and objects maps; callers must check the runtime type before casting.
     */
    private Object reqchid;
    private Object reqcode;
    private Object reqtime;
    private Object seqno;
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

    public Object getReqchid() {
        return reqchid;
    }

    public void setReqchid(Object reqchid) {
        this.reqchid = reqchid;
    }

    public Object getReqcode() {
        return reqcode;
    }

    public void setReqcode(Object reqcode) {
        this.reqcode = reqcode;
    }

    public Object getReqtime() {
        return reqtime;
    }

    public void setReqtime(Object reqtime) {
        this.reqtime = reqtime;
    }

    public Object getSeqno() {
        return seqno;
    }

    public void setSeqno(Object seqno) {
        this.seqno = seqno;
    }

    public String getSysflag() {
        return sysflag;
    }

    public void setSysflag(String sysflag) {
        this.sysflag = sysflag;
    }


}
