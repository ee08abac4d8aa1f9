/*
 * Models a first-bill response whose body carries contract and room ids, date strings and a
 * FeeUisBean that groups fee entries. FeeUisBean binds seven numeric JSON keys to separate
 * FeeUisModel lists through Gson's @SerializedName, and each get_$NN/set_$NN pair exposes the list
 * for key NN. Callers fetch getBody, then getFeeUis, then pick the list by key.
 */
package com.evtelix.owner.data.res;

import com.evtelix.owner.data.model.FeeUisModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FirstBillRes extends CommonRes {

    /**
     * Null until set; the body is not created by default.
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        /**
         * Every date field is a plain String, passed through unparsed.
         */
        private String balanceDate;
        private String bdRmName;
        /**
         * Ids are ints, so an absent id reads 0.
         */
        private int contId;
        private String endDate;
        /**
         * Unlike the lists inside it, this reference has no default, so getFeeUis can return null.
         */
        private FeeUisBean feeUis;
        private int ownerId;
        private String startDate;

        public String getBalanceDate() {
            return balanceDate;
        }

        public void setBalanceDate(String balanceDate) {
            this.balanceDate = balanceDate;
        }

        public String getBdRmName() {
            return bdRmName;
        }

        public void setBdRmName(String bdRmName) {
            this.bdRmName = bdRmName;
        }

        public int getContId() {
            return contId;
        }

        public void setContId(int contId) {
            this.contId = contId;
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

        public int getOwnerId() {
            return ownerId;
        }

        public void setOwnerId(int ownerId) {
            this.ownerId = ownerId;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        /**
         * Serializable, so Java serialization writes the seven lists; that succeeds only if the
         * FeeUisModel elements are serializable too.
         */
        public static class FeeUisBean implements Serializable {
            /**
             * The annotation value, not the field name, is the JSON key read and written; changing
             * it rebinds the list to another key, while renaming the field leaves the payload
             * unaffected.
             */
            @SerializedName("10")
            private List<FeeUisModel> fee10List = new ArrayList<>();
            @SerializedName("11")
            private List<FeeUisModel> fee11List = new ArrayList<>();
            @SerializedName("30")
            private List<FeeUisModel> fee30List = new ArrayList<>();
            @SerializedName("20")
            private List<FeeUisModel> fee20List = new ArrayList<>();
            @SerializedName("22")
            private List<FeeUisModel> fee22List = new ArrayList<>();
            @SerializedName("21")
            private List<FeeUisModel> fee21List = new ArrayList<>();
            /**
             * Each list starts as an empty ArrayList when built through the no-arg constructor, so
             * a payload missing a key leaves an empty list instead of null.
             */
            @SerializedName("40")
            private List<FeeUisModel> fee40List = new ArrayList<>();

            /**
             * The digits after the prefix match the serialized key, e.g. get_$40 returns the list
             * bound to "40"; accessor order does not follow field order.
             */
            public List<FeeUisModel> get_$40() {
                return fee40List;
            }

            /**
             * Setters store the reference as given, with no copy and no null check, so passing
             * null undoes the empty-list default.
             */
            public void set_$40(List<FeeUisModel> fee40List) {
                this.fee40List = fee40List;
            }

            public List<FeeUisModel> get_$11() {
                return fee11List;
            }

            public void set_$11(List<FeeUisModel> fee11List) {
                this.fee11List = fee11List;
            }

            public List<FeeUisModel> get_$10() {
                return fee10List;
            }

            public void set_$10(List<FeeUisModel> fee10List) {
                this.fee10List = fee10List;
            }

            public List<FeeUisModel> get_$30() {
                return fee30List;
            }

            public void set_$30(List<FeeUisModel> fee30List) {
                this.fee30List = fee30List;
            }

            public List<FeeUisModel> get_$20() {
                return fee20List;
            }

            public void set_$20(List<FeeUisModel> fee20List) {
                this.fee20List = fee20List;
            }

            public List<FeeUisModel> get_$22() {
                return fee22List;
            }

            public void set_$22(List<FeeUisModel> fee22List) {
                this.fee22List = fee22List;
            }

            public List<FeeUisModel> get_$21() {
                return fee21List;
            }

            public void set_$21(List<FeeUisModel> fee21List) {
                this.fee21List = fee21List;
            }
        }

    }
}
