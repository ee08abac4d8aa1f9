/*
 * Lets the user edit which buildings an administrator is assigned to, and delete that
 * administrator; the administrator arrives as a serialized AdminModel extra. initView fills the
 * header and starts getData, which pages building records into the adapter's selection list and
 * keeps an untouched copy of each record in base_build_data. Tapping a row flips its selectStatus
 * between 0 and 1. Saving compares each row with its copy and tells the server, per building,
 * whether it stayed, was added or was removed. The confirm dialog on imgRight leads to
 * deleteAdmin, and a successful save or delete sets the need_refsh flags and finishes.
 */
package com.evtelix.owner.activity.tenement;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.adapter.ChooseBuildingAdapter;
import com.evtelix.owner.data.CommonHead;
import com.evtelix.owner.data.req.SaveAdminAreaReq;
import com.evtelix.owner.data.reqBody.SaveAdminAreaBody;
import com.evtelix.owner.data.res.AdminBuildRes;
import com.evtelix.owner.data.res.CommonRes;
import com.evtelix.owner.data.res.LoginRes;
import com.evtelix.owner.data.res.SearchAdminRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.CommonData;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.view.ListViewWithAutoLoad;
import com.evtelix.owner.view.dialog.DialogDeleteSure;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TenamentAreaActivity extends BaseActivity {

    /**
     * Taken from the AdminModel extra in initView; every list, save and delete request is scoped
     * to it.
     */
    int agentId = 0;
    @Bind(R.id.listview)
    ListViewWithAutoLoad listview;
    @Bind(R.id.txt_name)
    TextView txtName;
    @Bind(R.id.txt_tel)
    TextView txtTel;
    @Bind(R.id.txt_save)
    TextView txtSave;
    ChooseBuildingAdapter adapter;
    /**
     * Snapshot of selectStatus, name, building id and id as the server returned them.
     * onViewClicked pairs entry i here with entry i of the adapter's selection list, so both lists
     * must be filled and reset together.
     */
    List<AdminBuildRes.BodyBean.ResourcesBean> base_build_data = new ArrayList<>();

    @Bind(R.id.img_right)
    ImageView imgRight;

    /**
     * Starts at 0 and only grows, by one each time a full page arrives; no code here sets it back.
     */
    int pageNo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tenament_area);
        // Views are bound before super.onCreate, so the @Bind fields are already set when
        // BaseActivity's onCreate runs.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        setTitle("管辖区域");

        imgRight.setImageResource(R.mipmap.icon_delete_grad);
        imgRight.setVisibility(View.VISIBLE);
        // The icon asks for confirmation first; only the confirm button calls deleteAdmin, and
        // cancel leaves everything as it is.
        imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogDeleteSure dialogDeleteSure = new DialogDeleteSure();
                dialogDeleteSure.dialogWithSure(TenamentAreaActivity.this, "物管删除提醒", "删除后数据不可恢复，确认删除吗？");
                dialogDeleteSure.setOnPopClickListenner(new DialogDeleteSure.OnPopClickListenner() {
                    @Override
                    public void onConfig() {
                        deleteAdmin();
                    }

                    @Override
                    public void onCancle() {

                    }
                });
            }
        });

        getIntent().getExtras().getBoolean("IsEdit");

        // The caller must supply this extra; without it adminModel is null and the next line
        // throws.
        final SearchAdminRes.AdminModel adminModel = (SearchAdminRes.AdminModel) getIntent().getSerializableExtra("AdminModel");
        txtName.setText(adminModel.getName());
        txtTel.setText(adminModel.getPhone());
        agentId = adminModel.getAgentId();
        adapter = new ChooseBuildingAdapter(this, new ArrayList<AdminBuildRes.BodyBean.ResourcesBean>(), R.layout.item_admin_build);
        listview.setAdapter(adapter);
        // Reaching the footer requests whatever page pageNo points at, which getData advanced
        // after the previous full page.
        listview.setFootViewListener(new ListViewWithAutoLoad.FootViewListener() {
            @Override
            public void callback() {
                getData(agentId);
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Only the object in the adapter's selection list changes; the copy in
                // base_build_data keeps the server's value for the comparison on save. For
                // example, a row loaded as 0 and tapped twice is back at 0 and is saved as
                // unchanged.
                if (adapter.getSelect_data().get(i).getSelectStatus() == 1) {
                    adapter.getSelect_data().get(i).setSelectStatus(0);
                } else {
                    adapter.getSelect_data().get(i).setSelectStatus(1);
                }
                adapter.notifyDataSetChanged();

            }
        });

        getData(agentId);

    }

    public void getData(int agentId) {

        waitDialogShow("", true);

        // The body carries agentId and pageNo, and CommonHttpHead wraps it with the common header.
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("agentId", agentId);
        params_body.put("pageNo", pageNo);
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);

        PostRequest request = (PostRequest) OkGo.post(Apisite.common_url + "0010247").upJson(jsonObject);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                try {
                    // The dialog is hidden before parsing, so it closes even when parsing or a
                    // null field throws into the catch below.
                    waitDialogHide();

                    AdminBuildRes res = JsonUtil.from(response.body(), AdminBuildRes.class);
                    if (res.getHead().getBzflag().equals("200")) {

                        // A first-page response starts over: adapter rows, selection list and
                        // snapshot are all replaced, which keeps the two lists aligned by index.
                        if (pageNo == 0) {
                            adapter.clear();
                            adapter.setSelect_data(new ArrayList<AdminBuildRes.BodyBean.ResourcesBean>());
                            base_build_data = new ArrayList<>();
                        }
                        // A page exactly CommonData.pagesize long may have more behind it, so the
                        // footer stays and pageNo moves on, for example from 0 to 1. A shorter
                        // page removes the footer and ends paging. If the total is an exact
                        // multiple of pagesize, one more request returns a short or empty page
                        // before the footer goes.
                        if (res.getBody().getResources().size() == CommonData.pagesize) {
                            listview.showFootView();
                            listview.setCheckBottom(true);
                            pageNo++;
                        } else {
                            listview.removeFootView();
                        }

                        adapter.getSelect_data().addAll(res.getBody().getResources());

                        for (int i = 0; i < res.getBody().getResources().size(); i++) {
                            AdminBuildRes.BodyBean.ResourcesBean buildModel = res.getBody().getResources().get(i);
                            // This is a field-by-field copy and not the same object, because row
                            // taps change the objects held in the selection list, and the snapshot
                            // must not follow them.
                            AdminBuildRes.BodyBean.ResourcesBean bead_model = new AdminBuildRes.BodyBean.ResourcesBean();
                            bead_model.setSelectStatus(buildModel.getSelectStatus());
                            bead_model.setBdName(buildModel.getBdName());
                            bead_model.setBuildingId(buildModel.getBuildingId());
                            if (buildModel.getId() != null) {
                                bead_model.setId(buildModel.getId());
                            }
                            base_build_data.add(bead_model);

                        }
                        adapter.addAll(res.getBody().getResources());

                    } else {
                        SM.toast(TenamentAreaActivity.this, res.getHead().getErrmsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The dialog is hidden and pageNo is left as it was, so a later getData asks for the
            // same page again.
            @Override
            public void onError(Response<String> response) {
                waitDialogHide();
                super.onError(response);
            }
        });
    }

    @OnClick(R.id.txt_save)
    public void onViewClicked() {

        SaveAdminAreaBody bodyModel = new SaveAdminAreaBody();
        bodyModel.setAgentId(agentId);

        // One entry is built per loaded building, in snapshot order; buildings on pages not yet
        // loaded are not sent.
        List<AdminBuildRes.BodyBean.ResourcesBean> data = new ArrayList<>();
        for (int i = 0; i < base_build_data.size(); i++) {

            AdminBuildRes.BodyBean.ResourcesBean resourcesBean = base_build_data.get(i);
            int old_status = base_build_data.get(i).getSelectStatus();
            int new_status = adapter.getSelect_data().get(i).getSelectStatus();

            AdminBuildRes.BodyBean.ResourcesBean save_data = new AdminBuildRes.BodyBean.ResourcesBean();
            save_data.setBdName(resourcesBean.getBdName());
            save_data.setBuildingId(resourcesBean.getBuildingId());

            // The value sent per building works like this: 0 keeps the stored id, 1 goes with a
            // null id, and -1 carries the id of the link to remove. For example, a row loaded as 1
            // and now 0 gives -1 with the old id, and a row loaded as 0 and now 1 gives 1 with a
            // null id.
            if (old_status == new_status) {//如果状态一样 则表示不变
                save_data.setSelectStatus(0);
                save_data.setId(resourcesBean.getId());
            } else if (old_status == 0 && new_status == 1) {//原来未选择，现在选择了，则表示新增
                save_data.setSelectStatus(1);
                save_data.setId(null);
            } else {//原来选择了，现在没选择，表示删除
                save_data.setSelectStatus(-1);
                save_data.setId(resourcesBean.getId());
            }

            data.add(save_data);
        }

        bodyModel.setResources(data);

        SaveAdminAreaReq reqModel = new SaveAdminAreaReq();
        // Unlike getData, this request is built as a typed head and body object and serialized
        // with JsonUtil.parse, not through CommonHttpHead.
        CommonHead headModel = new com.evtelix.owner.data.CommonHead();
        headModel.setSessionId2(this);
        reqModel.setHead(headModel);
        reqModel.setBody(bodyModel);

        String req_data = JsonUtil.parse(reqModel);
        saveData(req_data);

    }

    public void saveData(String req_data) {

        waitDialogShow("", true);

        PostRequest request = (PostRequest) OkGo.post(Apisite.common_url + "0010248").upJson(req_data);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                try {
                    waitDialogHide();

                    CommonRes res = JsonUtil.from(response.body(), CommonRes.class);
                    if (res.getHead().getBzflag().equals("200")) {
                        TenementManagementActivity.need_refsh = true;
                        AddTenamentActivity.need_refsh = true;
                        finish();
                    }
                    // The server's errmsg is toasted on both outcomes, after finish() when the
                    // save succeeded.
                    SM.toast(TenamentAreaActivity.this, res.getHead().getErrmsg());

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

    public void deleteAdmin() {

        waitDialogShow("", true);

        // Only agentId is sent, so the deletion is keyed on the administrator taken from the
        // extra.
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("agentId", agentId);
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);

        PostRequest request = (PostRequest) OkGo.post(Apisite.common_url + "0010249").upJson(jsonObject);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                try {
                    waitDialogHide();

                    CommonRes res = JsonUtil.from(response.body(), LoginRes.class);
                    // On success the flags are set and the screen closes; on failure the screen
                    // stays open and the errmsg is toasted.
                    if (res.getHead().getBzflag().equals("200")) {
                        TenementManagementActivity.need_refsh = true;
                        AddTenamentActivity.need_refsh = true;
                        finish();
                    } else {
                        SM.toast(TenamentAreaActivity.this, res.getHead().getErrmsg());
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

}
