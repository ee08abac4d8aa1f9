/*
 * Holds a reply whose body is a list of rooms, each named by building and room number and carrying
 * its meter readings. Each reading has a creation time, the current and previous digit as strings,
 * an int optType and a recordId.
 */
package com.evtelix.owner.data.res;

import java.util.List;

public class HydroelectricRecordRes extends CommonRes {
    /**
     * body here is a list, not an object, so an empty array gives an empty list and a missing key
     * gives null.
     */
    private List<HydroelectricRecordRes.BodyBean> body;

    public List<HydroelectricRecordRes.BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {
        private String bdName;
        private List<HydroelectricRecordRes.BodyBean.MeterRecordsBean> meterRecords;
        private String roomNo;

        public String getBdName() {
            return bdName;
        }

        public List<HydroelectricRecordRes.BodyBean.MeterRecordsBean> getMeterRecords() {
            return meterRecords;
        }

        public String getRoomNo() {
            return roomNo;
        }

        public static class MeterRecordsBean {
            private String createTime;
            /**
             * digit and oldDigit are strings, so comparing them as numbers needs parsing; in
             * string order "9" comes after "10".
             */
            private String digit;
            private String oldDigit;
            private int optType;
            private int recordId;

            public String getCreateTime() {
                return createTime;
            }

            public String getDigit() {
                return digit;
            }

            public String getOldDigit() {
                return oldDigit;
            }

            public int getOptType() {
                return optType;
            }

            public int getRecordId() {
                return recordId;
            }
        }
    }
}
