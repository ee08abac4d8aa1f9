/*
 * Shows bill periods with an amount, a date range, a name and a coloured status, and lets an
 * unpaid bill be settled in cash or sent to the tenant. The cash icon opens ToCashActivity with
 * the bill period id. The bill icon opens a choice dialog whose answer sets the isWxMsg flag for
 * sendData, which posts the id and that flag to the common endpoint and reports the result in a
 * toast. A single wait dialog belongs to the adapter and covers each send.
 */
package com.evtelix.owner.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.tenant.ToCashActivity;
import com.evtelix.owner.data.model.BillInfoModel;
import com.evtelix.owner.data.res.CommonRes;
import com.evtelix.owner.data.res.LoginRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.view.dialog.DialogChooseList;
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

public class BillAdapter extends EasyLVAdapter<BillInfoModel> {


    /**
     * The value 0 names each row by bill kind; any other value shows the row's room name instead.
     */
    int type = 0;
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

    public BillAdapter(Context context, List<BillInfoModel> list, int... layoutIds) {
        super(context, list, layoutIds);
    }
    /**
     * All rows share this one dialog, so overlapping sends show and hide the same dialog.
     */
    DialogWait dialogWait  = new DialogWait();
    @Override
    public void convert(EasyLVHolder holder, int position, final BillInfoModel data) {
        holder.setText(R.id.txt_amount,"¥"+data.getToPayTotal())
                .setText(R.id.txt_time,data.getStartDate()+"至"+data.getEndDate());
        // Both action icons start hidden because a recycled row may still carry them from an
        // unpaid bill; only status 1 shows them again, and a hidden icon takes no taps, so its old
        // listener cannot fire.
        holder.getView(R.id.img_xianjin).setVisibility(View.INVISIBLE);
        holder.getView(R.id.img_zhangdang).setVisibility(View.INVISIBLE);

        if(type == 0)
        {
            // Kind 1 is labelled as the first month, kind 2 as checkout, and every other kind as
            // rent.
            if(data.getType() == 1)
            {
                holder.setText(R.id.txt_name,"首月");
            }else if(data.getType() == 2){
                holder.setText(R.id.txt_name,"退房");
            }else {
                holder.setText(R.id.txt_name,"房租");
            }

        }else {
            holder.setText(R.id.txt_name,data.getBdRmName());
        }

        TextView txtState = ((TextView) holder.getView(R.id.txt_state));
        // Status 0 is awaiting confirmation in red, 1 is unpaid in orange with both actions, 2 is
        // paid, and 3 is awaiting water and electricity readings; any other code keeps the text
        // and colour the recycled view already had.
        switch (data.getStatus()){
            case 0:
                txtState.setText("待确认");
                txtState.setTextColor(mContext.getResources().getColor(R.color.red));
                break;
            case 1:
                txtState.setText("未缴");
                holder.getView(R.id.img_xianjin).setVisibility(View.VISIBLE);
                holder.getView(R.id.img_zhangdang).setVisibility(View.VISIBLE);
                txtState.setTextColor(mContext.getResources().getColor(R.color.orange));
                holder.getView(R.id.img_xianjin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ToCashActivity.class);
                        // The cash screen is handed only the bill period id.
                        intent.putExtra("billPeriodId",data.getBillPeriodId());
                        mContext.startActivity(intent);
                        ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                });
                holder.getView(R.id.img_zhangdang).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogChooseList dialog = new DialogChooseList(mContext);
                        dialog.showDialogSchool(mContext.getResources().getStringArray(R.array.seed_type),"选择账单发送方式");
                        dialog.setOnItemSelect(new DialogChooseList.OnItemSelect() {
                            @Override
                            public void onchoose(String info) {
                                // Only the exact option text 发送短信 sends with isWxMsg false; every
                                // other option, whatever its text, sends with true.
                                if(info.equals("发送短信")){
                                    sendData( data.getBillPeriodId(),false);
                                }else {
                                    sendData( data.getBillPeriodId(),true);
                                }
                            }
                        });
                    }
                });
                break;
            case 2:
                txtState.setText("已缴");
                txtState.setTextColor(mContext.getResources().getColor(R.color.black_txt_484848));
                break;
            case 3:
                txtState.setText("水电未抄 待确认");
                txtState.setTextColor(mContext.getResources().getColor(R.color.black_txt_484848));
                break;
        }
    }

    /**
     * Wraps the id and the channel flag in the common header and posts them; both callbacks hide
     * the dialog.
     */
    public void sendData(int billPeriodId,boolean isWxMsg)
    {
         dialogWait.waitDialogShow(mContext,"",true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("billPeriodId", billPeriodId);
        params_body.put("isWxMsg", isWxMsg);

        JSONObject jsonObject2 = CommonHttpHead.createHttpHeader(mContext, params_body);
        PostRequest<String>  request = OkGo.<String>post(Apisite.common_url+"0010426")
                .upJson(jsonObject2);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The dialog is hidden before parsing so that a parse failure caught below
                    // still closes it.
                    dialogWait.waitDialogHide();
                    // The body is parsed as LoginRes but only its head is read, so the flag 200
                    // counts as success and any other flag shows the server's error message.
                    CommonRes res = JsonUtil.from(response.body(),LoginRes.class);
                    if(res.getHead().getBzflag().equals("200"))
                       SM.toast(mContext,"账单发送成功");
                    else
                        SM.toast(mContext,res.getHead().getErrmsg());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A transport error hides the dialog and leaves the rest to the default callback,
                // with no toast of its own.
                dialogWait.waitDialogHide();
                super.onError(response);
            }
        });
    }
}
