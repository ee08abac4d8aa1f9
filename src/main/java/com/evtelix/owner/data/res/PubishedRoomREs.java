/*
 * Holds a reply listing buildings with published rooms, each with address, name, room count, id,
 * rent type, room types and a chief image path.
 */
package com.evtelix.owner.data.res;

import java.util.List;

import java.io.Serializable;

public class PubishedRoomREs extends CommonRes {
    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    /**
     * BodyBean implements Serializable so a building can be written out by Java serialization. Its
     * nested image class must stay Serializable too, or serializing a BodyBean would fail.
     */
    public static class BodyBean implements Serializable {
        private String bdAddress;
        /**
         * bdChiefImage is null when the reply omits it, so reading its path needs a null check.
         */
        private BdChiefImageBean bdChiefImage;
        private String bdName;
        /**
         * bdRoomCount is a string, while buildingId is an int.
         */
        private String bdRoomCount;
        private int buildingId;
        private String rentType;
        private String roomTypes;

        public String getBdAddress() {
            return bdAddress;
        }

        public BdChiefImageBean getBdChiefImage() {
            return bdChiefImage;
        }

        public String getBdName() {
            return bdName;
        }

        public String getBdRoomCount() {
            return bdRoomCount;
        }

        public int getBuildingId() {
            return buildingId;
        }

        public String getRentType() {
            return rentType;
        }

        public String getRoomTypes() {
            return roomTypes;
        }

        public static class BdChiefImageBean implements Serializable {
            private String path;

            public String getPath() {
                return path;
            }
        }
    }
}
