/*
 * Response annotated for Gson that describes one bill: CommonRes plus a BodyBean with ids, a room
 * name, date and time texts, payment status fields, totals, and a FeeUisBean that groups fee lines
 * under numeric JSON keys. Gson fills fields by name, so the getters and setters matter only to
 * the code that reads the object. Fields absent from the JSON keep their initializer or the Java
 * default. Callers go from getBody to getFeeUis to one group accessor, and at each step the result
 * can be null.
 */
package com.evtelix.owner.data.res;

import com.evtelix.owner.data.model.FeeUisModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BillDetailRes extends CommonRes {


    /**
     * body : {"actPayTime":"","bdRmName":"卧室 1","billId":15024,"billPeriodId":14732,"createDate":"2017.07.05","endDate":"未填写","feeUis":{"10":[{"amt":10,"feeNum":"fee0000122","feeType":1,"feeTypeName":"按月收租","month":"2017-07"},{"amt":10,"feeNum":"fee0000122","feeType":1,"feeTypeName":"按月收租","month":"2017-08"}],"11":[{"amt":10,"feeNum":"fee0000273","feeType":2,"feeTypeName":"按月收取服务费","month":"2017-07"},{"amt":10,"feeNum":"fee0000273","feeType":2,"feeTypeName":"按月收取服务费","month":"2017-08"}],"20":[{"amt":0,"feeNum":"fee0000273","feeType":3,"feeTypeName":"押金","month":"2017-07"}],"21":[{"amt":0,"feeNum":"fee0000273","feeType":4,"feeTypeName":"预存款","month":"2017-07"}],"30":[{"amt":0,"feeNum":"fee0000273","feeType":5,"feeTypeName":"物业费","month":"2017-07"}]},"payStatus":0,"payWay":0,"shouldPayTime":"2017-07-05 08:00:00","startDate":"未填写","toPayTotal":20,"tradeNo":""}
     */

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Gson builds this through its implicit no-argument constructor, so the field initializers
     * below run before JSON values are written, and they remain for any key the JSON leaves out.
     */
    public static class BodyBean {


        /**
         * amtMoney : 0.00
         * actPayTime :
            tradeNo :
         * payWay :
         * actPayTime :
         * tradeNo :
         * bdRmName : 卧室 1
         * billId : 15024
         * billPeriodId : 14732
         * createDate : 2017.07.05
         * endDate : 未填写
         * feeUis : {"10":[{"amt":10,"feeNum":"fee0000122","feeType":1,"feeTypeName":"按月收租","month":"2017-07"},{"amt":10,"feeNum":"fee0000122","feeType":1,"feeTypeName":"按月收租","month":"2017-08"}],"11":[{"amt":10,"feeNum":"fee0000273","feeType":2,"feeTypeName":"按月收取服务费","month":"2017-07"},{"amt":10,"feeNum":"fee0000273","feeType":2,"feeTypeName":"按月收取服务费","month":"2017-08"}],"20":[{"amt":0,"feeNum":"fee0000273","feeType":3,"feeTypeName":"押金","month":"2017-07"}],"21":[{"amt":0,"feeNum":"fee0000273","feeType":4,"feeTypeName":"预存款","month":"2017-07"}],"30":[{"amt":0,"feeNum":"fee0000273","feeType":5,"feeTypeName":"物业费","month":"2017-07"}]}
         * payStatus : 0
            payWay :0
         * shouldPayTime : 2017-07-05 08:00:00
            actPayTime :
            tradeNo :
         * startDate : 未填写
         * toPayTotal : 20.0
         */
        private double amtMoney;
        /**
         * Amount paid is held as text rather than as a double like toPayTotal; if the key is
         * absent it stays an empty string rather than null.
         */
        private String realPayTotal = "";
        public double getAmtMoney() {
            return amtMoney;
        }

        public String getRealPayTotal() {
            return realPayTotal;
        }

        public void setRealPayTotal(String realPayTotal) {
            this.realPayTotal = realPayTotal;
        }

        public void setAmtMoney(double amtMoney) {
            this.amtMoney = amtMoney;
        }
        /**
         * Empty by default, so a bill without a payment remark reads as an empty string.
         */
        private String payReMark = "";
        private String bdRmName;
        private int billId;
        private int billPeriodId;
        private String createDate;
        private String endDate;
        /**
         * Null when the JSON has no feeUis object, so it must be checked before any group accessor
         * is called.
         */
        private FeeUisBean feeUis;
        /**
         * Stays 0 when the key is absent, which cannot be told apart from an explicit 0 in the
         * JSON.
         */
        private int payStatus;
        /**
         * payWay, actPayTime and tradeNo have initializers, so a bill without payment data reports
         * 0 and empty strings rather than null.
         */
        int payWay = 0;
        String actPayTime = "";
        String tradeNo = "";
        /**
         * The due time and the start and end dates are plain text that nothing here parses; in the
         * sample, startDate and endDate hold non-date text, so any parser has to tolerate that.
         */
        private String shouldPayTime;
        private String startDate;
        /**
         * roomId does not appear in the sample JSON, and it stays 0 when the key is absent.
         */
        private int roomId;
        /**
         * Amount due as a double, so sums can pick up binary rounding error; for example, 0.1 +
         * 0.2 gives 0.30000000000000004, and display code has to round.
         */
        private double toPayTotal;

        public int getRoomId() {
            return roomId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public int getPayWay() {
            return payWay;
        }

        public void setPayWay(int payWay) {
            this.payWay = payWay;
        }

        public String getActPayTime() {
            return actPayTime;
        }

        public void setActPayTime(String actPayTime) {
            this.actPayTime = actPayTime;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public String getPayReMark() {
            return payReMark;
        }

        public void setPayReMark(String payReMark) {
            this.payReMark = payReMark;
        }

        public String getBdRmName() {
            return bdRmName;
        }

        public void setBdRmName(String bdRmName) {
            this.bdRmName = bdRmName;
        }

        public int getBillId() {
            return billId;
        }

        public void setBillId(int billId) {
            this.billId = billId;
        }

        public int getBillPeriodId() {
            return billPeriodId;
        }

        public void setBillPeriodId(int billPeriodId) {
            this.billPeriodId = billPeriodId;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public FeeUisBean getFeeUis() {
            return feeUis;
        }

        public void setFeeUis(FeeUisBean feeUis) {
            this.feeUis = feeUis;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public String getShouldPayTime() {
            return shouldPayTime;
        }

        public void setShouldPayTime(String shouldPayTime) {
            this.shouldPayTime = shouldPayTime;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public double getToPayTotal() {
            return toPayTotal;
        }

        public void setToPayTotal(double toPayTotal) {
            this.toPayTotal = toPayTotal;
        }

        public static class FeeUisBean {
            @SerializedName("10")
            private List<FeeUisModel> _$10;
            /**
             * Group "11" is reached only through get_$11 and set_$11.
             */
            @SerializedName("11")
            private List<FeeUisModel> _$11;
            @SerializedName("20")
            private List<FeeUisModel> _$20;
            @SerializedName("21")
            private List<FeeUisModel> _$21;
            @SerializedName("30")
            private List<FeeUisModel> _$30;
            /**
             * Key "40" is absent from the sample, so for that response getReduceFees and get_$40
             * return null.
             */
            @SerializedName("40")
            private List<FeeUisModel> _$40;

            /**
             * The named getters read the same fields as the get_$ methods; for example,
             * getRentFees and get_$10 return the same list object, so a change made through one is
             * visible through the other. There are no named setters.
             */
            public List<FeeUisModel> getRentFees() {
                return _$10;
            }

            public List<FeeUisModel> getMeterFees() {
                return _$20;
            }

            public List<FeeUisModel> getPublicMeterFees() {
                return _$21;
            }

            public List<FeeUisModel> getOtherFees() {
                return _$30;
            }

            public List<FeeUisModel> getReduceFees() {
                return _$40;
            }

            public List<FeeUisModel> get_$40() {
                return _$40;
            }

            public void set_$40(List<FeeUisModel> _$40) {
                this._$40 = _$40;
            }

            public List<FeeUisModel> get_$11() {
                return _$11;
            }

            public void set_$11(List<FeeUisModel> _$11) {
                this._$11 = _$11;
            }

            public List<FeeUisModel> get_$10() {
                return _$10;
            }

            public void set_$10(List<FeeUisModel> _$10) {
                this._$10 = _$10;
            }

            public List<FeeUisModel> get_$20() {
                return _$20;
            }

            public void set_$20(List<FeeUisModel> _$20) {
                this._$20 = _$20;
            }

            public List<FeeUisModel> get_$21() {
                return _$21;
            }

            public void set_$21(List<FeeUisModel> _$21) {
                this._$21 = _$21;
            }

            public List<FeeUisModel> get_$30() {
                return _$30;
            }

            public void set_$30(List<FeeUisModel> _$30) {
                this._$30 = _$30;
            }


        }


    }
}
