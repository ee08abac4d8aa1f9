/*
 * Response holding a list of bank cards, each with a bank name, an int card id, a card number and
 * a logo.
 */
package com.evtelix.owner.data.res;

import java.io.Serializable;
import java.util.List;

public class BankCardRes extends CommonRes {
    private List<BankCardRes.BankCard> body;

    public List<BankCardRes.BankCard> getBody() {
        return body;
    }

    /**
     * Serializable, so a card object can go through Java serialization; its fields are only
     * strings and an int, which serialize as well.
     */
    public static class BankCard implements Serializable {
        private String bankName;
        private int cardId;
        private String cardNo;
        private String logo;

        public String getBankName() {
            return bankName;
        }

        public int getCardId() {
            return cardId;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getLogo() {
            return logo;
        }
    }
}
