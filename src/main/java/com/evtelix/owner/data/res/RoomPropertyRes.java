/*
 * Holds a reply whose body lists room asset counts, each a count string paired with a room number.
 */
package com.evtelix.owner.data.res;

import java.util.List;

public class RoomPropertyRes extends CommonRes {
    private RoomPropertyRes.BodyBean body;

    public RoomPropertyRes.BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<RoomPropertyRes.BodyBean.RmsAssetBean> rmsAsset;

        public List<RoomPropertyRes.BodyBean.RmsAssetBean> getRmsAsset() {
            return rmsAsset;
        }

        public static class RmsAssetBean {
            /**
             * count is a string, so a total across rooms needs each value parsed first.
             */
            private String count;
            private String roomNo;

            public String getCount() {
                return count;
            }

            public String getRoomNo() {
                return roomNo;
            }
        }
    }
}
