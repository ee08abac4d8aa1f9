/*
 * Models a maintenance-detail response whose body describes one record: ids, text fields, a fee, a
 * status and a list of image strings. Five String getters route through val so they return ""
 * instead of null, while getContent and getRoomNo return the raw field and can yield null. Setters
 * always store the raw value, so normalisation happens only on read.
 */
package com.evtelix.owner.data.res;

import java.util.ArrayList;

public class MaintainDetailRes extends CommonRes {
    private MaintainDetailModel body;

    public MaintainDetailModel getBody() {
        return body;
    }

    public void setBody(MaintainDetailModel body) {
        this.body = body;
    }

    public static class MaintainDetailModel {

        private int amId;
        private String bdName;
        private int buildingId;
        private String content;
        /**
         * Float amount; reads 0 when absent.
         */
        private float fee;
        /**
         * Not initialized, so getOldImages returns null when the payload has no list; the same
         * list reference is handed out, so a caller's changes affect this object.
         */
        private ArrayList<String> oldImages;
        private int ownerId;
        private String phone;
        private String repairContent;
        private String repairTime;
        private int roomId;
        private String roomNo;
        /**
         * Int code stored as received; no allowed values are checked here.
         */
        private int status;
        private String tenantName;

        public String getPhone() {
            // Example: after setPhone(null) the field stays null but this returns ""; after
            // setPhone("") it also returns "", so callers cannot tell the two apart.
            return val(phone);
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getRepairContent() {
            return val(repairContent);
        }

        public void setRepairContent(String repairContent) {
            this.repairContent = repairContent;
        }

        public String getTenantName() {
            return val(tenantName);
        }

        public void setTenantName(String tenantName) {
            this.tenantName = tenantName;
        }

        public String getRepairTime() {
            return val(repairTime);
        }

        public void setRepairTime(String repairTime) {
            this.repairTime = repairTime;
        }

        public float getFee() {
            return fee;
        }

        public void setFee(float fee) {
            this.fee = fee;
        }

        public int getAmId() {
            return amId;
        }

        public void setAmId(int amId) {
            this.amId = amId;
        }

        public String getBdName() {
            return val(bdName);
        }

        public void setBdName(String bdName) {
            this.bdName = bdName;
        }

        public int getBuildingId() {
            return buildingId;
        }

        public void setBuildingId(int buildingId) {
            this.buildingId = buildingId;
        }

        public String getContent() {
            // Returned without val, so this can be null.
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getOwnerId() {
            return ownerId;
        }

        public void setOwnerId(int ownerId) {
            this.ownerId = ownerId;
        }

        public int getRoomId() {
            return roomId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public String getRoomNo() {
            return roomNo;
        }

        public void setRoomNo(String roomNo) {
            this.roomNo = roomNo;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public ArrayList<String> getOldImages() {
            return oldImages;
        }

        public void setOldImages(ArrayList<String> oldImages) {
            this.oldImages = oldImages;
        }

        /**
         * Public instance helper used by the normalised getters: null maps to "", and any other
         * string, including an empty one, comes back unchanged.
         */
        public String val(String val) {
            return val == null ? "" : val;
        }
    }
}
