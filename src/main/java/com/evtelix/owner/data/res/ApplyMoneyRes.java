/*
 * Response whose body pairs an amount with one bank card's details: bank name, card id, card
 * number and logo.
 */
package com.evtelix.owner.data.res;

public class ApplyMoneyRes extends CommonRes {
    private ApplyMoneyRes.ApplyMoneyInfo body;

    public ApplyMoneyRes.ApplyMoneyInfo getBody() {
        return body;
    }

    public static class ApplyMoneyInfo {
        /**
         * amt is a double, so an amount with cents may not be exact in binary; format it before
         * showing it.
         */
        private double amt;
        private String bankName;
        private int cardId;
        private String cardNo;
        private String logo;

        public double getAmt() {
            return amt;
        }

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
