/*
 * Holds the detail reply for one room under body: prices, floor, orientation, owner, remark, size,
 * room type, an asset list and image paths.
 */
package com.evtelix.owner.data.res;

import com.evtelix.owner.data.model.AssertModel;

import com.evtelix.owner.data.model.RoomModel;
import java.util.List;

public class HousingRoomDetailRes extends CommonRes {
    private HousingRoomDetailRes.RoomModel body;

    public HousingRoomDetailRes.RoomModel getBody() {
        return body;
    }

    /**
     * This nested RoomModel shares its simple name with the imported model class. Inside this
     * class the nested one wins, which is why body is typed with the qualified name.
     */
    public static class RoomModel {
        /**
         * depositPrice, rentPrice and size are strings, so any arithmetic on them needs parsing
         * first.
         */
        private String depositPrice;
        private String floor;
        /**
         * orient is an int code that stays 0 when the key is absent.
         */
        private int orient;
        private int ownerId;
        private String remark;
        private String rentPrice;
        /**
         * rmAssets and rmImages are null, not empty, when the reply omits them, so check them
         * before iterating.
         */
        private List<AssertModel> rmAssets;
        private List<String> rmImages;
        private String roomNo;
        private String roomType;
        private String size;

        public String getDepositPrice() {
            return depositPrice;
        }

        public String getFloor() {
            return floor;
        }

        public int getOrient() {
            return orient;
        }

        public int getOwnerId() {
            return ownerId;
        }

        public String getRemark() {
            return remark;
        }

        public String getRentPrice() {
            return rentPrice;
        }

        public List<AssertModel> getRmAssets() {
            return rmAssets;
        }

        public List<String> getRmImages() {
            return rmImages;
        }

        public String getRoomNo() {
            return roomNo;
        }

        public String getRoomType() {
            return roomType;
        }

        public String getSize() {
            return size;
        }
    }
}
