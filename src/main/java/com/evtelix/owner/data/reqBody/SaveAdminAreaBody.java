/*
 * Request holder pairing an agent id with a list of AdminBuildRes resource entries, so entries
 * read from that response can be stored here unchanged.
 */
package com.evtelix.owner.data.reqBody;

import com.evtelix.owner.data.res.AdminBuildRes;
import java.util.List;

public class SaveAdminAreaBody {
    private int agentId;
    private List<AdminBuildRes.BodyBean.ResourcesBean> resources;

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    public void setResources(List<AdminBuildRes.BodyBean.ResourcesBean> resources) {
        this.resources = resources;
    }
}
