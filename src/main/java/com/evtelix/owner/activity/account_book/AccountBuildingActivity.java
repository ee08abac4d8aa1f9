/*
 * Shows one building's bills for one month: a summary panel and a paged list of bill rows, with
 * controls to change the month and to download a report. initView reads the building id, name and
 * month from the launching intent, then sends two POST requests. getData fetches the summary,
 * which bindValue writes into the text views. getBillDetailData fetches a page of rows into the
 * adapter. Each month change updates mounthStr, resets pageNo to 0 and repeats both requests,
 * while the list footer asks for the next page. A response is used only when its head bzflag
 * equals "200".
 */
package com.evtelix.owner.activity.account_book;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.adapter.AccountBuildingAdapter;
import com.evtelix.owner.data.res.BuildingBillDetailRes;
import com.evtelix.owner.data.res.BuildingBillRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.uikit.StorageType;
import com.evtelix.owner.uikit.StorageUtil;
import com.evtelix.owner.util.CommonData;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.OpenDownDialogUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.TimeUtil;
import com.evtelix.owner.view.ListViewWithAutoLoad;
import com.evtelix.owner.view.dialog.DialogChooseData;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AccountBuildingActivity extends BaseActivity {
    @Bind(R.id.txt_time)
    TextView txtTime;
    @Bind(R.id.txt_next)
    TextView txtNext;
    @Bind(R.id.txt_statistics)
    RelativeLayout txtStatistics;
    @Bind(R.id.ly_tongji_root)
    LinearLayout lyTongjiRoot;
    @Bind(R.id.txt_account_detail)
    RelativeLayout txtAccountDetail;
    @Bind(R.id.listview)
    ListViewWithAutoLoad listview;
    @Bind(R.id.txt_pre)
    TextView txtPre;
    AccountBuildingAdapter adapter;
    @Bind(R.id.img_tip1)
    ImageView imgTip1;
    @Bind(R.id.img_tip2)
    ImageView imgTip2;
    @Bind(R.id.txt_need_collection)
    TextView txtNeedCollection;
    @Bind(R.id.txt_has_collection)
    TextView txtHasCollection;
    @Bind(R.id.txt_wait_collection)
    TextView txtWaitCollection;
    @Bind(R.id.txt_all_room_sum)
    TextView txtAllRoomSum;
    @Bind(R.id.txt_has_collection_bill_sum)
    TextView txtHasCollectionBillSum;
    @Bind(R.id.txt_wait_collection_bill_sum)
    TextView txtWaitCollectionBillSum;
    @Bind(R.id.txt_has_get)
    TextView txtHasGet;
    @Bind(R.id.txt_wait_get)
    TextView txtWaitGet;
    @Bind(R.id.txt_yuqi_sum)
    TextView txtYuqiSum;
    @Bind(R.id.txt_bujiao_sum)
    TextView txtBujiaoSum;
    int buildingId = 0;
    String buildName = "";
    /**
     * mounthStr is sent as yearMonth in both requests. The report download reads it as a
     * four-character year, one separator character, then the month.
     */
    String mounthStr;
    /**
     * The next page of bills to request; 0 replaces the list, and each full page advances it.
     */
    int pageNo = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_account_building);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        // The launching intent must carry a "Bundle" extra holding buildId, buildName and
        // mounthStr. A missing buildId reads as 0, because that is Bundle.getInt's default.
        Bundle bundle = this.getIntent().getBundleExtra("Bundle");
        buildingId = bundle.getInt("buildId");
        buildName = bundle.getString("buildName");
        mounthStr = bundle.getString("mounthStr");
        txtTime.setText(mounthStr);
        setTitle(buildName);
        // The adapter starts empty; its rows arrive from getBillDetailData.
        adapter = new AccountBuildingAdapter(this, new ArrayList(), R.layout.item_account_building);
        listview.setAdapter(adapter);
        // The footer callback requests the page at the current pageNo. The success handler in
        // getBillDetailData advanced pageNo after the last full page.
        listview.setFootViewListener(new ListViewWithAutoLoad.FootViewListener() {
            @Override
            public void callback() {
                getBillDetailData();
            }
        });
        // The summary and the first page are separate requests. Their responses can arrive in
        // either order.
        getData();
        getBillDetailData();
    }


    /**
     * Fills the ten summary text views from one bean. Each getter's value is turned into text by
     * string concatenation.
     */
    public void bindValue(BuildingBillRes.RoomBillBean data) {
        txtNeedCollection.setText(data.getNeedReceAmt() + "");
        txtHasCollection.setText(data.getReceAmt() + "");
        txtWaitCollection.setText(data.getWaitAmt() + "");
        txtAllRoomSum.setText(data.getBdRoomCount() + "");
        txtHasCollectionBillSum.setText(data.getLetRoomCount() + "");
        txtWaitCollectionBillSum.setText(data.getWaitRoomCount() + "");
        txtHasGet.setText(data.getReceQty() + "");
        txtWaitGet.setText(data.getWaitQty() + "");
        txtYuqiSum.setText(data.getOverduecnt() + "");
        txtBujiaoSum.setText(data.getBackcnt() + "");
    }


    @OnClick({R.id.txt_time, R.id.txt_pre, R.id.txt_next, R.id.txt_statistics, R.id.txt_account_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_time:
                DialogChooseData dialogChooseData = new DialogChooseData();
                // The month picker is tied to txtTime and reports the chosen value through the
                // listener set below.
                dialogChooseData.showDialog(this, txtTime, "请选择月份", false, false);
                dialogChooseData.setOnDataSelect(new DialogChooseData.OnDataSelect() {
                    @Override
                    public void onchoose(String time) {
                        // Only the first two "-"-separated parts are kept. A picked "YYYY-MM-DD"
                        // becomes "YYYY-MM", the form that the requests and the download expect.
                        mounthStr = time.split("-")[0]+"-"+time.split("-")[1];
                        txtTime.setText(mounthStr);
                        getData();
                        // pageNo must be 0 before getBillDetailData runs, so that its response
                        // replaces the list instead of being appended to the previous month's
                        // rows.
                        pageNo = 0;
                        getBillDetailData();
                    }
                });
                break;
            case R.id.txt_pre:
                // txtPre steps mounthStr with TimeUtil.getLastMonth and txtNext with
                // TimeUtil.getPreMonth. Both then run the same reload as the picker.
                String mounth = TimeUtil.getLastMonth(mounthStr);
                mounthStr = mounth;
                txtTime.setText(mounthStr);
                getData();
                pageNo = 0;
                getBillDetailData();
                break;
            case R.id.txt_next:
                String mounth1 = TimeUtil.getPreMonth(mounthStr);
                mounthStr = mounth1;
                txtTime.setText(mounthStr);
                getData();
                pageNo = 0;
                getBillDetailData();
                break;
            case R.id.txt_statistics:
                // Toggles the summary panel and swaps imgTip1's arrow to match the new state.
                if (lyTongjiRoot.getVisibility() == View.VISIBLE) {
                    lyTongjiRoot.setVisibility(View.GONE);
                    imgTip1.setImageResource(R.mipmap.right_icon2);
                } else {
                    lyTongjiRoot.setVisibility(View.VISIBLE);
                    imgTip1.setImageResource(R.mipmap.down_arrow_32);
                }
                break;
            case R.id.txt_account_detail:
                // The year is the first four characters and the month is everything from index 5
                // on. So "YYYY-MM" splits into "YYYY" and "MM".
                String year = mounthStr.substring(0, 4);
                String month = mounthStr.substring(5, mounthStr.length());
                // The local target is the file-storage directory plus SM.getDate_default() with an
                // ".xls" extension.
                String newFile = StorageUtil.getDirectoryByDirType(StorageType.TYPE_FILE) + SM.getDate_default() + ".xls";
                // The download path carries the user id, building id, year and month as path
                // segments.
                String path = Apisite.host + "/redict/downloadReport/" + CommonData.userInfoModel.getUserId() + "/" + buildingId + "/" + year + "/" + month;
                System.out.println(path);
                String title = buildName + year + "年" + month + "月收款合计";
                // OpenDownDialogUtil is given the title, the local file and the remote path, and
                // handles the download from there.
                OpenDownDialogUtil.install(this).openRemoteFile(title, newFile, path);
                break;
        }
    }

    /**
     * Builds a body from buildingId and mounthStr and wraps it with CommonHttpHead into JSON. It
     * posts this to common_url plus a service code.
     */
    public void getData() {
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("buildingId", buildingId);
        params_body.put("yearMonth", mounthStr);
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);
        PostRequest postRequest = (PostRequest) OkGo.<String>post(com.evtelix.owner.http.Apisite.common_url + "0010265").upJson(jsonObject);
        postRequest.execute(new StringCallback() {


            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    BuildingBillRes res = JsonUtil.from(response.body(), BuildingBillRes.class);
                    // Any bzflag other than "200" leaves the summary unchanged and shows the
                    // server's errmsg as a toast.
                    if (res.getHead().getBzflag().equals("200") == true) {
                        bindValue(res.getBody());
                    } else {
                        SM.toast(AccountBuildingActivity.this, res.getHead().getErrmsg());
                    }

                } catch (Exception e) {
                    // Parse and binding exceptions are printed and swallowed, so the views keep
                    // their previous values.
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

    public void getBillDetailData() {
        // The wait dialog is shown before the request; both the success callback and the error
        // callback hide it.
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        params_body.put("buildingId", buildingId);
        params_body.put("yearMonth", mounthStr);
        // pageNo is sent as it stands now. It is advanced only in the success callback below.
        params_body.put("pageNo", pageNo);
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);
        PostRequest postRequest = (PostRequest) OkGo.<String>post(com.evtelix.owner.http.Apisite.common_url + "0010266").upJson(jsonObject);
        postRequest.execute(new StringCallback() {


            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    BuildingBillDetailRes res = JsonUtil.from(response.body(), BuildingBillDetailRes.class);
                    if (res.getHead().getBzflag().equals("200") == true) {
                        // The first page replaces the list. Later pages are appended.
                        if (pageNo == 0) {
                            adapter.clear();
                        }
                        adapter.addAll(res.getBody());
                        // A page of exactly CommonData.pagesize rows means more may follow, so
                        // pageNo advances and the footer appears. For example, with pagesize 10, a
                        // 10-row page moves pageNo from 0 to 1, while a 4-row or empty page
                        // removes the footer.
                        if (res.getBody().size() == CommonData.pagesize) {
                            pageNo++;
                            listview.showFootView();
                        } else {
                            listview.removeFootView();
                        }
                    } else {
                        SM.toast(AccountBuildingActivity.this, res.getHead().getErrmsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                waitDialogHide();
                // After hiding the dialog, error handling is left to StringCallback's default
                // behaviour.
                super.onError(response);
            }
        });
    }

}
