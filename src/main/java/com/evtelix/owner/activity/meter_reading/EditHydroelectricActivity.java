/*
 * Lets the user correct one water or electricity line of a bill. It fills the form from the fee
 * model passed in the intent and fetches the previous and current meter readings from the server.
 * It recomputes usage and amount whenever a reading or the unit price changes. Long-pressing the
 * microphone starts cloud speech recognition, and the final number is written into the current
 * reading. The save button validates the inputs, rejects a current reading below the previous one,
 * posts the edited values and, on success, sets refresh flags on the bill and checkout screens
 * before closing.
 */
package com.evtelix.owner.activity.meter_reading;

import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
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
import com.evtelix.owner.activity.bill.BillDetailActivity;
import com.evtelix.owner.activity.bill.BillEditActivity;
import com.evtelix.owner.activity.bill.BillSureActivity;
import com.evtelix.owner.activity.tenant.CheckOutActivity;
import com.evtelix.owner.data.model.FeeUisModel;
import com.evtelix.owner.data.res.DigitDataRes;
import com.evtelix.owner.data.res.LoginRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonParser;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.SimpeTextWather;
import com.evtelix.owner.util.StringUtil;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 抄表-修改水电信息
 */
public class EditHydroelectricActivity extends BaseActivity {

    @Bind(R.id.txt_right_button)
    TextView txtRightButton;
    @Bind(R.id.edt_price)
    EditText edtPrice;
    @Bind(R.id.edt_pre)
    EditText edtPre;
    @Bind(R.id.edt_now)
    EditText edtNow;
    @Bind(R.id.edt_used)
    EditText edtUsed;
    @Bind(R.id.edt_unit)
    EditText edtUnit;
    @Bind(R.id.edt_pub)
    EditText edtPub;
    @Bind(R.id.txtname1)
    TextView txtname1;
    @Bind(R.id.txtname2)
    TextView txtname2;

    /**
     * Fee line taken from the intent bundle; it supplies the initial form values and the field
     * name and unit that saveData sends.
     */
    FeeUisModel data;
    @Bind(R.id.img_voice)
    ImageView imgVoice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_hydroelectric);
        ButterKnife.bind(this);
        // Views are bound before the base onCreate runs, so the bound fields are already set if
        // the base class uses them during its own setup.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setRightBtn("保存");
        setRightBtnColor();
        // The launching screen must put a bundle under the key "Bundle" holding RoomId, data,
        // pub_name and type; without it bundle is null and the next line fails.
        Bundle bundle = this.getIntent().getBundleExtra("Bundle");
        int  RoomId= bundle.getInt("RoomId");
        data= (FeeUisModel) bundle.getSerializable("data");
        String pub_name= bundle.getString("pub_name");
        // Type 3 selects water with fee id 3. Any other type is treated as electricity with fee id
        // 4 and changes the unit labels, while the water screen keeps the labels from the layout.
        if (bundle.getInt("type")==3) {
            setTitle("修改水费");

            getData(3,RoomId);
        } else {
            setTitle("修改电费");
            txtname1.setText("元／度");
            txtname2.setText("度");
            getData(4,RoomId);

        }

        // These local values are shown first. getData is asynchronous, so its response arrives
        // later and replaces the two readings if the server sends them.
        edtPrice.setText(""+data.getQuanPrice());
        edtNow.setText(""+SM.removeZero(data.getCurrentDigit()));
        edtPre.setText(""+data.getPrevDigit());
        edtUsed.setText(""+SM.removeZero(data.getUsedQua()));
        edtUnit.setText(""+SM.removeZero(data.getValue()));
        edtPub.setText(pub_name);


        // Watchers are added after the initial setText calls, so filling the form does not
        // recompute. Later changes, including getData's response and voice input, do trigger
        // calcute.
        edtPre.addTextChangedListener(new SimpeTextWather() {
            @Override
            public void afterTextChanged(Editable editable) {
                calcute();
            }
        });
        edtNow.addTextChangedListener(new SimpeTextWather() {
            @Override
            public void afterTextChanged(Editable editable) {
                calcute();
            }
        });
        edtPrice.addTextChangedListener(new SimpeTextWather() {
            @Override
            public void afterTextChanged(Editable editable) {
                calcute();
            }
        });


        // Each press clears the previous session's segments so voiceName is rebuilt only from this
        // session's results. Returning true consumes the long press.
        imgVoice.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mIatResults.clear();
                setParam();//设置参数
                ret = mIat.startListening(mRecognizerListener);
                if (ret != ErrorCode.SUCCESS) {
                    SM.toast(EditHydroelectricActivity.this, "听写失败!");
                } else {
                    SM.toast(EditHydroelectricActivity.this, "请开始说话…");
                }
                return true;
            }
        });


        imgVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 不消费触摸事件，长按仍可触发
                return false;
            }
        });

        // The long-press handler reads mIat only when pressed, by which time this assignment has
        // run.
        mIat = SpeechRecognizer.createRecognizer(this, mInitListener);


    }

    @Override
    protected void onDestroy() {
        // cancel stops any session still listening before destroy releases the recognizer; the
        // null check covers the case where initView never created it.
        if (mIat != null) {
            mIat.cancel();
            mIat.destroy();
        }
        super.onDestroy();
    }

    /**
     * 获取上期和本期读数
     */
    public void getData(int feeId,int RoomId) {
        // Posts the room and fee ids. On a 200 flag, each reading in the response replaces its
        // field only when present and not blank, so a missing value leaves the one taken from
        // data. Any other flag shows the server's message.
        waitDialogShow("",true);
        Map<String, Object> params_body = new HashMap();
        params_body.put("roomId", RoomId);
        params_body.put("feeId", feeId);
        JSONObject header = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010909")
                .upJson(header)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {


                        try {
                            // The dialog is hidden before parsing so it closes even when parsing
                            // throws; such exceptions are only printed.
                            waitDialogHide();
                            DigitDataRes res = JsonUtil.from(response.body(), DigitDataRes.class);
                            //如果成功
                            if (res.getHead().getBzflag().equals("200")) {
                                DigitDataRes.BodyBean data = res.getBody();
                                if(data.getPrevDigit() != null && !StringUtil.isBlank("" + data.getPrevDigit())){
                                    edtPre.setText("" + data.getPrevDigit());
                                }

                                if(data.getDigit() != null && !StringUtil.isBlank("" + data.getDigit())){
                                    edtNow.setText("" + data.getDigit());
                                }
                            } else {
                                SM.toast(EditHydroelectricActivity.this, res.getHead().getErrmsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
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
     * Used quantity is current minus previous, and the amount is used times unit price. For
     * example, previous 120, current 150 and price 0.5 give used 30 and amount 15, each formatted
     * by SM.getFormatMinDigits. While either reading is blank, nothing changes. A blank or
     * non-numeric price makes parseFloat throw; the exception is caught and both output fields
     * keep their old text. A current reading below the previous one gives a negative usage here,
     * which the save check rejects.
     */
    public void calcute() {
        try {
            String now_digit = edtNow.getText().toString().trim();
            String pre_digit = edtPre.getText().toString().trim();
            String price = edtPrice.getText().toString().trim();
            if (!StringUtil.isBlank(now_digit) && !StringUtil.isBlank(pre_digit)) {
                float nowValue = Float.parseFloat(now_digit);
                float preValue = Float.parseFloat(pre_digit);
                float priceValue = Float.parseFloat(price);
                float usedValue = nowValue - preValue;
                edtUsed.setText("" + SM.getFormatMinDigits(usedValue));
                String value = SM.getFormatMinDigits(usedValue * priceValue);
                edtUnit.setText("" + value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 修改
     */
    public void saveData() {
        // Sends the current reading, usage, amount, unit price and shared amount as typed,
        // together with the fee model's field name and unit.
        waitDialogShow("",true);
        Map<String, Object> params_body = new HashMap();
        params_body.put("billItemId", data.getFieldName());
        params_body.put("recordId", "");
        params_body.put("currentDigit", edtNow.getText().toString().trim());
        params_body.put("usedQua",edtUsed.getText().toString().trim());
        params_body.put("quanUnit", data.getUnit());
        params_body.put("price", edtUnit.getText().toString().toString());
        params_body.put("quanPrice", edtPrice.getText().toString().trim());
        params_body.put("sharedItemId", data.getFieldName());
        params_body.put("sharedAmt", edtPub.getText().toString().trim());
        JSONObject header = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010408")
                .upJson(header)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            LoginRes res = JsonUtil.from(response.body(), LoginRes.class);
                            //如果成功
                            if (res.getHead().getBzflag().equals("200")) {
                                // Success sets the static refresh flags on four bill and checkout
                                // screens, then closes this one.
                                BillDetailActivity.need_refresh = true;
                                BillEditActivity.need_refres = true;
                                BillSureActivity.need_refres = true;
                                CheckOutActivity.need_refres = true;
                                finish();
                            } else {
                                SM.toast(EditHydroelectricActivity.this, res.getHead().getErrmsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Reaching here means the response could not be read. Whether the
                            // server stored the change is unknown, so the user is told to refresh
                            // and check.
                            SM.toast(EditHydroelectricActivity.this, "保存结果未知，请刷新后确认");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Hides the dialog before the default error handling so it does not stay
                        // on screen after a failed request.
                        waitDialogHide();
                        super.onError(response);
                    }
                });
    }

    @OnClick({R.id.txt_right_button })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_right_button:
                String price = edtPrice.getText().toString().trim();
                String currentDigit = edtNow.getText().toString().trim();
                String prevDigit = edtPre.getText().toString().trim();

                // The checks run in the order price, previous reading, current reading; the first
                // blank one shows its prompt and stops the save.
                if (StringUtil.isBlank(price)) {
                    SM.toast(this, "请输入单价");
                    return;
                }

                if (StringUtil.isBlank(prevDigit)) {
                    SM.toast(this, "请输入上期数量");
                    return;
                }
                if (StringUtil.isBlank(currentDigit)) {
                    SM.toast(this, "请输入本期数量");
                    return;
                }

                // The keyboard is hidden before the numeric check, so it is gone even when the
                // check then rejects the input.
                SM.goneKeyboard(edtNow);

                try {
                    String now_digit = edtNow.getText().toString().trim();
                    String pre_digit = edtPre.getText().toString().trim();
                    if (!StringUtil.isBlank(now_digit) && !StringUtil.isBlank(pre_digit)) {
                        float nowValue = Float.parseFloat(now_digit);
                        float preValue = Float.parseFloat(pre_digit);
                        // Equal readings pass and save a usage of zero, while previous 150 with
                        // current 120 is rejected. A reading that is not a number makes parseFloat
                        // throw; the exception is only printed, so nothing is saved and no message
                        // appears.
                        if(nowValue<preValue){
                            SM.toast(this,"本期读数不能小于上期");
                            return;
                        }else{
                            saveData();
                        }
                    }else{
                        SM.toast(this,"输入有误");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }


    //...............................讯飞识别........................................................
    private SpeechRecognizer mIat;
    private InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            // Only logs and prints the init code; a failed init does not disable the voice button.
            Log.d("=========", "SpeechRecognizer init() 错误码：code = " + code);
            if (code != ErrorCode.SUCCESS) {
                System.out.println("初始化失败");
            }
        }
    };
    int edt_index = 0;
    /**
     * Result code of the last startListening call, checked right after that call.
     */
    int ret = 0;
    private String mEngineType = SpeechConstant.TYPE_CLOUD;
    /**
     * Maps each result segment's sn to its text. The linked map keeps arrival order, so joining
     * the values rebuilds the text in the order it was received.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();

    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {

        }

        @Override
        public void onError(SpeechError error) {
            // Two codes are matched as text within the error description, each with its own
            // message; any other error shows the description itself.
            if (error.getPlainDescription(true).contains("20006")) {
                SM.toast(EditHydroelectricActivity.this, "安居宝已被禁止语音权限，请在权限管理中重新设置!");
            } else if (error.getPlainDescription(true).contains("10118")) {
                SM.toast(EditHydroelectricActivity.this, "您没有说话!");
            } else {
                SM.toast(EditHydroelectricActivity.this, error.getPlainDescription(true));
            }
        }

        @Override
        public void onEndOfSpeech() {
            SM.toast(EditHydroelectricActivity.this, "结束说话");
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {

            System.out.println("===results===" + results);
            printResult(results);
            // Every partial result is merged into voiceName first; only the last result of a
            // session goes on to validation.
            if (!isLast) {
                return;
            }
            // Text of one character or less after trimming is treated as not understood.
            if (TextUtils.isEmpty(voiceName)||voiceName.trim().length()<=1) {
                SM.toast(EditHydroelectricActivity.this, "没听清您说的是什么!");
            } else {
                try {
                    // The last character of the recognised text is dropped, so "120." becomes
                    // "120". Text of one character or none is rejected before this point, so at
                    // least one character remains.
                    voiceName = voiceName.substring(0, voiceName.length() - 1);
                    System.out.println("===voiceName========" + voiceName);
                    try {
                        // The parsed value is discarded; parsing only checks that the text is
                        // numeric before it goes into the current reading, where the watcher runs
                        // calcute. For example, "abc。" becomes "abc", fails the parse and gets the
                        // numbers-only message.
                        Double.parseDouble(voiceName);
                        edtNow.setText(String.valueOf(voiceName));
                    } catch (Exception e) {
                        e.printStackTrace();
                        SM.toast(EditHydroelectricActivity.this, "仅支持数字输入");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        }

        @Override
        public void onVolumeChanged(int i, byte[] bytes) {
            // Only logs the length of the audio buffer that comes with each volume update.
            Log.d("=========", "返回音频数据：" + bytes.length);
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }
    };

    public void setParam() {
        // Passing null for PARAMS clears earlier settings, so each session starts from the same
        // configuration: cloud engine, JSON results and Mandarin Chinese.
        mIat.setParameter(SpeechConstant.PARAMS, null);
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, mEngineType);
        mIat.setParameter(SpeechConstant.RESULT_TYPE, "json");
        mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        mIat.setParameter(SpeechConstant.ACCENT, "mandarin");
        // VAD_BOS and VAD_EOS are the begin- and end-of-speech silence timeouts in milliseconds.
        mIat.setParameter(SpeechConstant.VAD_BOS, "4000");
        mIat.setParameter(SpeechConstant.VAD_EOS, "1000");
        mIat.setParameter(SpeechConstant.ASR_PTT, "1");
        mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        // The recorded audio goes to the same wav file on external storage each session, replacing
        // the previous recording.
        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }

    private String voiceName;

    private void printResult(RecognizerResult results) {
        // JsonParser extracts this segment's recognised text, while sn is read separately below as
        // the segment's key.
        String text = JsonParser.parseIatResult(results.getResultString());

        Log.e("==========", "text:" + text);

        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            // If the result string is not valid JSON, sn stays null; all such segments share the
            // null key, each replacing the one before.
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mIatResults.put(sn, text);

        // The whole map is joined on every call, so voiceName always holds all the text received
        // so far in this session.
        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }

        voiceName = resultBuffer.toString();

    }
    //...............................讯飞识别........................................................

}
