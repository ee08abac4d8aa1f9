/*
 * Drives the owner app's building and room screens under Robolectric against an in-memory backend
 * store. Each test first seeds buildings, rooms, leases, bills or library assets into
 * `backend.store`, then logs in and walks the screens: home grid, building list, a building's
 * floor-by-floor room grid, room detail and the add, edit and publish forms. Tests then assert
 * both what the screens show and what the store holds after saving. Helpers chain in a fixed
 * order: `buildings` logs in, `rooms` goes one screen deeper and `detail` one more, so each helper
 * needs the store seeded before it runs.
 */
package com.evtelix.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.evtelix.owner.activity.MainActivity;
import com.evtelix.owner.activity.room_manager.AddAssertsActivity;
import com.evtelix.owner.activity.room_manager.AddBuildAffirmActivity;
import com.evtelix.owner.activity.room_manager.AddBuildingActivity;
import com.evtelix.owner.activity.room_manager.AddRentInfoActivity;
import com.evtelix.owner.activity.room_manager.AddRoomsActivity;
import com.evtelix.owner.activity.room_manager.AssetsActivity;
import com.evtelix.owner.activity.room_manager.BuildRoomsActivity;
import com.evtelix.owner.activity.room_manager.BuildingMapActivity;
import com.evtelix.owner.activity.room_manager.ChooseAddressActivity;
import com.evtelix.owner.activity.room_manager.EditBuildInfoActivity;
import com.evtelix.owner.activity.room_manager.EditRentInfoActivity;
import com.evtelix.owner.activity.room_manager.EditRoomInfoActivity;
import com.evtelix.owner.activity.room_manager.RentInfoActivity;
import com.evtelix.owner.activity.room_manager.RoomDetailActivity;
import com.evtelix.owner.activity.room_manager.RoomsManagerActivity;
import com.evtelix.stub.Store;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Buildings and rooms: from the home tile 房屋管理 through the room_manager screens. */
public class RoomsTest extends AppTest {
    /**
     * Every test logs in with this number; `grantPhotos` creates the account and `buildings` logs
     * in with it.
     */
    private static final String PHONE = "13700000055";
    /**
     * The seeded owner, whose userId tags the buildings and library assets so they belong to the
     * logged-in account.
     */
    private Store.User me;
    /** The main screen the last log-in opened. */
    private ActivityController<MainActivity> home;

    /**
     * Runs before each test: grants storage and camera so the photo pickers open without a prompt,
     * recreates the account, and empties the asset library so library counts start from what the
     * test itself adds.
     */
    @Before
    public void grantPhotos() {
        shadowOf((android.app.Application) context()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        me = account(PHONE, "pw", true);
        backend.store.libAssets.clear();
    }

    /**
     * Adds a room to a building with fixed defaults (30 size, 1500 rent, 3000 deposit). The tests
     * rely on these values, as in the "1500" rent field and the "1500.0元／月" detail label.
     */
    private Store.Room room(Store.Building b, String no, int floor, int status) {
        Store.Room r = new Store.Room();
        // Ids come from the store's counter so rooms, buildings and library assets never share
        // one.
        r.roomId = backend.store.nextId();
        r.buildingId = b.buildingId;
        r.roomNo = no;
        r.floor = floor;
        r.rentStatus = status;
        r.size = 30;
        r.rentPrice = 1500;
        r.depositPrice = 3000;
        r.roomType = 2;
        r.orient = 2;
        // The room lives inside the building's list, so later assertions read `b.rooms` directly
        // after a screen saves.
        b.rooms.add(r);
        return r;
    }

    /**
     * Seeds a building owned by the logged-in account with six floors; `editBuildingChecks` waits
     * for that "6" to confirm the form has loaded.
     */
    private Store.Building building(String name) {
        Store.Building b = new Store.Building();
        b.buildingId = backend.store.nextId();
        b.ownerId = me.userId;
        b.bdName = name;
        b.bdAddress = "天河路1号";
        b.floorsQuan = 6;
        backend.store.buildings.add(b);
        return b;
    }

    /** Logs in and opens 房屋管理 from the home grid; waits for the buildings list. */
    private ActivityController<RoomsManagerActivity> buildings(int rows) throws Exception {
        // Keeps the home controller in `home` so tests can read home counters or switch its tabs
        // later.
        home = open(logIn(PHONE, "pw"), MainActivity.class);
        MainActivity main = home.get();
        GridView grid = (GridView) main.findViewById(R.id.gridview);
        // Taps the first tile of the home grid; `open` then checks that it started the buildings
        // list.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        ActivityController<RoomsManagerActivity> list = open(main, RoomsManagerActivity.class);
        // Polls until the list holds at least `rows` entries, so the network load has finished
        // before the caller reads rows.
        waitFor(() -> list(list.get()).getAdapter().getCount() >= rows);
        return list;
    }

    /** The screen the given one started, running. */
    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent it returns, so each call checks the next
        // screen in launch order.
        android.content.Intent next = shadowOf(from).getNextStartedActivity();
        // Fails the test at once when the tap started a different screen than expected.
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // setup() runs create, start and resume, so the returned screen has already sent its first
        // load.
        return Robolectric.buildActivity(cls, next).setup();
    }

    private static ListView list(Activity screen) {
        return (ListView) screen.findViewById(R.id.listview);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Opens the first building's rooms from the list. */
    private BuildRoomsActivity rooms(int floors) throws Exception {
        RoomsManagerActivity list = buildings(1).get();
        ListView lv = list(list);
        // Taps the first building row; the caller must have seeded exactly one building or the
        // wait below may see another's floors.
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        BuildRoomsActivity rooms = open(list, BuildRoomsActivity.class).get();
        // The list has one row per floor that holds rooms, so a building with no rooms passes with
        // 0.
        waitFor(() -> list(rooms).getAdapter().getCount() == floors);
        return rooms;
    }

    /**
     * Opens the building's edit screen from its pencil. The screen starts it with
     * startActivityIfNeeded, which Robolectric does not carry out, so the host's part is done here:
     * the screen it names, with the building the pencil's screen holds, as the code puts it.
     */
    private static EditBuildInfoActivity editBuilding(BuildRoomsActivity rooms) {
        click(rooms, R.id.img_edit);
        // The Intent carries the same "Bundle" extra the rooms screen was opened with, which is
        // how the edit screen knows which building to load.
        return Robolectric.buildActivity(EditBuildInfoActivity.class, new android.content.Intent(rooms, EditBuildInfoActivity.class)
                .putExtra("Bundle", rooms.getIntent().getBundleExtra("Bundle"))).setup().get();
    }

    /** Taps the room at (floor row, place) of the building's grid. */
    private static void tapRoom(BuildRoomsActivity rooms, int row, int place) {
        ListView lv = list(rooms);
        // Each floor row holds its own grid of room cells; `getView` builds a fresh row so its
        // grid adapter can be reached.
        View floor = lv.getAdapter().getView(row, null, lv);
        GridView grid = (GridView) floor.findViewById(R.id.mygridview);
        // Position and id are both `place`, the room's index within that floor.
        grid.performItemClick(grid.getAdapter().getView(place, null, grid), place, place);
    }

    /**
     * Counts every room cell on screen by summing each floor row's grid size; two floors of two
     * rooms give 4.
     */
    private static int shown(BuildRoomsActivity rooms) {
        int n = 0;
        ListView lv = list(rooms);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            n += ((GridView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.mygridview)).getAdapter().getCount();
        }
        return n;
    }

    /** Opens the only room of a one-room building on its detail screen. */
    private RoomDetailActivity detail(Store.Room r) throws Exception {
        // Needs a building whose rooms fit on one floor row, since it taps row 0, place 0.
        BuildRoomsActivity rooms = rooms(1);
        tapRoom(rooms, 0, 0);
        RoomDetailActivity detail = open(rooms, RoomDetailActivity.class).get();
        // The floor label fills only after the room loads, so matching `r.floor` shows the detail
        // data has arrived.
        waitFor(() -> text(detail, R.id.txt_floor_num).equals(r.floor + ""));
        return detail;
    }

    /**
     * Taps a view and lets the main looper run: ButterKnife's click listeners ignore every tap
     * until the looper re-enables them.
     */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Running the posted tasks also delivers any toast, dialog or started activity the click
        // queued.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void toastAfter(Activity screen, int button, String message) throws Exception {
        // Clears earlier toasts so the assertion sees only the one from this click; if no toast
        // shows, the latest text is null and the assertion fails.
        ShadowToast.reset();
        click(screen, button);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /** Clicks the confirm button of the dialog shown last. */
    private static void confirm() {
        // Takes the most recent dialog, so it must follow the click that opened the dialog to
        // confirm.
        Dialog d = ShadowDialog.getLatestDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.txy_ok).performClick();
    }

    /** Answers the screen that `from` opened for a result with what the child returned. */
    private static void back(Activity from, ShadowActivity.IntentForResult asked, Activity child) {
        // Delivers the request code recorded when `from` asked, with the child's result code and
        // intent, to `from`'s onActivityResult.
        shadowOf(from).callOnActivityResult(asked.requestCode, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    @Test
    public void addABuildingWithRegionAndMapPickAndSeeItListed() throws Exception {
        // Starts with no buildings, so the list is empty and the wait inside `buildings(0)` passes
        // at once.
        ActivityController<RoomsManagerActivity> list = buildings(0);
        assertEquals("添加楼栋", text(list.get(), R.id.txt_right_button));
        click(list.get(), R.id.txt_right_button);
        AddBuildingActivity add = open(list.get(), AddBuildingActivity.class).get();

        click(add, R.id.txt_city);
        // The city field starts the region picker for a result; the recorded request is passed
        // back through `back` later.
        ShadowActivity.IntentForResult asked = shadowOf(add).getNextStartedActivityForResult();
        ChooseAddressActivity region = Robolectric.buildActivity(ChooseAddressActivity.class, asked.intent).setup().get();
        ListView cities = (ListView) region.findViewById(R.id.listview1);
        // The picker loads its region tree before it shows two cities; position 1 gives province
        // text "深圳市" and cityId "440300".
        waitFor(() -> cities.getAdapter().getCount() == 2);
        cities.performItemClick(null, 1, 1);
        click(region, R.id.txt_right_button);
        back(add, asked, region);
        assertEquals("深圳市", text(add, R.id.txt_provice));

        click(add, R.id.img_location);
        asked = shadowOf(add).getNextStartedActivityForResult();
        BuildingMapActivity map = Robolectric.buildActivity(BuildingMapActivity.class, asked.intent).setup().get();
        ((MapView) map.findViewById(R.id.bmapView)).getMap().panTo(new LatLng(22.541, 113.934));
        waitFor(() -> text(map, R.id.txt_address).equals("广东省深圳市南山区科技园南区1号"));
        click(map, R.id.txt_right_button);
        back(add, asked, map);

        type(add, R.id.edt_build_name, "海景楼");
        type(add, R.id.edt_floors, "8");
        click(add, R.id.txt_right_button);
        // Saving is asynchronous; the screen finishes only after the backend answers, and only
        // then is the store read.
        waitFor(add::isFinishing);
        Store.Building b = backend.store.buildings.get(0);
        assertEquals("广东省深圳市南山区科技园南区1号", b.bdAddress);
        assertEquals("440300", b.cityId);
        assertEquals("22.541", b.locationX);

        // Pausing and resuming makes the list reload and pick up the new building.
        list.pause().resume();
        waitFor(() -> list(list.get()).getAdapter().getCount() == 1);
        View row = list(list.get()).getAdapter().getView(0, null, list(list.get()));
        assertEquals("海景楼", ((TextView) row.findViewById(R.id.txt_room_name)).getText().toString());
        // Each building row has its own add-room action that opens the add-room form for that
        // building.
        row.findViewById(R.id.txt_add_room).performClick();
        assertEquals(AddRoomsActivity.class.getName(), shadowOf(list.get()).getNextStartedActivity().getComponent().getClassName());
    }

    /** C1 past a page of 20, on 房屋管理 and on the 房源 tab: scrolling to the end brings the 21st building. */
    @Test
    public void theTwentyFirstBuildingComesAfterScrolling() throws Exception {
        // Twenty-one buildings are one more than a page of 20, so the last one only comes with a
        // second page.
        for (int i = 1; i <= 21; i++) {
            building("楼" + i);
        }
        RoomsManagerActivity list = buildings(20).get();
        // Switches the home screen to its 房源 tab, whose list pages the same way and is checked in
        // the same loop.
        click(home.get(), R.id.rb_rooms);
        for (ListView lv : new ListView[]{list(list), list(home.get())}) {
            // A footer on the list shows that more pages remain.
            waitFor(() -> lv.getFooterViewsCount() == 1);
            // Selecting row 19, the last of the first page, reaches the end of the list and makes
            // it load the next page.
            lv.setSelection(19);
            // After the second page arrives the footer is removed and the 21st row appears.
            waitFor(() -> lv.getFooterViewsCount() == 0 && lv.getCount() == 21);
            assertEquals("楼21", ((TextView) lv.getAdapter().getView(20, null, lv).findViewById(R.id.txt_room_name)).getText().toString());
        }
    }

    @Test
    public void batchGeneratedRoomsAreConfirmedFromTheGrid() throws Exception {
        ActivityController<RoomsManagerActivity> list = buildings(0);
        click(list.get(), R.id.txt_right_button);
        AddBuildingActivity add = open(list.get(), AddBuildingActivity.class).get();
        type(add, R.id.edt_build_name, "二号楼");
        type(add, R.id.edt_address, "机场路2号");
        type(add, R.id.edt_floors, "3");
        // Ticking the checkbox turns on batch generation, which adds the per-floor fields typed
        // below.
        click(add, R.id.checkbox);
        type(add, R.id.edt_all_floors, "3");
        type(add, R.id.edt_all_rooms, "2");
        type(add, R.id.edt_floor_begin, "2");
        // Room numbers join the prefix, floor and room number: prefix "B", floor 2 and "01" give
        // "B201".
        type(add, R.id.edt_room_begin, "01");
        type(add, R.id.edt_room_first_name, "B");
        click(add, R.id.txt_right_button);
        // The confirmation screen opens only after the form's request answers, so the test polls
        // before `open` takes the intent.
        waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);
        AddBuildAffirmActivity grid = open(add, AddBuildAffirmActivity.class).get();
        // With these inputs the confirmation grid shows two floor rows.
        assertEquals(2, list(grid).getAdapter().getCount());
        assertEquals("二号楼", text(grid, R.id.txt_name));

        click(grid, R.id.txt_right_button);
        // Confirming saves the rooms, finishes this screen and opens a fresh buildings list.
        waitFor(grid::isFinishing);
        RoomsManagerActivity after = open(grid, RoomsManagerActivity.class).get();
        Store.Building b = backend.store.buildings.get(0);
        // Four rooms are saved, from "B201" up to "B302", the second room on floor 3.
        assertEquals(4, b.rooms.size());
        assertEquals("B201", b.rooms.get(0).roomNo);
        assertEquals("B302", b.rooms.get(3).roomNo);
        waitFor(() -> list(after).getAdapter().getCount() == 1);
        View row = list(after).getAdapter().getView(0, null, list(after));
        // The building row on the reloaded list shows the total room count.
        assertEquals("4", ((TextView) row.findViewById(R.id.txt_all_room)).getText().toString());
    }

    @Test
    public void filterAndSearchRoomsAndEachRowRoutes() throws Exception {
        Store.Building b = building("一号楼");
        room(b, "A101", 1, 0);
        // A102 is let with a lease and, with the unpaid bill below, its cell reads "待缴 已租" on a
        // green background.
        room(b, "A102", 1, 1).lease = new Store.Lease();
        Store.Bill unpaid = new Store.Bill();
        unpaid.roomId = b.rooms.get(1).roomId;
        // An unpaid bill for A102, dated far ahead so its start date lies in the future.
        unpaid.status = 1;
        unpaid.startDate = "2099-01-01";
        backend.store.bills.add(unpaid);
        // A201 is marked not usable; it is the only room the 停租 filter keeps.
        room(b, "A201", 2, 0).usable = 0;
        Store.Room waiting = room(b, "A202", 2, 4);
        waiting.lease = new Store.Lease();
        BuildRoomsActivity rooms = rooms(2);
        assertEquals(4, shown(rooms));
        GridView floor1 = (GridView) list(rooms).getAdapter().getView(0, null, list(rooms)).findViewById(R.id.mygridview);
        View cell = floor1.getAdapter().getView(1, null, floor1);
        assertEquals("待缴 已租", ((TextView) cell.findViewById(R.id.txt_state)).getText().toString());
        View rented = cell.findViewById(R.id.txt_room_id);
        assertEquals(context().getResources().getColor(R.color.ufo_green),
                ((android.graphics.drawable.ColorDrawable) ((View) rented.getParent()).getBackground()).getColor());

        // The status label opens a dialog of filter choices; the loop taps whichever entry reads
        // 停租.
        click(rooms, R.id.txt_all);
        ListView choices = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        for (int i = 0; i < choices.getAdapter().getCount(); i++) {
            if ("停租".equals(choices.getAdapter().getItem(i))) {
                choices.performItemClick(null, i, i);
            }
        }
        waitFor(() -> shown(rooms) == 1);
        // The label takes the chosen filter's name.
        assertEquals("停租", text(rooms, R.id.txt_all));

        click(rooms, R.id.txt_all);
        choices = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        for (int i = 0; i < choices.getAdapter().getCount(); i++) {
            if ("全部".equals(choices.getAdapter().getItem(i))) {
                choices.performItemClick(null, i, i);
            }
        }
        // Choosing 全部 brings all four rooms back before the keyword search narrows them.
        waitFor(() -> shown(rooms) == 4);
        type(rooms, R.id.rdt_keyword, "A20");
        click(rooms, R.id.txt_search);
        // Searching "A20" keeps A201 and A202.
        waitFor(() -> shown(rooms) == 2);

        tapRoom(rooms, 0, 0);
        // Tapping the first cell opens the room detail at once.
        assertEquals(RoomDetailActivity.class.getName(), shadowOf(rooms).getNextStartedActivity().getComponent().getClassName());
        tapRoom(rooms, 0, 1);
        // The second cell, A202 with a lease, opens RentInfoActivity only after a request, so the
        // test peeks, which leaves the intent queued, before taking it.
        waitFor(() -> shadowOf(rooms).peekNextStartedActivity() != null);
        assertEquals(RentInfoActivity.class.getName(), shadowOf(rooms).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editABuildingWithAPhotoThenDeleteIt() throws Exception {
        building("一号楼");
        // The building has no rooms, so the rooms screen shows zero floor rows.
        BuildRoomsActivity rooms = rooms(0);
        EditBuildInfoActivity edit = editBuilding(rooms);
        waitFor(() -> text(edit, R.id.edt_build_name).equals("一号楼"));
        type(edit, R.id.edt_build_name, "一号公寓");
        click(edit, R.id.img_location);
        ShadowActivity.IntentForResult asked = shadowOf(edit).getNextStartedActivityForResult();
        BuildingMapActivity map = Robolectric.buildActivity(BuildingMapActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        ((MapView) map.findViewById(R.id.bmapView)).getMap().panTo(new LatLng(22.541, 113.934));
        waitFor(() -> text(map, R.id.txt_address).equals("广东省深圳市南山区科技园南区1号"));
        click(map, R.id.txt_right_button);
        back(edit, asked, map);
        ViewGroup photos = (ViewGroup) edit.findViewById(R.id.snpl_moment_add_photos);
        // The last child of the photo layout is its add tile; tapping it and then `pickPhotos`
        // adds one picture to the form.
        photos.getChildAt(photos.getChildCount() - 1).performClick();
        pickPhotos(edit, "front.jpg");
        // Saving sends the new name, the map position and the picture together.
        click(edit, R.id.txt_save);
        waitFor(edit::isFinishing);
        Store.Building b = backend.store.buildings.get(0);
        assertEquals("一号公寓", b.bdName);
        assertEquals("22.541", b.locationX);
        assertEquals("113.934", b.locationY);
        // Robolectric keeps no request code for startActivityIfNeeded; Android hands back the 2 asked.
        shadowOf(rooms).callOnActivityResult(2, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("一号公寓", text(rooms, R.id.txt_build_name));
        // The saved building now holds the one picked picture.
        assertEquals(1, b.images.size());

        EditBuildInfoActivity again = editBuilding(rooms);
        // On a second visit the photo layout fills from the saved building, so its count of 1
        // shows the edit form has loaded.
        waitFor(() -> ((cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout)
                again.findViewById(R.id.snpl_moment_add_photos)).getItemCount() == 1);
        // On this screen the right-hand button deletes; it first shows a dialog titled 楼栋删除提醒.
        click(again, R.id.txt_right_button);
        assertEquals("楼栋删除提醒", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_title)).getText());
        confirm();
        waitFor(() -> backend.store.buildings.isEmpty());
        // After deleting, the screen returns the user to the buildings list.
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        open(again, RoomsManagerActivity.class);
    }

    @Test
    public void addARoomWithTypeAndPhotoThenItIsListed() throws Exception {
        Store.Building b = building("一号楼");
        BuildRoomsActivity rooms = rooms(0);
        click(rooms, R.id.txt_right_button);
        AddRoomsActivity add = open(rooms, AddRoomsActivity.class).get();
        // The room types and the orientations load in two requests.
        waitFor(() -> text(add, R.id.txt_room_direction).equals("朝东") && !text(add, R.id.txt_room_type).equals("请选择房间类型"));
        assertEquals("一号楼", text(add, R.id.txt_build_name));
        click(add, R.id.txt_room_type);
        ListView types = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // Type position 2 shows "两室一厅" and is stored as roomType 3, as the assertions below check.
        types.performItemClick(null, 2, 2);
        assertEquals("两室一厅", text(add, R.id.txt_room_type));
        type(add, R.id.edt_room_number, "301");
        type(add, R.id.edt_floor_num, "3");
        type(add, R.id.edt_room_miler, "45.5");
        type(add, R.id.edt_rent_amount, "2000");
        type(add, R.id.edt_cash_pledge, "4000");
        ViewGroup photos = (ViewGroup) add.findViewById(R.id.snpl_moment_add_photos);
        photos.getChildAt(photos.getChildCount() - 1).performClick();
        pickPhotos(add, "room.jpg");
        click(add, R.id.txt_right_button);
        waitFor(add::isFinishing);
        Store.Room r = b.rooms.get(0);
        assertEquals("301", r.roomNo);
        assertEquals(3, r.roomType);
        assertEquals(2000, r.rentPrice, 0);
        // The picked photo is saved under a path containing "/files/".
        assertTrue(r.images.get(0).path.contains("/files/"));
        // The rooms screen reloads on resume and then shows the new room.
        resume(rooms);
        waitFor(() -> shown(rooms) == 1);
    }

    @Test
    public void viewARoomWithItsAssets() throws Exception {
        Store.Room r = room(building("一号楼"), "101", 1, 0);
        Store.RoomAsset bed = new Store.RoomAsset();
        bed.aName = "床";
        r.assets.add(bed);
        // roomType 3 is shown as "两室一厅", as in the add-room test.
        r.roomType = 3;
        RoomDetailActivity detail = detail(r);
        assertEquals("一号楼101", text(detail, R.id.txt_room_name));
        assertEquals("两室一厅", text(detail, R.id.txt_room_type)); // each test starts as a new device, with no cached types
        assertEquals("1500.0元／月", text(detail, R.id.txt_rent_amount));
        // The orientation label fills after its own request, so it is polled rather than asserted.
        waitFor(() -> text(detail, R.id.txt_room_direction).equals("朝南"));
        GridView assets = (GridView) detail.findViewById(R.id.mygridview);
        assertEquals("床", ((TextView) assets.getAdapter().getView(0, null, assets).findViewById(R.id.txt_name)).getText());
        // The un-rented panel shows for a room with no lease.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ly_un_rent).getVisibility());
    }

    /** C9 with the room's assets: one from the owner's library and one added there by 新增. */
    @Test
    public void editARoomsRentAndPickItsAssetsFromTheLibrary() throws Exception {
        Store.Room r = room(building("一号楼"), "101", 1, 0);
        Store.LibAsset bed = new Store.LibAsset();
        bed.assetId = backend.store.nextId();
        bed.ownerId = me.userId;
        bed.aName = "床";
        backend.store.libAssets.add(bed);
        RoomDetailActivity detail = detail(r);
        // The detail screen's right-hand icon opens the rent-info edit form.
        click(detail, R.id.img_right);
        EditRentInfoActivity edit = open(detail, EditRentInfoActivity.class).get();
        assertEquals("1500", text(edit, R.id.edt_rent_amount));
        type(edit, R.id.edt_rent_amount, "1800");
        type(edit, R.id.edt_info, "精装修，近体育西路地铁站");
        type(edit, R.id.edt_tel, "13922223333");

        // The asset button opens the owner's asset library for a result.
        click(edit, R.id.img_add_assert);
        ShadowActivity.IntentForResult asked = shadowOf(edit).getNextStartedActivityForResult();
        ActivityController<AssetsActivity> assets = Robolectric.buildActivity(AssetsActivity.class, asked.intent).setup();
        GridView library = (GridView) assets.get().findViewById(R.id.gridview);
        waitFor(() -> library.getAdapter().getCount() == 1);
        click(assets.get(), R.id.txt_add);
        AddAssertsActivity add = open(assets.get(), AddAssertsActivity.class).get();
        type(add, R.id.edt_name, "衣柜");
        type(add, R.id.edt_sum, "1");
        click(add, R.id.txt_right_button);
        waitFor(add::isFinishing);
        // The library reloads on resume and now lists the seeded bed and the new wardrobe.
        assets.pause().resume();
        waitFor(() -> library.getAdapter().getCount() == 2);
        for (int i = 0; i < 2; i++) {
            // Tapping each name selects it, so both assets go back to the edit form.
            library.getAdapter().getView(i, null, library).findViewById(R.id.txt_name).performClick();
        }
        click(assets.get(), R.id.txt_right_button);
        back(edit, asked, assets.get());

        click(edit, R.id.txt_save);
        waitFor(edit::isFinishing);
        assertEquals(1800, r.rentPrice, 0);
        // Saved assets keep the order picked: the library bed first, then the new wardrobe.
        assertEquals(bed.assetId, r.assets.get(0).assetId);
        assertEquals("衣柜", r.assets.get(1).aName);
        // The detail screen reloads on resume and shows the new rent and both assets.
        resume(detail);
        waitFor(() -> text(detail, R.id.txt_rent_amount).equals("1800.0元／月"));
        GridView held = (GridView) detail.findViewById(R.id.mygridview);
        assertEquals(2, held.getAdapter().getCount());
        assertEquals("衣柜", ((TextView) held.getAdapter().getView(1, null, held).findViewById(R.id.txt_name)).getText());
        assertEquals("13922223333", r.ownerPhone);
        // Reopening the form checks that the saved description and phone are loaded back.
        click(detail, R.id.img_right);
        EditRentInfoActivity again = open(detail, EditRentInfoActivity.class).get();
        assertEquals("精装修，近体育西路地铁站", text(again, R.id.edt_info));
        assertEquals("13922223333", text(again, R.id.edt_tel));
    }

    @Test
    public void aRoomWithRentersCannotBeDeletedAnEmptyOneCan() throws Exception {
        Store.Building b = building("一号楼");
        Store.Room r = room(b, "101", 1, 0);
        r.lease = new Store.Lease();
        Store.Renter renter = new Store.Renter();
        renter.name = "张三";
        // A lease holding one renter keeps the room from being deleted.
        r.lease.renters.add(renter);
        RoomDetailActivity detail = detail(r);
        click(detail, R.id.img_right);
        EditRentInfoActivity edit = open(detail, EditRentInfoActivity.class).get();
        // On the edit form the right-hand icon starts deleting the room.
        click(edit, R.id.img_right);
        assertEquals("该房间已有租客，不能删除", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_info)).getText());

        // Clearing the lease in the store makes the same room deletable; `detail` logs in afresh
        // and reopens it.
        r.lease = null;
        RoomDetailActivity empty = detail(r);
        click(empty, R.id.img_right);
        EditRentInfoActivity edit2 = open(empty, EditRentInfoActivity.class).get();
        click(edit2, R.id.img_right);
        confirm();
        waitFor(() -> b.rooms.isEmpty());
    }

    @Test
    public void stopAndResumeLettingARoom() throws Exception {
        Store.Room r = room(building("一号楼"), "101", 1, 0);
        RoomDetailActivity detail = detail(r);
        // The home counter of rooms to let reads "1" while this room is usable.
        waitFor(() -> text(home.get(), R.id.txt_sum_daizu).equals("1"));
        assertEquals("立即停用", text(detail, R.id.txt_stop));
        // The stop button finishes the detail screen once the backend answers and sets `usable` to
        // 0.
        click(detail, R.id.txt_stop);
        waitFor(detail::isFinishing);
        assertEquals(0, r.usable);
        home.pause().resume();
        // After stopping, the home counter drops to "0" once home reloads.
        waitFor(() -> text(home.get(), R.id.txt_sum_daizu).equals("0"));
        RoomDetailActivity again = detail(r);
        // A stopped room's button offers to start letting again, which sets `usable` back to 1.
        assertEquals("立即启用", text(again, R.id.txt_stop));
        click(again, R.id.txt_stop);
        waitFor(again::isFinishing);
        assertEquals(1, r.usable);
    }

    @Test
    public void publishARoomAndWithdrawIt() throws Exception {
        Store.Room r = room(building("一号楼"), "101", 1, 0);
        RoomDetailActivity detail = detail(r);
        // With nothing published, this label opens the publishing form.
        click(detail, R.id.txt_fabuzuping);
        AddRentInfoActivity publish = open(detail, AddRentInfoActivity.class).get();
        type(publish, R.id.edt_info, "南向采光好");
        type(publish, R.id.edt_tel, "13800000000");
        click(publish, R.id.txt_right_button);
        waitFor(publish::isFinishing);
        assertEquals(1, r.publishStatus);
        assertEquals("南向采光好", r.lsRemark);
        // Back on the detail screen before it reloads, the label still offers publishing.
        click(detail, R.id.txt_fabuzuping);
        AddRentInfoActivity withdraw = open(detail, AddRentInfoActivity.class).get();
        // The form's cancel action withdraws the listing, setting `publishStatus` back to 0.
        click(withdraw, R.id.txt_cancle_add);
        waitFor(withdraw::isFinishing);
        assertEquals(0, r.publishStatus);
        // Marking the room published in the store lets the reload show "已发布".
        r.publishStatus = 1;
        resume(detail);
        waitFor(() -> text(detail, R.id.txt_fabuzuping).equals("已发布"));
    }

    @Test
    public void editAListingThenWithdrawIt() throws Exception {
        Store.Room r = room(building("一号楼"), "101", 1, 0);
        // A room already published opens the listing editor from this label instead of the
        // publishing form.
        r.publishStatus = 1;
        r.lsRemark = "旧描述";
        r.ownerPhone = "13800000000";
        RoomDetailActivity detail = detail(r);
        waitFor(() -> text(detail, R.id.txt_fabuzuping).equals("已发布"));
        click(detail, R.id.txt_fabuzuping);
        EditRoomInfoActivity edit = open(detail, EditRoomInfoActivity.class).get();
        // The editor loads the current description before it can be changed.
        waitFor(() -> text(edit, R.id.edt_remark).equals("旧描述"));
        type(edit, R.id.edt_remark, "新描述");
        click(edit, R.id.txt_save);
        waitFor(edit::isFinishing);
        assertEquals("新描述", r.lsRemark);

        click(detail, R.id.txt_fabuzuping);
        EditRoomInfoActivity again = open(detail, EditRoomInfoActivity.class).get();
        // This editor's cancel action withdraws the listing, setting `publishStatus` to 0.
        click(again, R.id.txt_cancle);
        waitFor(again::isFinishing);
        assertEquals(0, r.publishStatus);
    }

    /** The screen comes back to the front (onPause, onResume), as after the one above it closes. */
    private static void resume(Activity screen) {
        // Uses the instrumentation because screens reached through `open(...).get()` have no
        // controller kept to pause and resume.
        android.app.Instrumentation host = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        host.callActivityOnPause(screen);
        host.callActivityOnResume(screen);
    }

    @Test
    public void addBuildingChecks() throws Exception {
        ActivityController<RoomsManagerActivity> list = buildings(0);
        click(list.get(), R.id.txt_right_button);
        AddBuildingActivity add = open(list.get(), AddBuildingActivity.class).get();
        // Each save with a blank field shows the toast for the first missing field, in form order,
        // and saves nothing.
        toastAfter(add, R.id.txt_right_button, "请输入楼栋名称");
        type(add, R.id.edt_build_name, "楼");
        toastAfter(add, R.id.txt_right_button, "请输入地址");
        type(add, R.id.edt_address, "路");
        toastAfter(add, R.id.txt_right_button, "请输入总楼层数");
        type(add, R.id.edt_floors, "3");
        click(add, R.id.checkbox);
        // With batch generation ticked, a new empty floors field asks for the floor count again.
        toastAfter(add, R.id.txt_right_button, "请输入总楼层数");
        type(add, R.id.edt_all_floors, "3");
        toastAfter(add, R.id.txt_right_button, "请输入每层房间数");
        type(add, R.id.edt_all_rooms, "2");
        toastAfter(add, R.id.txt_right_button, "请输入起始楼层");
        type(add, R.id.edt_floor_begin, "1");
        toastAfter(add, R.id.txt_right_button, "请输入起始房号");
        type(add, R.id.edt_room_begin, "01");
        toastAfter(add, R.id.txt_right_button, "请输入房号前缀");
        // Every save was refused, so no building reached the store.
        assertTrue(backend.store.buildings.isEmpty());
    }

    @Test
    public void addRoomChecks() throws Exception {
        building("一号楼");
        BuildRoomsActivity rooms = rooms(0);
        click(rooms, R.id.txt_right_button);
        AddRoomsActivity add = open(rooms, AddRoomsActivity.class).get();
        // Each pair holds the toast for a blank field and the value typed before the next save;
        // the deposit stays blank after its toast.
        String[][] fields = {{"请输入房号", "101"}, {"请输入楼层", "1"}, {"请输入面积", "20"}, {"请输入租金", "900"}, {"请输入押金", ""}};
        int[] ids = {R.id.edt_room_number, R.id.edt_floor_num, R.id.edt_room_miler, R.id.edt_rent_amount, R.id.edt_cash_pledge};
        for (int i = 0; i < ids.length; i++) {
            toastAfter(add, R.id.txt_right_button, fields[i][0]);
            type(add, ids[i], fields[i][1]);
        }
    }

    @Test
    public void editBuildingChecks() throws Exception {
        building("一号楼");
        BuildRoomsActivity rooms = rooms(0);
        EditBuildInfoActivity edit = editBuilding(rooms);
        // The seeded floor count "6" shows that the form has loaded before it is cleared.
        waitFor(() -> text(edit, R.id.edt_floors).equals("6"));
        type(edit, R.id.edt_floors, "");
        // An empty floors field is reported as a missing building count.
        toastAfter(edit, R.id.txt_save, "请输入楼栋数");
        type(edit, R.id.edt_floors, "6");
        type(edit, R.id.edt_address, "");
        toastAfter(edit, R.id.txt_save, "请输入地址");
    }

    @Test
    public void editRoomChecks() throws Exception {
        RoomDetailActivity detail = detail(room(building("一号楼"), "101", 1, 0));
        click(detail, R.id.img_right);
        EditRentInfoActivity edit = open(detail, EditRentInfoActivity.class).get();
        // A blank rent is reported first; with rent filled in, the blank deposit is reported.
        type(edit, R.id.edt_rent_amount, "");
        toastAfter(edit, R.id.txt_save, "请输入租金");
        type(edit, R.id.edt_rent_amount, "1");
        type(edit, R.id.edt_yajin_amount, "");
        toastAfter(edit, R.id.txt_save, "请输入押金");
    }

    /** The rent field's message asks for the deposit and the deposit's for the rent, as in the code. */
    @Test
    public void publishChecks() throws Exception {
        RoomDetailActivity detail = detail(room(building("一号楼"), "101", 1, 0));
        click(detail, R.id.txt_fabuzuping);
        AddRentInfoActivity publish = open(detail, AddRentInfoActivity.class).get();
        // Phone and rent are blanked first so the checks run in order from the first money field.
        type(publish, R.id.edt_tel, "");
        type(publish, R.id.edt_rent_amount, "");
        toastAfter(publish, R.id.txt_right_button, "请输入押金");
        type(publish, R.id.edt_rent_amount, "1");
        type(publish, R.id.edt_yajin_amount, "");
        toastAfter(publish, R.id.txt_right_button, "请输入租金");
        type(publish, R.id.edt_yajin_amount, "1");
        toastAfter(publish, R.id.txt_right_button, "请输入描述");
        type(publish, R.id.edt_info, "好");
        toastAfter(publish, R.id.txt_right_button, "请输入联系电话");
    }

    @Test
    public void editListingChecks() throws Exception {
        Store.Room r = room(building("一号楼"), "101", 1, 0);
        r.publishStatus = 1;
        RoomDetailActivity detail = detail(r);
        waitFor(() -> text(detail, R.id.txt_fabuzuping).equals("已发布"));
        click(detail, R.id.txt_fabuzuping);
        EditRoomInfoActivity edit = open(detail, EditRoomInfoActivity.class).get();
        // The size field ends in "㎡" only once the listing has loaded.
        waitFor(() -> text(edit, R.id.edt_size).endsWith("㎡"));
        // The listing starts with no phone, so the phone is reported first.
        toastAfter(edit, R.id.txt_save, "请输入联系电话");
        type(edit, R.id.txt_tel, "138");
        toastAfter(edit, R.id.txt_save, "请输入描述信息");
        type(edit, R.id.edt_remark, "好");
        type(edit, R.id.edt_zujin, "");
        toastAfter(edit, R.id.txt_save, "请输入租金");
        type(edit, R.id.edt_zujin, "1");
        type(edit, R.id.edt_yajin, "");
        toastAfter(edit, R.id.txt_save, "请输入押金");
    }

    @Test
    public void aCityWithNoDistrictsCanBePickedInTheRegionPicker() throws Exception {
        // The picker reads the region tree 0020001 answered from its cache file; 中山市 has no districts.
        com.evtelix.owner.util.FileUtil.writeFile(com.evtelix.owner.uikit.StorageUtil.getDirectoryByDirType(com.evtelix.owner.uikit.StorageType.TYPE_FILE) + "address",
                "{\"head\":{\"bzflag\":\"200\",\"errmsg\":\"成功\"},\"body\":[{\"id\":\"440000\",\"name\":\"广东省\",\"childs\":["
                        + "{\"id\":\"440100\",\"name\":\"广州市\",\"childs\":[{\"id\":\"440106\",\"name\":\"天河区\",\"childs\":[]}]},"
                        + "{\"id\":\"442000\",\"name\":\"中山市\",\"childs\":[]}]}]}", false);
        // The picker reads the cached file, so it must be written before the screen is set up.
        ChooseAddressActivity region = Robolectric.buildActivity(ChooseAddressActivity.class).setup().get();
        ((ListView) region.findViewById(R.id.listview1)).performItemClick(null, 1, 1);
        // Picking 中山市 at position 1 leaves the district list empty rather than failing.
        assertEquals(0, ((ListView) region.findViewById(R.id.listview2)).getAdapter().getCount());
    }

    @Test
    public void renamingABuildingKeepsItsMapPosition() throws Exception {
        Store.Building b = building("一号楼");
        // The seeded map position must survive a save that never opens the map.
        b.locationX = "22.541";
        b.locationY = "113.934";
        EditBuildInfoActivity edit = editBuilding(rooms(0));
        waitFor(() -> text(edit, R.id.edt_build_name).equals("一号楼"));
        type(edit, R.id.edt_build_name, "一号公寓");
        // Saving only the new name keeps the building's stored coordinates unchanged.
        click(edit, R.id.txt_save);
        waitFor(edit::isFinishing);
        assertEquals("一号公寓", b.bdName);
        assertEquals("22.541", b.locationX);
        assertEquals("113.934", b.locationY);
    }
}
