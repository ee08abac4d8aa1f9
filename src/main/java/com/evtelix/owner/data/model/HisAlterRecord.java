/*
 * Serializable entry in a change history: who made the change, their user id, what changed and
 * when. No field has an initializer, so the strings read null and optUserId reads 0 until set. The
 * time is a plain string in the sample's "yyyy-MM-dd HH:mm:ss" shape.
 */
package com.evtelix.owner.data.model;

import java.io.Serializable;

public class HisAlterRecord implements Serializable {

    /**
     * optName : 操作人
     * alterContent : 交付时间：由2024-04-01变更为2024-09-01
     * alterTime : 2024-09-01 16:48:18
     */

    private String optName;
    private String alterContent;
    private String alterTime;
    private int optUserId;

    public String getOptName() {
        return optName;
    }

    public void setOptName(String optName) {
        this.optName = optName;
    }

    public String getAlterContent() {
        return alterContent;
    }

    public void setAlterContent(String alterContent) {
        this.alterContent = alterContent;
    }

    public String getAlterTime() {
        return alterTime;
    }

    public void setAlterTime(String alterTime) {
        this.alterTime = alterTime;
    }

    public int getOptUserId() {
        return optUserId;
    }

    public void setOptUserId(int optUserId) {
        this.optUserId = optUserId;
    }
}
