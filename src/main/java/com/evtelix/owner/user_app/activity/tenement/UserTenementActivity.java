/*
 * Lists the user's property repair requests page by page and sends each tap either to editing or
 * to the record view. initView sets up the header add button, the adapter and the click listener,
 * then loads page 0. getData appends each page it receives and advances now_page when a full page
 * arrives. The static need_refesh flag lets other code request a reload, which onResume carries
 * out by resetting to page 0. Rows with status 0 open AddRepairActivity with the row as the "data"
 * extra, and other rows open MaintainUserRecordActivity with the row's amId.
 */
package com.evtelix.owner.user_app.activity.tenement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.activity.tenement.AddRepairActivity;
import com.evtelix.owner.adapter.TenamentAdapter;
import com.evtelix.owner.data.res.UserRepairRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.CommonData;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.view.ListViewWithAutoLoad;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UserTenementActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views bound before super.onCreate, so setup run by the base class
        // sees bound fields.
        setContentView(R.layout.activity_user_tenement);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.listview)
    ListViewWithAutoLoad listview;
    /**
     * Next page to request. Resetting it to 0 makes the success callback clear the adapter before
     * adding rows.
     */
    int now_page=0;
    TenamentAdapter adapter;
    /**
     * Static, so any code can set it to true to force a reload on this activity's next onResume.
     */
    public static boolean need_refesh =false;


    @Override
    public void initView() {
        setTitle("物业报修");
        imgRight.setImageResource(R.mipmap.header_add);
        imgRight.setVisibility(View.VISIBLE);
        // Clearing the flag here stops onResume from loading page 0 a second time right after
        // initView's own load.
        need_refesh =false;
        adapter =new TenamentAdapter(this,new ArrayList(),R.layout.item_tenaement);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(adapter.getData(position).getStatus()==0){
                    Intent intent = new Intent(UserTenementActivity.this , AddRepairActivity.class);
                    intent.setFlags(2);
                    // The row object itself is passed as an extra, so its class has to be one that
                    // putExtra accepts, such as Serializable or Parcelable.
                    intent.putExtra("data",adapter.getData(position));
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putInt("amId",adapter.getData(position).getAmId());
                    doIntent(UserTenementActivity.this,MaintainUserRecordActivity.class,bundle);
                }
            }
        });
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(need_refesh){
            // The flag is cleared before loading, so one request triggers only one reload.
            need_refesh=false;
            now_page=0;
            getData();
        }
    }

    public void getData() {
        waitDialogShow("", true);
        final Map<String, Object> params_body = new HashMap<>();
        params_body.put("interfaceType", "2");
        params_body.put("pageNo", now_page);

        JSONObject Jsondata = CommonHttpHead.createHttpHeader(this, params_body);
        PostRequest post = OkGo.post(Apisite.common_url + "0010718");
        post.upJson(Jsondata).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    UserRepairRes res = JsonUtil.from(response.body(), UserRepairRes.class);
                    if (res.getHead().getBzflag().equals("200")) {
                        // Page 0 replaces the list contents, and later pages append to them.
                        if(now_page==0){
                            adapter.clear();
                        }
                        adapter.addAll(res.getBody());
                        // A page exactly CommonData.pagesize long means more rows may follow, so
                        // the footer stays and now_page advances. A shorter page removes the
                        // footer. With a page size of 10, receiving 10 rows moves now_page from 0
                        // to 1, while receiving 7 ends paging.
                        if (res.getBody().size() == CommonData.pagesize) {
                            listview.showFootView();
                            now_page++;
                        } else {
                            listview.removeFootView();
                        }
                    } else {
                        SM.toast(UserTenementActivity.this, res.getHead().getErrmsg());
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

    @OnClick(R.id.img_right)
    public void onViewClicked() {
        // Opens AddRepairActivity with no extras, unlike a tap on a status-0 row, which passes
        // that row's data.
        doIntent(this, AddRepairActivity.class);
    }
}
