/*
 * Response for a checkout: bill and period ids, dates, renter and phone, pay status and way, a
 * trade number, the total, a remark and a fee breakdown. The fee breakdown reuses
 * BillDetailRes.BodyBean.FeeUisBean, so changes to that type change this response too. Names such
 * as billId, payReMark and toPayTotal match CheckoutBody, so values can be copied field by field
 * from one into the other.
 */
package com.evtelix.owner.data.res;

public class CheckoutRes extends CommonRes {
    private CheckoutRes.BodyBean body;

    public CheckoutRes.BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private String actPayTime;
        private String bdRmName;
        private String billId;
        private int billPeriodId;
        private String createDate;
        private String endDate;
        private BillDetailRes.BodyBean.FeeUisBean feeUis;
        private String id;
        private String payReMark;
        /**
         * payStatus, payWay and type are int codes with no meaning given here; each is 0 until
         * filled.
         */
        private int payStatus;
        private int payWay;
        private String phone;
        private String renter;
        private String startDate;
        /**
         * toPayTotal is a double; round it to cents before display, since 0.1 plus 0.2 gives
         * 0.30000000000000004.
         */
        private double toPayTotal;
        private String tradeNo;
        private int type;

        public String getActPayTime() {
            return actPayTime;
        }

        public String getBdRmName() {
            return bdRmName;
        }

        public String getBillId() {
            return billId;
        }

        public int getBillPeriodId() {
            return billPeriodId;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public BillDetailRes.BodyBean.FeeUisBean getFeeUis() {
            return feeUis;
        }

        public String getId() {
            return id;
        }

        public String getPayReMark() {
            return payReMark;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public int getPayWay() {
            return payWay;
        }

        public String getPhone() {
            return phone;
        }

        public String getRenter() {
            return renter;
        }

        public String getStartDate() {
            return startDate;
        }

        public double getToPayTotal() {
            return toPayTotal;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public int getType() {
            return type;
        }
    }
}
