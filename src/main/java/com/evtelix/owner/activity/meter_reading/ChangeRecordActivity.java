/*
 * Shows one meter replacement record. initView reads the record id from the "Bundle" extra, and
 * getData posts it. The reply then fills the old and new readings, remark, result and time. The
 * old and new photos are loaded only when their paths are non-blank, and tapping a loaded photo
 * opens it full screen through showPic.
 */
package com.evtelix.owner.activity.meter_reading;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.data.model.RoomModel;
import com.evtelix.owner.data.res.ChangeRecordRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.ImageLoadUtil;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.StringUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 换表记录
 */

public class ChangeRecordActivity extends BaseActivity {
    @Bind(R.id.txt_name)
    TextView txtName;
    @Bind(R.id.txt_old_sum)
    TextView txtOldSum;
    @Bind(R.id.img_old)
    ImageView imgOld;
    @Bind(R.id.txt_new_sum)
    TextView txtNewSum;
    @Bind(R.id.img_new)
    ImageView imgNew;
    @Bind(R.id.txt_info)
    TextView txtInfo;
    @Bind(R.id.txt_time)
    TextView txtTime;
    @Bind(R.id.txt_result)
    TextView txtResult;


    RoomModel data;
    /**
     * Record to look up. Bundle.getInt yields 0 when the key is absent, and that 0 is then sent as
     * is.
     */
    int recordId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_change_record);
        ButterKnife.bind(this);
        // Views are bound before the base onCreate, so they are ready by the time anything there
        // touches them.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("换表记录");
        // The extras arrive nested under the key "Bundle" rather than as the intent's own extras,
        // so a caller must wrap data and recordId that way.
        Bundle bundle = getIntent().getBundleExtra("Bundle");
        data = (RoomModel) bundle.getSerializable("data");
        bundle.getInt("type");
        recordId = bundle.getInt("recordId");

        getData();
    }

    public void getData() {
        waitDialogShow("", true);

        Map<String, Object> params_body = new HashMap<>();
        // Only recordId is sent; no owner id goes into this request's body.
        params_body.put("recordId", recordId);
        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010235")
                .upJson(jsonObject2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The dialog is hidden before parsing, so it closes even when the body
                            // is malformed.
                            waitDialogHide();
                            ChangeRecordRes res = JsonUtil.from(response.body(), ChangeRecordRes.class);
                            if (res.getHead().getBzflag().equals("200")){
                                // Declared final so the click listeners below can capture it.
                                final ChangeRecordRes.ChangeRecord record = res.getBody();
                                // Concatenating with "" turns the reading into text, so a numeric
                                // value reaches setText(CharSequence) and is never taken as a
                                // string resource id.
                                txtOldSum.setText(""+record.getOldDigit());
                                txtNewSum.setText("" +record.getDigit());
                                txtInfo.setText(record.getRemark());
                                txtResult.setText(record.getResult());
                                txtTime.setText(record.getCreateTime());

                                // A blank path leaves both the image and its click listener unset,
                                // so that view keeps its layout default and ignores taps.
                                if (!StringUtil.isBlank(record.getOldImage())){
                                    ImageLoadUtil.loadImgHead(ChangeRecordActivity.this, record.getOldImage(), imgOld, 100);
                                    imgOld.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showPic(record.getOldImage());
                                        }
                                    });
                                }
                                if (!StringUtil.isBlank(record.getImage())){
                                    ImageLoadUtil.loadImgHead(ChangeRecordActivity.this, record.getImage(), imgNew, 100);
                                    imgNew.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showPic(record.getImage());
                                        }
                                    });
                                }
                            }else {
                                // A flag other than "200" shows errmsg and leaves every view as
                                // laid out.
                                SM.toast(ChangeRecordActivity.this, res.getHead().getErrmsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any exception, from parsing or from filling views, ends in this
                            // toast; views set before the failure keep their new values.
                            SM.toast(ChangeRecordActivity.this, "数据加载失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        waitDialogHide();
                        super.onError(response);
                    }
                });
    }

    public void showPic(String path){
        // A folder named "window_book" under external storage is passed to the preview as its save
        // folder, together with the single image path.
        File downloadDir = new File(Environment.getExternalStorageDirectory(), "window_book");
        startActivity(BGAPhotoPreviewActivity.newIntent(this, downloadDir, path));
    }

}
