/*
 * Holds a reply listing housing entries, each with a building address, name and id, a map
 * location, an image path, a price scope and room types.
 */
package com.evtelix.owner.data.res;

import java.io.Serializable;
import java.util.List;

public class RoomSourceRes extends CommonRes {
    private List<RoomSourceRes.HousingModel> body;

    public List<RoomSourceRes.HousingModel> getBody() {
        return body;
    }

    /**
     * HousingModel implements Serializable, so an entry can be passed whole through Java
     * serialization.
     */
    public static class HousingModel implements Serializable {
        private String bdAddress;
        private String bdName;
        private int buildingId;
        /**
         * locationX and locationY are doubles that default to 0.0 when absent, so a missing
         * location cannot be told apart from one at 0,0.
         */
        private double locationX;
        private double locationY;
        private String path;
        private String priceScope;
        private String roomTypes;

        public String getBdAddress() {
            return bdAddress;
        }

        public String getBdName() {
            return bdName;
        }

        public int getBuildingId() {
            return buildingId;
        }

        public double getLocationX() {
            return locationX;
        }

        public double getLocationY() {
            return locationY;
        }

        public String getPath() {
            return path;
        }

        public String getPriceScope() {
            return priceScope;
        }

        public String getRoomTypes() {
            return roomTypes;
        }
    }
}
