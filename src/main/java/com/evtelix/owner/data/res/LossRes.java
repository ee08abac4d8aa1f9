/*
 * Holds a reply whose body lists ratio strings, each paired with an int type.
 */
package com.evtelix.owner.data.res;

import java.util.List;

public class LossRes extends CommonRes {
    private LossRes.BodyBean body;

    public LossRes.BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<LossRes.BodyBean.CountsBean> counts;

        public List<LossRes.BodyBean.CountsBean> getCounts() {
            return counts;
        }

        public static class CountsBean {
            private String ratio;
            /**
             * type stays 0 when the key is absent, so 0 cannot be told apart from a missing value
             * here.
             */
            private int type;

            public String getRatio() {
                return ratio;
            }

            public int getType() {
                return type;
            }
        }
    }
}
