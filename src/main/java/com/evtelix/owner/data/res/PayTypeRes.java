/*
 * Holds a reply whose body is a list of payment choices, each a name paired with a prodCode
 * string.
 */
package com.evtelix.owner.data.res;

import java.util.List;

public class PayTypeRes extends CommonRes {
    private List<PayTypeRes.BodyBean> body;

    public List<PayTypeRes.BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {
        private String name;
        private String prodCode;

        public String getName() {
            return name;
        }

        public String getProdCode() {
            return prodCode;
        }
    }
}
