package com.evtelix.owner.view.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker dialog. It opens on the date the given TextView shows (today when it shows none)
 * and hands the choice to OnDataSelect as "yyyy-MM-dd", or "yyyy-MM" when no day is asked for.
 * The TextView's text is left to the caller.
 */
public class DialogChooseData {

    public interface OnDataSelect {
        void onchoose(String data);
    }

    private OnDataSelect onDataSelect;

    public void setOnDataSelect(OnDataSelect onDataSelect) {
        this.onDataSelect = onDataSelect;
    }

    /**
     * @param withTime kept for the callers; only dates are chosen
     * @param withDay  whether the day is part of the answer
     */
    public void showDialog(Context context, TextView textView, String title, boolean withTime, final boolean withDay) {
        Calendar c = Calendar.getInstance();
        String[] shown = textView.getText().toString().trim().split("-");
        try {
            if (shown.length >= 2) {
                c.set(Integer.parseInt(shown[0]), Integer.parseInt(shown[1]) - 1, shown.length > 2 ? Integer.parseInt(shown[2]) : 1);
            }
        } catch (NumberFormatException e) {
            c = Calendar.getInstance();
        }
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, day) -> {
            String date = withDay
                    ? String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day)
                    : String.format(Locale.CHINA, "%04d-%02d", year, month + 1);
            if (onDataSelect != null) {
                onDataSelect.onchoose(date);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle(title);
        dialog.show();
    }
}
