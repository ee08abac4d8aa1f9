/*
 * Lets the user pick a city, district and street from three cascading lists and returns the picks
 * to the caller. initView loads the tree of administrative areas from a cache file if it exists,
 * and otherwise requests it for CommonData.provinceId and caches a successful reply. showAddress
 * fills the lists from the first entry at each level. Each click handler swaps the lists below it,
 * keeping body_city, body_district and body_street aligned with the adapter rows. onViewClicked
 * reads each adapter's selected index and returns the three AddressMode objects under result code
 * 1.
 */
package com.evtelix.owner.activity.room_manager;

import android.content.Intent;
import android.os.Bundle;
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
import com.evtelix.owner.util.CommonData;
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

public class ChooseAddressActivity extends BaseActivity {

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
     * Path of the cached server reply. initView parses this file instead of calling the server
     * whenever it exists.
     */
    String addressPath = StorageUtil.getDirectoryByDirType(StorageType.TYPE_FILE) + "address";
    /**
     * body holds the top-level list from the reply. The other three hold the child lists shown
     * now, and adapter positions index into them, so each list and its adapter must always be
     * replaced together.
     */
    List<AddressMode> body = new ArrayList<>();
    List<AddressMode> body_city = new ArrayList<>();
    List<AddressMode> body_district = new ArrayList<>();
    List<AddressMode> body_street = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so the list fields are
        // already filled by the time the base setup runs.
        setContentView(R.layout.activity_choose_address);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(){
        setTitle("选择行政区域");
        setRightBtn("确定");
        setRightBtnColor();
        // Each adapter starts with an empty list of its own; showAddress and the click handlers
        // fill it later with addAll.
        adapter1 = new AddressAdapter(ChooseAddressActivity.this,new ArrayList<AddressMode>(),R.layout.item_address);
        adapter2 = new AddressAdapter(ChooseAddressActivity.this,new ArrayList<AddressMode>(),R.layout.item_address);
        adapter3 = new AddressAdapter(ChooseAddressActivity.this,new ArrayList<AddressMode>(),R.layout.item_address);
        listview1.setAdapter(adapter1);
        listview2.setAdapter(adapter2);
        listview3.setAdapter(adapter3);
        listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selected index controls the highlight and is the row that onViewClicked
                // returns, so it must be set on every click.
                adapter1.setSeleindex(position);
                adapter1.notifyDataSetChanged();

                // Picking a city resets district and street to the first entries. A city with no
                // districts leaves the street list empty.
                body_district = body_city.get(position).getChilds();
                adapter2.setSeleindex(0);
                adapter2.clear();
                adapter2.addAll(body_district);

                body_street = body_district.isEmpty() ? new ArrayList<AddressMode>() : body_district.get(0).getChilds();
                adapter3.setSeleindex(0);
                adapter3.clear();
                adapter3.addAll(body_street);
            }
        });
        listview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter2.setSeleindex(position);
                adapter2.notifyDataSetChanged();

                // Choosing a district changes only the streets. The city selection and list stay
                // as they are, and the street selection resets to the first row.
                body_street=body_district.get(position).getChilds();
                adapter3.setSeleindex(0);
                adapter3.clear();
                adapter3.addAll(body_street);

            }
        });
        listview3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A street click only moves the selection; nothing below it depends on the choice.
                adapter3.setSeleindex(position);
                adapter3.notifyDataSetChanged();

            }
        });
        // Cache check: an existing file skips both the wait dialog and the network request.
        File file = new File(addressPath);
        if(file.exists()){
            showAddress(FileUtil.readFile(file));
        }else{
            getAddres();
        }
    }
    //获取行政区域信息
    public void getAddres() {
        // The dialog is shown before the request, and both onSuccess and onError hide it.
        waitDialogShow("", true);
        Map<String, Object> params_body = new HashMap<>();
        // Only the province id is sent. showAddress then uses just the first top-level entry of
        // the reply.
        params_body.put("provinceId", CommonData.provinceId);//省编码
        JSONObject jsonObject = CommonHttpHead.createHttpHeader(this, params_body);
        OkGo.<String>post(Apisite.common_url + "0020001")
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The dialog is hidden first, so a parse error or an exception thrown
                            // by showAddress cannot leave it on screen.
                            waitDialogHide();
                            AddressRes res = JsonUtil.from(response.body(), AddressRes.class);
                            // Only a "200" response is cached. It is written after showAddress
                            // succeeds, so the next open skips the request.
                            if (res.getHead().getBzflag().equals("200")) {
                                showAddress(response.body());
                                FileUtil.writeFile(addressPath,response.body(),false);
                            } else {
                                SM.toast(ChooseAddressActivity.this, res.getHead().getErrmsg());
                            }
                        } catch (Exception e) {
                            // Any exception is only printed. If showAddress throws, the file write
                            // after it is skipped, so the unreadable reply is not cached.
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        // A network failure hides the dialog and leaves the lists empty; the
                        // default handler does the rest.
                        waitDialogHide();
                        super.onError(response);
                    }
                });
    }

    /**
     * Fills all three lists from JSON text. An empty province or city list throws on get(0); a
     * first city with no districts leaves the street list empty. Adapters are appended to, not
     * cleared, so calling this twice shows duplicates.
     */
    private void showAddress(String body_str){
        AddressRes res = JsonUtil.from(body_str, AddressRes.class);
        body = res.getBody();
        // Only the first top-level entry is used. For a reply holding provinces P1 and P2, the
        // city list shows P1's cities only.
        body_city = body.get(0).getChilds();
        body_district = body_city.get(0).getChilds();
        body_street = body_district.isEmpty() ? new ArrayList<AddressMode>() : body_district.get(0).getChilds();

        // The adapter rows now match body_city, body_district and body_street position for
        // position, as the click handlers require.
        adapter1.addAll(body_city);
        adapter2.addAll(body_district);
        adapter3.addAll(body_street);
    }



    @OnClick(R.id.txt_right_button)
    public void onViewClicked() {
        if(adapter1.getCount()==0 || adapter2.getCount()==0){
            return;
        }
        // Each model is the adapter's currently selected row. After loading, or after a parent
        // click, that is row 0.
        AddressMode model1 = adapter1.getData(adapter1.getSeleindex());
        AddressMode model2 = adapter2.getData(adapter2.getSeleindex());
        AddressMode model3 = new AddressMode();
        // A district may have no streets. Then an empty AddressMode is returned instead of reading
        // a missing row. Confirm does nothing while city or district is empty.
        if(adapter3.getCount()!=0){
            model3 = adapter3.getData(adapter3.getSeleindex());
        }

        Intent intent = new Intent();
        // The keys data1, data2 and data3 carry city, district and street, in that order.
        intent.putExtra("data1",model1);
        intent.putExtra("data2",model2);
        intent.putExtra("data3",model3);
        // The result code is 1 rather than RESULT_OK (-1), so the caller must check for 1.
        setResult(1,intent);
        finish();
    }
}
