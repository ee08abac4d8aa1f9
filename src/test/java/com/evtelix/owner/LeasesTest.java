/*
 * Robolectric tests that drive the owner app's lease and renter screens against the in-memory
 * backend store. Each test starts from a fresh account owning one building with one vacant room,
 * and may attach a lease. It then logs in and walks the main grid, the building list and the floor
 * grid to reach that room. Helpers chain screens: next() builds the activity the previous one
 * started, forResult() runs a child screen and returns its answer, and waitFor-based idling lets
 * loads and tap debouncing settle. Assertions check both on-screen text and the store objects that
 * the screens' requests changed.
 */
package com.evtelix.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.evtelix.owner.activity.MainActivity;
import com.evtelix.owner.activity.room_manager.AddRenterActivity;
import com.evtelix.owner.activity.room_manager.AddUserActivity;
import com.evtelix.owner.activity.room_manager.BuildRoomsActivity;
import com.evtelix.owner.activity.room_manager.EidtRentalRegistrationActivity;
import com.evtelix.owner.activity.room_manager.EditRenterInfoActivity;
import com.evtelix.owner.activity.room_manager.FirstBillActivity;
import com.evtelix.owner.activity.room_manager.FirstBillSure2Activity;
import com.evtelix.owner.activity.room_manager.FirstBillSureActivity;
import com.evtelix.owner.activity.room_manager.ReletRoomActivity;
import com.evtelix.owner.activity.room_manager.RentHistoryActivity;
import com.evtelix.owner.activity.room_manager.RentInfoActivity;
import com.evtelix.owner.activity.room_manager.RoomDetailActivity;
import com.evtelix.owner.activity.room_manager.RoomRentalRegistrationActivity;
import com.evtelix.owner.activity.room_manager.RoomRenterActivity;
import com.evtelix.owner.activity.room_manager.RoomsManagerActivity;
import com.evtelix.owner.activity.room_manager.WaitRenterSureActivity;
import com.evtelix.stub.Store;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Leases and renters: from a room of 房屋管理 through the lease and renter screens. */
public class LeasesTest extends AppTest {
    /**
     * Login phone of the owner account; lease() also uses it as the owner's phone on the lease,
     * and amendChecks types it back into the cleared phone field.
     */
    private static final String PHONE = "13700000066";
    /**
     * ID-card number shared by every seeded person and by the lease owner. The person forms accept
     * it, while the similar numbers in personFormChecks are rejected.
     */
    private static final String ID = "11010519491231002X";
    /**
     * The account created in setup; its userId owns the building, persons, leases and bills seeded
     * here.
     */
    private Store.User me;
    /**
     * The single room under test. Tests read its lease, rentStatus and renterCount after screen
     * actions, so they rely on the backend updating this same store object.
     */
    private Store.Room room;

    /**
     * Runs before each test: clears the store's lease-related lists and seeds a six-floor building
     * that has one room on floor 1.
     */
    @Before
    public void vacantRoom() throws Exception {
        // Grants storage and camera up front so the ID-photo steps in the person forms proceed
        // without a permission request.
        shadowOf((android.app.Application) context()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        me = account(PHONE, "pw", true);
        // Mutates the shared store under its own lock, which the backend can also use while tests
        // seed data.
        synchronized (backend.store) {
            // Clears leases, persons, past renters and bills so no earlier test's records show up
            // in lists or at index 0.
            backend.store.leases.clear();
            backend.store.persons.clear();
            backend.store.pastRenters.clear();
            backend.store.bills.clear();
            Store.Building b = new Store.Building();
            b.buildingId = backend.store.nextId();
            b.ownerId = me.userId;
            b.bdName = "阳光公寓";
            b.bdAddress = "天河路1号";
            // Only floor 1 gets a room; openRoom expects the floor list to show exactly one row.
            b.floorsQuan = 6;
            room = new Store.Room();
            room.roomId = backend.store.nextId();
            room.buildingId = b.buildingId;
            room.roomNo = "101";
            room.floor = 1;
            // These prices are what the registration form prefills: register() waits for the rent
            // field to read 1500.
            room.rentPrice = 1500;
            room.depositPrice = 3000;
            b.rooms.add(room);
            backend.store.buildings.add(b);
        }
    }

    /** A person the owner registered, as 0010115 stores one. */
    private Store.Person person(String name, String phone) {
        // Each person gets a fresh id from nextId() and the shared ID, tied to this owner.
        Store.Person p = new Store.Person();
        p.personId = backend.store.nextId();
        p.ownerId = me.userId;
        p.name = name;
        p.phone = phone;
        p.idCard = ID;
        backend.store.persons.add(p);
        return p;
    }

    /** A lease of the room as 0010303 stores it: in force (renterOkStatus 0) or awaiting the renter (1). */
    private Store.Lease lease(int renterOkStatus) {
        // Builds a lease over the whole year 2030 with rent due on day 5 and meter starts of 10
        // and 20.
        Store.Lease l = new Store.Lease();
        l.contId = backend.store.nextId();
        l.ownerId = me.userId;
        l.roomId = room.roomId;
        l.buildingId = room.buildingId;
        l.renterOkStatus = renterOkStatus;
        // Status fields follow renterOkStatus. With 0 the lease is in force: isLROkValidate 0,
        // contStatus 1, room rentStatus 1. With 1 it awaits the renter: isLROkValidate 1,
        // contStatus 0, rentStatus 4.
        l.isLROkValidate = renterOkStatus == 0 ? 0 : 1;
        l.contStatus = renterOkStatus == 0 ? 1 : 0;
        l.tenantSDate = "2030-01-01";
        l.tenantEDate = "2030-12-31";
        l.balanceDate = 5;
        l.ownerName = "王业主";
        l.ownerIdCard = ID;
        l.ownerPhone = PHONE;
        l.water = "10";
        l.power = "20";
        // Fee rows, grouped by the code in the first column: 10 rent and deposit, 20 metered water
        // and power, 21 shared, 30 other. Their prices give the first-bill totals tested below.
        String[][] fees = {{"10", "rent", "租金", "1500"}, {"10", "deposit", "押金", "3000"}, {"20", "water", "水费", "5"},
                {"20", "power", "电费", "1"}, {"21", "waterShare", "水公摊", "0"}, {"21", "powerShare", "电公摊", "0"}, {"30", "net", "网费", "50"}};
        fees(l, fees);
        Store.Renter link = new Store.Renter();
        link.id = backend.store.nextId();
        // The lease's one renter is a newly stored person, so persons.get(0) in later tests is
        // this renter.
        link.renterId = person("李租客", "13900000001").personId;
        link.roomId = room.roomId;
        l.renters.add(link);
        backend.store.leases.add(l);
        room.lease = l;
        // Keeps the room's rent status in line with the lease, so openRoom lands on the right
        // screen for it.
        room.rentStatus = l.contStatus == 1 ? 1 : 4;
        room.renterCount = 1;
        return l;
    }

    /** The first-bill question that 下一步 opens on the room of a lease the renter agreed to. */
    private FirstBillActivity firstBill() throws Exception {
        // A lease with renterOkStatus 2 opens RentInfoActivity from the room. The button is tapped
        // only after the loaded screen labels it 下一步.
        RentInfoActivity info = openRoom(RentInfoActivity.class);
        waitFor(() -> text(info, R.id.txt_do_change).equals("下一步"));
        click(info, R.id.txt_do_change);
        return next(info, FirstBillActivity.class);
    }

    /** The vacant room's 租赁登记 form. */
    private RoomRentalRegistrationActivity registrationForm() throws Exception {
        RoomDetailActivity detail = openRoom(RoomDetailActivity.class);
        click(detail, R.id.txt_zupingdengji);
        return next(detail, RoomRentalRegistrationActivity.class);
    }

    /** Logs in, opens 房屋管理 → the building → the room: RoomDetailActivity, or RentInfoActivity for a lease awaiting the renter. */
    private <T extends Activity> T openRoom(Class<T> screen) throws Exception {
        // Each call logs in again, so it can be called repeatedly within one test to reopen the
        // room with fresh data.
        MainActivity main = next(logIn(PHONE, "pw"), MainActivity.class);
        GridView grid = (GridView) main.findViewById(R.id.gridview);
        // Item 0 of the main grid is the entry that opens the building list.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        RoomsManagerActivity buildings = next(main, RoomsManagerActivity.class);
        ListView lv = (ListView) buildings.findViewById(R.id.listview);
        // The building list fills from the backend asynchronously; seeding guarantees exactly one
        // building.
        waitFor(() -> lv.getAdapter().getCount() == 1);
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        BuildRoomsActivity rooms = next(buildings, BuildRoomsActivity.class);
        ListView floors = (ListView) rooms.findViewById(R.id.listview);
        waitFor(() -> floors.getAdapter().getCount() == 1);
        // Each floor row holds its own grid of room cells; the room cell is the first cell on the
        // first floor.
        GridView cells = (GridView) floors.getAdapter().getView(0, null, floors).findViewById(R.id.mygridview);
        cells.performItemClick(cells.getAdapter().getView(0, null, cells), 0, 0);
        // The room tap starts the next screen only after a backend reply, so this waits for a
        // started intent before picking it up.
        waitFor(() -> shadowOf(rooms).peekNextStartedActivity() != null);
        idle();
        T opened = next(rooms, screen);
        // Waits until the opened screen has loaded: RentInfoActivity fills txt_build_id, the room
        // detail fills txt_floor_num.
        waitFor(() -> !text(opened, screen == RentInfoActivity.class ? R.id.txt_build_id : R.id.txt_floor_num).isEmpty());
        return opened;
    }

    /**
     * Calls waitFor with a condition that already holds, so only the settling waitFor does before
     * its check takes place.
     */
    private static void idle() throws InterruptedException {
        waitFor(() -> true);
    }

    /** Taps a view once the screen's last tap has settled (ButterKnife ignores taps in between). */
    private static void click(Activity screen, int id) throws InterruptedException {
        // Settles first so this tap is not swallowed by the debounce window of a previous tap.
        idle();
        screen.findViewById(id).performClick();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void toastAfter(Activity screen, int button, String message) throws InterruptedException {
        // Resetting makes the assertion see only a toast raised by this tap; if none appears, the
        // latest text is null and the assertion fails.
        ShadowToast.reset();
        click(screen, button);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /** Picks a date in the date dialog the view opens. */
    private static void pickDate(Activity screen, int id, int year, int month, int day) throws InterruptedException {
        click(screen, id);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The dialog takes zero-based months, so pickDate(…, 2031, 6, 30) sets June 30, 2031.
        d.updateDate(year, month - 1, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The screen of the given class that was started last, running (earlier starts are skipped). */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        android.content.Intent started = null;
        // Drains every intent the screen started and keeps the last one for the requested class,
        // so stale starts of other screens do no harm.
        for (android.content.Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            started = cls.getName().equals(i.getComponent().getClassName()) ? i : started;
        }
        assertTrue("no " + cls.getSimpleName() + " was opened", started != null);
        // setup() takes the activity through create, start and resume, so its load requests run as
        // they would on screen.
        return Robolectric.buildActivity(cls, started).setup().get();
    }

    /** Runs the screen the given one opened for a result, lets `work` fill it, and hands its answer back. */
    private static <T extends Activity> void forResult(Activity from, Class<T> cls, Step<T> work) throws Exception {
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        // Skips result requests made for other screens until the one for the requested class is
        // found.
        while (asked != null && !cls.getName().equals(asked.intent.getComponent().getClassName())) {
            asked = shadowOf(from).getNextStartedActivityForResult();
        }
        T child = Robolectric.buildActivity(cls, asked.intent).setup().get();
        work.run(child);
        // The child's answer is complete only after it calls finish(), so the result is read once
        // it is finishing.
        waitFor(child::isFinishing);
        // Hands the child's result code and data back to the asking screen, as the system does on
        // return.
        shadowOf(from).receiveResult(asked.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /**
     * A lambda type like a consumer, but one that may throw, so form steps can use the throwing
     * helpers.
     */
    private interface Step<T> {
        void run(T screen) throws Exception;
    }

    /** Fills a person form (AddUserActivity, AddRenterActivity) with the ID photos picked. */
    private static void fillPerson(Activity form, String name, String phone) throws Exception {
        type(form, R.id.edt_name, name);
        type(form, R.id.edt_idcard, ID);
        type(form, R.id.txt_birthday, "1949-12-31");
        type(form, R.id.txt_nationality, "汉族");
        type(form, R.id.edt_address, "天河路2号");
        type(form, R.id.edt_tel, phone);
        // The form has two photo areas; each tap is followed by a picked file, and
        // coResidentChecks shows the first one is required.
        click(form, R.id.ly_zm);
        pickPhotos(form, "zm.jpg");
        click(form, R.id.ly_fm);
        pickPhotos(form, "fm.jpg");
    }

    /** Fills the registration form of the vacant room with a new renter and submits it. */
    private RoomRentalRegistrationActivity register(RoomRentalRegistrationActivity reg, boolean renterConfirms, String renter, String phone) throws Exception {
        // The form is ready once it has prefilled the room's rent.
        waitFor(() -> text(reg, R.id.edt_rent_amount).equals("1500"));
        type(reg, R.id.edt_calcute_day, "5");
        // Sets the lease end to June 30, 2031 through the date dialog.
        pickDate(reg, R.id.edt_time_end, 2031, 6, 30);
        type(reg, R.id.edt_water, "5");
        type(reg, R.id.edt_dian, "1");
        type(reg, R.id.edt_water_beg, "10");
        type(reg, R.id.edt_dian_beg, "20");
        click(reg, R.id.img_user_info);
        // Adding a renter runs AddUserActivity for a result; the saved person then comes back to
        // the form.
        forResult(reg, AddUserActivity.class, form -> {
            fillPerson(form, renter, phone);
            click(form, R.id.txt_save);
        });
        // renterConfirms selects rb_no, otherwise rb_yes. In the tests, rb_no leads to
        // WaitRenterSureActivity with rentStatus 4, and rb_yes leads to FirstBillActivity with
        // rentStatus 1.
        click(reg, renterConfirms ? R.id.rb_no : R.id.rb_yes);
        click(reg, R.id.txt_ok);
        waitFor(reg::isFinishing);
        return reg;
    }

    /**
     * Walks both kinds of registration from the vacant room, and the withdrawal in between.
     */
    @Test
    public void registerALeaseTheRenterMustConfirmAndOneInForceThenViewEach() throws Exception {
        RoomDetailActivity detail = openRoom(RoomDetailActivity.class);
        click(detail, R.id.txt_zupingdengji);
        WaitRenterSureActivity waiting = next(register(next(detail, RoomRentalRegistrationActivity.class), true, "张三", "13900000002"), WaitRenterSureActivity.class);
        assertEquals("租客：张三 13900000002", text(waiting, R.id.txt_name));
        assertEquals("阳光公寓101", text(waiting, R.id.txt_build_name));
        assertEquals(4, room.rentStatus);

        // The room now holds a lease awaiting the renter, so tapping it opens RentInfoActivity
        // directly.
        RentInfoActivity info = openRoom(RentInfoActivity.class);
        waitFor(() -> text(info, R.id.txt_state).equals("待租待确认(租客待确认)"));
        assertEquals("撤回租赁信息", text(info, R.id.txt_xuzu));
        assertTrue(text(info, R.id.txt_zujin).matches("1500(\\.0)?元／月"));

        // On a lease awaiting the renter, this button withdraws it, which leaves the room without
        // a lease.
        click(info, R.id.txt_do_change);
        waitFor(info::isFinishing);
        assertNull(room.lease);
        RoomDetailActivity again = openRoom(RoomDetailActivity.class);
        click(again, R.id.txt_zupingdengji);
        // Registering without renter confirmation goes straight to the first bill, carrying the
        // new lease's contId in the "Bundle" extra.
        Bundle contId = next(register(next(again, RoomRentalRegistrationActivity.class), false, "李四", "13900000003"), FirstBillActivity.class)
                .getIntent().getBundleExtra("Bundle");
        assertEquals(room.lease.contId, contId.getInt("contId"));
        assertEquals(1, room.rentStatus);

        RoomDetailActivity rented = openRoom(RoomDetailActivity.class);
        click(rented, R.id.txt_rent_info);
        RentInfoActivity inForce = next(rented, RentInfoActivity.class);
        waitFor(() -> text(inForce, R.id.txt_state).equals("已租"));
        assertEquals("续租", text(inForce, R.id.txt_xuzu));
        // The due day typed as 5 in register() is shown as 5日.
        assertEquals("5日", text(inForce, R.id.txt_time));
    }

    /**
     * Withdrawing a pending lease reopens registration prefilled from it, so it can be resubmitted
     * as-is.
     */
    @Test
    public void withdrawALeaseAwaitingTheRenterThenRegisterItAgain() throws Exception {
        Store.Lease old = lease(1);
        RentInfoActivity info = openRoom(RentInfoActivity.class);
        waitFor(() -> text(info, R.id.txt_xuzu).equals("撤回租赁信息"));
        click(info, R.id.txt_xuzu);
        waitFor(info::isFinishing);
        // Withdrawal marks the old lease with renterOkStatus 4 rather than removing it.
        assertEquals(4, old.renterOkStatus);
        RoomRentalRegistrationActivity reg = next(info, RoomRentalRegistrationActivity.class);
        // The prefilled form carries the old lease's one renter and its end date.
        waitFor(() -> ((ListView) reg.findViewById(R.id.listview1)).getAdapter().getCount() == 1);
        assertEquals("2030-12-31", text(reg, R.id.edt_time_end));
        click(reg, R.id.rb_yes);
        click(reg, R.id.txt_ok);
        waitFor(reg::isFinishing);
        next(reg, FirstBillActivity.class);
        assertEquals(1, room.rentStatus);
        // Resubmitting reuses the existing person: the store still holds the single seeded renter
        // and a single lease.
        assertEquals("李租客", backend.store.persons.get(0).name);
        assertEquals(room.lease.renters.get(0).renterId, backend.store.persons.get(0).personId);
        assertEquals(1, backend.store.leases.size());
    }

    /**
     * Issues the first bill of a lease the renter agreed to, with a lowered deposit.
     */
    @Test
    public void issueTheFirstBillOfALeaseTheRenterAgreedTo() throws Exception {
        Store.Lease l = lease(1);
        // Status 2 marks the renter's agreement; the room keeps rentStatus 4 from lease(1) until
        // the bill goes out.
        l.renterOkStatus = 2;
        FirstBillActivity ask = firstBill();
        click(ask, R.id.txt_checked_in);
        FirstBillSureActivity bill = next(ask, FirstBillSureActivity.class);
        waitFor(() -> text(bill, R.id.edt_yajin).startsWith("3000"));
        assertEquals("阳光公寓101", text(bill, R.id.txt_build_name));
        // The first bill covers one month from the lease start 2030-01-01.
        assertEquals("2030-01-31", text(bill, R.id.txt_time_end));
        type(bill, R.id.edt_yajin, "2000");
        click(bill, R.id.txt_ok);
        waitFor(bill::isFinishing);
        Store.Bill saved = backend.store.bills.get(0);
        // 3550 is the 1500 rent plus the deposit lowered from 3000 to 2000, plus the 50 network
        // fee.
        assertEquals(3550, saved.toPayTotal, 0);
        assertEquals(l.contId, saved.contId);
        assertTrue(saved.hadCheckIn);
        // Issuing the first bill with check-in turns the room into rented.
        assertEquals(1, room.rentStatus);
    }

    /**
     * The custom path keeps the lease's own amounts: 1500 rent + 3000 deposit + 50 network fee =
     * 4550.
     */
    @Test
    public void aCustomFirstBillBillsTheLeasesRentAndDeposit() throws Exception {
        lease(1).renterOkStatus = 2;
        FirstBillActivity ask = firstBill();
        click(ask, R.id.txt_custom);
        FirstBillSure2Activity bill = next(ask, FirstBillSure2Activity.class);
        waitFor(() -> text(bill, R.id.txt_time_end).equals("2030-01-31"));
        click(bill, R.id.txt_ok);
        waitFor(() -> !backend.store.bills.isEmpty());
        assertEquals(4550, backend.store.bills.get(0).toPayTotal, 0);
    }

    /**
     * Changing a lease in force needs a remark, which is stored as an alteration record.
     */
    @Test
    public void amendALeaseInForceWithARemark() throws Exception {
        Store.Lease l = lease(0);
        EidtRentalRegistrationActivity edit = amend();
        type(edit, R.id.edt_water, "6");
        type(edit, R.id.edt_mark, "水费调整");
        click(edit, R.id.txt_ok);
        waitFor(edit::isFinishing);
        // Index 2 is the water row in the order lease() seeds the fees; its price moves from 5 to
        // 6.
        assertEquals("6", l.fees.get(2).price);
        assertEquals("水费调整", l.alterRecords.get(0).alterContent);
    }

    /** Opens 修改变更 of the lease in force, loaded. */
    private EidtRentalRegistrationActivity amend() throws Exception {
        RoomDetailActivity detail = openRoom(RoomDetailActivity.class);
        click(detail, R.id.txt_rent_info);
        RentInfoActivity info = next(detail, RentInfoActivity.class);
        // The button reads 修改变更 once the screen has loaded a lease in force.
        waitFor(() -> text(info, R.id.txt_do_change).equals("修改变更"));
        click(info, R.id.txt_do_change);
        EidtRentalRegistrationActivity edit = next(info, EidtRentalRegistrationActivity.class);
        // startsWith accepts the water price as 5 or 5.0, however the screen formats it.
        waitFor(() -> text(edit, R.id.edt_water).startsWith("5"));
        return edit;
    }

    /**
     * Renewal moves the lease end and keeps the previous end in validTime.
     */
    @Test
    public void renewALeaseMovesItsEnd() throws Exception {
        Store.Lease l = lease(0);
        RoomDetailActivity detail = openRoom(RoomDetailActivity.class);
        click(detail, R.id.txt_rent_info);
        RentInfoActivity info = next(detail, RentInfoActivity.class);
        waitFor(() -> text(info, R.id.txt_xuzu).equals("续租"));
        click(info, R.id.txt_xuzu);
        ReletRoomActivity relet = next(info, ReletRoomActivity.class);
        // The renewal screen first proposes 2031-03-31, three months past the current end of
        // 2030-12-31.
        assertEquals("2031-03-31", text(relet, R.id.txt_time_end));
        // The rb3 option ends the lease at 2031-12-31, a year past the current end, which the
        // store is polled for.
        click(relet, R.id.rb3);
        click(relet, R.id.txt_ok);
        waitFor(() -> "2031-12-31".equals(l.tenantEDate));
        assertEquals("2030-12-31", l.validTime);
    }

    /**
     * Adds a co-resident, edits their address, moves them out, then checks the rental history.
     */
    @Test
    public void addACoResidentEditAndMoveThemOutThenSeeTheHistory() throws Exception {
        lease(0);
        RoomDetailActivity detail = openRoom(RoomDetailActivity.class);
        click(detail, R.id.add_user);
        AddRenterActivity add = next(detail, AddRenterActivity.class);
        fillPerson(add, "赵同住", "13900000009");
        click(add, R.id.txt_save);
        waitFor(add::isFinishing);
        // The lease's renter plus the new co-resident make two.
        assertEquals(2, room.renterCount);

        RoomDetailActivity again = openRoom(RoomDetailActivity.class);
        ViewGroup people = (ViewGroup) again.findViewById(R.id.ly_rentuser_child);
        waitFor(() -> people.getChildCount() == 2);
        // Row 0 is the lease's renter; row 1 is the co-resident just added.
        people.getChildAt(1).performClick();
        RoomRenterActivity renter = next(again, RoomRenterActivity.class);
        waitFor(() -> text(renter, R.id.txt_name).equals("赵同住"));
        assertEquals(View.VISIBLE, renter.findViewById(R.id.txt_right_button).getVisibility());
        click(renter, R.id.txt_right_button);
        EditRenterInfoActivity edit = next(renter, EditRenterInfoActivity.class);
        type(edit, R.id.edt_address, "石牌路3号");
        click(edit, R.id.txt_save);
        waitFor(edit::isFinishing);
        // persons.get(1) is the co-resident, because the lease's renter was stored first.
        assertEquals("石牌路3号", backend.store.persons.get(1).address);

        click(renter, R.id.txt_right_button);
        EditRenterInfoActivity out = next(renter, EditRenterInfoActivity.class);
        // The move-out action is on the edit screen, reached through the same right-hand button.
        click(out, R.id.txt_cancle);
        waitFor(() -> room.renterCount == 1);
        RoomDetailActivity last = openRoom(RoomDetailActivity.class);
        click(last, R.id.txt_history);
        RentHistoryActivity history = next(last, RentHistoryActivity.class);
        ListView past = (ListView) history.findViewById(R.id.listview);
        // The history list sits in a page that may not have built its view or adapter yet, so both
        // are null-checked while polling; the person moved out is its one row.
        waitFor(() -> past != null && past.getAdapter() != null && past.getAdapter().getCount() == 1);
    }

    /**
     * Each tap on OK stops at the first failing check, so fixing fields one by one walks the
     * form's validation order.
     */
    @Test
    public void registrationChecks() throws Exception {
        RoomRentalRegistrationActivity reg = registrationForm();
        waitFor(() -> text(reg, R.id.edt_rent_amount).equals("1500"));
        type(reg, R.id.edt_ower_name, "");
        toastAfter(reg, R.id.txt_ok, "请输入出租人姓名");
        type(reg, R.id.edt_ower_name, "王业主");
        toastAfter(reg, R.id.txt_ok, "请输入交租日");
        type(reg, R.id.edt_calcute_day, "5");
        toastAfter(reg, R.id.txt_ok, "请选择租期结束时间");
        pickDate(reg, R.id.edt_time_end, 2031, 6, 30);
        type(reg, R.id.edt_rent_amount, "");
        toastAfter(reg, R.id.txt_ok, "请输入租金");
        type(reg, R.id.edt_rent_amount, "1500");
        // The meter start readings are checked after the rent; both are filled so the last check,
        // a missing renter, is reached.
        toastAfter(reg, R.id.txt_ok, "请输入水表起始");
        type(reg, R.id.edt_water_beg, "1");
        type(reg, R.id.edt_dian_beg, "1");
        toastAfter(reg, R.id.txt_ok, "请添加承租人");
    }

    /**
     * Both owner fields are cleared, so the ID message comes first and the phone message second;
     * the remark is then still required.
     */
    @Test
    public void amendChecks() throws Exception {
        lease(0);
        EidtRentalRegistrationActivity edit = amend();
        type(edit, R.id.edt_ower_card_num, "");
        type(edit, R.id.edt_ower_tel, "");
        toastAfter(edit, R.id.txt_ok, "请输入出租人身份证号");
        type(edit, R.id.edt_ower_card_num, ID);
        toastAfter(edit, R.id.txt_ok, "请输入出租人电话");
        type(edit, R.id.edt_ower_tel, PHONE);
        toastAfter(edit, R.id.txt_ok, "请填写备注");
    }

    /**
     * Walks the person form's checks, then finds an already registered person by phone.
     */
    @Test
    public void personFormChecks() throws Exception {
        RoomRentalRegistrationActivity reg = registrationForm();
        click(reg, R.id.img_user_info);
        forResult(reg, AddUserActivity.class, form -> {
            toastAfter(form, R.id.txt_save, "请输入姓名");
            type(form, R.id.edt_name, "张三");
            toastAfter(form, R.id.txt_save, "请输入身份证号");
            // This number differs from ID only in its last character and is rejected.
            type(form, R.id.edt_idcard, "110105194912310021");
            toastAfter(form, R.id.txt_save, "身份证号输入有误");
            type(form, R.id.edt_idcard, "330108199513451231");
            toastAfter(form, R.id.txt_save, "身份证号输入有误");
            fillPerson(form, "张三", "");
            toastAfter(form, R.id.txt_save, "请输入电话号码");
            // Searching needs a phone number just as saving does.
            toastAfter(form, R.id.txt_search, "请输入电话号码");
            // Stores a person with this phone while the form is open, so the search below can find
            // them.
            person("钱已登记", "13900000005");
            type(form, R.id.edt_tel, "13900000005");
            click(form, R.id.txt_search);
        });
        ListView renters = (ListView) reg.findViewById(R.id.listview1);
        assertEquals(1, renters.getAdapter().getCount());
        // The renter list shows the stored person's name rather than the name typed earlier, so
        // the search result replaced the form.
        assertEquals("钱已登记", ((com.evtelix.owner.data.model.UserInfoData) renters.getAdapter().getItem(0)).getName());
    }

    /**
     * Co-resident form checks, ending with the ID photo that is still missing.
     */
    @Test
    public void coResidentChecks() throws Exception {
        lease(0);
        RoomDetailActivity detail = openRoom(RoomDetailActivity.class);
        click(detail, R.id.add_user);
        AddRenterActivity add = next(detail, AddRenterActivity.class);
        toastAfter(add, R.id.txt_search, "请输入电话号码");
        toastAfter(add, R.id.txt_save, "请输入姓名");
        type(add, R.id.edt_name, "赵同住");
        // A four-digit ID is rejected before any other field is checked.
        type(add, R.id.edt_idcard, "1234");
        toastAfter(add, R.id.txt_save, "身份证号输入有误");
        type(add, R.id.edt_idcard, ID);
        type(add, R.id.txt_birthday, "1949-12-31");
        type(add, R.id.txt_nationality, "汉族");
        type(add, R.id.edt_address, "天河路2号");
        type(add, R.id.edt_tel, "13900000009");
        toastAfter(add, R.id.txt_save, "请选择身份证正面照");
    }

    /**
     * Replaces only the front ID photo of a saved person and checks that only that photo changed.
     */
    @Test
    public void aNewIdPhotoPickedWhenEditingAPersonIsUploaded() throws Exception {
        RoomRentalRegistrationActivity reg = registrationForm();
        click(reg, R.id.img_user_info);
        forResult(reg, AddUserActivity.class, form -> {
            fillPerson(form, "张三", "13900000002");
            click(form, R.id.txt_save);
        });
        // The person just saved is the last one in the store.
        Store.Person p = backend.store.persons.get(backend.store.persons.size() - 1);
        String face = p.certFace, back = p.certBack;
        ListView renters = (ListView) reg.findViewById(R.id.listview1);
        // Tapping the renter in the list reopens AddUserActivity for that person.
        renters.performItemClick(renters.getAdapter().getView(0, null, renters), 0, 0);
        forResult(reg, AddUserActivity.class, form -> {
            click(form, R.id.ly_zm);
            pickPhotos(form, "zm2.jpg");
            click(form, R.id.txt_save);
        });
        assertNotEquals(face, p.certFace);
        assertEquals(back, p.certBack);
    }

    /**
     * The room detail shows its renters after a lease is registered from it and the screen is
     * shown again.
     */
    @Test
    public void theRoomShowsItsRentersOnceALeaseIsRegisteredFromIt() throws Exception {
        RoomDetailActivity detail = openRoom(RoomDetailActivity.class);
        click(detail, R.id.txt_zupingdengji);
        register(next(detail, RoomRentalRegistrationActivity.class), false, "李四", "13900000003");
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        // Pausing and resuming the detail screen stands in for returning to it, so its resume
        // handling can refresh the room.
        host.callActivityOnPause(detail);
        host.callActivityOnResume(detail);
        ViewGroup people = (ViewGroup) detail.findViewById(R.id.ly_rentuser_child);
        waitFor(() -> people.getChildCount() == 1);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ly_has_rent).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ly_un_rent).getVisibility());
    }

    /**
     * Tapping the renters tab after the pager was moved to the bills page brings the pager back to
     * page 0.
     */
    @Test
    public void theRentersTabTurnsBackFromTheBillsAfterASwipe() throws Exception {
        RoomDetailActivity detail = openRoom(RoomDetailActivity.class);
        click(detail, R.id.txt_history);
        RentHistoryActivity history = next(detail, RentHistoryActivity.class);
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) history.findViewById(R.id.customViewPager);
        // Tapping the tab that is already selected, and moving the pager in code, sets up the case
        // where the tab has to change the page.
        click(history, R.id.his_renter);
        pager.setCurrentItem(1);
        click(history, R.id.his_renter);
        assertEquals(0, pager.getCurrentItem());
    }

    /**
     * Renders the second cost row into the first row's view, as a scrolling list recycles it. The
     * network fee must still be billed at 50.
     */
    @Test
    public void aReusedOtherCostRowLeavesTheFeeItShowedBefore() throws Exception {
        Store.Lease l = lease(1);
        l.renterOkStatus = 2;
        // Adds a cleaning fee under code 30 next to the network fee, so the cost list is expected
        // to show two rows.
        fees(l, new String[][]{{"30", "clean", "卫生费", "20"}});
        FirstBillActivity ask = firstBill();
        click(ask, R.id.txt_checked_in);
        FirstBillSureActivity bill = next(ask, FirstBillSureActivity.class);
        ListView costs = (ListView) bill.findViewById(R.id.listview);
        waitFor(() -> costs.getAdapter() != null && costs.getAdapter().getCount() == 2);
        // Passing row 0's view as convertView makes the adapter reuse it for row 1.
        costs.getAdapter().getView(1, costs.getAdapter().getView(0, null, costs), costs);
        click(bill, R.id.txt_ok);
        waitFor(bill::isFinishing);
        for (Store.Fee f : backend.store.bills.get(0).fees) {
            if (f.name.equals("网费")) {
                assertEquals(50, Double.parseDouble(f.price), 0);
            }
        }
    }

    /**
     * Seeds 21 past bills for the room; the last one appears only after the bill list is scrolled.
     */
    @Test
    public void theRoomsTwentyFirstPastBillComesAfterScrolling() throws Exception {
        for (int i = 1; i <= 21; i++) {
            Store.Bill b = new Store.Bill();
            b.billPeriodId = backend.store.nextId();
            b.roomId = room.roomId;
            b.buildingId = room.buildingId;
            b.ownerId = me.userId;
            b.startDate = "2030-01-01";
            b.endDate = "2030-01-31";
            backend.store.bills.add(b);
        }
        RoomDetailActivity detail = openRoom(RoomDetailActivity.class);
        click(detail, R.id.txt_history);
        RentHistoryActivity history = next(detail, RentHistoryActivity.class);
        click(history, R.id.his_bill);
        ListView bills = (ListView) history.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.listview);
        // A footer is shown while the bill list can still load more.
        waitFor(() -> bills.getFooterViewsCount() == 1);
        // Scrolling to position 19 brings the list near its end, which should make it load the
        // rest.
        bills.setSelection(19);
        // Once everything has loaded, the footer is removed and all 21 bills are listed.
        waitFor(() -> bills.getFooterViewsCount() == 0 && bills.getCount() == 21);
    }
}
