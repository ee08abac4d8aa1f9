/*
 * Shows the owner's service menu as two grids: the first holds the active entries and the second
 * the spare ones. Both lists come from the layout stored under the 'homeMenuData' key, or from a
 * built-in default of seven and two entries. Tapping the edit label switches both adapters' edit
 * mode together. While edit mode is on, a tap moves an entry to the other grid; otherwise the
 * entry's name picks a screen in doClick. Switching edit mode off saves what the grids now show
 * under the same key and sends broadcast code 2.
 */
package com.evtelix.owner.activity.more;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtelix.owner.R;
import com.evtelix.owner.activity.BaseActivity;
import com.evtelix.owner.activity.account_book.AccountBookActivity;
import com.evtelix.owner.activity.bill.BillManagerActivity;
import com.evtelix.owner.activity.daily_rental.DailyRentalActivity;
import com.evtelix.owner.activity.meter_reading.owner.BuildChooseActivity;
import com.evtelix.owner.activity.property.PropertyActivity;
import com.evtelix.owner.activity.rental.RentalManagementActivity;
import com.evtelix.owner.activity.room_manager.RoomsManagerActivity;
import com.evtelix.owner.activity.tenement.TenementActivity;
import com.evtelix.owner.activity.tenement.TenementManagementActivity;
import com.evtelix.owner.adapter.HomeItemEditAdapter;
import com.evtelix.owner.adapter.HomeItemEditAddAdapter;
import com.evtelix.owner.data.HomeMenuItemData;
import com.evtelix.owner.data.model.HomeMenuData;
import com.evtelix.owner.util.BroadcastUtil;
import com.evtelix.owner.util.ShareUtil;
import com.evtelix.owner.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class MoreActivity extends BaseActivity {

    @Bind(R.id.gridview)
    MyGridView gridview;
    @Bind(R.id.gridview2)
    MyGridView gridview2;
    @Bind(R.id.txt_edit)
    TextView txtEdit;
    List<HomeMenuItemData> homeMenuItemDatas = new ArrayList<>();
    List<HomeMenuItemData> homeMenuItemDatas2 = new ArrayList<>();
    HomeItemEditAdapter homeItemCutAdapter;
    HomeItemEditAddAdapter homeItemAddAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the fields are bound before super.onCreate is called, so the bound
        // views are already assigned when the base class's onCreate starts.
        setContentView(R.layout.activity_more);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);


    }

    @Override
    public void initView() {
        setTitle("服务应用");
        // A saved layout replaces both field lists entirely. The default entries are added only
        // when nothing is stored, so they are never appended to a saved layout.
        if (ShareUtil.getHomeMenuData(this, "homeMenuData") != null) {
            HomeMenuData homeMenuData = ShareUtil.getHomeMenuData(this, "homeMenuData");
            homeMenuItemDatas = homeMenuData.getHomeMenuItemDatas();
            homeMenuItemDatas2 = homeMenuData.getHomeMenuItemDatas2();
        } else {
            // Defaults are seven entries for the first grid and two for the second. Their names
            // must match the cases in doClick, or tapping them outside edit mode does nothing.
            homeMenuItemDatas.add(new HomeMenuItemData("房屋管理", R.mipmap.fangwuguanli));
            homeMenuItemDatas.add(new HomeMenuItemData("水电抄表", R.mipmap.shuidianchaobiao));
            homeMenuItemDatas.add(new HomeMenuItemData("账单管理", R.mipmap.zhangdanguanli));
            homeMenuItemDatas.add(new HomeMenuItemData("租赁发布", R.mipmap.zulinfabu));
            homeMenuItemDatas.add(new HomeMenuItemData("账本", R.mipmap.zhangben));
            homeMenuItemDatas.add(new HomeMenuItemData("资产", R.mipmap.zichan));
            homeMenuItemDatas.add(new HomeMenuItemData("物管", R.mipmap.wuguan));
            homeMenuItemDatas2.add(new HomeMenuItemData("日租", R.mipmap.rizu));
            homeMenuItemDatas2.add(new HomeMenuItemData("物业维修", R.mipmap.wuyeweixiu));
        }
        homeItemCutAdapter = new HomeItemEditAdapter(this, homeMenuItemDatas, R.layout.item_home_menu_edit);
        gridview.setAdapter(homeItemCutAdapter);
        homeItemAddAdapter = new HomeItemEditAddAdapter(this, homeMenuItemDatas2, R.layout.item_home_menu_edit_add);
        gridview2.setAdapter(homeItemAddAdapter);

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // onViewClicked switches both adapters' edit mode together, so checking the first
                // adapter covers both grids. The entry is read from the activity's list by
                // position, so that list must keep the same order as the adapter shown.
                if (homeItemCutAdapter.is_edit()) {
                    HomeMenuItemData homeMenuItemData = homeMenuItemDatas.get(i);
                    homeItemCutAdapter.remove(homeMenuItemData);
                    homeItemAddAdapter.add(homeMenuItemData);
                } else {
                    doClick(homeMenuItemDatas.get(i).getName());
                }
            }
        });
        gridview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Mirrors the first grid: in edit mode the tapped entry leaves the spare grid and
                // is appended to the active one.
                if (homeItemCutAdapter.is_edit()) {
                    HomeMenuItemData homeMenuItemData = homeMenuItemDatas2.get(i);
                    homeItemAddAdapter.remove(homeMenuItemData);
                    homeItemCutAdapter.add(homeMenuItemData);
                } else {
                    doClick(homeMenuItemDatas2.get(i).getName());
                }
            }
        });
    }

    /**
     * Maps an entry's display name to the screen that doIntent opens. A name without a matching
     * case is ignored, so a renamed entry stops opening anything.
     */
    public void doClick(String msg) {
        switch (msg) {
            case "房屋管理":
                doIntent(this, RoomsManagerActivity.class);
                break;
            case "水电抄表":
                doIntent(this, BuildChooseActivity.class);
                break;
            case "账单管理":
                doIntent(this, BillManagerActivity.class);
                break;
            case "租赁发布":
                doIntent(this, RentalManagementActivity.class);
                break;
            case "账本":
                doIntent(this, AccountBookActivity.class);
                break;
            case "资产":
                doIntent(this, PropertyActivity.class);
                break;
            case "物管":
                doIntent(this, TenementManagementActivity.class);
                break;
            case "日租":
                doIntent(this, DailyRentalActivity.class);
                break;
            case "物业维修":
                doIntent(this, TenementActivity.class);
                break;

        }
    }

    @OnClick(R.id.txt_edit)
    public void onViewClicked() {
        // The label's own text serves as the mode flag: '编辑' means edit mode is off, and any other
        // text means it is on.
        if (txtEdit.getText().toString().equals("编辑")) {
            homeItemCutAdapter.setIs_edit(true);
            homeItemAddAdapter.setIs_edit(true);
            txtEdit.setText("完成");
        } else {
            homeItemCutAdapter.setIs_edit(false);
            homeItemAddAdapter.setIs_edit(false);
            txtEdit.setText("编辑");
            HomeMenuData homeMenuData = new HomeMenuData();
            // These locals shadow the fields. The saved lists are rebuilt from each adapter
            // through getCount and getData, so the stored order is what the grids show, not what
            // the field lists hold.
            List<HomeMenuItemData> homeMenuItemDatas = new ArrayList<>();
            for (int i = 0; i < homeItemCutAdapter.getCount(); i++) {
                homeMenuItemDatas.add(homeItemCutAdapter.getData(i));
            }
            homeMenuData.setHomeMenuItemDatas(homeMenuItemDatas);
            List<HomeMenuItemData> homeMenuItemDatas2 = new ArrayList<>();
            for (int i = 0; i < homeItemAddAdapter.getCount(); i++) {
                homeMenuItemDatas2.add(homeItemAddAdapter.getData(i));
            }
            homeMenuData.setHomeMenuItemDatas2(homeMenuItemDatas2);
            // Saved under the same key that initView reads, so the next visit loads the edited
            // layout; broadcast code 2 goes out only after the save.
            ShareUtil.saveHomeMenuData(homeMenuData, "homeMenuData", this);
            BroadcastUtil.sendBroadcast(this, 2);
        }
    }
}
