/*
 * Lists billing periods, and through sendData asks the server to send a chosen bill. convert shows
 * the amount with a yen sign and the date range, hides the icons and state text, and picks the row
 * title by the type field. sendData shows a wait dialog and posts a JSON request built by
 * CommonHttpHead. Either callback hides the dialog, and a reply is shown as a toast.
 */
package com.evtelix.owner.adapter;

import android.content.Context;
import android.view.View;

import com.evtelix.owner.R;
import com.evtelix.owner.data.model.BillInfoModel;
import com.evtelix.owner.data.res.CommonRes;
import com.evtelix.owner.data.res.LoginRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.view.dialog.DialogWait;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HisBillAdapter extends EasyLVAdapter<BillInfoModel> {
    String buildName;
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBuildName() {
        return buildName;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
    }

    /**
     * Chooses the row title. With 0, the default, rows are labelled by bill kind; any other value
     * shows the room name.
     */
    int type=0;
    public HisBillAdapter(Context context, List<BillInfoModel> data, int... item_layoutIds) {
        super(context, data, item_layoutIds);
    }

    @Override
    public void convert( EasyLVHolder holder, int id,  BillInfoModel data) {

        holder.setText(R.id.txt_amount,"¥" + data.getToPayTotal())
                .setText(R.id.txt_time,data.getStartDate() + "至" + data.getEndDate());
        // Visibility is set on every bind so a recycled row does not keep the look of the item it
        // showed before.
        holder.getView(R.id.img_xianjin).setVisibility(View.GONE);
        holder.getView(R.id.img_zhangdang).setVisibility(View.GONE);
        holder.getView(R.id.txt_state).setVisibility(View.INVISIBLE);

        if(type==0)
        {
            // Bill type 1 is titled first month and 2 check-out; any other value is titled rent.
            if(data.getType()==1){
                holder.setText(R.id.txt_name,"首月");

            }else if(data.getType()==2){
                holder.setText(R.id.txt_name,"退房");
            }else {
                holder.setText(R.id.txt_name,"房租");
            }
        }else{
            holder.setText(R.id.txt_name,data.getBdRmName());
        }
    }
    /**
     * One dialog is shared by every sendData call on this adapter.
     */
    DialogWait dialogWait = new DialogWait();
    public void sendData(int billPeriodId,boolean isWxMsg){
        dialogWait.waitDialogShow(mContext, "",true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("billPeriodId",  billPeriodId);
        params_body.put("isWxMsg",  isWxMsg);

        // The body map holds the billing period id and the isWxMsg flag. createHttpHeader wraps it
        // into the JSON object that upJson posts.
        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(mContext, params_body);
        PostRequest<String>  request = OkGo.<String>post(Apisite.common_url + "0010426")
                .upJson(jsonObject2);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // Hiding first closes the dialog even when the parsing below throws, since the
                    // catch only prints the stack trace.
                    dialogWait.waitDialogHide();
                    CommonRes res = JsonUtil.from(response.body(), LoginRes.class);
                    // A bzflag of "200" counts as success; any other value shows the server's
                    // errmsg as a toast.
                    if(res.getHead().getBzflag().equals("200")){
                        SM.toast(mContext,"账单发送成功");
                    }else{
                        SM.toast(mContext,res.getHead().getErrmsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Response<String> response) {
                // Closing the dialog before delegating keeps it from staying on screen after a
                // failed request.
                dialogWait.waitDialogHide();
                super.onError(response);

            }
        });
    }
}
