/*
 * Response whose body describes a bank for a card: bank code, bank name and card type, all
 * strings.
 */
package com.evtelix.owner.data.res;

import java.io.Serializable;

public class BankInfoRes extends CommonRes {
    private BankInfoRes.BankInfo body;

    public BankInfoRes.BankInfo getBody() {
        return body;
    }

    /**
     * Serializable like BankCardRes.BankCard, and every field is a String, so the whole object
     * serializes.
     */
    public static class BankInfo implements Serializable {
        private String bankCode;
        private String bankName;
        private String cardType;

        public String getBankCode() {
            return bankCode;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCardType() {
            return cardType;
        }
    }
}
