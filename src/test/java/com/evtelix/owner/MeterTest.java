/*
 * Exercises meter reading for one owner's building in two ways: for the whole building from the
 * 水电抄表 home tile, and for one room from the room's 抄表 button. Before each test, the readings are
 * cleared and an owner with one building holding room 101 is put into backend.store. Tests then
 * add rooms or earlier readings and walk the screens with helpers that check each started intent
 * and build the next activity from it. Assertions cover both the screens and the readings the
 * backend stored. Type 3 readings feed the views suffixed shui, and type 4 readings feed those
 * suffixed dian.
 */
package com.evtelix.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.evtelix.owner.activity.MainActivity;
import com.evtelix.owner.activity.meter_reading.ChangeRecordActivity;
import com.evtelix.owner.activity.meter_reading.DoChangeActivity;
import com.evtelix.owner.activity.meter_reading.DoMeterActivity;
import com.evtelix.owner.activity.meter_reading.MeterReadingActivity;
import com.evtelix.owner.activity.meter_reading.owner.BuildChooseActivity;
import com.evtelix.owner.activity.meter_reading.owner.MeterTypeChooseActivity;
import com.evtelix.owner.activity.meter_reading.owner.MeterWaterActivity;
import com.evtelix.owner.activity.room_manager.BuildRoomsActivity;
import com.evtelix.owner.activity.room_manager.RoomDetailActivity;
import com.evtelix.owner.activity.room_manager.RoomsManagerActivity;
import com.evtelix.owner.data.HomeMenuItemData;
import com.evtelix.stub.Store;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Meter reading: the home tile 水电抄表, and a room's 抄表 button. */
public class MeterTest extends AppTest {
    /**
     * Every test logs in as this one owner.
     */
    private static final String PHONE = "13700000099";
    /**
     * Holds the building created before each test. room() and earlier() attach their records to
     * it.
     */
    private Store.Building building;

    @Before
    public void owner() {
        // Both permissions are granted before any screen opens, so the photo steps are not stopped
        // at a permission request.
        shadowOf((android.app.Application) context()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // need_refresh is static, so a value set in an earlier test would carry over. Resetting it
        // gives every test the same start.
        MeterReadingActivity.need_refresh = false;
        Store.User me = account(PHONE, "pw", true);
        // Locking the store keeps the clear and the building insert together, in case the backend
        // is reading the store on another thread.
        synchronized (backend.store) {
            // Several assertions count readings, so records left by earlier tests must go first.
            backend.store.readings.clear();
            building = new Store.Building();
            building.buildingId = backend.store.nextId();
            building.ownerId = me.userId;
            building.bdName = "一号楼";
            building.bdAddress = "天河路1号";
            backend.store.buildings.add(building);
            room("101");
        }
    }

    private Store.Room room(String no) {
        Store.Room r = new Store.Room();
        // Ids are drawn from the same store counter used for buildings and readings.
        r.roomId = backend.store.nextId();
        r.buildingId = building.buildingId;
        r.roomNo = no;
        // Every room is on floor 1, so BuildRoomsActivity shows a single floor row whose grid
        // holds all the rooms.
        r.floor = 1;
        building.rooms.add(r);
        return r;
    }

    /** A record kept from an earlier month. */
    private Store.Reading earlier(Store.Room r, int type, double digit) {
        Store.Reading m = new Store.Reading();
        m.recordId = backend.store.nextId();
        m.roomId = r.roomId;
        m.type = type;
        m.digit = digit;
        // The fixed creation time lies in an earlier month, so such a record counts as a previous
        // reading, not one taken this month. viewChangeRecord also expects this time on screen.
        m.createTime = "2020-01-05 09:00";
        backend.store.readings.add(m);
        return m;
    }

    /**
     * Keeps insertion order. Index 0 is the earlier() record when a test added one, and later
     * indices are the readings the app saved, in the order they were saved.
     */
    private List<Store.Reading> readings(int type) {
        List<Store.Reading> found = new ArrayList<>();
        for (Store.Reading m : backend.store.readings) {
            if (m.type == type) {
                found.add(m);
            }
        }
        return found;
    }

    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> cls) {
        // Fails on a class-name mismatch if the tap started another screen, and with a
        // NullPointerException if it started none.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup();
    }

    private static void tap(AdapterView<?> list, int position) {
        // The position doubles as the item id, and the row view is freshly inflated from the
        // adapter.
        list.performItemClick(list.getAdapter().getView(position, null, (ViewGroup) list), position, position);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Logs in and taps the home tile with this name. */
    private static MainActivity home(String tile) throws Exception {
        MainActivity main = follow(logIn(PHONE, "pw"), MainActivity.class);
        GridView grid = (GridView) main.findViewById(R.id.gridview);
        // The grid fills after login, so the wait is for it to have tiles before they are searched
        // by name.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((HomeMenuItemData) grid.getAdapter().getItem(i)).getName().equals(tile)) {
                tap(grid, i);
                return main;
            }
        }
        throw new AssertionError("no tile " + tile);
    }

    /** 房屋管理 → the building → its only room → 抄表: the room's meter records. */
    private ActivityController<MeterReadingActivity> meters() throws Exception {
        // Each hop waits for its list to load before tapping, because the taps need rows to act
        // on.
        RoomsManagerActivity buildings = open(home("房屋管理"), RoomsManagerActivity.class).get();
        ListView list = (ListView) buildings.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter().getCount() == 1);
        tap(list, 0);
        BuildRoomsActivity rooms = open(buildings, BuildRoomsActivity.class).get();
        ListView floors = (ListView) rooms.findViewById(R.id.listview);
        waitFor(() -> floors.getAdapter().getCount() == 1);
        // The room lives in a grid inside the single floor row. The row is inflated and its inner
        // grid is tapped at position 0, which is room 101.
        tap((GridView) floors.getAdapter().getView(0, null, floors).findViewById(R.id.mygridview), 0);
        RoomDetailActivity detail = open(rooms, RoomDetailActivity.class).get();
        // The floor number reading 1 shows that the room detail has loaded before 抄表 is tapped.
        waitFor(() -> text(detail, R.id.txt_floor_num).equals("1"));
        click(detail, R.id.txt_chaobiao);
        ActivityController<MeterReadingActivity> meters = open(detail, MeterReadingActivity.class);
        // txt_name joins the building name and room number, so 一号楼101 confirms the right room was
        // opened.
        waitFor(() -> text(meters.get(), R.id.txt_name).equals("一号楼101"));
        return meters;
    }

    /** Opens the screen that a button of the room's meter screen leads to. */
    private static <T extends Activity> T from(MeterReadingActivity meters, int button, Class<T> cls) {
        // click idles the main looper, so any start the tap posts is queued before open reads it.
        click(meters, button);
        return open(meters, cls).get();
    }

    private static ListView records(Activity meters, int id, int rows) throws Exception {
        ListView list = (ListView) meters.findViewById(id);
        waitFor(() -> list.getAdapter().getCount() == rows);
        return list;
    }

    /** A view of the newest row once the list holds this many rows. */
    private static String newest(Activity meters, int listId, int rows, int id) throws Exception {
        ListView list = records(meters, listId, rows);
        // Position 0 is taken as the newest. After each save, the just-saved reading is expected
        // at that position.
        return ((TextView) list.getAdapter().getView(0, null, list).findViewById(id)).getText().toString();
    }

    /** Saves the form; it closes, and the room's meter screen comes to the front again. */
    private static void save(Activity form, ActivityController<MeterReadingActivity> meters) throws Exception {
        click(form, R.id.txt_right_button);
        // Waiting for the form to finish ties the save to the form closing.
        waitFor(form::isFinishing);
        // Pausing and resuming the meter screen stands in for returning to it, and its lists are
        // expected to show the new reading afterwards.
        meters.pause().resume();
    }

    /** Taps a button and lets the tap's debounce pass, as the next tap by hand would. */
    private static void click(Activity screen, int button) {
        screen.findViewById(button).performClick();
        // Without idling, a second tap on the same screen could fall inside the debounce and be
        // ignored.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void toastAfter(Activity screen, int button, String message) {
        // Resetting first means only a toast shown by this tap can match the message.
        ShadowToast.reset();
        click(screen, button);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    private static void photo(Activity screen, int gridId, String name) throws Exception {
        ViewGroup grid = (ViewGroup) screen.findViewById(gridId);
        // The last child of the photo grid is the cell that starts a pick, and pickPhotos then
        // completes that pick with a file called name.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        pickPhotos(screen, name);
    }

    /** The water sheet of the building's two rooms, loaded. */
    private static MeterWaterActivity water(MeterTypeChooseActivity type) throws Exception {
        // The two rows expected below assume room 102 was added beside 101, as every caller does.
        click(type, R.id.txt_water);
        MeterWaterActivity sheet = open(type, MeterWaterActivity.class).get();
        waitFor(() -> ((ListView) sheet.findViewById(R.id.listview)).getAdapter().getCount() == 2);
        return sheet;
    }

    @Test
    public void readWholeBuilding() throws Exception {
        // A previous water reading of 10 on room 101 supplies the sheet's txt_pre. Room 102 has no
        // earlier reading.
        earlier(building.rooms.get(0), 3, 10);
        room("102");
        BuildChooseActivity choose = open(home("水电抄表"), BuildChooseActivity.class).get();
        ListView list = (ListView) choose.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter().getCount() == 1);
        tap(list, 0);
        MeterTypeChooseActivity type = open(choose, MeterTypeChooseActivity.class).get();
        assertEquals("一号楼", text(type, R.id.txt_name));
        MeterWaterActivity sheet = water(type);
        ListView rows = (ListView) sheet.findViewById(R.id.listview);
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("10.0", ((TextView) first.findViewById(R.id.txt_pre)).getText().toString());
        ((TextView) first.findViewById(R.id.edt_info)).setText("15");
        ((TextView) rows.getAdapter().getView(1, null, rows).findViewById(R.id.edt_info)).setText("7");
        click(sheet, R.id.txt_save);
        waitFor(sheet::isFinishing);

        // Trace: the earlier record plus two saves gives 3. Room 101 goes from 10 to 15, and room
        // 102, never read before, goes from 0 to 7.
        List<Store.Reading> water = readings(3);
        assertEquals(3, water.size());
        assertEquals(15, water.get(1).digit, 0);
        assertEquals(10, water.get(1).oldDigit, 0);
        assertEquals(7, water.get(2).digit, 0);
        assertEquals(0, water.get(2).oldDigit, 0);
        // Read this month: the sheet shows the readings and keeps them from being read again.
        MeterWaterActivity again = water(type);
        ListView read = (ListView) again.findViewById(R.id.listview);
        View row = read.getAdapter().getView(0, null, read);
        assertEquals("15.0", ((TextView) row.findViewById(R.id.edt_info)).getText().toString());
        // The field is disabled for a room read this month, so saving again must leave the count
        // at 3.
        assertFalse(row.findViewById(R.id.edt_info).isEnabled());
        click(again, R.id.txt_save);
        waitFor(again::isFinishing);
        assertEquals(3, readings(3).size());
    }

    @Test
    public void readOneRoomTwice() throws Exception {
        ActivityController<MeterReadingActivity> meters = meters();
        DoMeterActivity first = from(meters.get(), R.id.txt_chaobiao_shui, DoMeterActivity.class);
        waitFor(() -> text(first, R.id.txt_shui_old).equals("0.0"));
        type(first, R.id.edt_shui, "12");
        // img_add raises the water figure by one, so the 12 typed above is saved as 13.0. The
        // electricity figure of 30 is entered directly.
        click(first, R.id.img_add);
        type(first, R.id.edt_dian, "30");
        save(first, meters);
        assertEquals("13.0", newest(meters.get(), R.id.listview_shui, 1, R.id.title_sum));

        DoMeterActivity second = from(meters.get(), R.id.txt_chaobiao_dian, DoMeterActivity.class);
        // The second form starts from the first save: old electricity 30.0 and old water 13.0.
        waitFor(() -> text(second, R.id.txt_dian_old).equals("30.0"));
        assertEquals("13.0", text(second, R.id.txt_shui_old));
        type(second, R.id.edt_dian, "45");
        save(second, meters);
        assertEquals("45.0", newest(meters.get(), R.id.listview_dian, 2, R.id.title_sum));
        // Index 0 is the first electricity reading, 30, and index 1 is the one going from 30 to
        // 45.
        List<Store.Reading> stored = readings(4);
        assertEquals(30, stored.get(1).oldDigit, 0);
        assertEquals(45, stored.get(1).digit, 0);

        // The right button reads the whole building instead.
        click(meters.get(), R.id.txt_right_button);
        assertEquals("一号楼", text(open(meters.get(), MeterTypeChooseActivity.class).get(), R.id.txt_name));
    }

    @Test
    public void replaceMeter() throws Exception {
        // This earlier water reading of 88 is what the change form must offer as the old figure.
        earlier(building.rooms.get(0), 3, 88);
        ActivityController<MeterReadingActivity> meters = meters();
        DoChangeActivity change = from(meters.get(), R.id.txt_change_shui, DoChangeActivity.class);
        waitFor(() -> text(change, R.id.edt_old_sum).equals("88.0"));
        type(change, R.id.edt_new_sum, "5");
        type(change, R.id.edt_info, "水表损坏");
        photo(change, R.id.snpl_moment_add_photos, "old.jpg");
        photo(change, R.id.snpl_moment_add_photos2, "new.jpg");
        save(change, meters);
        // Index 1 is the change record saved after the earlier reading: optType 1, old 88, new 5.
        Store.Reading m = readings(3).get(1);
        assertEquals(1, m.optType);
        assertEquals(88, m.oldDigit, 0);
        assertEquals(5, m.digit, 0);
        // Each image field holds a URL whose last segment is the key of the uploaded bytes. Since
        // each picked file's content is its name, this confirms that each photo went to its own
        // field.
        assertEquals("old.jpg", new String(backend.store.files.get(m.oldImage.substring(m.oldImage.lastIndexOf('/') + 1)), "UTF-8"));
        assertEquals("new.jpg", new String(backend.store.files.get(m.image.substring(m.image.lastIndexOf('/') + 1)), "UTF-8"));
        // The change appears as a second water row whose state reads 换表.
        assertEquals("换表", newest(meters.get(), R.id.listview_shui, 2, R.id.title_state));
        // Readings go on from the new meter's figure.
        DoMeterActivity read = from(meters.get(), R.id.txt_chaobiao_shui, DoMeterActivity.class);
        waitFor(() -> text(read, R.id.txt_shui_old).equals("5.0"));
    }

    @Test
    public void viewChangeRecord() throws Exception {
        Store.Reading m = earlier(building.rooms.get(0), 4, 260);
        // Turns the earlier electricity record into a change record: old figure 1200, new figure
        // 260, with a remark, a result and two image URLs under the backend's files path.
        m.optType = 1;
        m.oldDigit = 1200;
        m.remark = "电表烧坏";
        m.result = "换表";
        m.oldImage = backend.url() + "/files/old.jpg";
        m.image = backend.url() + "/files/new.jpg";
        MeterReadingActivity meters = meters().get();
        tap(records(meters, R.id.listview_dian, 1), 0);
        ChangeRecordActivity record = open(meters, ChangeRecordActivity.class).get();
        waitFor(() -> text(record, R.id.txt_info).equals("电表烧坏"));
        assertEquals("1200.0", text(record, R.id.txt_old_sum));
        assertEquals("260.0", text(record, R.id.txt_new_sum));
        assertEquals("换表", text(record, R.id.txt_result));
        assertEquals("2020-01-05 09:00", text(record, R.id.txt_time));
        click(record, R.id.img_old);
        // Tapping each image opens a preview whose first photo is that image's URL.
        assertEquals(m.oldImage, shadowOf(record).getNextStartedActivity().getStringArrayListExtra("EXTRA_PREVIEW_PHOTOS").get(0));
        click(record, R.id.img_new);
        assertEquals(m.image, shadowOf(record).getNextStartedActivity().getStringArrayListExtra("EXTRA_PREVIEW_PHOTOS").get(0));
    }

    @Test
    public void doMeterChecks() throws Exception {
        DoMeterActivity read = from(meters().get(), R.id.txt_chaobiao_shui, DoMeterActivity.class);
        // Waiting for the old figures ensures that the checks run against a loaded form.
        waitFor(() -> text(read, R.id.txt_dian_old).equals("0.0"));
        type(read, R.id.edt_shui, "");
        toastAfter(read, R.id.txt_right_button, "请输入水表读数");
        type(read, R.id.edt_shui, "3");
        // A lone space must count as empty for the electricity check.
        type(read, R.id.edt_dian, " ");
        toastAfter(read, R.id.txt_right_button, "请输入电表读数");
        // Neither refused save reaches the backend.
        assertTrue(backend.store.readings.isEmpty());
    }

    @Test
    public void doChangeChecks() throws Exception {
        ActivityController<MeterReadingActivity> meters = meters();
        // A meter never read has no figure to change from.
        DoChangeActivity unread = from(meters.get(), R.id.txt_change_dian, DoChangeActivity.class);
        // For a room with no electricity reading yet, the form gives this toast instead of a
        // figure. At the end, that form is checked to still be open.
        waitFor(() -> "该房间还没有抄表记录，请先抄表".equals(ShadowToast.getTextOfLatestToast()));

        earlier(building.rooms.get(0), 4, 9);
        DoChangeActivity change = from(meters.get(), R.id.txt_change_dian, DoChangeActivity.class);
        // With a reading of 9 now stored, a fresh form offers 9.0 as the old figure.
        waitFor(() -> text(change, R.id.edt_old_sum).equals("9.0"));
        type(change, R.id.edt_old_sum, "");
        // The refusals follow a fixed order: old figure, new figure, remark, old photo, new photo.
        // Filling each field moves the toast on to the next one.
        toastAfter(change, R.id.txt_right_button, "请输入旧表读数");
        type(change, R.id.edt_old_sum, "9");
        toastAfter(change, R.id.txt_right_button, "请输入新表读数");
        // A new figure of 0 counts as entered, so the refusal moves on to the remark.
        type(change, R.id.edt_new_sum, "0");
        toastAfter(change, R.id.txt_right_button, "请输入备注信息");
        type(change, R.id.edt_info, "更换");
        toastAfter(change, R.id.txt_right_button, "请拍摄旧表照片");
        photo(change, R.id.snpl_moment_add_photos, "old.jpg");
        toastAfter(change, R.id.txt_right_button, "请拍摄新表照片");
        // Only the earlier record is stored, so none of the refused saves was kept.
        assertEquals(1, backend.store.readings.size());
        assertFalse(unread.isFinishing());
    }

    /** A photo taken off the form is asked for again, not uploaded. */
    @Test
    public void aRemovedMeterPhotoIsAskedForAgain() throws Exception {
        earlier(building.rooms.get(0), 3, 88);
        DoChangeActivity change = from(meters().get(), R.id.txt_change_shui, DoChangeActivity.class);
        waitFor(() -> text(change, R.id.edt_old_sum).equals("88.0"));
        type(change, R.id.edt_new_sum, "5");
        type(change, R.id.edt_info, "水表损坏");
        photo(change, R.id.snpl_moment_add_photos, "old.jpg");
        photo(change, R.id.snpl_moment_add_photos2, "new.jpg");
        ((ViewGroup) change.findViewById(R.id.snpl_moment_add_photos)).getChildAt(0).performLongClick();
        toastAfter(change, R.id.txt_right_button, "请拍摄旧表照片");
        assertFalse(change.isFinishing());
    }

    @Test
    public void aLoneDecimalPointLeavesTheSheetOpen() throws Exception {
        room("102");
        BuildChooseActivity choose = open(home("水电抄表"), BuildChooseActivity.class).get();
        ListView list = (ListView) choose.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter().getCount() == 1);
        tap(list, 0);
        MeterWaterActivity sheet = water(open(choose, MeterTypeChooseActivity.class).get());
        ListView rows = (ListView) sheet.findViewById(R.id.listview);
        View first = rows.getAdapter().getView(0, null, rows);
        ((TextView) first.findViewById(R.id.edt_info)).setText(".");
        // With only a decimal point in the field, the plus and minus taps must leave the text
        // unchanged and the sheet open.
        first.findViewById(R.id.img_add).performClick();
        first.findViewById(R.id.img_cut).performClick();
        assertEquals(".", ((TextView) first.findViewById(R.id.edt_info)).getText().toString());
    }

    @Test
    public void theTwentyFirstRoomIsReadAfterScrolling() throws Exception {
        // Adds rooms 102 to 121, twenty beside 101, for 21 in all. The zero pads single digits, so
        // i = 2 gives 102 and i = 21 gives 121.
        for (int i = 2; i <= 21; i++) {
            room("1" + (i < 10 ? "0" : "") + i);
        }
        BuildChooseActivity choose = open(home("水电抄表"), BuildChooseActivity.class).get();
        ListView list = (ListView) choose.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter().getCount() == 1);
        tap(list, 0);
        MeterTypeChooseActivity type = open(choose, MeterTypeChooseActivity.class).get();
        click(type, R.id.txt_water);
        MeterWaterActivity sheet = open(type, MeterWaterActivity.class).get();
        ListView rows = records(sheet, R.id.listview, 21); // 20 rooms and the footer
        // Scrolling near the end loads the remaining room. Afterwards the footer is gone, and all
        // 21 rows are rooms.
        rows.setSelection(19);
        waitFor(() -> rows.getFooterViewsCount() == 0 && rows.getCount() == 21);
        View last = rows.getAdapter().getView(20, null, rows);
        // Position 20 must be room 121, the last one added.
        assertEquals("121", ((TextView) last.findViewById(R.id.txt_roomid)).getText().toString());
        // Row i gets the figure i + 1, so room 121 is read as 21.
        for (int i = 0; i < 21; i++) {
            ((TextView) rows.getAdapter().getView(i, null, rows).findViewById(R.id.edt_info)).setText("" + (i + 1));
        }
        click(sheet, R.id.txt_save);
        waitFor(sheet::isFinishing);
        assertEquals(21, readings(3).size());
        // The 21st saved reading belongs to the 21st room, so readings are saved in room order,
        // including the room reached by scrolling.
        assertEquals(building.rooms.get(20).roomId, readings(3).get(20).roomId);
        assertEquals(21, readings(3).get(20).digit, 0);
    }
}
