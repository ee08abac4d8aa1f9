/*
 * Holds one change-description string, given through the constructor or the setter; there is no
 * no-argument constructor.
 */
package com.evtelix.owner.data.model;

public class AlterRecord {
    String alterContent = "";

    public AlterRecord(String alterContent) {
        this.alterContent = alterContent;
    }

    public String getAlterContent() {
        return alterContent;
    }

    public void setAlterContent(String alterContent) {
        this.alterContent = alterContent;
    }
}
