/*
 * Shows one editable meter-reading row per building record, where the reading can be typed,
 * stepped up or down by one, or dictated through the iFlytek speech recognizer. getView binds a
 * recycled row to the record at its position and writes each edit straight back into that record
 * in mList, so the list itself holds the screen's state. check marks a single record as focused,
 * and getView restores keyboard focus from that flag on each redraw. Dictation runs tap, then long
 * press, then setParam and startListening; printResult gathers results into voiceName, and the
 * last result is applied to the row in edt_index.
 */
package com.evtelix.owner.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evtelix.owner.R;
import com.evtelix.owner.data.model.MeterRecordsBuildModel;
import com.evtelix.owner.util.JsonParser;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.SimpeTextWather;
import com.evtelix.owner.util.StringUtil;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MeterAdapter extends BaseAdapter {

    protected List<MeterRecordsBuildModel> mList;
    protected Context mContext;
    private String TAG = "MeterAdapter==";

    /**
     * The row that the next voice result is written into. It is set when that row's voice button
     * is tapped or long pressed.
     */
    int edt_index = 0;
// 语音部分start
    /**
     * 用HashMap存储听写结果
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();

    /**
     * Created once in the constructor and reused for every dictation; setParam resets its
     * parameters before each start.
     */
    private SpeechRecognizer mIat;//语音对象s
    int ret = 0;// 函数调用返回值
    // 引擎类型
    private String mEngineType = "cloud";
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            Log.d("=========", "SpeechRecognizer init() 错误码：code = " + code);
            if (code != 0) {
                System.out.println("初始化失败");
            }
        }
    };
    private String voiceName;

    public MeterAdapter(Context context, List<MeterRecordsBuildModel> records) {
        this.mContext = context;
        this.mList = records;
        // 语音部分初始化
        mIat = SpeechRecognizer.createRecognizer(context, mInitListener);

    }


    public List<MeterRecordsBuildModel> getmList() {
        return mList;
    }

    public void setmList(List<MeterRecordsBuildModel> mList) {
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    /**
     * Returns the position itself rather than the record; callers that need the record read it
     * from getmList().
     */
    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Three tags carry state across recycling: the row view holds its ViewHolder, the EditText
     * holds its current TextWatcher, and the voice button holds the position it now shows.
     */
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        final MeterRecordsBuildModel data = this.mList.get(position);
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_meter_water, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (MeterAdapter.ViewHolder) view.getTag();
        }
        // 赋值
        holder.txtRoomid.setText("" + data.getRoomNo());
        holder.txtPre.setText("" + data.getPrevDigit());

        // 已抄表的数据不允许修改
        if (data.isReadMeter()) {
            // Both branches set every control explicitly because a recycled row may arrive in the
            // other state.
            holder.edtInfo.setEnabled(false);
            holder.imgAdd.setVisibility(View.INVISIBLE);
            holder.imgCut.setVisibility(View.INVISIBLE);
            holder.imgVoice.setVisibility(View.INVISIBLE);
        } else {
            holder.edtInfo.setEnabled(true);
            holder.imgAdd.setVisibility(View.VISIBLE);
            holder.imgCut.setVisibility(View.VISIBLE);
            holder.imgVoice.setVisibility(View.VISIBLE);
        }
        // The watcher left from the row's previous binding still points at the old position;
        // removing it before the text is replaced keeps setTextKeepState from writing this
        // record's text into the old record.
        if (holder.edtInfo.getTag() instanceof TextWatcher) {
            holder.edtInfo.removeTextChangedListener((TextWatcher) holder.edtInfo.getTag());
        }
        holder.edtInfo.setTextKeepState("" + data.getDigit_str());
        if (data.isFocus()) {
            try {

                System.out.println("=1====");
                if (!holder.edtInfo.isFocused()) {
                    holder.edtInfo.requestFocus();
                }
                String text = "" + data.getDigit_str();
                // Places the cursor at the end of the stored text, e.g. "1234" gives selection 4;
                // a blank value gives 0.
                holder.edtInfo.setSelection(StringUtil.isBlank(text) ? 0 : text.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            System.out.println("==2====");
            if (holder.edtInfo.isFocused()) {
                holder.edtInfo.clearFocus();
            }
        }
        final ViewHolder finalHolder = holder;
        // On finger lift the tapped row becomes the only focused record, and focus is requested
        // unless this row was already both flagged and focused. Returning false passes the touch
        // on to the EditText's own handling.
        holder.edtInfo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                try {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        boolean focus = data.isFocus();
                        check(position);

                        if (focus && finalHolder.edtInfo.isFocused()) {
                            System.out.println("没获焦点。。。。。");
                        } else {
                            finalHolder.edtInfo.requestFocus();
                            finalHolder.edtInfo.onWindowFocusChanged(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
        // A blank edit stores an empty string; anything else is stored exactly as typed, with no
        // check that it is a number.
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
        holder.edtInfo.addTextChangedListener(textWatcher);
        holder.edtInfo.setTag(textWatcher);
        // 按钮点击事件
        holder.imgCut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String info = finalHolder.edtInfo.getText().toString();
                if (!StringUtil.isBlank(info)) {
                    double info_d;
                    try {
                        info_d = Double.parseDouble(info);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Decrements only values of at least 1, e.g. "5" becomes 4.0 and is shown as
                    // "4.0", while "0.5" stays 0.5, so this button cannot push a non-negative
                    // value below zero.
                    info_d = info_d >= 1 ? info_d - 1 : info_d;
                    finalHolder.edtInfo.setText("" + info_d);
                    mList.get(position).setDigit_str(String.valueOf(info_d));
                }
            }
        });


        holder.imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String info = finalHolder.edtInfo.getText().toString();
                if (!StringUtil.isBlank(info)) {
                    double info_d;
                    try {
                        info_d = Double.parseDouble(info);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Adds one to any value of zero or more, e.g. "12" becomes 13.0 and shows as
                    // "13.0"; a negative value is left unchanged.
                    info_d = info_d >= 0 ? info_d + 1 : info_d;
                    finalHolder.edtInfo.setText("" + info_d);
                    // 绑定输入框点击mList,不在onFocusChange回调里绑数据
                    mList.get(position).setDigit_str(String.valueOf(info_d));
                }


            }
        });


        // Read back by the long-press listener, because a recycled button may carry a listener
        // that was installed while it showed another row.
        holder.imgVoice.setTag(position);
        // A tap records this row as the voice target and installs the long-press listener that
        // starts dictation, so a long press does nothing until this button view has been tapped
        // once.
        holder.imgVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edt_index = position;
                onLongClick(finalHolder.imgVoice);
            }
        });

        return view;
    }

    /**
     * Keeps exactly one record flagged as focused by clearing every flag first and then setting
     * the given position; getView uses the flag to restore keyboard focus after redraws.
     */
    private void check(int position) {
        for (MeterRecordsBuildModel bean : mList) {
            bean.setFocus(false);
        }
        mList.get(position).setFocus(true);
    }

    static class ViewHolder {
        @Bind(R.id.txt_roomid)
        TextView txtRoomid;
        @Bind(R.id.txt_pre)
        TextView txtPre;
        @Bind(R.id.img_cut)
        ImageView imgCut;
        @Bind(R.id.edt_info)
        EditText edtInfo;
        @Bind(R.id.img_add)
        ImageView imgAdd;
        @Bind(R.id.img_voice)
        ImageView imgVoice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 长按监听
     *
     * @param tvBottonIv
     */
    private void onLongClick(ImageView tvBottonIv) {

        // 长按开始语音
        tvBottonIv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The row is read from the button's tag rather than from the earlier tap, so the
                // result goes to the row this view shows now.
                edt_index = (Integer) v.getTag();
// 清除显示内容
                mIatResults.clear();
                // 设置参数
                setParam();
                // 不显示听写对话框
                ret = mIat.startListening(mRecognizerListener);
                if (ret != 0) {
                    SM.toast(mContext, "听写失败!");
                } else {
                    SM.toast(mContext, "请开始说话…");
                }
                // Returning true consumes the long press, so the click listener does not also run
                // when the finger lifts.
                return true;
            }
        });

        tvBottonIv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    default:
                        break;
                }
                return false;
            }
        });
    }

    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
        }

        @Override
        public void onError(SpeechError error) {
            // The toast is chosen by searching the error's plain description for a code; a
            // description that matches neither code is shown as it is.
            Log.e(TAG, "error========:" + error.toString());
            // Tips：
            // 错误码：10118(您没有说话)，可能是录音机权限被禁，需要提示用户打开应用的录音权限。
            // 如果使用本地功能（语记）需要提示用户开启语记的录音权限。
            if (error.getPlainDescription(true).contains("20006")) {
                SM.toast(mContext, "示例应用已被禁止语音权限，请在权限管理中重新设置!");
            } else if (error.getPlainDescription(true).contains("10118")) {
                SM.toast(mContext, "您没有说话!");
            } else {
                SM.toast(mContext, error.getPlainDescription(true));
            }
        }

        @Override
        public void onEndOfSpeech() {
            // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
            SM.toast(mContext, "结束说话");
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            Log.d(TAG, "-----------" + results.getResultString());
            System.out.println("===results===" + results);
            // Text gathered since the long press began is used once the last result arrives.
            printResult(results);
            if (!isLast) {
                return;
            }

            // 数字需要去点i
            if (!TextUtils.isEmpty(voiceName) && voiceName.trim().length() > 1) {
                try {
                    // Removes the final character; with punctuation enabled in setParam, a result
                    // such as "125。" becomes "125". The length check above requires at least two
                    // non-blank characters, so a lone "。" is reported as not understood.
                    voiceName = voiceName.substring(0, voiceName.length() - 1);

                    // 校验数字，不是的话不展示
                    try {
                        // Parsing only validates the text: the record stores the stripped string,
                        // not a reformatted number, and notifyDataSetChanged redraws the rows so
                        // getView copies it into the EditText.
                        Double.parseDouble(voiceName);
                        mList.get(edt_index).setDigit_str(String.valueOf(voiceName));
                        notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                        SM.toast(mContext, "仅支持数字输入");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                SM.toast(mContext, "没听清您说的是什么!");
            }
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            Log.d(TAG, "返回音频数据：" + data.length);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    /**
     * Clears all recognizer parameters and then sets cloud Mandarin dictation with JSON results
     * and punctuation; it runs before every startListening. Following the ranges noted below,
     * vad_bos 4000 is the silence allowed before speech starts, and vad_eos 1000 is the silence
     * after speech that ends recording.
     */
    public void setParam() {
        System.out.println("====mIat====" + mIat);

        // 清空参数
        mIat.setParameter("params", null);
        // 设置听写引擎
        mIat.setParameter("engine_type", mEngineType);
        // 设置返回结果格式
        mIat.setParameter("result_type", "json");
        // 设置语言
        mIat.setParameter("language", "zh_cn");
        // 设置语言区域
        mIat.setParameter("accent", "mandarin");

        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        //取值范围{1000～10000}
        mIat.setParameter("vad_bos", "4000");

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        //取值范围{1000～10000}
        mIat.setParameter("vad_eos", "1000");

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter("asr_ptt", "1");
        // 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        // 注：AUDIO_FORMAT参数语记需要更新版本才能生效


        // 格式不正确仔细看看是不是输错了wav;
        mIat.setParameter("audio_format", "wav");
        mIat.setParameter("asr_audio_path", Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }

    /**
     * Turns one JSON result into text, stores it under the result's sn field, then rebuilds
     * voiceName by joining every stored piece in insertion order. A repeated sn replaces its
     * earlier piece in place; e.g. "12" under sn 1 and "5。" under sn 2 give "125。". If the JSON
     * cannot be parsed, the piece is stored under a null key.
     */
    private void printResult(RecognizerResult results) {
        String text = JsonParser.parseIatResult(results.getResultString());
        Log.e(TAG, "text:" + text);
        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        voiceName = (resultBuffer.toString());
    }
}
