/*
 * Holds a list of address matches. Each AddrListBean carries addr, admName, name and type as
 * strings.
 */
package com.evtelix.owner.data.model;

import java.util.List;

public class GetLocation {
    private List<AddrListBean> addrList;

    public List<AddrListBean> getAddrList() {
        return addrList;
    }

    /**
     * Static, so an AddrListBean can be created without an enclosing GetLocation.
     */
    public static class AddrListBean {
        private String addr;
        private String admName;
        private String name;
        private String type;

        public String getAddr() {
            return addr;
        }

        public String getAdmName() {
            return admName;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }
}
