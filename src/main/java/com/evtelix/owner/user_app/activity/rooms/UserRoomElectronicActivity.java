/*
 * Shows the contract parties from a RoomModel passed in the intent and lets the user confirm the
 * contract. Confirm posts the owner and contract ids; on a "200" flag it sets MyRoomsActivity's
 * static refresh flag, opens that list and closes this screen. Back just finishes.
 */
package com.evtelix.owner.user_app.activity.rooms;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.data.model.RentersModel;
import com.evtelix.owner.data.model.RoomModel;
import com.evtelix.owner.data.res.CommonRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UserRoomElectronicActivity extends BaseActivity {
    @Bind(R.id.txt_owner_info)
    TextView txtOwnerInfo;

    @Bind(R.id.txt_user_info)
    TextView txtUserInfo;

    /**
     * Set once in initView from the intent and read again by getData when confirming.
     */
    RoomModel roomModel;

    /**
     * Layout and bindings are ready before super.onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_room_electronic);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Only the first renter is shown, as name and ID number separated by a space. With an empty
     * renter list, the user field keeps its layout text.
     */
    @Override
    public void initView() {
        setTitle("电子合同");

        Bundle bundle = getIntent().getBundleExtra("Bundle");
        roomModel = (RoomModel) bundle.getSerializable("data");
        txtOwnerInfo.setText(roomModel.getOwnerInfo().getName() + " " + roomModel.getOwnerInfo().getIdCard());
        if (roomModel.getRenters().size() != 0) {
            txtUserInfo.setText(roomModel.getRenters().get(0).getName() + " " + roomModel.getRenters().get(0).getIdCard());
        }
    }

    /**
     * Dispatches on the clicked view's id; any other id does nothing.
     */
    @OnClick({R.id.txt_back, R.id.txt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_back:
                finish();
                break;
            case R.id.txt_ok:
                getData();
                break;
        }
    }


    /**
     * Needs roomModel and its contract info to be set, which initView does before any click can
     * arrive.
     */
    public void getData() {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<String, Object>();
        params_body.put("ownerId", roomModel.getOwnerId());
        params_body.put("contId", roomModel.getContInfo().getContId());

        JSONObject jsonHeader = CommonHttpHead.createHttpHeader(this, params_body);
        PostRequest request = OkGo.<String>post(Apisite.common_url + "0010311").upJson(jsonHeader);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    CommonRes res = JsonUtil.from(response.body(), CommonRes.class);
                    // Only "200" counts as success; any other flag shows the server's errmsg and
                    // keeps the screen open.
                    if (res.getHead().getBzflag().equals("200")) {

                        // The static flag is set before navigating, so it is already true when
                        // MyRoomsActivity opens.
                        MyRoomsActivity.need_refresh = true;
                        doIntent(UserRoomElectronicActivity.this, MyRoomsActivity.class);
                        finish();
                    } else {
                        SM.toast(UserRoomElectronicActivity.this, res.getHead().getErrmsg());
                    }

                } catch (Exception e) {
                    // Parse failures show a generic submission-failed toast and keep the screen
                    // open.
                    e.printStackTrace();
                    SM.toast(UserRoomElectronicActivity.this, "提交失败");

                }

            }

            // Hides the dialog before the default error handling, so a failed submit does not
            // leave it on screen.
            @Override
            public void onError(Response<String> response) {
                waitDialogHide();
                super.onError(response);
            }
        });
    }
}
