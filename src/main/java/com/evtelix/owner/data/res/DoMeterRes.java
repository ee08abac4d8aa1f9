/*
 * Response whose body lists meter records, each with an int record id and the current and previous
 * digit as strings.
 */
package com.evtelix.owner.data.res;

import java.util.List;

public class DoMeterRes extends CommonRes {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<MetersRecordsBean> metersRecords;

        public List<MetersRecordsBean> getMetersRecords() {
            return metersRecords;
        }

        public static class MetersRecordsBean {
            private String digit;
            /**
             * The name here is preDigit, against prevDigit in DigitDataRes; code copying between
             * the two must map the names by hand.
             */
            private String preDigit;
            private int recordId;

            public String getDigit() {
                return digit;
            }

            public String getPreDigit() {
                return preDigit;
            }

            public int getRecordId() {
                return recordId;
            }
        }
    }
}
