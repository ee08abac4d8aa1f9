/*
 * Shows the result of a batch building creation for confirmation, then submits its rooms. initView
 * reads a Bundle passed under "Bundle" holding the server's JSON reply, the city, the rent type
 * and the selected assets. It shows the building name, city and address and lists the rooms floor
 * by floor. The adapter gets a list of each floor's rooms, and addRooms reads that list back from
 * the adapter, so it posts what the adapter now holds, along with the building id, rent type and
 * selected assets. On success it opens the room manager and closes.
 */
package com.evtelix.owner.activity.room_manager;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.adapter.BuildRoomAffirmAdapter;
import com.evtelix.owner.data.AssertSelect;
import com.evtelix.owner.data.CommonHead;
import com.evtelix.owner.data.model.AssertModel;
import com.evtelix.owner.data.model.AssertsModel;
import com.evtelix.owner.data.req.AddRoomsReq;
import com.evtelix.owner.data.reqBody.AddRoomsBody;
import com.evtelix.owner.data.res.AddBulidingRes;
import com.evtelix.owner.data.res.CommonRes;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

public class AddBuildAffirmActivity extends BaseActivity {

    @Bind(R.id.txt_name)
    TextView txtName;
    @Bind(R.id.txt_city)
    TextView txtCity;
    @Bind(R.id.txt_address)
    TextView txtAddress;
    @Bind(R.id.listview)
    ListView listview;
    /**
     * Floors from the server reply, in reply order; index i matches index i of the adapter's room
     * lists.
     */
    List<AddBulidingRes.BodyBean.BdRoomsBean> bdRooms;

    BuildRoomAffirmAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_build_affiem);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("批量生成结果");
        setRightBtn("确认生成");
        setRightBtnColor();
        // The intent must carry this Bundle, and "body" must hold the reply JSON, for the screen
        // to fill.
        Bundle bundle = getIntent().getBundleExtra("Bundle");
        String json = bundle.getString("body");
        String city = bundle.getString("city");
        rentType = bundle.getInt("rentType");

        assertSelect= (AssertSelect) bundle.getSerializable("assertSelect");
        AddBulidingRes addBulidingRes = JsonUtil.from(json, AddBulidingRes.class);
        AddBulidingRes.BodyBean body = addBulidingRes.getBody();
        buildingId = body.getBuildingId();
        txtName.setText(body.getBdName());
        txtCity.setText(city);
        txtAddress.setText(body.getBdAddress());
        bdRooms = body.getBdRooms();

        // dd holds each floor's room list at the same index as bdRooms, which addRooms relies on
        // when pairing floors with rooms.
        List<List<String>> dd=new ArrayList<>();
        for (int i=0;i<bdRooms.size();i++)
        {
            dd.add(bdRooms.get(i).getFloorRooms());
        }

        adapter = new BuildRoomAffirmAdapter(this, bdRooms, R.layout.item_add_build_room_affirm);
        adapter.setDd(dd);
        listview.setAdapter(adapter);
    }

    /**
     * Set in initView from the reply and the bundle; getInt gives 0 when "rentType" is absent.
     */
    int  buildingId=0;
    int rentType=0;
    AssertSelect assertSelect=new AssertSelect();
    public void addRooms() {

        waitDialogShow("正在添加房间...",true);
        AddRoomsBody addRoomsody = new AddRoomsBody();
        addRoomsody.setOwnerId(SM.spLoadString(this,"userId"));
        addRoomsody.setBuildingId(buildingId);
        addRoomsody.setRentType(rentType);

        // Each floor is rebuilt with only its floor value and the adapter's current rooms, so
        // other fields of the reply's floor beans are not sent.
        List<AddBulidingRes.BodyBean.BdRoomsBean> bdRooms_final=new ArrayList<>();

        for (int i=0;i<bdRooms.size();i++)
        {
            AddBulidingRes.BodyBean.BdRoomsBean data = new AddBulidingRes.BodyBean.BdRoomsBean();
            data.setFloor(bdRooms.get(i).getFloor());
            data.setFloorRooms(adapter.getDd().get(i));
            bdRooms_final.add(data);
        }

        addRoomsody.setBdRooms(bdRooms_final);
        List<AssertModel> data=assertSelect.getSelect_data();
        List<AssertsModel> datas=new ArrayList<>();
        // Each selected asset is reduced to its id, turned into a string, and its name.
        for (int i=0;i<data.size();i++)
        {
            AssertModel assertModel=data.get(i);
            AssertsModel assertsModel=new AssertsModel();
            assertsModel.setAssetId(assertModel.getAssetId()+"");
            assertsModel.setaName(assertModel.getaName());
            datas.add(assertsModel);
        }
        addRoomsody.setRmAssets(datas);
        CommonHead commonHead = new CommonHead();
        commonHead.setSessionId(SM.spLoadString(this,"sessionId"));
        AddRoomsReq addRoomReq = new AddRoomsReq();
        addRoomReq.setBody(addRoomsody);
        addRoomReq.setHead(commonHead);
        PostRequest request = OkGo.<String>post(Apisite.common_url + "0010203").upJson(JsonUtil.parse(addRoomReq));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    waitDialogHide();
                    CommonRes commonRes = JsonUtil.from(response.body(), CommonRes.class);

                    // On "200" the room manager is opened and this screen finishes; any other flag
                    // shows the server's message.
                    if(commonRes.getHead().getBzflag().equals("200"))
                    {
                        doIntent(AddBuildAffirmActivity.this, RoomsManagerActivity.class);
                        finish();
                    }
                    else{
                        SM.toast(AddBuildAffirmActivity.this, commonRes.getHead().getErrmsg());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure may follow a request the server did apply, so the message
                    // sends the user to the room manager to check.
                    SM.toast(AddBuildAffirmActivity.this, "服务器返回数据异常，请到房间管理中确认是否已添加");
                }
            }

            @Override
            public void onError(Response<String> response) {
                waitDialogHide();
                super.onError(response);
            }
        });

    }

    @OnClick(R.id.txt_right_button)
    public void onViewClicked() {

        // Tapping confirm submits the rooms at once, with no further prompt.
        addRooms();


    }
}
