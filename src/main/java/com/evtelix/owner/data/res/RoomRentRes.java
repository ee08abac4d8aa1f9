/*
 * Holds a reply whose body carries only a contId int, which is 0 when the key is absent.
 */
package com.evtelix.owner.data.res;

public class RoomRentRes extends CommonRes {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private int contId;

        public int getContId() {
            return contId;
        }
    }
}
