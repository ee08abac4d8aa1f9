/*
 * Gathers stateless static helpers. The settings methods all use one private preferences file,
 * "owner", which ShareUtil also writes its JSON through. The others cover toasts, dp conversion,
 * the soft keyboard, the installed version name, opening an APK for install, and date and number
 * formatting. Every date formatter is created per call, so calls from different threads share no
 * SimpleDateFormat.
 */
package com.evtelix.owner.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Small helpers used across the screens: stored settings, toasts, keyboard, dates and numbers. */
public class SM {
    private static final String SP_NAME = "owner";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void spSaveString(Context context, String key, String value) {
        // apply saves in the background but updates the in-memory values at once, so an immediate
        // spLoadString already sees the new value.
        sp(context).edit().putString(key, value).apply();
    }

    /** An unset key reads as "". */
    public static String spLoadString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void spSaveBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean spLoadBoolean(Context context, String key) {
        // A key that was never saved reads as false.
        return sp(context).getBoolean(key, false);
    }

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 15 dp at density 1.5 is 22.5 +
        // 0.5, giving 23.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The display width in pixels, taken from the activity's resources.
     */
    public static int getScreamWidth(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static void goneKeyboard(TextView view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Closes the keyboard for the window the view belongs to, using its window token.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Focuses the field, puts the cursor at its end and opens the keyboard. */
    public static void getEdtViewFocus(EditText editText) {
        // The view is made focusable before requestFocus, which could fail otherwise. The cursor
        // is then moved to the end of the text before the keyboard is shown.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    public static String getLocVersionName(Context context) {
        try {
            // Gives "" if the package manager cannot find this app's own package.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Opens the installer for an APK path. NEW_TASK lets a context that is not an activity start
     * it, and the read grant lets the installer open the content URI. The authority packageName +
     * ".fileprovider" has to match the provider the app declares.
     */
    public static void installApk(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From Android 7 the installer reads the file through the app's FileProvider.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path))
                : Uri.fromFile(new File(path));
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /** Current month as yyyy-MM. */
    public static String getMonth() {
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date());
    }

    /** Today as yyyy-MM-dd. */
    public static String getSaveDate2() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /** Now as a file-name-safe stamp. */
    public static String getDate_default() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }

    /** The yyyy-MM-dd date that lies the given number of months after the given one. */
    public static String getModifyNumDaysAgo(String date, int days) {
        // The days argument is added as months, and a negative count goes back. The 31st plus one
        // month becomes the last day of the next month, because Calendar clamps the day. Input
        // that cannot be parsed is returned unchanged.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(format.parse(date));
            c.add(Calendar.MONTH, days);
            return format.format(c.getTime());
        } catch (java.text.ParseException e) {
            return date;
        }
    }

    /** At most two decimals, with trailing zeros dropped: 12.50 gives "12.5". */
    public static String getFormatMinDigits(double value) {
        // Rounds with DecimalFormat's default HALF_EVEN mode. A whole value shows no decimal
        // point: 12.0 gives "12".
        return new DecimalFormat("0.##").format(value);
    }

    /** Always two decimals: 12.5 gives "12.50". */
    public static String getFormatMinDigits2(double value) {
        return new DecimalFormat("0.00").format(value);
    }

    /** A float without a trailing ".0": 3.0 gives "3", 3.5 gives "3.5". */
    public static String removeZero(float value) {
        // Float.toString gives the short decimal form, so 0.1f stays "0.1". toPlainString avoids
        // exponent notation: 100.0 would strip to 1E+2 but prints "100".
        return new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
    }
}
