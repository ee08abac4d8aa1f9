/*
 * Base response holding one ResHead; each subclass adds its own body field.
 */
package com.evtelix.owner.data.res;

public class CommonRes {
    private ResHead head;

    public ResHead getHead() {
        return head;
    }

    public void setHead(ResHead head) {
        this.head = head;
    }

}
