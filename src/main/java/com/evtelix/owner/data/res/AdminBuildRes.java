/*
 * Response listing resources, each a building entry with a name, building id, entry id and a
 * selectStatus int. The nested ResourcesBean has setters as well as getters, and SaveAdminAreaBody
 * takes a list of the same type, so entries read here can be changed and sent back in a save
 * request.
 */
package com.evtelix.owner.data.res;

import java.util.List;

public class AdminBuildRes extends CommonRes {
    private AdminBuildRes.BodyBean body;

    public AdminBuildRes.BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<AdminBuildRes.BodyBean.ResourcesBean> resources;

        public List<AdminBuildRes.BodyBean.ResourcesBean> getResources() {
            return resources;
        }

        public static class ResourcesBean {
            private String bdName;
            private String buildingId;
            private String id;
            /**
             * selectStatus is a plain int code whose values this class does not define; it is 0
             * until set.
             */
            private int selectStatus;

            public String getBdName() {
                return bdName;
            }

            public void setBdName(String bdName) {
                this.bdName = bdName;
            }

            public String getBuildingId() {
                return buildingId;
            }

            public void setBuildingId(String buildingId) {
                this.buildingId = buildingId;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getSelectStatus() {
                return selectStatus;
            }

            public void setSelectStatus(int selectStatus) {
                this.selectStatus = selectStatus;
            }
        }
    }
}
