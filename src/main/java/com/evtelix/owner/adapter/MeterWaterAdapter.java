/*
 * Binds building meter records to rows whose EditText edits the record's reading in place, using
 * the same focus and watcher handling as MeterAdapter but with no step or voice buttons. The
 * adapter's data list holds each record's typed text and focus flag. check keeps a single record
 * flagged, and every binding restores keyboard focus from that flag.
 */
package com.evtelix.owner.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.evtelix.owner.R;
import com.evtelix.owner.data.model.MeterRecordsBuildModel;
import com.evtelix.owner.util.SimpeTextWather;
import com.evtelix.owner.util.StringUtil;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

public class MeterWaterAdapter extends EasyLVAdapter<MeterRecordsBuildModel> {


    public MeterWaterAdapter(Context context, List<MeterRecordsBuildModel> datas, int... layoutIds) {
        super(context, datas, layoutIds);
    }

    @Override
    public void convert(EasyLVHolder holder, final int position, final MeterRecordsBuildModel data) {


        final EditText edtInfo = (EditText) holder.getView(R.id.edt_info);

        // The watcher from this view's previous binding still targets the old position, so it is
        // removed before the new text is set; otherwise setting the text would store it in the old
        // record.
        if (edtInfo.getTag() instanceof TextWatcher) {
            edtInfo.removeTextChangedListener((TextWatcher) edtInfo.getTag());
        }
        // The reading is written twice, first through the holder and then with setTextKeepState;
        // neither write reaches a watcher, because the new one is added only at the end.
        holder.setText(R.id.txt_roomid, data.getRoomNo())
                .setText(R.id.txt_pre, "" + data.getPrevDigit())
                .setText(R.id.edt_info, "" + data.getDigit_str());
        edtInfo.setTextKeepState(""+data.getDigit_str());
        if (data.isFocus()) {
            try {

                System.out.println("=1====");
                if (!edtInfo.isFocused()) {
                    edtInfo.requestFocus();
                }
                String text = "" + data.getDigit_str();
                // Moves the cursor to the end of the stored text, e.g. "86" gives selection 2.
                edtInfo.setSelection(StringUtil.isBlank(text) ? 0 : text.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            System.out.println("==2====");
            if (edtInfo.isFocused()) {
                edtInfo.clearFocus();
            }
        }
        // On finger lift this row becomes the only focused record, and focus is requested unless
        // the row was already flagged and focused. Returning false leaves the touch to the
        // EditText.
        edtInfo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                try {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        boolean focus = data.isFocus();
                        check(position);

                        if (focus && edtInfo.isFocused()) {
                            System.out.println("没获焦点。。。。。");
                        } else {
                            edtInfo.requestFocus();
                            edtInfo.onWindowFocusChanged(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
        // Stores an empty string for blank text and otherwise the typed text, unchecked, into the
        // record at this position.
        TextWatcher textWatcher = new SimpeTextWather() {
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (StringUtil.isBlank("" + s)) {
                        data.setDigit_str("");
                    } else {
                        mList.get(position).setDigit_str(String.valueOf(s));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        edtInfo.addTextChangedListener(textWatcher);
        edtInfo.setTag(textWatcher);
    }

    private void check(int position) {
        for (MeterRecordsBuildModel bean : mList) {
            bean.setFocus(false);
        }
        mList.get(position).setFocus(true);
    }

}
