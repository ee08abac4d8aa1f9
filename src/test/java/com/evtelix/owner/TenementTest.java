/*
 * Tests that drive the owner's and the renter's screens in Robolectric against the shared backend
 * store, covering repair records, renter repair requests and how the owner handles them, property
 * managers and their buildings, and paging of long lists. The @Before method empties the lease,
 * maintenance, repair and agency lists and seeds one owner, one renter, two buildings and a lease.
 * Each test logs in through home, moves screen to screen with open, and checks both the rows shown
 * and the records in the store. The chooser and answer helpers share the asked field, so answer
 * must follow the chooser call for the same request. The back helper pauses and resumes a list
 * controller so that the list reloads after a child screen saves.
 */
package com.evtelix.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.evtelix.owner.activity.MainActivity;
import com.evtelix.owner.activity.more.MoreActivity;
import com.evtelix.owner.activity.property.PropertyActivity;
import com.evtelix.owner.activity.tenement.AddMaintainActivity;
import com.evtelix.owner.activity.tenement.AddRepairActivity;
import com.evtelix.owner.activity.tenement.AddTenamentActivity;
import com.evtelix.owner.activity.tenement.ChooseRoomActivity;
import com.evtelix.owner.activity.tenement.MaintainDealActivity;
import com.evtelix.owner.activity.tenement.MaintainListActivity;
import com.evtelix.owner.activity.tenement.MaintainRecordActivity;
import com.evtelix.owner.activity.tenement.MaintainRecordDetailActivity;
import com.evtelix.owner.activity.tenement.TenamentAreaActivity;
import com.evtelix.owner.activity.tenement.TenementActivity;
import com.evtelix.owner.activity.tenement.TenementManagementActivity;
import com.evtelix.owner.user_app.activity.MainUserActivity;
import com.evtelix.owner.user_app.activity.tenement.ChooseRepairRoomActivity;
import com.evtelix.owner.user_app.activity.tenement.MaintainUserRecordActivity;
import com.evtelix.owner.user_app.activity.tenement.UserTenementActivity;
import com.evtelix.owner.util.SM;
import com.evtelix.stub.Store;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Maintenance and property managers: the owner's jobs and the renter's. */
public class TenementTest extends AppTest {
    /**
     * The backend's own store, so records seeded here are the ones the screens load, and records
     * the screens save can be checked directly.
     */
    private Store store;
    private Store.User owner;
    private Store.User renter;
    private Store.Building first;
    private Store.Building second;
    /**
     * The pending result request that chooser records and answer replays; it holds one request at
     * a time, so a second chooser call before answer replaces it.
     */
    private ShadowActivity.IntentForResult asked;

    /** An owner with 一号楼 (101 leased to the renter, 102) and 二号楼 (201). */
    @Before
    public void records() {
        store = backend.store;
        // The four lists are cleared while holding the store's monitor, so any code that
        // synchronizes on the same object never sees them half cleared.
        synchronized (store) {
            store.leases.clear();
            store.maintenances.clear();
            store.repairs.clear();
            store.agencies.clear();
        }
        // A new app process: no reload left asked for by an earlier test's save.
        AddTenamentActivity.need_refsh = false;
        // Granting these two permissions up front makes the screens' storage and camera permission
        // checks pass, so the photo pickers do not stop at a permission request.
        shadowOf((android.app.Application) context()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        owner = account("13800000001", "pw", true);
        renter = account("13800000002", "pw", false);
        // Room order follows the arguments, so rooms.get(0) is 101 and rooms.get(1) is 102; the
        // fixtures and the room chooser rely on those positions.
        first = building("一号楼", "101", "102");
        second = building("二号楼", "201");
        // This lease ties room 101 to the renter, with contStatus 1; the renter's room chooser in
        // submitRequest then expects exactly one row.
        Store.Lease lease = new Store.Lease();
        lease.contId = store.nextId();
        lease.buildingId = first.buildingId;
        lease.roomId = first.rooms.get(0).roomId;
        lease.renterId = renter.userId;
        lease.contStatus = 1;
        store.leases.add(lease);
    }

    /**
     * Gives the building and each of its rooms a fresh id from store.nextId, marks the building as
     * the owner's, and adds it to the store.
     */
    private Store.Building building(String name, String... roomNos) {
        Store.Building b = new Store.Building();
        b.buildingId = store.nextId();
        b.ownerId = owner.userId;
        b.bdName = name;
        b.bdAddress = "解放路1号";
        for (String no : roomNos) {
            Store.Room r = new Store.Room();
            r.roomId = store.nextId();
            r.roomNo = no;
            b.rooms.add(r);
        }
        store.buildings.add(b);
        return b;
    }

    /** A request as 0010720 stores it. */
    private Store.Repair request(int status, String content) {
        // Inserts at index 0, so store.repairs.get(0) is always the newest request. In the tests'
        // assertions status 0 shows as 草稿, 1 as 待处理 and 3 as 已完成.
        Store.Repair r = new Store.Repair();
        r.amId = store.nextId();
        r.ownerId = owner.userId;
        r.renterId = renter.userId;
        r.buildingId = first.buildingId;
        r.roomId = first.rooms.get(0).roomId;
        r.status = status;
        r.content = content;
        r.dateTime = "2026-12-01 10:00";
        // One stored photo URL on the backend; an edited draft must keep it unchanged, and the
        // edit screen's grid then holds this photo plus the last cell that photo() taps.
        r.oldImages.add(backend.url() + "/files/old.jpg");
        store.repairs.add(0, r);
        return r;
    }

    /** A manager in charge of the given buildings, as 0010248 stores it. */
    private Store.User manager(Store.Building... buildings) {
        // Each call creates an account with the same fixed phone, so a test calls this at most
        // once; it adds one Agency row per building given.
        Store.User agent = account("13800000003", "pw", false);
        agent.nickName = "王管家";
        for (Store.Building b : buildings) {
            Store.Agency a = new Store.Agency();
            a.id = store.nextId();
            a.ownerId = owner.userId;
            a.agentId = agent.userId;
            a.buildingId = b.buildingId;
            store.agencies.add(a);
        }
        // Granting PROPERTY here matches what saving a manager does in the UI;
        // theOwnerDeletesAManager expects deleting the manager to remove it.
        agent.enables.add("PROPERTY");
        return agent;
    }

    private Activity home(Store.User user) throws Exception {
        SM.spSaveString(context(), "sessionId", "");
        // The landing screen is chosen by reference equality with owner, so the renter and every
        // manager land on MainUserActivity.
        Class<? extends Activity> main = user == owner ? MainActivity.class : MainUserActivity.class;
        return follow(logIn(user.phone, "pw"), main);
    }

    /** Starts the screen the given one opened and lets its first load arrive. */
    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> screen) throws Exception {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // screen can be opened only once; the class-name check fails fast if a different screen
        // was started.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // setup() runs the activity through create, start, resume and visible, so its first load
        // has begun before the wait below.
        ActivityController<T> opened = Robolectric.buildActivity(screen, next).setup();
        // A latest dialog that is still showing is read as a load in progress; the wait ends once
        // there is no dialog or it has been dismissed.
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        return opened;
    }

    /** Opens the screen the given one asked a result of. */
    private <T extends Activity> T chooser(Activity from, Class<T> screen) {
        // Consumes the started-for-result intent and keeps it in asked, because receiveResult
        // later needs the same intent to find the request code.
        asked = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(screen.getName(), asked.intent.getComponent().getClassName());
        // Only the activity is returned; the chooser's controller is not kept, so the chooser is
        // never paused or destroyed.
        return Robolectric.buildActivity(screen, asked.intent).setup().get();
    }

    /** Hands the chooser's result back to the screen that asked. */
    private void answer(Activity from, Activity chooser) {
        // The chooser must have set its result and called finish by now; a chooser that stays open
        // fails here, before its result code is read.
        assertTrue(chooser.isFinishing());
        // Delivers the chooser's result code and intent to the asking screen's onActivityResult,
        // under the request code recorded for asked.intent.
        shadowOf(from).receiveResult(asked.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    /** Returning to a list screen: it resumes and reloads what it was asked to. */
    private static void back(ActivityController<?> list) throws Exception {
        // Pausing then resuming the same instance triggers onResume, which is where the list
        // screens reload after a save or delete.
        list.pause().resume();
        waitFor(() -> true);
    }

    private static ListView list(Activity screen) {
        return (ListView) screen.findViewById(R.id.listview);
    }

    /**
     * getView with a null convertView builds a fresh row from the adapter's current data, so it
     * reflects reloads even if the row was never laid out.
     */
    private static String cell(ListView list, int row, int id) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    private static void click(ListView list, int row) {
        // Passes the row index as both position and id, so a click listener that reads either one
        // gets the same index.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void rows(ListView list, int count) throws Exception {
        waitFor(() -> list.getAdapter().getCount() == count);
    }

    /** The toast a tap shows. */
    private static String says(View view) throws Exception {
        // Resetting first keeps a toast from an earlier tap from being returned; the wait then
        // ends on the first toast this tap produces.
        ShadowToast.reset();
        view.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Adds one photo to a photo grid through the picker. */
    private static void photo(Activity screen, int gridId, String name) throws Exception {
        // The grid's last child is the add cell; tapping it opens the picker, and pickPhotos then
        // supplies the file with the given name.
        ViewGroup grid = (ViewGroup) screen.findViewById(gridId);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        pickPhotos(screen, name);
    }

    // ---- owner: repairs ----

    private ActivityController<MaintainListActivity> repairList() throws Exception {
        // Path: home as owner, the 资产 tile, PropertyActivity's txt_weixiu, then the repair list;
        // the controller is returned so back() can reload it.
        Activity main = home(owner);
        tile(main, R.id.gridview, "资产");
        PropertyActivity property = open(main, PropertyActivity.class).get();
        property.findViewById(R.id.txt_weixiu).performClick();
        return open(property, MaintainListActivity.class);
    }

    private static AddMaintainActivity newRepair(MaintainListActivity list) throws Exception {
        list.findViewById(R.id.txt_right_button).performClick();
        return open(list, AddMaintainActivity.class).get();
    }

    /** Chooses room 102 of 一号楼 through ChooseRoomActivity. */
    private void chooseRoom(AddMaintainActivity add) throws Exception {
        // The wait for two groups means both buildings have loaded; child 1 of group 0 is room 102
        // of 一号楼 in the order building() created it.
        add.findViewById(R.id.txt_choose_room).performClick();
        ChooseRoomActivity choose = chooser(add, ChooseRoomActivity.class);
        ExpandableListView rooms = (ExpandableListView) choose.findViewById(R.id.expand_listview);
        waitFor(() -> rooms.getExpandableListAdapter().getGroupCount() == 2);
        rooms.getExpandableListAdapter().getChildView(0, 1, false, null, rooms).findViewById(R.id.txt_name).performClick();
        answer(add, choose);
    }

    @Test
    public void registeringARepairAddsItToTheList() throws Exception {
        ActivityController<MaintainListActivity> list = repairList();
        AddMaintainActivity add = newRepair(list.get());
        chooseRoom(add);
        assertEquals("一号楼102", text(add, R.id.txt_choose_room));
        AdapterView<?> places = (AdapterView<?>) add.findViewById(R.id.mygridview);
        // The six choices must load before the tap; choice index 3 is stored as position "4", as
        // the assertion further down checks.
        waitFor(() -> places.getAdapter().getCount() == 6);
        places.getAdapter().getView(3, null, (ViewGroup) places).findViewById(R.id.txt_name).performClick();
        RadioGroup kind = (RadioGroup) add.findViewById(R.id.radiogroup);
        // Picking the second kind makes the row show 物业设施, and it is also the kind for which
        // addMaintainChecksEachField expects a name to be required.
        kind.check(kind.getChildAt(1).getId());
        type(add, R.id.edt_name, "水龙头");
        type(add, R.id.txt_amount, "35");
        type(add, R.id.edt_record, "更换水龙头");
        photo(add, R.id.snpl_moment_add_photos, "old.jpg");
        photo(add, R.id.snpl_moment_add_photos2, "new.jpg");
        add.findViewById(R.id.txt_right_button).performClick();
        waitFor(add::isFinishing);

        // The add screen finished after saving, so resuming the list reloads it and shows the new
        // record.
        back(list);
        ListView rows = list(list.get());
        rows(rows, 1);
        assertEquals("一号楼", cell(rows, 0, R.id.txt_name));
        assertEquals("更换水龙头", cell(rows, 0, R.id.txt_info));
        assertEquals("35元", cell(rows, 0, R.id.txt_amount));
        assertEquals("物业设施", cell(rows, 0, R.id.txt_type));
        // Maintenances were cleared in setup, so index 0 is the only record and the one just
        // saved.
        Store.Maintenance m = store.maintenances.get(0);
        assertEquals(first.rooms.get(1).roomId, m.roomId);
        assertEquals("4", m.position);
        assertEquals("水龙头", m.aName);
        // Takes the file key after the last '/' of the stored URL and decodes the stored bytes as
        // UTF-8; getting "new.jpg" shows that the second grid's photo went to newImages.
        assertEquals("new.jpg", new String(store.files.get(m.newImages.get(0).substring(m.newImages.get(0).lastIndexOf('/') + 1)), "UTF-8"));
    }

    /**
     * Uses room 0 and position "1", which the record screen shows as 客厅; two old images and one
     * new image give the grid size asserted in the detail test.
     */
    private Store.Maintenance maintenance(Store.Building b, int repairType, String aName, String content) {
        Store.Maintenance m = new Store.Maintenance();
        m.amId = store.nextId();
        m.ownerId = owner.userId;
        m.buildingId = b.buildingId;
        m.roomId = b.rooms.get(0).roomId;
        m.position = "1";
        m.repairType = repairType;
        m.aName = aName;
        m.fee = "120";
        m.content = content;
        m.dateTime = "2026-12-01 10:00";
        m.oldImages = Arrays.asList(backend.url() + "/files/a.jpg", backend.url() + "/files/b.jpg");
        m.newImages = Arrays.asList(backend.url() + "/files/c.jpg");
        store.maintenances.add(m);
        return m;
    }

    @Test
    public void theRepairListFiltersAndARowOpensItsRecord() throws Exception {
        // repairType 1 is shown as 配套资产 on the record screen; type 2 is the 电梯 record that the
        // type filter below isolates.
        maintenance(first, 1, "空调", "空调加氟");
        maintenance(second, 2, "电梯", "电梯维保");
        MaintainListActivity list = repairList().get();
        ListView rows = list(list);
        rows(rows, 2);

        // In the type dialog, item 2 leaves only the repairType 2 record and item 0 brings both
        // rows back; the same dialog list is reused for both taps.
        list.findViewById(R.id.txt_type).performClick();
        ListView types = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        types.performItemClick(types.getAdapter().getView(2, null, types), 2, 2);
        rows(rows, 1);
        assertEquals("电梯维保", cell(rows, 0, R.id.txt_info));

        types.performItemClick(types.getAdapter().getView(0, null, types), 0, 0);
        rows(rows, 2);
        // The building-and-room text plus the asset name narrow the list to the one record in room
        // 101 with asset 空调.
        type(list, R.id.edt_bdname, "一号楼101");
        type(list, R.id.edt_assert_name, "空调");
        list.findViewById(R.id.txt_search).performClick();
        // Checking the content as well as the count makes sure the single remaining row is the 空调
        // record and not the other one.
        waitFor(() -> rows.getAdapter().getCount() == 1 && cell(rows, 0, R.id.txt_info).equals("空调加氟"));

        click(rows, 0);
        MaintainRecordDetailActivity record = open(list, MaintainRecordDetailActivity.class).get();
        // The wait ends once the detail has loaded, shown by position "1" appearing as 客厅.
        waitFor(() -> text(record, R.id.txt_user_name).equals("客厅"));
        assertEquals("一号楼101", text(record, R.id.txt_name));
        assertEquals("配套资产", text(record, R.id.txt_state));
        assertEquals("120", text(record, R.id.txt_amount));
        assertEquals("空调加氟", text(record, R.id.txt_time));
        assertEquals(2, ((ViewGroup) record.findViewById(R.id.npl_item_moment_old_photos)).getChildCount());
    }

    @Test
    public void addMaintainChecksEachField() throws Exception {
        AddMaintainActivity add = newRepair(repairList().get());
        // Each failed save shows one toast, in this order: room, amount, record, old photo, new
        // photo, then the target kind and, for the second kind, its name.
        View save = add.findViewById(R.id.txt_right_button);
        assertEquals("请选择房间", says(save));
        chooseRoom(add);
        assertEquals("请输入金额", says(save));
        type(add, R.id.txt_amount, "35");
        assertEquals("请输入维修记录", says(save));
        type(add, R.id.edt_record, "更换灯泡");
        assertEquals("请选择旧照片", says(save));
        photo(add, R.id.snpl_moment_add_photos, "old.jpg");
        assertEquals("请选择新照片", says(save));
        photo(add, R.id.snpl_moment_add_photos2, "new.jpg");
        assertEquals("请选择维修对象", says(save));
        RadioGroup kind = (RadioGroup) add.findViewById(R.id.radiogroup);
        kind.check(kind.getChildAt(1).getId());
        assertEquals("请输入维修对象", says(save));
    }

    // ---- renter: requests, owner: handling them ----

    private ActivityController<UserTenementActivity> requests() throws Exception {
        // The renter reaches the request list through the 物业报修 tile on mygridview rather than the
        // owner's gridview.
        Activity main = home(renter);
        tile(main, R.id.mygridview, "物业报修");
        return open(main, UserTenementActivity.class);
    }

    /** Submits 水管漏水 with one photo for room 101 through AddRepairActivity. */
    private ActivityController<UserTenementActivity> submitRequest() throws Exception {
        ActivityController<UserTenementActivity> list = requests();
        // The room chooser lists only the room leased to this renter, so there is one row, room
        // 101 of 一号楼.
        list.get().findViewById(R.id.img_right).performClick();
        AddRepairActivity add = open(list.get(), AddRepairActivity.class).get();
        add.findViewById(R.id.txt_room_name).performClick();
        ChooseRepairRoomActivity choose = chooser(add, ChooseRepairRoomActivity.class);
        ListView rooms = list(choose);
        rows(rooms, 1);
        click(rooms, 0);
        answer(add, choose);
        type(add, R.id.edt_info, "水管漏水");
        photo(add, R.id.snpl_moment_add_photos, "leak.jpg");
        add.findViewById(R.id.txt_submit).performClick();
        waitFor(add::isFinishing);
        // Resuming reloads the list, so the returned controller already shows the submitted
        // request.
        back(list);
        return list;
    }

    @Test
    public void aRenterSubmitsARequestForTheirRoom() throws Exception {
        ListView rows = list(submitRequest().get());
        rows(rows, 1);
        assertEquals("一号楼101", cell(rows, 0, R.id.txt_name));
        assertEquals("水管漏水", cell(rows, 0, R.id.txt_type));
        assertEquals("待处理", cell(rows, 0, R.id.txt_state));
        // Status 1 is the 待处理 state; the owner id comes from the building's owner, and the photo
        // has been stored at a backend file URL.
        Store.Repair r = store.repairs.get(0);
        assertEquals(1, r.status);
        assertEquals(owner.userId, r.ownerId);
        assertTrue(r.oldImages.get(0).startsWith(backend.url() + "/files/"));
    }

    /** The owner opens 更多 → 物业维修. */
    private ActivityController<TenementActivity> ownerRequests() throws Exception {
        // The owner reaches renter requests through 更多 and then the 物业维修 tile on gridview2.
        Activity main = home(owner);
        tile(main, R.id.gridview, "更多");
        MoreActivity more = open(main, MoreActivity.class).get();
        tile(more, R.id.gridview2, "物业维修");
        return open(more, TenementActivity.class);
    }

    /** The owner finishes the renter's request: 维修完毕, fee 80, 已更换水管. */
    private ActivityController<TenementActivity> handle() throws Exception {
        // Works on the single pending request that submitRequest left; rb_yes is the 维修完毕 choice,
        // and submitting sets status 3 with the fee and result text.
        ActivityController<TenementActivity> list = ownerRequests();
        ListView rows = list(list.get());
        rows(rows, 1);
        assertEquals("待处理", cell(rows, 0, R.id.txt_state));
        click(rows, 0);
        MaintainDealActivity deal = open(list.get(), MaintainDealActivity.class).get();
        waitFor(() -> text(deal, R.id.txt_info).equals("水管漏水"));
        // The deal screen shows the renter's phone, read from the renter's account.
        assertEquals("13800000002", text(deal, R.id.txt_tel));
        ((RadioGroup) deal.findViewById(R.id.radiogroup)).check(R.id.rb_yes);
        type(deal, R.id.edt_amount, "80");
        type(deal, R.id.edt_info, "已更换水管");
        deal.findViewById(R.id.txt_subimit).performClick();
        waitFor(deal::isFinishing);
        back(list);
        return list;
    }

    @Test
    public void theOwnerFinishesARenterRequest() throws Exception {
        submitRequest();
        ListView rows = list(handle().get());
        // The reloaded row may still show the old state for a moment, so the test waits for 已完成
        // rather than reading it once.
        waitFor(() -> cell(rows, 0, R.id.txt_state).equals("已完成"));
        Store.Repair r = store.repairs.get(0);
        assertEquals(3, r.status);
        // The fee is stored as a float, which is why the renter's screen later shows it as
        // "80.0元".
        assertEquals(80f, r.fee, 0);
        assertEquals("已更换水管", r.repairContent);
    }

    @Test
    public void theRenterSeesTheOwnersResult() throws Exception {
        submitRequest();
        handle();
        // Logging in again as the renter gives a fresh home screen and a freshly loaded request
        // list.
        ActivityController<UserTenementActivity> list = requests();
        ListView rows = list(list.get());
        rows(rows, 1);
        assertEquals("已完成", cell(rows, 0, R.id.txt_state));
        click(rows, 0);
        MaintainUserRecordActivity record = open(list.get(), MaintainUserRecordActivity.class).get();
        waitFor(() -> text(record, R.id.txt_state).equals("维修完毕"));
        assertEquals("80.0元", text(record, R.id.txt_amount));
        assertEquals("已更换水管", text(record, R.id.txt_result));
        assertEquals("水管漏水", text(record, R.id.txt_content));
    }

    @Test
    public void theRenterListsOnlyTheirOwnRequests() throws Exception {
        // The third request is moved to the owner as renter, so the renter sees two rows; because
        // request() inserts at index 0, 灯不亮 comes before the draft.
        request(0, "门锁坏了");
        request(1, "灯不亮");
        Store.Repair others = request(1, "别人的报修");
        others.renterId = owner.userId;
        ListView rows = list(requests().get());
        rows(rows, 2);
        assertEquals("灯不亮", cell(rows, 0, R.id.txt_type));
        assertEquals("草稿", cell(rows, 1, R.id.txt_state));
    }

    @Test
    public void aDraftIsChangedThenDeleted() throws Exception {
        request(0, "门锁坏了");
        ActivityController<UserTenementActivity> list = requests();
        ListView rows = list(list.get());
        rows(rows, 1);
        click(rows, 0);
        // Tapping a status 0 draft opens the edit screen AddRepairActivity rather than a record
        // screen.
        AddRepairActivity edit = open(list.get(), AddRepairActivity.class).get();
        ViewGroup photos = (ViewGroup) edit.findViewById(R.id.snpl_moment_add_photos);
        // Two children means the one stored photo plus the add cell, so the draft's images have
        // loaded before it is edited.
        waitFor(() -> photos.getChildCount() == 2);
        assertEquals("一号楼101", text(edit, R.id.txt_room_name));
        type(edit, R.id.edt_info, "门锁坏了，打不开");
        // txt_save keeps the request a draft at status 0 and leaves its stored image URL as it
        // was.
        edit.findViewById(R.id.txt_save).performClick();
        waitFor(edit::isFinishing);
        back(list);
        waitFor(() -> cell(rows, 0, R.id.txt_type).equals("门锁坏了，打不开"));
        assertEquals(0, store.repairs.get(0).status);
        assertEquals(backend.url() + "/files/old.jpg", store.repairs.get(0).oldImages.get(0));

        click(rows, 0);
        AddRepairActivity again = open(list.get(), AddRepairActivity.class).get();
        // On the edit screen img_right deletes the draft; the wait is on UserTenementActivity's
        // static need_refesh flag, and the resume then reloads an empty list.
        again.findViewById(R.id.img_right).performClick();
        waitFor(() -> UserTenementActivity.need_refesh);
        back(list);
        rows(rows, 0);
        assertTrue(store.repairs.isEmpty());
    }

    @Test
    public void theOwnerViewsThenDeletesAFinishedRepair() throws Exception {
        // A status 3 request opens MaintainRecordActivity; its float fee of 50 is shown as
        // "50.0元".
        Store.Repair done = request(3, "窗户关不上");
        done.fee = 50;
        done.repairContent = "调整合页";
        ActivityController<TenementActivity> list = ownerRequests();
        ListView rows = list(list.get());
        rows(rows, 1);
        click(rows, 0);
        MaintainRecordActivity record = open(list.get(), MaintainRecordActivity.class).get();
        waitFor(() -> text(record, R.id.txt_result).equals("调整合页"));
        assertEquals("50.0元", text(record, R.id.txt_amount));
        assertEquals("维修完毕", text(record, R.id.txt_state));
        // img_right on the record screen deletes the request and finishes, leaving the owner's
        // list and the store empty.
        record.findViewById(R.id.img_right).performClick();
        waitFor(record::isFinishing);
        back(list);
        rows(rows, 0);
        assertTrue(store.repairs.isEmpty());
    }

    @Test
    public void aDraftStaysTheRenters() throws Exception {
        // The owner's list leaves out the status 0 draft, so only the status 1 request shows.
        request(0, "门锁坏了");
        request(1, "灯不亮");
        ListView rows = list(ownerRequests().get());
        rows(rows, 1);
        assertEquals("灯不亮", cell(rows, 0, R.id.txt_type));
    }

    @Test
    public void addRepairChecksContentThenRoom() throws Exception {
        // Two different buttons are checked: submitting with no content asks for content, and
        // saving with content but no room asks for the room.
        ActivityController<UserTenementActivity> list = requests();
        list.get().findViewById(R.id.img_right).performClick();
        AddRepairActivity add = open(list.get(), AddRepairActivity.class).get();
        assertEquals("请输入内容", says(add.findViewById(R.id.txt_submit)));
        type(add, R.id.edt_info, "水管漏水");
        assertEquals("请选择房间", says(add.findViewById(R.id.txt_save)));
    }

    @Test
    public void maintainDealChecksFeeThenResult() throws Exception {
        // The deal screen asks for the fee before the result text.
        MaintainDealActivity deal = requestToDeal();
        assertEquals("请输入报修费用", says(deal.findViewById(R.id.txt_subimit)));
        type(deal, R.id.edt_amount, "10");
        assertEquals("请输入维修结果", says(deal.findViewById(R.id.txt_subimit)));
    }

    /** The renter's request 灯不亮, opened by the owner to be handled. */
    private MaintainDealActivity requestToDeal() throws Exception {
        // A status 1 request, so it shows in the owner's list and opens the deal screen instead of
        // the record screen.
        request(1, "灯不亮");
        TenementActivity list = ownerRequests().get();
        rows(list(list), 1);
        click(list(list), 0);
        MaintainDealActivity deal = open(list, MaintainDealActivity.class).get();
        waitFor(() -> text(deal, R.id.txt_info).equals("灯不亮"));
        return deal;
    }

    // ---- owner: property managers ----

    private ActivityController<TenementManagementActivity> managers() throws Exception {
        Activity main = home(owner);
        tile(main, R.id.gridview, "物管");
        return open(main, TenementManagementActivity.class);
    }

    /** The area screen of the manager in the first row, with its buildings loaded. */
    private TenamentAreaActivity area(ActivityController<TenementManagementActivity> list) throws Exception {
        // The wait for two rows means both of the owner's buildings have loaded before a test
        // reads or toggles their boxes.
        ListView rows = list(list.get());
        rows(rows, 1);
        click(rows, 0);
        TenamentAreaActivity area = open(list.get(), TenamentAreaActivity.class).get();
        rows(list(area), 2);
        return area;
    }

    /** Which buildings the area screen shows checked, by name. */
    private static String checked(TenamentAreaActivity area) {
        // Builds each row fresh and treats the choose_pre drawable as checked; names are joined
        // with no separator, so "" means none and both give 一号楼二号楼.
        ListView rows = list(area);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            android.widget.ImageView box = (android.widget.ImageView) rows.getAdapter().getView(i, null, rows).findViewById(R.id.checkbox);
            if (shadowOf(box.getDrawable()).getCreatedFromResId() == R.mipmap.choose_pre) {
                names.append(cell(rows, i, R.id.txt_name));
            }
        }
        return names.toString();
    }

    @Test
    public void theOwnerListsTheirManagers() throws Exception {
        manager(first);
        ListView rows = list(managers().get());
        rows(rows, 1);
        assertEquals("王管家", cell(rows, 0, R.id.txt_name));
        assertEquals("13800000003", cell(rows, 0, R.id.txt_time));
    }

    @Test
    public void aManagerFoundByPhoneIsGivenABuilding() throws Exception {
        // This account has no agency yet, so it is found only by the phone search, and the list
        // shows it only after a building is saved.
        Store.User agent = account("13800000003", "pw", false);
        ActivityController<TenementManagementActivity> list = managers();
        list.get().findViewById(R.id.img_right).performClick();
        AddTenamentActivity add = open(list.get(), AddTenamentActivity.class).get();
        type(add, R.id.edt_keyword, "13800000003");
        add.findViewById(R.id.txt_do_search).performClick();
        ListView found = list(add);
        rows(found, 1);
        // txt_edit on the found row opens the area screen for that user; row 1 is 二号楼, which is
        // then checked and saved.
        found.getAdapter().getView(0, null, found).findViewById(R.id.txt_edit).performClick();
        TenamentAreaActivity area = open(add, TenamentAreaActivity.class).get();
        assertEquals("13800000003", text(area, R.id.txt_tel));
        rows(list(area), 2);
        click(list(area), 1);
        area.findViewById(R.id.txt_save).performClick();
        waitFor(area::isFinishing);

        back(list);
        rows(list(list.get()), 1);
        assertEquals("二号楼", checked(area(list)));
        // Saving a building for the manager grants PROPERTY to the account and stores one agency
        // for 二号楼.
        assertTrue(agent.enables.contains("PROPERTY"));
        assertEquals(second.buildingId, store.agencies.get(0).buildingId);

        // The manager switches to 物管 and finds the building in their 房源 tab.
        Activity renterHome = home(agent);
        renterHome.findViewById(R.id.rb_my).performClick();
        waitFor(() -> "切换成物管".equals(text(renterHome, R.id.txt_dochange)));
        renterHome.findViewById(R.id.txt_dochange).performClick();
        MainActivity managed = follow(renterHome, MainActivity.class);
        managed.findViewById(R.id.rb_rooms).performClick();
        rows(list(managed), 1);
        assertEquals("二号楼", cell(list(managed), 0, R.id.txt_room_name));
    }

    @Test
    public void theOwnerChangesAManagersBuildings() throws Exception {
        // The manager starts with 一号楼; tapping row 0 unchecks it and row 1 checks 二号楼, and saving
        // leaves exactly one agency.
        manager(first);
        ActivityController<TenementManagementActivity> list = managers();
        TenamentAreaActivity area = area(list);
        assertEquals("一号楼", checked(area));
        click(list(area), 0);
        click(list(area), 1);
        area.findViewById(R.id.txt_save).performClick();
        waitFor(area::isFinishing);
        back(list);
        assertEquals("二号楼", checked(area(list)));
        assertEquals(1, store.agencies.size());
    }

    @Test
    public void theOwnerDeletesAManager() throws Exception {
        // Two agencies; img_right opens a confirm dialog and txy_ok deletes the manager, which
        // must remove both agencies and the PROPERTY grant.
        Store.User agent = manager(first, second);
        ActivityController<TenementManagementActivity> list = managers();
        TenamentAreaActivity area = area(list);
        area.findViewById(R.id.img_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txy_ok).performClick();
        waitFor(area::isFinishing);
        back(list);
        rows(list(list.get()), 0);
        assertTrue(store.agencies.isEmpty());
        assertFalse(agent.enables.contains("PROPERTY"));
    }

    @Test
    public void addTenamentAsksForAPhoneOfAStoredUser() throws Exception {
        // An empty search field gives the first prompt, and a phone with no stored account gives
        // the not-found toast.
        ActivityController<TenementManagementActivity> list = managers();
        list.get().findViewById(R.id.img_right).performClick();
        AddTenamentActivity add = open(list.get(), AddTenamentActivity.class).get();
        assertEquals("请输入手机号查询", says(add.findViewById(R.id.txt_do_search)));
        type(add, R.id.edt_keyword, "13899999999");
        assertEquals("未找到该手机号的用户", says(add.findViewById(R.id.txt_do_search)));
    }

    @Test
    public void maintainDealPreviewsARequestPhoto() throws Exception {
        MaintainDealActivity deal = requestToDeal();
        ((ViewGroup) deal.findViewById(R.id.npl_item_moment_photos)).getChildAt(0).performClick();
        follow(deal, BGAPhotoPreviewActivity.class);
    }

    @Test
    public void theTwentyFirstRepairRecordComesAfterScrolling() throws Exception {
        // The first load shows a footer, which means more rows remain; setSelection(19) scrolls to
        // the end of the loaded rows, and the wait ends when the footer is gone with 21 rows.
        for (int i = 1; i <= 21; i++) {
            maintenance(first, 1, "空调", "空调加氟" + i);
        }
        ListView rows = list(repairList().get());
        waitFor(() -> rows.getFooterViewsCount() == 1);
        rows.setSelection(19);
        waitFor(() -> rows.getFooterViewsCount() == 0 && rows.getCount() == 21);
        // Maintenances are listed in insertion order, so row 20 is the twenty-first record added.
        assertEquals("空调加氟21", cell(rows, 20, R.id.txt_info));
    }

    @Test
    public void theTwentyFirstRequestComesAfterScrolling() throws Exception {
        for (int i = 1; i <= 21; i++) {
            // request() inserts at index 0, so the first request created ends up last, and row 20
            // is 灯不亮1.
            request(1, "灯不亮" + i);
        }
        ListView rows = list(ownerRequests().get());
        waitFor(() -> rows.getFooterViewsCount() == 1);
        rows.setSelection(19);
        waitFor(() -> rows.getFooterViewsCount() == 0 && rows.getCount() == 21);
        assertEquals("灯不亮1", cell(rows, 20, R.id.txt_type));
    }
}
