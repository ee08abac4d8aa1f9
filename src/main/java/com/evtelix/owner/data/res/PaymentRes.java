/*
 * Holds a reply whose body lists per-building payment totals. Each has a building name and id, a
 * total amount, and a channelPays object of three amounts keyed "1", "2" and "3".
 */
package com.evtelix.owner.data.res;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentRes extends CommonRes {
    private List<PaymentRes.PaymentModel> body;

    public List<PaymentRes.PaymentModel> getBody() {
        return body;
    }

    public static class PaymentModel {
        private String bdName;
        private int buildingId;
        private ChannelPaysBean channelPays;
        /**
         * totalAmt and the channel amounts are strings, so summing the channels needs each one
         * parsed.
         */
        private String totalAmt;

        public String getBdName() {
            return bdName;
        }

        public int getBuildingId() {
            return buildingId;
        }

        public ChannelPaysBean getChannelPays() {
            return channelPays;
        }

        public String getTotalAmt() {
            return totalAmt;
        }

        public static class ChannelPaysBean {
            /**
             * SerializedName maps the digit keys onto the _$1 to _$3 fields, because a Java name
             * cannot be a bare digit; a fourth key in the reply would be ignored.
             */
            @SerializedName("1")
            private String _$1;
            @SerializedName("2")
            private String _$2;
            @SerializedName("3")
            private String _$3;

            public String get_$1() {
                return _$1;
            }

            public String get_$2() {
                return _$2;
            }

            public String get_$3() {
                return _$3;
            }
        }
    }
}
