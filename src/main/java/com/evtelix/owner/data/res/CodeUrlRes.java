package com.evtelix.owner.data.res;

public class CodeUrlRes extends CommonRes {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private String codeUrl;
        private String tradeNo;

        public String getTradeNo() {
            return tradeNo;
        }

        public String getCodeUrl() {
            return codeUrl;
        }
    }
}
