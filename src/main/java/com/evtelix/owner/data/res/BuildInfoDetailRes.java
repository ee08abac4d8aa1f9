/*
 * Response with a building's details: name, address, building id, ids named proviceId, cityId,
 * districtId and streetId, floorsQuan, coordinates and a list of images. Every value except an
 * image's id is a String, even those that look numeric, so callers parse them before use.
 */
package com.evtelix.owner.data.res;

import java.util.List;

public class BuildInfoDetailRes extends CommonRes {
    private BuildInfoDetailRes.BodyBean body;

    public BuildInfoDetailRes.BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private String bdAddress;
        private List<BuildInfoDetailRes.BodyBean.BdImagesBean> bdImages;
        private String bdName;
        private String buildingId;
        private String cityId;
        private String districtId;
        private String floorsQuan;
        /**
         * locationX and locationY are strings; parse them to numbers before any calculation with
         * them.
         */
        private String locationX;
        private String locationY;
        private String proviceId;
        private String streetId;

        public String getBdAddress() {
            return bdAddress;
        }

        public List<BuildInfoDetailRes.BodyBean.BdImagesBean> getBdImages() {
            return bdImages;
        }

        public String getBdName() {
            return bdName;
        }

        public String getBuildingId() {
            return buildingId;
        }

        public String getCityId() {
            return cityId;
        }

        public String getDistrictId() {
            return districtId;
        }

        public String getFloorsQuan() {
            return floorsQuan;
        }

        public String getLocationX() {
            return locationX;
        }

        public String getLocationY() {
            return locationY;
        }

        public String getProviceId() {
            return proviceId;
        }

        public String getStreetId() {
            return streetId;
        }

        /**
         * One image: an int id and a path string.
         */
        public static class BdImagesBean {
            private int id;
            private String path;

            public int getId() {
                return id;
            }

            public String getPath() {
                return path;
            }
        }
    }
}
