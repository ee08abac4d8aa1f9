/*
 * Checks a resident ID in three steps and returns the first failure message: the overall form,
 * then the birth date in characters 6 to 13, then the check digit. Input is upper-cased first, so
 * a lowercase final x is accepted.
 */
package com.evtelix.owner.util;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Checks an 18-digit resident ID number: its form, birth date and check digit. */
public class IDCardUtil {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /** "" for a valid number, otherwise what is wrong with it. */
    public static String IDCardValidate(String idCard) throws ParseException {
        String id = idCard.toUpperCase(Locale.ROOT);
        if (!id.matches("\\d{17}[\\dX]")) {
            return "身份证号码应为18位";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Non-lenient parsing rejects impossible dates such as a month 13 instead of rolling them
        // over. The ParsePosition form returns null on failure rather than throwing.
        format.setLenient(false);
        Date birthday = format.parse(id.substring(6, 14), new ParsePosition(0));
        if (birthday == null || birthday.after(new Date())) {
            return "身份证生日无效";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // The weighted sum of the first 17 digits modulo 11 indexes CHECK_CODES. For example, a
        // remainder of 2 expects 'X'.
        if (CHECK_CODES.charAt(sum % 11) != id.charAt(17)) {
            return "身份证校验码无效";
        }
        return "";
    }
}
