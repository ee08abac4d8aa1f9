/*
 * Lets a user book a viewing of a rental listing. initView fills in the listing's name, address
 * and room type and reads the lease and owner ids from the launching intent. The user picks a time
 * through a date dialog and types a name and phone. Tapping txt_book copies the inputs into
 * fields, checks them and calls doBook, which posts the five values and closes the screen on a 200
 * reply. The reserve fields carry the values from the click handler to the request.
 */
package com.evtelix.owner.user_app.activity.rooms;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.data.res.CommonRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.StringUtil;
import com.evtelix.owner.view.dialog.DialogChooseData;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 预约看房
 */
public class BookSeeRoomActivity extends BaseActivity {

    @Bind(R.id.txt_build_name)
    TextView txtBuildName;
    @Bind(R.id.txt_address)
    TextView txtAddress;
    @Bind(R.id.txt_time)
    TextView txtTime;
    @Bind(R.id.txt_room_type)
    TextView txtRoomType;
    @Bind(R.id.edt_name)
    EditText edtName;
    @Bind(R.id.edt_tel)
    EditText edtTel;

    //OkGo本次请求需要的变量
    int leaseId = 0;
    int ownerId = 0;
    String reserver = "";
    String reservePhone = "";
    /**
     * Set only by the date dialog's callback, so it stays empty, and booking is refused, until a
     * time is picked.
     */
    String reserveTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_book_see);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("预约看房");

        // The intent must carry a Bundle extra named "Bundle"; getInt yields 0 when an id key is
        // absent.
        Bundle bundle = getIntent().getBundleExtra("Bundle");
        leaseId = bundle.getInt("LeaseId");
        ownerId = bundle.getInt("ownerId");
        txtBuildName.setText(bundle.getString("BdName"));
        txtAddress.setText(bundle.getString("Address"));
        txtRoomType.setText(bundle.getString("RoomType"));

    }

    /**
     * 预约看房
     */
    public void doBook() {
        waitDialogShow("", true);

        Map<String, Object> params_body = new HashMap<>();
        params_body.put("ownerId", ownerId);//    Int	业主Id
        params_body.put("leaseId", leaseId);//    Int	出租Id
        params_body.put("reserver", reserver);//	String	预约人
        params_body.put("reservePhone", reservePhone);//	String	预约人手机
        params_body.put("reserveTime", reserveTime);//	String	预约时间

        JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);

        ((PostRequest) OkGo.post(Apisite.common_url + "0010254").upJson(jsonObject))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> result) {
                        try {
                            waitDialogHide();
                            CommonRes res = JsonUtil.from(result.body(), CommonRes.class);
                            // Success closes the screen. The server's errmsg is toasted in every
                            // case, so failures are reported while the form stays open.
                            if (res.getHead().getBzflag().equals("200")) {
                                finish();
                            }
                            SM.toast(BookSeeRoomActivity.this, res.getHead().getErrmsg());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Hides the dialog on network failure; the form stays open with its inputs
                        // for another try.
                        waitDialogHide();
                        super.onError(response);
                    }
                });
    }

    @OnClick({R.id.txt_time, R.id.txt_book})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_time:
                DialogChooseData dialogChooseData = new DialogChooseData();
                dialogChooseData.showDialog(this, txtTime, "请选择月份", true, true);
                // The callback stores the chosen string in reserveTime, which is what the request
                // sends, and also shows it in txtTime.
                dialogChooseData.setOnDataSelect(new DialogChooseData.OnDataSelect() {
                    @Override
                    public void onchoose(String time) {
                        reserveTime = time;
                        txtTime.setText(time);
                    }
                });
                break;
            case R.id.txt_book:
                // Inputs are trimmed, so entries of only whitespace count as blank. The checks run
                // in the order name, phone, time, and stop at the first missing one with its own
                // toast, so doBook runs only when all three are present.
                reserver = edtName.getText().toString().trim();
                reservePhone = edtTel.getText().toString().trim();
                if (StringUtil.isBlank(reserver)) {
                    SM.toast(this, "请输入姓名");
                    break;
                }
                if (StringUtil.isBlank(reservePhone)) {
                    SM.toast(this, "请输入电话");
                    break;
                }
                if (StringUtil.isBlank(reserveTime)) {
                    SM.toast(this, "请选择预约时间");
                    break;
                }
                doBook();
                break;
        }
    }
}
