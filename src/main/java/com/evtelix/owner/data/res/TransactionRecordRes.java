/*
 * Holds a reply whose body lists transactions, each with an amount, a balance, a ctime and a
 * tradeType, all as strings.
 */
package com.evtelix.owner.data.res;

import java.util.List;

public class TransactionRecordRes extends CommonRes {
    private List<TransactionRecordRes.RecordInfo> body;

    public List<TransactionRecordRes.RecordInfo> getBody() {
        return body;
    }

    public static class RecordInfo {
        /**
         * Amounts and balances are strings, so "100" sorts before "20" unless they are parsed
         * first.
         */
        private String amount;
        private String balance;
        private String ctime;
        private String tradeType;

        public String getAmount() {
            return amount;
        }

        public String getBalance() {
            return balance;
        }

        public String getCtime() {
            return ctime;
        }

        public String getTradeType() {
            return tradeType;
        }
    }
}
