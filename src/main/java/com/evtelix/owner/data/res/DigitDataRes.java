/*
 * Response holding digit and prevDigit as strings; a difference between them needs both parsed
 * first, for example "120" minus "95" gives 25.
 */
package com.evtelix.owner.data.res;

public class DigitDataRes extends CommonRes {
    private DigitDataRes.BodyBean body;

    public DigitDataRes.BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private String digit;
        private String prevDigit;

        public String getDigit() {
            return digit;
        }

        public String getPrevDigit() {
            return prevDigit;
        }
    }
}
