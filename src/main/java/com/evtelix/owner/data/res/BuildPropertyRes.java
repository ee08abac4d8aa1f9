/*
 * Response extending CommonRes whose body names an asset group, gives a total and lists
 * per-building entries of name, id and count.
 */
package com.evtelix.owner.data.res;

import java.io.Serializable;
import java.util.List;

public class BuildPropertyRes extends CommonRes {



    /**
     * body : {"aName":"楼盘资产","total":3,"bdsAsset":[{"bdName":"一号房","buildingId":28,"count":"3"},{"bdName":"楼盘588","buildingId":29,"count":"1"}]}
     */

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        /**
         * aName : 楼盘资产
         * total : 3
         * bdsAsset : [{"bdName":"一号房","buildingId":28,"count":"3"},{"bdName":"楼盘588","buildingId":29,"count":"1"}]
         */

        private String aName;
        /**
         * total is stored as given; nothing here adds up the count values of bdsAsset into it.
         */
        private int total;
        /**
         * Null when the JSON has no bdsAsset array.
         */
        private List<BdsAssetBean> bdsAsset;

        /**
         * Spelled getAName and setAName, so JavaBeans introspection reports the property as AName
         * while the field itself is aName.
         */
        public String getAName() {
            return aName;
        }

        public void setAName(String aName) {
            this.aName = aName;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<BdsAssetBean> getBdsAsset() {
            return bdsAsset;
        }

        public void setBdsAsset(List<BdsAssetBean> bdsAsset) {
            this.bdsAsset = bdsAsset;
        }

        /**
         * Serializable on its own while the enclosing BodyBean is not, so single entries can go
         * through Java serialization but the whole body cannot; its fields are a String and two
         * ints, which serialize without extra work.
         */
        public static class BdsAssetBean implements Serializable {
            /**
             * bdName : 一号房
             * buildingId : 28
             * count : 3
             */

            private String bdName;
            private int buildingId;
            private int count;


            public String getBdName() {
                return bdName;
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

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }
    }
}
