/*
 * Shows tenant rows with name, ID card and phone, and deletes a tenant on tap. The row is removed
 * from mList and the list redrawn before deleteRenter posts roomUserId and conId. The screen
 * therefore changes whatever the server answers, and neither callback restores the row. conId must
 * be set through setConId before a delete, otherwise an empty string is sent.
 */
package com.evtelix.owner.adapter;

import android.content.Context;
import android.view.View;

import com.evtelix.owner.R;
import com.evtelix.owner.data.model.UserInfoData;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 承租人信息adapter
 */
public class RentUserInfoAdapter extends EasyLVAdapter<UserInfoData> {


    Map<String, String> map_data = new HashMap<>();
    /**
     * Value sent as conId with every delete request.
     */
    String conId = "";

    public RentUserInfoAdapter(Context context, List<UserInfoData> list, int... layoutIds) {
        super(context, list, layoutIds);
    }

    public String getConId() {
        return conId;
    }

    public void setConId(String conId) {
        this.conId = conId;
    }

    @Override
    public void convert(EasyLVHolder holder, final int position, final UserInfoData data) {

        holder.setText(R.id.txt_name, data.getName())
                .setText(R.id.txt_idcard, data.getIdCard())
                .setText(R.id.txt_tel, data.getPhone());
        holder.getView(R.id.img_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // data and its id were captured at bind time, so the request still names the
                // tapped tenant after the row is gone.
                mList.remove(position);
                notifyDataSetChanged();
                deleteRenter("" + data.getId(), conId);
            }
        });

    }


    /**
     * Both ids go into the body map as strings, and CommonHttpHead wraps them into the JSON posted
     * to common_url plus a fixed service code.
     */
    public void deleteRenter(String roomUserId, String conId) {

        Map<String, Object> params_body = new HashMap<>();
        params_body.put("roomUserId", roomUserId);
        params_body.put("conId", conId);
        JSONObject header = CommonHttpHead.createHttpHeader(mContext, params_body);
        String url = Apisite.common_url + "0010908";
        OkGo.<String>post(url)
                .upJson(header)
                .execute(new StringCallback() {


                    // The response body is not read, so a refusal from the server is not shown to
                    // the user.
                    @Override
                    public void onSuccess(Response<String> response) {
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }


                });
    }

}
