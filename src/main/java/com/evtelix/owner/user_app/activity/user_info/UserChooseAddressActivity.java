/*
 * A three-level region picker: linked ListViews whose choices go back to the caller as three
 * AddressMode extras. The full region tree is read from a cached file when one exists; otherwise
 * it comes from the server, and that reply is written to the cache. Each lower list shows the
 * children of the item selected above it, so a tap in a higher list resets the lists below to
 * their first entry. Confirming reads each adapter's selected index and finishes with result code
 * 1.
 */
package com.evtelix.owner.user_app.activity.user_info;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.adapter.AddressAdapter;
import com.evtelix.owner.data.model.AddressMode;
import com.evtelix.owner.data.res.AddressRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.uikit.StorageType;
import com.evtelix.owner.uikit.StorageUtil;
import com.evtelix.owner.util.FileUtil;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 选择行政区域：省、市、区三级列表，数据缓存在本地文件
 */
public class UserChooseAddressActivity extends BaseActivity {

    @Bind(R.id.listview1)
    ListView listview1;
    @Bind(R.id.listview2)
    ListView listview2;
    @Bind(R.id.listview3)
    ListView listview3;
    AddressAdapter adapter1;
    AddressAdapter adapter2;
    AddressAdapter adapter3;
    /**
     * Cache file for the whole tree; once it exists, later opens read it and this class never
     * requests the tree again.
     */
    String addressPath =   StorageUtil.getDirectoryByDirType(StorageType.TYPE_FILE) + "address_all";

    /**
     * Current items for the three levels; body_district and body_street are replaced by the child
     * lists of the selected parent.
     */
    List<AddressMode> body_city = new ArrayList<>();
    List<AddressMode> body_district = new ArrayList<>();
    List<AddressMode> body_street = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_choose_address);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("选择行政区域");
        setRightBtn("确定");
        setRightBtnColor();
        adapter1 = new AddressAdapter(this, new ArrayList(), R.layout.item_address);
        adapter2 = new AddressAdapter(this, new ArrayList(), R.layout.item_address);
        adapter3 = new AddressAdapter(this, new ArrayList(), R.layout.item_address);
        listview1.setAdapter(adapter1);
        listview2.setAdapter(adapter2);
        listview3.setAdapter(adapter3);
        listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                adapter1.setSeleindex(position);
                adapter1.notifyDataSetChanged();
                // Picking a top-level row swaps the second list to that row's children and resets
                // both lower selections to 0; e.g. position 3 shows the children of body_city[3],
                // and the third list shows the children of that row's first child.
                body_district = body_city.get(position).getChilds();
                adapter2.setSeleindex(0);
                adapter2.clear();
                adapter2.addAll(body_district);
                body_street = body_district.get(0).getChilds();
                adapter3.setSeleindex(0);
                adapter3.clear();
                adapter3.addAll(body_street);
            }
        });

        listview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                adapter2.setSeleindex(position);
                adapter2.notifyDataSetChanged();
                // Only the third level resets here; the top-level selection stays as it was.
                body_street = body_district.get(position).getChilds();
                adapter3.setSeleindex(0);
                adapter3.clear();
                adapter3.addAll(body_street);
            }
        });

        listview3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The third level has nothing below it, so only its highlight changes.
                adapter3.setSeleindex(position);
                adapter3.notifyDataSetChanged();
            }
        });

        final File file = new File(addressPath);
        if (file.exists()) {
            waitDialogShow("", true);
            // The file is read 150 ms later, after the wait dialog is shown; the read still runs
            // on the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showAddress(FileUtil.readFile(file));
                }
            }, 150);
        } else {
            getAddres();
        }

    }

    public void getAddres() {

        waitDialogShow("", true);

        Map<String, Object> params_body = new HashMap<String, Object>();
        JSONObject header = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0020001")
                .upJson(header)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The reply is parsed here only to check bzflag; on success the raw
                            // text is cached and parsed again by showAddress.
                            AddressRes res = JsonUtil.from(response.body(), AddressRes.class);
                            if (res.getHead().getBzflag().equals("200")) {
                                // The raw reply is saved to addressPath so later opens skip this
                                // request.
                                FileUtil.writeFile(addressPath, response.body(), false);
                                showAddress(response.body());
                            } else {
                                SM.toast(UserChooseAddressActivity.this, res.getHead().getErrmsg());
                                // Each failure path hides the dialog itself; on success
                                // showAddress hides it.
                                waitDialogHide();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            waitDialogHide();
                            SM.toast(UserChooseAddressActivity.this, "数据加载失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        waitDialogHide();
                        super.onError(response);
                    }
                });

    }


    private void showAddress(String bodyStr) {
        // Used for both cached and fresh text; the initial selection is the first item at each
        // level.
        AddressRes res = JsonUtil.from(bodyStr, AddressRes.class);
        body_city = res.getBody();
        body_district = body_city.get(0).getChilds();
        body_street = body_district.get(0).getChilds();
        adapter1.addAll(body_city);
        adapter2.addAll(body_district);
        adapter3.addAll(body_street);
        waitDialogHide();
    }

    @OnClick(R.id.txt_right_button)
    public void onViewClicked() {

        // Confirm does nothing until the first two levels have items; an empty third level yields
        // a blank AddressMode instead.
        if (adapter1.getCount() == 0 || adapter2.getCount() == 0) {
            return;
        }
        // The selected index is either the last row tapped or 0 after a parent change.
        AddressMode addressMode1 = adapter1.getData(adapter1.getSeleindex());
        AddressMode addressMode2 = adapter2.getData(adapter2.getSeleindex());
        AddressMode addressMode3 = new AddressMode();
        if (adapter3.getCount() != 0){
            addressMode3 = adapter3.getData(adapter3.getSeleindex());
        }

        Intent intent = new Intent();
        intent.putExtra("data1", addressMode1);
        intent.putExtra("data2", addressMode2);
        intent.putExtra("data3", addressMode3);
        // The caller checks only its request code and a non-null intent, not this result code.
        setResult(1, intent);
        finish();

    }
}
