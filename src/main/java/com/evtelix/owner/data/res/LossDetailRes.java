/*
 * Holds a reply whose body lists per-building counts, each with a building name, a count, a fee
 * and a ratio.
 */
package com.evtelix.owner.data.res;

import java.util.List;

public class LossDetailRes extends CommonRes {
    private LossDetailRes.BodyBean body;

    public LossDetailRes.BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<LossDetailRes.BodyBean.CountsBean> counts;

        public List<LossDetailRes.BodyBean.CountsBean> getCounts() {
            return counts;
        }

        public static class CountsBean {
            private String bdName;
            /**
             * count, fee and ratio all arrive as strings, so a ratio such as "0.25" must be parsed
             * before it can be summed or compared as a number.
             */
            private String count;
            private String fee;
            private String ratio;

            public String getBdName() {
                return bdName;
            }

            public String getCount() {
                return count;
            }

            public String getFee() {
                return fee;
            }

            public String getRatio() {
                return ratio;
            }
        }
    }
}
