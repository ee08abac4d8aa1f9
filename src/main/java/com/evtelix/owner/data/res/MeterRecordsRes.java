/*
 * Holds a reply whose meterRecords object maps the JSON keys "3" and "4" to two lists of
 * MeterRecordsModel.
 */
package com.evtelix.owner.data.res;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import com.evtelix.owner.data.model.MeterRecordsModel;

public class MeterRecordsRes extends CommonRes {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private MeterRecordsBean meterRecords;

        public MeterRecordsBean getMeterRecords() {
            return meterRecords;
        }

        public static class MeterRecordsBean {
            /**
             * Gson reads the key "3" into _$3 through SerializedName, since a Java field name
             * cannot be a bare digit. Any key other than "3" or "4" is dropped.
             */
            @SerializedName("3")
            private List<MeterRecordsModel> _$3;
            @SerializedName("4")
            private List<MeterRecordsModel> _$4;

            public List<MeterRecordsModel> get_$3() {
                return _$3;
            }

            public List<MeterRecordsModel> get_$4() {
                return _$4;
            }
        }
    }
}
