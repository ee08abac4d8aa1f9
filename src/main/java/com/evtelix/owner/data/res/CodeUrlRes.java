/*
 * Response for starting a payment: it carries a code URL and a trade number, and six further
 * strings, declared together, for one payment route, which a client passes on to that route's pay
 * request.
 */
package com.evtelix.owner.data.res;

public class CodeUrlRes extends CommonRes {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        /**
         * codeUrl and tradeNo are set independently of the six later fields; each is null until
         * filled.
         */
        private String codeUrl;
        private String tradeNo;
        /** For a WeChat payment, what WeChat's pay request needs. */
        private String partnerId, prepayId, packageValue, nonceStr, timeStamp, sign;

        public String getTradeNo() {
            return tradeNo;
        }

        public String getCodeUrl() {
            return codeUrl;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
