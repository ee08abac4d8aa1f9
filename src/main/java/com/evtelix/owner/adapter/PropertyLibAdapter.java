/*
 * Binds asset rows, each with an edit icon that opens the asset editor and a delete icon that asks
 * the server to remove the asset. The delete request puts assetId in a map, which CommonHttpHead
 * wraps into a JSON header that OkGo posts asynchronously. The matching row is dropped from mList
 * and the list redrawn only when the response head's bzflag equals "200". Any other flag shows the
 * server's errmsg as a toast, and parse failures are only printed.
 */
package com.evtelix.owner.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.room_manager.EditAssertsActivity;
import com.evtelix.owner.data.model.AssertModel;
import com.evtelix.owner.data.res.AssertRes;
import com.evtelix.owner.data.res.CommonRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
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
 * 物业库
 */
public class PropertyLibAdapter extends EasyLVAdapter<AssertModel> {


    /**
     * mList and mContext used below come from EasyLVAdapter, which receives the list and layout
     * ids unchanged.
     */
    public PropertyLibAdapter(Context context, List<AssertModel> list, int... layoutIds) {
        super(context, list, layoutIds);
    }


    @Override
    public void convert(EasyLVHolder holder, final int position, final AssertModel data) {

        holder.setText(R.id.txt_name, data.getaName());
        ImageView img_edit = (ImageView) holder.getView(R.id.img_edit);
        ImageView img_delete = (ImageView) holder.getView(R.id.img_delete);
        img_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The asset id travels inside a nested Bundle stored under the extra key "Bundle",
                // so it is reached by reading that bundle and then its "rmAssetId" int.
                Intent it = new Intent(mContext, EditAssertsActivity.class);
                Bundle b = new Bundle();
                b.putInt("rmAssetId", data.getAssetId());
                it.putExtra("Bundle", b);
                // mContext is cast to Activity right after starting the screen, so this adapter
                // must be built with an Activity context or the cast throws ClassCastException.
                mContext.startActivity(it);
                ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The bound position is passed along, but deleteAsset finds the row to remove by
               // assetId instead.
               deleteAsset(data.getAssetId(),position);
            }
        });

    }


    /**
     * The list is not touched until the server answers, so a failed or rejected call leaves the
     * row in place.
     */
    public void deleteAsset(final int assetId, final int position) {

        Map<String ,Object> params_body=new HashMap<>();
        params_body.put("assetId",assetId);
        JSONObject header= CommonHttpHead.createHttpHeader(mContext,params_body);
        // The endpoint is common_url with a fixed service code appended.
        String url= Apisite.common_url+ "0010708";
        OkGo.<String>post(url)
                .upJson(header)

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommonRes res_cr = null;
                        try {
                            res_cr = JsonUtil.from(response.body(), AssertRes.class);
                            // A response without a head throws here and is caught below, which
                            // also leaves the list unchanged.
                            if (res_cr.getHead().getBzflag().equals("200")) {
                                // Looks the row up by asset id, since the bound position may be stale.
                                for (int i = 0; i < mList.size(); i++) {
                                    // Only the first row with this id is removed, and break ends
                                    // the loop before the removal can shift later indices under
                                    // it.
                                    if (mList.get(i).getAssetId() == assetId) {
                                        mList.remove(i);
                                        break;
                                    }
                                }
                                notifyDataSetChanged();
                            } else {
                                SM.toast(mContext, res_cr.getHead().getErrmsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network errors get only StringCallback's default handling, so no toast
                        // is shown and the row stays.
                        super.onError(response);
                    }


                });
    }

}
