/*
 * Response listing buildings, each with a name, a count string and its rooms as ForLeaseModel
 * entries.
 */
package com.evtelix.owner.data.res;

import com.evtelix.owner.data.model.ForLeaseModel;

import java.util.List;

public class ForLeaseRes extends CommonRes {
    private List<ForLeaseRes.BodyBean> body;

    public List<ForLeaseRes.BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {
        private String bdName;
        /**
         * count is a String and is not checked against the size of rooms.
         */
        private String count;
        private List<ForLeaseModel> rooms;

        public String getBdName() {
            return bdName;
        }

        public String getCount() {
            return count;
        }

        public List<ForLeaseModel> getRooms() {
            return rooms;
        }
    }
}
