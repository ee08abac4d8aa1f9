/*
 * Response describing one change: creation time, the new digit and image, the earlier oldDigit and
 * oldImage, a remark and a result, all strings.
 */
package com.evtelix.owner.data.res;

public class ChangeRecordRes extends CommonRes {
    private ChangeRecordRes.ChangeRecord body;

    public ChangeRecordRes.ChangeRecord getBody() {
        return body;
    }

    public static class ChangeRecord {
        private String createTime;
        /**
         * Values are strings, so compare digit with oldDigit only after parsing; as strings, "9"
         * sorts after "10".
         */
        private String digit;
        private String image;
        private String oldDigit;
        private String oldImage;
        private String remark;
        private String result;

        public String getCreateTime() {
            return createTime;
        }

        public String getDigit() {
            return digit;
        }

        public String getImage() {
            return image;
        }

        public String getOldDigit() {
            return oldDigit;
        }

        public String getOldImage() {
            return oldImage;
        }

        public String getRemark() {
            return remark;
        }

        public String getResult() {
            return result;
        }
    }
}
