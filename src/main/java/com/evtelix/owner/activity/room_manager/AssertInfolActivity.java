/*
 * Shows one room asset's details and links to its change history and its edit screen. initView
 * reads the room name, asset id and room id from the launching intent's "Bundle" extra and calls
 * getAssertInfo, which posts the asset id and fills the text views and photo grid from the reply.
 * The static need_refesh flag lets onResume reload the same asset once when it is set. Clicks on
 * the two bound views build a new bundle from rmAssetId and roomId and open the next activity.
 */
package com.evtelix.owner.activity.room_manager;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.data.res.AssertInfoRes;
import com.evtelix.owner.data.res.LoginRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AssertInfolActivity extends BaseActivity {
    @Bind(R.id.txt_assert_name)
    TextView txtAssertName;
    @Bind(R.id.txt_assert_sum)
    TextView txtAssertSum;
    @Bind(R.id.txt_assert_price)
    TextView txtAssertPrice;
    @Bind(R.id.txt_assert_type)
    TextView txtAssertType;
    @Bind(R.id.txt_assert_model)
    TextView txtAssertModel;
    @Bind(R.id.npl_item_moment_photos)
    BGANinePhotoLayout nplItemMomentPhotos;
    @Bind(R.id.txt_room_name)
    TextView txtRoomName;
    @Bind(R.id.txt_right_button)
    TextView txtRightButton;
    @Bind(R.id.txt_record)
    TextView txtRecord;
    /**
     * Set from the launch bundle in initView and reused by onResume and by both click branches.
     */
    Long rmAssetId;
    String roomId;
    /**
     * Static, so it is shared by every instance of this activity; it is cleared in initView and
     * again before each reload, so setting it once causes one reload.
     */
    public static boolean need_refesh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound before super.onCreate, so the bound fields are already
        // filled when the base class's creation code runs.
        setContentView(R.layout.activity_assert_info);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("资产信息");
        need_refesh = false;
        setRightBtn("变更");
        setRightBtnColor();

        // Expects the launching intent to carry a "Bundle" extra; getLong gives 0 when "rmAssetId"
        // is missing.
        Bundle bundle = getIntent().getBundleExtra("Bundle");
        String roomName = bundle.getString("roomName");
        rmAssetId = bundle.getLong("rmAssetId");
        roomId = bundle.getString("roomId");

        txtRoomName.setText(roomName);
        getAssertInfo(rmAssetId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (need_refesh) {
            need_refesh = false;
            getAssertInfo(rmAssetId);
        }
    }

    public void getAssertInfo(Long rmAssetId) {
        // The dialog is hidden in both onSuccess and onError, so it closes whatever the outcome.
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("rmAssetId", rmAssetId);

        JSONObject requestJson = CommonHttpHead.createHttpHeader(this, params_body);
        // The JSON body is the parameter map as wrapped by CommonHttpHead.createHttpHeader; the
        // reply arrives as a raw string and is parsed here.
        OkGo.<String>post(Apisite.common_url + "0010712").upJson(requestJson).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    AssertInfoRes loginRes = JsonUtil.from(response.body(), AssertInfoRes.class);
                    String bzflag = null;
                    bzflag = loginRes.getHead().getBzflag();
                    // Only a head flag of exactly "200" counts as success; any other value shows
                    // the server's errmsg instead.
                    if (bzflag.equals("200")) {
                        AssertInfoRes.AssertInfo assertInfo = loginRes.getBody();
                        txtAssertName.setText(assertInfo.getaName());
                        // Concatenating with an empty string turns the quantity into text, so
                        // setText receives a string.
                        txtAssertSum.setText(assertInfo.getaQty() + "");
                        txtAssertPrice.setText(assertInfo.getaPrice());
                        txtAssertModel.setText(assertInfo.getaModel());
                        txtAssertType.setText(assertInfo.getaBrand());
                        nplItemMomentPhotos.setData(assertInfo.getaImages());
                    } else {
                        SM.toast(AssertInfolActivity.this, loginRes.getHead().getErrmsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    SM.toast(AssertInfolActivity.this, "资产信息加载失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                waitDialogHide();
                super.onError(response);
            }
        });
    }

    public void getData() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        // The owner id is read from stored preferences under the key "userId".
        params_body.put("ownerId", SM.spLoadString(this, "userId"));
        params_body.put("passwd", "");

        JSONObject requestJson = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0010205").upJson(requestJson).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    LoginRes loginRes = JsonUtil.from(response.body(), LoginRes.class);
                    String bzflag = null;
                    bzflag = loginRes.getHead().getBzflag();
                    // A successful reply changes nothing on screen; only a flag other than "200"
                    // is reported.
                    if (!bzflag.equals("200")) {
                        SM.toast(AssertInfolActivity.this, loginRes.getHead().getErrmsg());
                    }
                } catch (Exception e) {
                    // Exceptions are only printed here, with no toast.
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

    @OnClick({R.id.txt_record, R.id.txt_right_button})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.txt_record:
                bundle = new Bundle();
                bundle.putString("roomId", roomId);
                // The history screen reads the asset id as a string, so 42 is sent as "42"; the
                // edit branch below passes it as a long.
                bundle.putString("rmAssetId", rmAssetId + "");
                doIntent(this, AssetChangeHisActivity.class,bundle);
                break;
            case R.id.txt_right_button:
                bundle = new Bundle();
                bundle.putLong("rmAssetId", rmAssetId);
                doIntent(this, EditRoomAssertsActivity.class,bundle);
                break;
        }
    }
}
