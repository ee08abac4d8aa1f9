/*
 * Seeds the backend store with one owner account, a building "一号楼" holding rooms 101 and 102, and
 * a two-entry asset library, then logs in through the form and reaches the asset screens from the
 * home tiles 资产 and 房屋管理. Each test follows the intents one screen starts into the next. It waits
 * on the main looper for backend answers before reading adapter rows or toasts. The store is
 * shared state, so tests check both what screens show and what saves leave in it. Validation tests
 * read toasts raised straight from a button tap.
 */
package com.evtelix.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.evtelix.owner.activity.MainActivity;
import com.evtelix.owner.activity.property.LossActivity;
import com.evtelix.owner.activity.property.LossDetailActivity;
import com.evtelix.owner.activity.property.PropertyActivity;
import com.evtelix.owner.activity.property.PropertyBuildItemDetailActivity;
import com.evtelix.owner.activity.property.PropertyGatherActivity;
import com.evtelix.owner.activity.property.PropertyLibActivity;
import com.evtelix.owner.activity.property.PropertyRoomItemDetailActivity;
import com.evtelix.owner.activity.room_manager.AddAssertsActivity;
import com.evtelix.owner.activity.room_manager.AssertInfolActivity;
import com.evtelix.owner.activity.room_manager.AssetChangeHisActivity;
import com.evtelix.owner.activity.room_manager.BuildRoomsActivity;
import com.evtelix.owner.activity.room_manager.EditAssertsActivity;
import com.evtelix.owner.activity.room_manager.EditRoomAssertsActivity;
import com.evtelix.owner.activity.room_manager.RoomDetailActivity;
import com.evtelix.owner.activity.room_manager.RoomsManagerActivity;
import com.evtelix.owner.util.SM;
import com.evtelix.stub.Store;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Property, assets and losses: from the home tiles 资产 and 房屋管理. */
public class AssetsTest extends AppTest {
    /**
     * The login account: account() keys the user by this phone, and home() types it as the login
     * name.
     */
    private static final String PHONE = "13700000120";
    private Store.User me;
    private Store.Building building;
    private Store.Room room101;

    @Before
    public void seed() {
        // With both permissions granted, screens that check storage or camera access before
        // opening the photo picker go on without asking.
        shadowOf((android.app.Application) context()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        me = account(PHONE, "pw", true);
        // Seeding holds the store's lock, the same one the base class takes while clearing users,
        // sessions and buildings.
        synchronized (backend.store) {
            // The base class does not clear library assets, so without this each test would also
            // find the previous test's library.
            backend.store.libAssets.clear();
            // The bed has quantity 2 and sits in both rooms, so the summaries count 2 + 2 = 4
            // beds, the figure drillIntoAnAssetAndSeeTheSummary expects on each level.
            Store.LibAsset bed = library("床", "2"), aircon = library("空调", "1");
            building = new Store.Building();
            building.buildingId = backend.store.nextId();
            building.ownerId = me.userId;
            building.bdName = "一号楼";
            building.bdAddress = "天河路1号";
            backend.store.buildings.add(building);
            room101 = room("101", bed, aircon);
            room("102", bed);
            // Room 101 starts leased; lossAnalysisNeedsBuildingsAndLossesOfTheMonth sets this back
            // to null to reach the no-data case.
            room101.lease = new Store.Lease();
        }
    }

    /**
     * Every library entry belongs to the logged-in owner and costs 800, the price the room-asset
     * form shows and the repair test's loss figure of ¥800.00.
     */
    private Store.LibAsset library(String name, String qty) {
        Store.LibAsset a = new Store.LibAsset();
        a.assetId = backend.store.nextId();
        a.ownerId = me.userId;
        a.aName = name;
        a.aQty = qty;
        a.aPrice = "800";
        backend.store.libAssets.add(a);
        return a;
    }

    /** A room holding these library assets, as 0010207 stores what AssetsActivity chose. */
    private Store.Room room(String no, Store.LibAsset... assets) {
        // Every room is on floor 1 and 101 is added first, so roomAsset() finds 101 at the first
        // cell of the first floor row.
        Store.Room r = new Store.Room();
        r.roomId = backend.store.nextId();
        r.buildingId = building.buildingId;
        r.roomNo = no;
        r.floor = 1;
        for (Store.LibAsset l : assets) {
            // Each room asset gets its own id but points back to its library entry through assetId
            // and copies its name.
            Store.RoomAsset a = new Store.RoomAsset();
            a.rmAssetId = backend.store.nextId();
            a.assetId = l.assetId;
            a.aName = l.aName;
            r.assets.add(a);
        }
        building.rooms.add(r);
        return r;
    }

    private Activity home() throws Exception {
        // Overwrites any session id an earlier test saved, so every test logs in afresh through
        // the form.
        SM.spSaveString(context(), "sessionId", "");
        return follow(logIn(PHONE, "pw"), MainActivity.class);
    }

    private PropertyActivity property() throws Exception {
        Activity main = home();
        tile(main, R.id.gridview, "资产");
        return open(main, PropertyActivity.class).get();
    }

    /** Starts the screen the given one opened and lets its first load arrive. */
    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> screen) throws Exception {
        // Unlike follow(), there is no null check: if the screen started nothing, getComponent()
        // on null fails the test with a NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        ActivityController<T> opened = Robolectric.buildActivity(screen, next).setup();
        // A hidden or absent latest dialog is taken as the sign that the first load has answered;
        // a screen that shows no dialog passes at once.
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        return opened;
    }

    private static AdapterView<?> list(Activity screen) {
        return (AdapterView<?>) screen.findViewById(R.id.listview);
    }

    /**
     * Builds the row view straight from the adapter, so rows that are not laid out on screen can
     * still be read or tapped.
     */
    private static View row(Activity screen, int i) {
        AdapterView<?> list = list(screen);
        return list.getAdapter().getView(i, null, (ViewGroup) list);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void tapRow(Activity screen, int i) {
        // The fresh row view is passed with position and id both set to i.
        list(screen).performItemClick(row(screen, i), i, i);
    }

    private static void toastAfter(Activity screen, int button, String message) {
        // Only one looper pass follows the tap, so this suits validation toasts raised by the
        // click itself, not ones that wait for a backend answer.
        ShadowToast.reset();
        screen.findViewById(button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /** Taps the photo grid's add button and answers the picker with one photo. */
    private static void photo(Activity screen, String name) throws Exception {
        ViewGroup grid = (ViewGroup) screen.findViewById(R.id.snpl_moment_add_photos);
        // The add button is taken to be the grid's last child, so a second call appends another
        // photo, as the repair test does.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        pickPhotos(screen, name);
    }

    /** Saves the form the screen shows and waits for it to close. */
    private static void save(Activity form) throws Exception {
        form.findViewById(R.id.txt_right_button).performClick();
        waitFor(form::isFinishing);
    }

    @Test
    public void drillIntoAnAssetAndSeeTheSummary() throws Exception {
        PropertyActivity property = property();
        // The adapter count includes the list's footer views; without them the two library entries
        // remain.
        assertEquals(2, list(property).getAdapter().getCount() - ((ListView) list(property)).getFooterViewsCount());
        assertEquals("床", text(row(property, 0), R.id.txt_name));
        assertEquals("4", text(row(property, 0), R.id.txt_sum));
        tapRow(property, 0);
        PropertyBuildItemDetailActivity buildings = open(property, PropertyBuildItemDetailActivity.class).get();
        // One building holds all four beds, so its total and its single row both read 4.
        assertEquals("总资产数：4", text(buildings.getWindow().getDecorView(), R.id.txt_amount));
        assertEquals("4个", text(row(buildings, 0), R.id.txt_sum));
        tapRow(buildings, 0);
        PropertyRoomItemDetailActivity rooms = open(buildings, PropertyRoomItemDetailActivity.class).get();
        assertEquals("总数：4", text(rooms.getWindow().getDecorView(), R.id.txt_amount));
        // Row 1 is room 102, which holds only the bed, whose quantity is 2.
        assertEquals("102", text(row(rooms, 1), R.id.txt_name));
        assertEquals("2个", text(row(rooms, 1), R.id.txt_sum));

        property.findViewById(R.id.txt_zichang).performClick();
        PropertyGatherActivity gather = open(property, PropertyGatherActivity.class).get();
        // The gather table sits two levels under the content container; its first row is the
        // header, with 空调 in the third column.
        android.widget.TableLayout table = (android.widget.TableLayout) ((ViewGroup) ((ViewGroup) gather.findViewById(R.id.content_container)).getChildAt(0)).getChildAt(0);
        assertEquals("空调", ((TextView) ((ViewGroup) table.getChildAt(0)).getChildAt(2)).getText().toString());
        // The second row is the building: its name, then its bed count of 4.
        assertEquals("一号楼", ((TextView) ((ViewGroup) table.getChildAt(1)).getChildAt(0)).getText().toString());
        assertEquals("4", ((TextView) ((ViewGroup) table.getChildAt(1)).getChildAt(1)).getText().toString());
    }

    @Test
    public void addEditAndDeleteInTheAssetLibrary() throws Exception {
        PropertyActivity property = property();
        property.findViewById(R.id.txt_zichang_lib).performClick();
        ActivityController<PropertyLibActivity> lib = open(property, PropertyLibActivity.class);
        // The library loads after the screen opens, so the test waits for both seeded rows.
        waitFor(() -> list(lib.get()).getAdapter().getCount() >= 2);

        lib.get().findViewById(R.id.txt_right_button).performClick();
        AddAssertsActivity add = open(lib.get(), AddAssertsActivity.class).get();
        type(add, R.id.edt_name, "衣柜");
        type(add, R.id.edt_sum, "1");
        photo(add, "wardrobe.jpg");
        save(add);
        // Pausing and resuming brings the screen back after the form closes; the test then waits
        // for the new row to appear.
        lib.pause().resume();
        waitFor(() -> list(lib.get()).getAdapter().getCount() >= 3 && text(row(lib.get(), 2), R.id.txt_name).equals("衣柜"));
        waitFor(() -> ((ListView) list(lib.get())).getChildCount() >= 3);
        // Checks the new row was laid out with a nonzero height, not merely present in the
        // adapter.
        assertTrue(((ListView) list(lib.get())).getChildAt(2).getHeight() > 0);
        // The saved entry is third in the store, after the two seeded ones, and its first image
        // path must contain "/files/".
        Store.LibAsset stored = backend.store.libAssets.get(2);
        assertTrue(stored.aImages.get(0).contains("/files/"));

        row(lib.get(), 2).findViewById(R.id.img_edit).performClick();
        EditAssertsActivity edit = open(lib.get(), EditAssertsActivity.class).get();
        assertEquals("衣柜", text(edit.getWindow().getDecorView(), R.id.edt_name));
        type(edit, R.id.edt_name, "大衣柜");
        type(edit, R.id.edt_price, "1200");
        type(edit, R.id.edt_type, "宜家");
        type(edit, R.id.edt_model, "P2");
        save(edit);
        lib.pause().resume();
        waitFor(() -> text(row(lib.get(), 2), R.id.txt_name).equals("大衣柜"));
        assertEquals("1200", stored.aPrice);
        // Editing the text fields leaves the single photo added on creation in place.
        assertEquals(stored.aImages.size(), 1);

        row(lib.get(), 2).findViewById(R.id.img_delete).performClick();
        // Deleting brings the list back to the two seeded rows plus its footers.
        waitFor(() -> list(lib.get()).getAdapter().getCount() == 2 + ((ListView) list(lib.get())).getFooterViewsCount());
        assertEquals(2, backend.store.libAssets.size());
    }

    /** Opens room 101 from 房屋管理 and its first asset on AssertInfolActivity. */
    private ActivityController<AssertInfolActivity> roomAsset() throws Exception {
        Activity main = home();
        tile(main, R.id.gridview, "房屋管理");
        RoomsManagerActivity buildings = open(main, RoomsManagerActivity.class).get();
        waitFor(() -> list(buildings).getAdapter().getCount() > 0);
        tapRow(buildings, 0);
        BuildRoomsActivity rooms = open(buildings, BuildRoomsActivity.class).get();
        waitFor(() -> list(rooms).getAdapter().getCount() > 0);
        GridView floor = (GridView) row(rooms, 0).findViewById(R.id.mygridview);
        floor.performItemClick(floor.getAdapter().getView(0, null, floor), 0, 0);
        RoomDetailActivity detail = open(rooms, RoomDetailActivity.class).get();
        GridView assets = (GridView) detail.findViewById(R.id.mygridview);
        // Room 101 holds the bed and the air conditioner, so exactly two cells are expected; cell
        // 0 is the bed.
        waitFor(() -> assets.getAdapter() != null && assets.getAdapter().getCount() == 2);
        assets.performItemClick(assets.getAdapter().getView(0, null, assets), 0, 0);
        return open(detail, AssertInfolActivity.class);
    }

    @Test
    public void repairARoomAssetThenSeeItsHistoryAndTheMonthsLosses() throws Exception {
        ActivityController<AssertInfolActivity> info = roomAsset();
        // The bed's library quantity of 2 is what the info screen shows before the repair.
        assertEquals("2", text(info.get().getWindow().getDecorView(), R.id.txt_assert_sum));
        info.get().findViewById(R.id.txt_right_button).performClick();
        EditRoomAssertsActivity change = open(info.get(), EditRoomAssertsActivity.class).get();
        assertEquals("800", text(change.getWindow().getDecorView(), R.id.edt_price));
        // Lowering the count to 1 with a reason and two photos is expected to leave the room asset
        // with both images and the info screen showing 1.
        type(change, R.id.edt_sum, "1");
        type(change, R.id.edt_reason, "床板断裂");
        photo(change, "bed-old.png");
        photo(change, "bed-new.png");
        assertEquals(2, ((BGASortableNinePhotoLayout) change.findViewById(R.id.snpl_moment_add_photos)).getData().size());
        save(change);
        assertEquals(2, room101.assets.get(0).aImages.size());
        info.pause().resume();
        waitFor(() -> text(info.get().getWindow().getDecorView(), R.id.txt_assert_sum).equals("1"));

        info.get().findViewById(R.id.txt_record).performClick();
        AssetChangeHisActivity his = open(info.get(), AssetChangeHisActivity.class).get();
        assertEquals("维修", text(row(his, 0), R.id.txt_state));
        assertEquals("床板断裂", text(row(his, 0), R.id.txt_info));

        // A facility repair for the same building; its time is now in yyyy-MM-dd HH:mm, so it
        // falls in the current month that the loss screen covers.
        Store.Maintenance facility = new Store.Maintenance();
        facility.ownerId = me.userId;
        facility.buildingId = building.buildingId;
        facility.repairType = 2;
        facility.fee = "100";
        facility.dateTime = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
        backend.store.maintenances.add(facility);
        // property() logs in again, so the loss screen is reached from a fresh home screen.
        PropertyActivity property = property();
        property.findViewById(R.id.txt_sunhao).performClick();
        LossActivity loss = open(property, LossActivity.class).get();
        assertEquals("50.0%", text(loss.getWindow().getDecorView(), R.id.txt_sum2));
        assertEquals("50.0%", text(loss.getWindow().getDecorView(), R.id.txt_sum1));
        assertEquals("0.0%", text(loss.getWindow().getDecorView(), R.id.txt_sum3));
        loss.findViewById(R.id.ly_type2).performClick();
        LossDetailActivity detail = open(loss, LossDetailActivity.class).get();
        assertEquals("一号楼", text(row(detail, 0), R.id.txt_name));
        assertEquals("¥800.00", text(row(detail, 0), R.id.txt_has_gathering));
        assertEquals("100.0%", text(row(detail, 0), R.id.txt_wait_gathering));
    }

    @Test
    public void assetFormsNameTheFieldsTheyMiss() throws Exception {
        PropertyActivity property = property();
        property.findViewById(R.id.txt_zichang_lib).performClick();
        PropertyLibActivity lib = open(property, PropertyLibActivity.class).get();
        waitFor(() -> list(lib).getAdapter().getCount() >= 2);
        lib.findViewById(R.id.txt_right_button).performClick();
        AddAssertsActivity add = open(lib, AddAssertsActivity.class).get();
        toastAfter(add, R.id.txt_right_button, "请输入名称");
        type(add, R.id.edt_name, "书桌");
        toastAfter(add, R.id.txt_right_button, "请输入数量");

        row(lib, 0).findViewById(R.id.img_edit).performClick();
        EditAssertsActivity edit = open(lib, EditAssertsActivity.class).get();
        // The field names and messages are parallel: pass i fills every field before i with "1"
        // and empties the rest, so field i is the first one missing. For i = 2, name and sum are
        // filled and the price is empty, so "请输入单价" is expected.
        String[] fields = {"edt_name", "edt_sum", "edt_price", "edt_type", "edt_model"};
        String[] messages = {"请输入名称", "请输入数量", "请输入单价", "请输入品牌", "请输入型号"};
        for (int i = 0; i < fields.length; i++) {
            for (int j = 0; j < fields.length; j++) {
                type(edit, id(fields[j]), j < i ? "1" : "");
            }
            toastAfter(edit, R.id.txt_right_button, messages[i]);
        }

        // The room-asset form is checked only for its first three fields: name, count and price.
        EditRoomAssertsActivity change = open(roomAsset().get(), EditRoomAssertsActivity.class, R.id.txt_right_button);
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                type(change, id(fields[j]), j < i ? "1" : "");
            }
            toastAfter(change, R.id.txt_right_button, messages[i]);
        }
    }

    /**
     * Taps the button that opens the screen, then opens it as the two-argument open() does.
     */
    private static <T extends Activity> T open(Activity from, Class<T> screen, int button) throws Exception {
        from.findViewById(button).performClick();
        return open(from, screen).get();
    }

    private static int id(String name) {
        // Resolves a view id from its resource name; an unknown name gives 0, and type() would
        // then fail on a null view.
        return context().getResources().getIdentifier(name, "id", context().getPackageName());
    }

    @Test
    public void lossAnalysisNeedsBuildingsAndLossesOfTheMonth() throws Exception {
        // With room 101 unleased, the loss screen is expected to toast "暂无数据" once it loads.
        room101.lease = null;
        PropertyActivity property = property();
        // Cleared before the tap so that only the loss screen's own toast can satisfy the wait.
        ShadowToast.reset();
        property.findViewById(R.id.txt_sunhao).performClick();
        LossActivity loss = open(property, LossActivity.class).get();
        waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        toastAfter(loss, R.id.txt_name, "暂无楼栋信息");
    }
}
