/*
 * Runs a list of a user's saved addresses and carries out each row's actions itself. A row shows
 * contact, phone and the joined address parts. It also shows either a default marker or a "set as
 * default" button. Edit opens AddAddressActivity with the row's model, and delete asks for
 * confirmation first. Setting the default and deleting each show the shared progress dialog and
 * post a JSON body built by CommonHttpHead. On a "200" bzflag they update mList in place and
 * refresh, and otherwise they toast the server's error message.
 */
package com.evtelix.owner.user_app.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.evtelix.owner.R;
import com.evtelix.owner.data.res.BuildInfoDetailRes;
import com.evtelix.owner.data.res.CommonRes;
import com.evtelix.owner.data.res.UserAddressRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.user_app.activity.user_info.AddAddressActivity;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.StringUtil;
import com.evtelix.owner.view.dialog.DialogDeleteSure;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class UserAddressAdapter extends EasyLVAdapter<UserAddressRes.UserAddressModel> {

    /**
     * Holds the most recently shown dialog. Each waitDialogShow replaces it, so waitDialogHide
     * dismisses only the newest one.
     */
    ProgressDialog progressDialog;

    public UserAddressAdapter(Context context, List<UserAddressRes.UserAddressModel> list, int... layoutIds) {
        super(context, list, layoutIds);
    }

    @Override
    public void convert(EasyLVHolder holder, final int position, final UserAddressRes.UserAddressModel data) {
        holder.setText(R.id.txt_type, data.getLinkman() + " " + data.getPhone())
                .setText(R.id.txt_address, data.getProvince() + data.getCity() + data.getArea() + data.getTwon() + data.getAddress());
        TextView txtIsDefault = (TextView) holder.getView(R.id.txt_is_default);
        if (data.isDefaultX()) {
            txtIsDefault.setText("默认地址");
            // Rows are recycled, so a row that is now default must drop a click listener left over
            // from a non-default binding.
            txtIsDefault.setOnClickListener(null);
            Drawable drawableLeft = mContext.getResources().getDrawable(R.mipmap.on_select_2);
            txtIsDefault.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            txtIsDefault.setCompoundDrawablePadding(4);
        } else {
            txtIsDefault.setText("设为默认");
            Drawable drawableLeft = mContext.getResources().getDrawable(R.mipmap.default_select);
            txtIsDefault.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            txtIsDefault.setCompoundDrawablePadding(4);
            txtIsDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured when the row is bound and later used as the index into
                    // mList after the request returns.
                    isDefault(data.getId(), position);
                }
            });
        }
        TextView txEdit = (TextView) holder.getView(R.id.tx_edit);
        txEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddAddressActivity.class);
                intent.putExtra("data", data);
                intent.setFlags(2);
                mContext.startActivity(intent);
                ((Activity) mContext).overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);
            }
        });
        TextView txDelete = (TextView) holder.getView(R.id.txt_delete);
        txDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogDeleteSure dialogDeleteSure = new DialogDeleteSure();
                dialogDeleteSure.dialogWithSure(mContext, "地址删除提醒", "是否确认删除该地址？");
                dialogDeleteSure.setOnPopClickListenner(new DialogDeleteSure.OnPopClickListenner() {

                    @Override
                    public void onConfig() {
                        // Deletion runs only after confirmation; cancelling does nothing.
                        deleteAddress(data.getId(), position);
                    }

                    @Override
                    public void onCancle() {
                    }
                });
            }
        });
    }

    /**
     * Posts the address id for deletion. On success it removes the entry at index from mList and
     * redraws the list.
     */
    public void deleteAddress(int id, final int index) {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();//请求参数
        params_body.put("id", id);
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(mContext, params_body);
        OkGo.<String>post(Apisite.common_url + "0010121")//删除地址
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The dialog is hidden before parsing, so it closes even if parsing or
                            // the flag check throws.
                            waitDialogHide();
                            // The body is parsed as BuildInfoDetailRes, but only the shared head
                            // fields are read through CommonRes.
                            CommonRes res = JsonUtil.from(response.body(), BuildInfoDetailRes.class);
                            // A missing head or flag throws here and is caught below, leaving the
                            // list unchanged with no toast.
                            if (res.getHead().getBzflag().equals("200")) {
                                mList.remove(index);
                                UserAddressAdapter.this.notifyDataSetChanged();
                            } else {
                                SM.toast(mContext, res.getHead().getErrmsg());
                            }
                        } catch (Exception w) {
                            w.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Any network or server failure hides the dialog and shows a generic retry
                        // message.
                        super.onError(response);
                        waitDialogHide();
                        SM.toast(mContext, "请求失败，请稍后重试");
                    }
                });
    }
    /**
     * Posts the id with isDefault true. On success it marks the row at index as the only default.
     */
    public void isDefault(int id, final int index) {
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();//请求参数
        params_body.put("id", id);
        params_body.put("isDefault", true);
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(mContext, params_body);
        OkGo.<String>post(Apisite.common_url + "0010120")//设置默认
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            waitDialogHide();
                            CommonRes res = JsonUtil.from(response.body(), BuildInfoDetailRes.class);
                            if (res.getHead().getBzflag().equals("200")) {
                                // For example, with three addresses and index 1, entries 0 and 2
                                // become false and entry 1 becomes true. Exactly one default is
                                // left.
                                for (int i=0;i<mList.size();i++){
                                    if (i==index){
                                        mList.get(i).setDefaultX(true);
                                    }else {
                                        mList.get(i).setDefaultX(false);
                                    }
                                }
                                UserAddressAdapter.this.notifyDataSetChanged();
                            } else {
                                SM.toast(mContext, res.getHead().getErrmsg());
                            }
                        } catch (Exception w) {
                            w.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        waitDialogHide();
                        SM.toast(mContext, "请求失败，请稍后重试");
                    }
                });
    }

    public void waitDialogShow(String str_tips, boolean can_cancle) {
        String tips = str_tips;
        // A blank tip is replaced by the loading text, so callers passing "" still show a message.
        if (StringUtil.isBlank(str_tips)) tips = "数据加载中...";
        progressDialog = new ProgressDialog(mContext, 3);
        // With can_cancle true the user can dismiss the dialog while the request keeps running.
        progressDialog.setCancelable(can_cancle);
        progressDialog.setMessage(tips);
        progressDialog.show();
    }

    public void waitDialogHide() {
        // The null and isShowing checks make calling this before any show, or twice, do nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
