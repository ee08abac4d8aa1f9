/*
 * Response extending CommonRes whose body is one AssertInfo record: the asset's name, brand, model
 * and price, a quantity, ids for the asset, owner, room-asset link and room, an int status and a
 * list of image strings. No field has an initializer, so the text fields and the image list stay
 * null and the ints stay 0 unless they are set.
 */
package com.evtelix.owner.data.res;

import java.util.ArrayList;

public class AssertInfoRes extends CommonRes {


    /**
     * body : {}
     */

    private AssertInfo body;

    public AssertInfo getBody() {
        return body;
    }

    public void setBody(AssertInfo body) {
        this.body = body;
    }

    public static class AssertInfo{


        /**
         * aName : 鞭
         * aBrand : 宝马
         * aModel :
         * aPrice : 1234
         * aQty : 1
         * assetId : 7
         * ownerId : 131
         * rmAssetId : 20
         * roomId : 16
         * status : 2
         */

        private String aName;
        private String aBrand;
        private String aModel;
        /**
         * Price is text here as in RoomAssetChange, so copying it between the two needs no
         * conversion.
         */
        private String aPrice;
        /**
         * Quantity is an int here, while RoomAssetChange holds it as text, so moving a value
         * between them needs a conversion such as Integer.parseInt, which throws on empty or
         * non-numeric text.
         */
        private int aQty;
        private int assetId;
        private int ownerId;
        private int rmAssetId;
        private int roomId;
        private int status;
        /**
         * Declared as ArrayList rather than List, so setaImages accepts only ArrayList instances;
         * it is null until set, whereas RoomAssetChange starts with an empty list.
         */
        private ArrayList<String > aImages;

        public String getaName() {
            return aName;
        }

        public void setaName(String aName) {
            this.aName = aName;
        }

        public String getaBrand() {
            return aBrand;
        }

        public void setaBrand(String aBrand) {
            this.aBrand = aBrand;
        }

        public String getaModel() {
            return aModel;
        }

        public void setaModel(String aModel) {
            this.aModel = aModel;
        }

        public String getaPrice() {
            return aPrice;
        }

        public void setaPrice(String aPrice) {
            this.aPrice = aPrice;
        }

        public int getaQty() {
            return aQty;
        }

        public void setaQty(int aQty) {
            this.aQty = aQty;
        }

        public int getAssetId() {
            return assetId;
        }

        public void setAssetId(int assetId) {
            this.assetId = assetId;
        }

        public int getOwnerId() {
            return ownerId;
        }

        public void setOwnerId(int ownerId) {
            this.ownerId = ownerId;
        }

        public int getRmAssetId() {
            return rmAssetId;
        }

        public void setRmAssetId(int rmAssetId) {
            this.rmAssetId = rmAssetId;
        }

        public int getRoomId() {
            return roomId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public ArrayList<String> getaImages() {
            return aImages;
        }

        public void setaImages(ArrayList<String> aImages) {
            this.aImages = aImages;
        }
    }

}
