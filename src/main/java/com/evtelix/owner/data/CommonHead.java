/*
 * Request header values. The time and sequence number are captured when the object is constructed,
 * and device and version are copied from CommonData at that moment. sessionId stays empty until it
 * is set directly or through setSessionId2.
 */
package com.evtelix.owner.data;

import android.content.Context;

import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.CommonData;
import com.evtelix.owner.util.SM;

public class CommonHead {
    String reqtime = CommonHttpHead.getRealTime() + ""; //请求时间
    String seqno = CommonHttpHead.getSeqno() + ""; //流水号
    String device = CommonData.device;
    String sessionId = "";
    String version = CommonData.version;

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSessionId2(Context mContext) {
        this.sessionId = SM.spLoadString(mContext, "sessionId");
    }
}
