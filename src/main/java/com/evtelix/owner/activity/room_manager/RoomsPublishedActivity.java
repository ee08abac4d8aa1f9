/*
 * Lists the rooms published under one building and lets the owner filter them by room type and
 * keyword. initView reads the building from the intent bundle, fills the header, sets up an empty
 * adapter and calls searchRoom, which posts the filters and replaces the adapter contents with the
 * rooms returned. Room types come from a shared-preference cache or, when none is cached, from a
 * second request that fills keyValueDatas_type, saves it and opens the choice dialog. Choosing a
 * type sets roomType and searches again. The static needRefresh flag lets other screens ask for a
 * reload on the next onResume.
 */
package com.evtelix.owner.activity.room_manager;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.adapter.RoomsAdapter;
import com.evtelix.owner.data.KeyValueData;
import com.evtelix.owner.data.res.BuildRoomPublishedRes;
import com.evtelix.owner.data.res.PubishedRoomREs;
import com.evtelix.owner.data.sp.SpRoomType;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.util.ImageLoadUtil;
import com.evtelix.owner.util.JsonUtil;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.ShareUtil;
import com.evtelix.owner.util.StringUtil;
import com.evtelix.owner.view.ListViewWithAutoLoad;
import com.evtelix.owner.view.SmallRoundImageView;
import com.evtelix.owner.view.dialog.DialogChooseKeyValue;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>@Description: 已发布房间列表</p>
 */
public class RoomsPublishedActivity extends BaseActivity {
	@Bind(R.id.listview)
	ListViewWithAutoLoad listview;
	@Bind(R.id.img_icon)
	SmallRoundImageView imgIcon;
	@Bind(R.id.txt_name)
	TextView txtName;
	@Bind(R.id.txt_room_sum)
	TextView txtRoomSum;
	@Bind(R.id.txt_address)
	TextView txtAddress;
	@Bind(R.id.txt_room_type)
	TextView txtRoomType;
	@Bind(R.id.txt_amount)
	TextView txtAmount;
	@Bind(R.id.edt_keyword)
	EditText edtKeyword;
	@Bind(R.id.txt_search)
	TextView txtSearch;

	RoomsAdapter adapter;
	/**
	 * Read from the incoming building; it is sent with every search and passed on to the room edit
	 * screen.
	 */
	int buildingId = 0;
	/**
	 * Static, so any class can set it; onResume checks it and clears it before reloading.
	 */
	public static boolean needRefresh = false;

	/**
	 * Either replaced by the cached list or appended to by getRoomType; the type dialog always
	 * reads from this list.
	 */
	List<KeyValueData> keyValueDatas_type = new ArrayList<>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set and the views bound before super.onCreate, so any view access the base
		// class makes from there finds the fields already filled.
		setContentView(R.layout.activity_rooms);
		ButterKnife.bind(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initView() {
		setTitle("房源列表");
		// Cleared here because the flag is static and may still be true from an earlier visit; the
		// first search is made at the end of initView, not by onResume.
		needRefresh = false;
		// The screen needs a bundle named "Bundle" whose "data" entry is a published-building
		// record; if either is missing, a NullPointerException is thrown here.
		PubishedRoomREs.BodyBean bodyBean = (PubishedRoomREs.BodyBean) getIntent().getBundleExtra("Bundle").getSerializable("data");
		buildingId = bodyBean.getBuildingId();

		txtName.setText(bodyBean.getBdName());
		txtAddress.setText(bodyBean.getBdAddress());
		// This total comes from the building record. Each search later overwrites it with the size
		// of the returned list, without the "总：" prefix.
		txtRoomSum.setText("总："+ bodyBean.getBdRoomCount() + "套");
		// The image is loaded only when the chief image exists and its path is not blank;
		// otherwise imgIcon keeps what the layout gives it.
		if (null != bodyBean.getBdChiefImage() && !StringUtil.isBlank(bodyBean.getBdChiefImage().getPath())) {
			ImageLoadUtil.loadImgHead(this, bodyBean.getBdChiefImage().getPath(), imgIcon, 100);
		}
		List<BuildRoomPublishedRes.BodyBean.BdRoomsBean> list = new ArrayList<>();
		adapter = new RoomsAdapter(this, list, R.layout.item_room);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle bundle = new Bundle();
				// The clicked room and its building id go to the edit screen, which can set
				// needRefresh so that this list reloads when it returns.
				bundle.putSerializable("data", adapter.getData(position));
				bundle.putInt("buildingId", buildingId);
				doIntent(RoomsPublishedActivity.this, EditRoomInfoActivity.class, bundle);
			}
		});
		searchRoom();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is reset before searching, so a second onResume does not fetch the list again
		// unless someone sets the flag anew.
		if(needRefresh) {
			needRefresh = false;
			searchRoom();
		}
	}

	/**
	 * Starts empty and is sent as it is until a type is picked from the dialog, or until
	 * getRoomType fills in the first type it receives.
	 */
	String roomType = "";
	public void searchRoom() {
		waitDialogShow("",true);
		// The filters are the current roomType and the trimmed keyword. rentStatus and sortType
		// are always sent empty.
		Map<String, Object> params_body = new HashMap<>();
		params_body.put("ownerId", SM.spLoadString(this, "userId"));
		params_body.put("buildingId", buildingId);
		params_body.put("interfaceType", "1");
		params_body.put("roomType", roomType);
		params_body.put("keyWords", edtKeyword.getText().toString().trim());
		params_body.put("rentStatus", "");
		params_body.put("sortType", "");
		// The body map is wrapped by CommonHttpHead into the JSON that is posted. The endpoint is
		// the common URL with a fixed code appended.
		JSONObject header = CommonHttpHead.createHttpHeader(this, params_body);
		OkGo.<String>post(Apisite.common_url + "0010226").upJson(header).execute(new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				try {
					// The footer and the wait dialog are cleared before parsing, so they go away
					// even if parsing throws.
					listview.removeFootView();
					waitDialogHide();
					BuildRoomPublishedRes res = JsonUtil.from(response.body(), BuildRoomPublishedRes.class);
					// Only a bzflag of "200" touches the list. Any other code shows errmsg as a
					// toast and leaves the current rows in place.
					if (res.getHead().getBzflag().equals("200")) {
						// For example, three returned rooms give "3套", and a null room list gives
						// "0套".
						txtRoomSum.setText((res.getBody().getBdRooms() == null ? 0 : res.getBody().getBdRooms().size()) + "套");
						if(res.getBody().getBdRooms()==null){
							adapter.clear();
						}else{
							List<BuildRoomPublishedRes.BodyBean.BdRoomsBean> datas = res.getBody().getBdRooms();
							// Clearing before addAll replaces the rows, so a new filter never adds
							// to the old results.
							adapter.clear();
							adapter.addAll(datas);
						}

					} else {
						SM.toast(RoomsPublishedActivity.this, res.getHead().getErrmsg());
					}
				} catch (Exception e) {
					// Any failure, such as a null head or body, is printed and ignored, and the
					// list keeps its previous rows.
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

	@OnClick({R.id.txt_room_type, R.id.txt_amount, R.id.txt_search})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.txt_room_type:
				//判断是否有缓存
				SpRoomType spRoomType = ShareUtil.getInfo(RoomsPublishedActivity.this,"room_type");
				// When cached types exist, the dialog opens at once. Otherwise getRoomType fetches
				// the types and opens the dialog itself once the request succeeds.
				if (spRoomType != null) {
					keyValueDatas_type = spRoomType.getRoomType();
					showRoomType();
				} else {
					getRoomType();
				}
				break;
			case R.id.txt_amount:
				break;
			case R.id.txt_search:
				break;
		}
	}

	public void showRoomType() {
		DialogChooseKeyValue dialogChooseList = new DialogChooseKeyValue(RoomsPublishedActivity.this);
		// The dialog is built from keyValueDatas_type as it is now. Picking an entry shows its
		// value as the label, stores its key as the filter, and reloads the list.
		dialogChooseList.showDialogSchool(keyValueDatas_type, "请选择房间类型");
		dialogChooseList.setOnItemSelect(new DialogChooseKeyValue.OnItemSelect() {

			@Override
			public void onchoose(KeyValueData info) {
				txtRoomType.setText(info.getValue());
				roomType = info.getKey();
				searchRoom();
			}
		});
	}

	public void getRoomType() {
		waitDialogShow("",true);
		Map<String, Object> params_body = new HashMap<>();
		// An empty body map is passed, so the request carries only what CommonHttpHead builds.
		JSONObject header = CommonHttpHead.createHttpHeader(this, params_body);
		OkGo.<String>post(Apisite.common_url + "0030203").upJson(header).execute(new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				try {
					waitDialogHide();
					JSONObject jsonObject = new JSONObject(response.body());
					JSONObject jsonObj_body = jsonObject.getJSONObject("body");
					JSONObject jsonObj_head = jsonObject.getJSONObject("head");
					if (jsonObj_head.getString("bzflag").equals("200")) {
						// Every key of the response body becomes one KeyValueData, appended in the
						// order the iterator returns the keys.
						Iterator<String> it = jsonObj_body.keys();
						while(it.hasNext()){
							String key = String.valueOf(it.next());
							String value = (String) jsonObj_body.get(key);
							System.out.println("=key=="+key+"=value="+value);
							keyValueDatas_type.add(new KeyValueData(key, value));
							// The first key read becomes the filter and label only when no type
							// has been chosen yet. This does not start a search on its own.
							if(StringUtil.isBlank(roomType)){
								roomType = key;
								txtRoomType.setText(value);
							}
						}

						// The list is saved under "room_type", so later clicks read it from the
						// cache instead of making this request.
						SpRoomType spRoomType = new SpRoomType();
						spRoomType.setRoomType(keyValueDatas_type);
						ShareUtil.saveInfo(spRoomType, "room_type", RoomsPublishedActivity.this);
						showRoomType();
					} else {
						SM.toast(RoomsPublishedActivity.this, jsonObj_head.getString("errmsg"));
					}
				} catch (JSONException e) {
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
