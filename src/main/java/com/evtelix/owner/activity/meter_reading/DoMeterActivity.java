/*
 * Lets the user enter one room's water and electricity meter readings. On open it reads the room
 * name and ids from the launching intent, then fetches the current records to fill the old and new
 * value of each meter. Plus and minus buttons step a reading by one, and the save button posts
 * both readings back with the record ids from that fetch. Each microphone icon, once tapped,
 * starts cloud dictation on a long press; recognized fragments are joined into voiceName and, on
 * the last one, written to the field chosen by edt_index. The recognizer created in initView is
 * released in onDestroy.
 */
package com.evtelix.owner.activity.meter_reading;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.data.CommonHead;
import com.evtelix.owner.data.model.MetersDigitsModel;
import com.evtelix.owner.data.req.SaveMeterReq;
import com.evtelix.owner.data.reqBody.SaveMeterBody;
import com.evtelix.owner.data.res.CommonRes;
import com.evtelix.owner.data.res.DoMeterRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonParser;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.StringUtil;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DoMeterActivity extends BaseActivity
{

    private String TAG = "DoMeterActivity==";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_do_meter);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy()
    {
        // mIat is only created in initView, so the null check covers the activity closing before
        // that ran; cancel stops any dictation still running before the recognizer is destroyed.
        if (mIat != null) {
            mIat.cancel();
            mIat.destroy();
        }
        super.onDestroy();
    }

    @Bind(R.id.img_voice1)
    ImageView imgVoice1;
    @Bind(R.id.img_voice2)
    ImageView imgVoice2;


    @Bind(R.id.txt_name)
    TextView txtName;
    @Bind(R.id.txt_shui_old)
    TextView txtShuiOld;
    @Bind(R.id.edt_shui)
    EditText edtShui;
    @Bind(R.id.txt_dian_old)
    TextView txtDianOld;
    @Bind(R.id.edt_dian)
    EditText edtDian;

    String name = "";
    int roomID = 0;
    int buildId = 0;
    /**
     * Record ids are filled by the fetch in getData and sent back unchanged by savaData; they stay
     * 0 if that fetch did not return exactly two records.
     */
    int recordId_shui = 0;
    int recordId_dian = 0;
    /**
     * Selects the field a finished dictation writes to: 1 for the water field, 2 for the
     * electricity field.
     */
    int edt_index = 1;
    /**
     * Holds the code returned by startListening; any value other than 0 is reported as a failed
     * start.
     */
    int ret = 0;// 函数调用返回值

    @Override
    public void initView()
    {
        setTitle("水电抄表");
        setRightBtn("保存");
        setRightBtnColor();

        mIat = SpeechRecognizer.createRecognizer(this, mInitListener);

        // The launching intent must carry a Bundle extra under the key "Bundle" holding name,
        // roomID and buildId; without it bundle is null and the getString call throws.
        Bundle bundle = getIntent().getBundleExtra("Bundle");
        name = bundle.getString("name");
        roomID = bundle.getInt("roomID");
        buildId = bundle.getInt("buildId");
        txtName.setText(name);

        // getData is asynchronous, and its callback fills the readings later, so the fields can
        // still be empty when initView returns.
        getData();

        // A tap only sets edt_index and installs the long-press and touch listeners on the icon;
        // dictation itself starts on a later long press.
        imgVoice1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edt_index = 1;
                onLongClick(imgVoice1);
            }
        });
        imgVoice2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edt_index = 2;
                onLongClick(imgVoice2);
            }
        });
    }

    @OnClick({R.id.txt_right_button, R.id.img_cut, R.id.img_add, R.id.img_cut_dian, R.id.img_add_dian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_cut:
                String info = edtShui.getText().toString();
                if (!StringUtil.isBlank(info)) {
                    // parseDouble throws NumberFormatException when the field holds text that is
                    // not a number.
                    double info_d = Double.parseDouble(info);
                    // The water reading is lowered only while above 1, and the value is written
                    // back as a double's text: "12" becomes "11.0", while "1" is not lowered and
                    // is rewritten as "1.0".
                    if (info_d > 1) {
                        info_d = info_d - 1;
                    }
                    edtShui.setText("" + info_d);
                }
                break;
            case R.id.img_add:
                String info_add = edtShui.getText().toString();
                if (!StringUtil.isBlank(info_add)) {
                    double info_d = Double.parseDouble(info_add);
                    // Negative values are written back unchanged; otherwise one is added, so "3.5"
                    // becomes "4.5".
                    if (info_d >= 0) {
                        info_d = info_d + 1;
                    }
                    edtShui.setText("" + info_d);
                }
                break;
            case R.id.img_cut_dian:
                String info_dian = edtDian.getText().toString();
                if (!StringUtil.isBlank(info_dian)) {
                    double info_d = Double.parseDouble(info_dian);
                    // The electricity reading is lowered when it is at least 1, so "1" becomes
                    // "0.0" while "0.5" is only rewritten as "0.5".
                    if (info_d >= 1) {
                        info_d = info_d - 1;
                    }
                    edtDian.setText("" + info_d);
                }
                break;
            case R.id.img_add_dian:
                String info_add_dian = edtDian.getText().toString();
                if (!StringUtil.isBlank(info_add_dian)) {
                    double info_d = Double.parseDouble(info_add_dian);
                    if (info_d >= 0) {
                        info_d = info_d + 1;
                    }
                    edtDian.setText("" + info_d);
                }
                break;
            case R.id.txt_right_button:
                // Both readings must be non-blank after trimming; the first missing one is named
                // in a toast and nothing is sent.
                String shui = edtShui.getText().toString().trim();
                String dian = edtDian.getText().toString().trim();

                if (StringUtil.isBlank(shui)) {
                    SM.toast(this, "请输入水表读数");
                    return;
                }
                if (StringUtil.isBlank(dian)) {
                    SM.toast(this, "请输入电表读数");
                    return;
                }
                savaData();
                break;
        }
    }



    public void getData() {
        // Shows the wait dialog and posts ownerId and roomId, wrapped by the common header
        // builder, to endpoint 0010230.
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("ownerId", SM.spLoadString(DoMeterActivity.this, "userId"));
        params_body.put("roomId", roomID);
        JSONObject headerJson = CommonHttpHead.createHttpHeader(DoMeterActivity.this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010230")
                .upJson(headerJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The dialog is hidden first inside the try, so it closes even when
                            // parsing the response throws.
                            waitDialogHide();
                            DoMeterRes res = JsonUtil.from(response.body(), DoMeterRes.class);
                            if (res.getHead().getBzflag().equals("200")) {
                                // Exactly two records are expected, the first for water and the
                                // second for electricity; any other count leaves the fields and
                                // record ids as they were.
                                if (res.getBody().getMetersRecords().size() == 2) {
                                    txtShuiOld.setText("" + res.getBody().getMetersRecords().get(0).getPreDigit());
                                    edtShui.setText("" + res.getBody().getMetersRecords().get(0).getDigit());
                                    txtDianOld.setText("" + res.getBody().getMetersRecords().get(1).getPreDigit());
                                    edtDian.setText("" + res.getBody().getMetersRecords().get(1).getDigit());
                                    recordId_shui = res.getBody().getMetersRecords().get(0).getRecordId();
                                    recordId_dian = res.getBody().getMetersRecords().get(1).getRecordId();
                                }
                            } else {
                                // A bzflag other than "200" is reported with the server's errmsg.
                                SM.toast(DoMeterActivity.this, res.getHead().getErrmsg());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network and HTTP failures only hide the dialog here before the default
                        // handling runs.
                        waitDialogHide();
                        super.onError(response);
                    }
                });
    }

    public void savaData() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("ownerId", SM.spLoadString(DoMeterActivity.this, "userId"));
        params_body.put("optUserId", SM.spLoadString(DoMeterActivity.this, "userId"));
        params_body.put("buildingId", roomID);
        params_body.put("roomId", roomID);
        params_body.put("buildingId", roomID);
        CommonHttpHead.createHttpHeader(DoMeterActivity.this, params_body);
        // The save body carries the stored user id as both owner and operator, plus buildId and
        // roomID taken from the intent.
        SaveMeterBody body = new SaveMeterBody();
        body.setOwnerId(SM.spLoadString(DoMeterActivity.this, "userId"));
        body.setOptUserId(SM.spLoadString(DoMeterActivity.this, "userId"));
        body.setBuildingId(buildId);
        body.setRoomId(roomID);

        // The water reading goes first with type 3 and the electricity reading second with type 4,
        // each with its record id from getData and its field text trimmed but not parsed.
        List<MetersDigitsModel> metersDigits = new ArrayList<>();
        MetersDigitsModel shui = new MetersDigitsModel();
        shui.setType(3);
        shui.setDigit(edtShui.getText().toString().trim());
        shui.setRecordId(recordId_shui);
        metersDigits.add(shui);
        MetersDigitsModel dian = new MetersDigitsModel();
        dian.setType(4);
        dian.setDigit(edtDian.getText().toString().trim());
        dian.setRecordId(recordId_dian);
        metersDigits.add(dian);
        body.setMetersDigits(metersDigits);

        SaveMeterReq req = new SaveMeterReq();
        req.setBody(body);
        CommonHead commonHead = new CommonHead();
        // The head is a CommonHead filled with this activity's session data, and head and body are
        // sent together as JSON to endpoint 0010231.
        commonHead.setSessionId2(DoMeterActivity.this);
        req.setHead(commonHead);

        OkGo.<String>post(Apisite.common_url + "0010231")
                .upJson(JsonUtil.parse(req))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            CommonRes res = JsonUtil.from(response.body(), CommonRes.class);
                            // On bzflag "200" the list screen's need_refresh flag is set and this
                            // screen finishes; the server's errmsg is shown as a toast in both
                            // cases.
                            if (res.getHead().getBzflag().equals("200")) {
                                MeterReadingActivity.need_refresh = true;
                                finish();
                            }
                            SM.toast(DoMeterActivity.this, res.getHead().getErrmsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                            // When the response cannot be parsed, the save may still have gone
                            // through, so the toast says the outcome is unknown rather than that
                            // it failed.
                            SM.toast(DoMeterActivity.this, "保存结果未知，请刷新后确认");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        waitDialogHide();
                        super.onError(response);
                    }
                });
    }

    /**
     * Text of the current dictation, rebuilt by printResult from every fragment received so far.
     */
    private String voiceName;

    /**
     * Calling this again on each tap replaces the icon's earlier long-press and touch listeners
     * rather than adding more.
     */
    private void onLongClick(final ImageView tvBottonIv) {
        tvBottonIv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Clearing the stored fragments keeps text from an earlier dictation out of this
                // one.
                mIatResults.clear();
                // edt_index is set again from the pressed icon, because a tap on the other icon
                // after this listener was installed would have changed it.
                edt_index = tvBottonIv == imgVoice1 ? 1 : 2;
                // Recognizer parameters are reset and set again before every start.
                setParam();
                ret = mIat.startListening(mRecognizerListener);
                if (ret != 0) {
                    SM.toast(DoMeterActivity.this, "听写失败!");
                } else {
                    SM.toast(DoMeterActivity.this, "请开始说话…");
                }
                // Returning true consumes the long press, so the icon's click listener does not
                // also run when the finger lifts.
                return true;
            }
        });
        tvBottonIv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                }
                // Returning false leaves each touch event to the view's own handling, which is
                // what detects the long press.
                return false;
            }
        });
    }

    // 语音听写对象
    private SpeechRecognizer mIat;
    // 用HashMap存储听写结果
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();

    /**
     * 初始化监听。
     */
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            // A code other than 0 means the recognizer failed to initialize; it is only logged and
            // printed.
            Log.d("=========", "SpeechRecognizer init() 错误码：code = " + code);
            if (code != 0) {
                System.out.println("初始化失败");
            }
        }
    };
    /**
     * 听写监听器。
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {

        }

        @Override
        public void onError(SpeechError error) {
            Log.e(TAG, "error========:" + error.toString());
            // The error is matched by its description text: one containing 20006 gets the
            // permission message, one containing 10118 gets the no-speech message, and any other
            // description is shown as it is.
            if (error.getPlainDescription(true).contains("20006")) {
                SM.toast(DoMeterActivity.this, "示例助手已被禁止语音权限，请在权限管理中重新设置!");
            } else if (error.getPlainDescription(true).contains("10118")) {
                SM.toast(DoMeterActivity.this, "您没有说话!");
            } else {
                SM.toast(DoMeterActivity.this, error.getPlainDescription(true));
            }

        }

        @Override
        public void onEndOfSpeech() {
            SM.toast(DoMeterActivity.this, "结束说话");

        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            Log.d(TAG, "-----------" + results.getResultString());
            System.out.println("===results===" + results);
            // printResult runs for every fragment, so voiceName holds all text received so far;
            // only the last fragment goes on to fill a field.
            printResult(results);
            if (!isLast) {
                return;
            }

            // voiceName is rebuilt from all fragments on every callback and used once the last
            // has come. It needs more than 1 character after trimming, and its last character is
            // dropped as the trailing punctuation mark. "12。" becomes "12" and "5。" becomes "5".
            if (!TextUtils.isEmpty(voiceName) && voiceName.trim().length()>1) {
                try {
                    voiceName = voiceName.substring(0, voiceName.length() - 1);
                    System.out.println("===voiceName========" + voiceName);
                    try {
                        // parseDouble only checks that the text is a number, and the field
                        // receives the text itself, so "12.5" is entered as "12.5"; text that does
                        // not parse is refused with a toast.
                        Double.parseDouble(voiceName);
                        if (edt_index == 1) {
                            edtShui.setText(voiceName);
                        } else {
                            edtDian.setText(voiceName);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        SM.toast(DoMeterActivity.this, "仅支持数字输入");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                SM.toast(DoMeterActivity.this, "没听清您说的是什么!");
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
     * Passed as engine_type in setParam to select the cloud dictation engine.
     */
    private String mEngineType = "cloud";

    /**
     * 参数设置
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
        mIat.setParameter("vad_bos", "4000");

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入，
        // 自动停止录音
        mIat.setParameter("vad_eos", "1000");

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter("asr_ptt", "1");

        // 设置音频保存格式和路径
        mIat.setParameter("audio_format", "wav");
        // The recorded audio is saved as iat.wav in an msc folder under the external storage root,
        // in the wav format set just above.
        mIat.setParameter("asr_audio_path", Environment.getExternalStorageDirectory() + "/msc/iat.wav");

    }

    private void printResult(RecognizerResult results) {
        // JsonParser turns this fragment's JSON into plain text; the sn value read next is the key
        // it is stored under in mIatResults.
        String text = JsonParser.parseIatResult(results.getResultString());

        Log.e(TAG, "text:" + text);
        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            // If the result is not valid JSON, sn stays null and the text is stored under the null
            // key, which HashMap allows.
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The LinkedHashMap keeps fragments in arrival order, and a repeated sn replaces its
        // earlier text in place; fragments "12" under sn 1 and "。" under sn 2 join to "12。".
        mIatResults.put(sn, text);
        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        voiceName = resultBuffer.toString();
    }
}
