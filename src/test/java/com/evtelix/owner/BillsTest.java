/*
 * Robolectric tests that drive the owner app's bill screens against the in-memory store held by
 * `backend`, checking both what the screens show and what they write back. Each test seeds bills
 * with bill(status), which builds this month's bill from the lease made in rentedRoom, then logs
 * in and reaches the screens from the home tile or through a room. Screens are chained by open,
 * which builds the last started screen of a class, and by forResult, which runs a child screen and
 * hands its result back to the parent. Loads are asynchronous, so every check of a list or label
 * waits with waitFor before asserting. The controllers kept in home and listing are paused and
 * resumed to make those screens reload after a change.
 */
package com.evtelix.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.evtelix.owner.activity.MainActivity;
import com.evtelix.owner.activity.bill.AddBIllActivity;
import com.evtelix.owner.activity.bill.AddCostItemActivity;
import com.evtelix.owner.activity.bill.AddMitigateActivity;
import com.evtelix.owner.activity.bill.BillDetailActivity;
import com.evtelix.owner.activity.bill.BillEditActivity;
import com.evtelix.owner.activity.bill.BillManagerActivity;
import com.evtelix.owner.activity.bill.BillPushSettingActivity;
import com.evtelix.owner.activity.bill.BillSureActivity;
import com.evtelix.owner.activity.bill.RoomBillActivity;
import com.evtelix.owner.activity.meter_reading.EditHydroelectricActivity;
import com.evtelix.owner.activity.room_manager.AddOtherCostActivity;
import com.evtelix.owner.activity.room_manager.BuildRoomsActivity;
import com.evtelix.owner.activity.room_manager.MessageInputActivity;
import com.evtelix.owner.activity.room_manager.RoomDetailActivity;
import com.evtelix.owner.activity.room_manager.RoomsManagerActivity;
import com.evtelix.owner.activity.tenant.CheckOutHistoryActivity;
import com.evtelix.owner.activity.tenant.ToCashActivity;
import com.evtelix.stub.BillApi;
import com.evtelix.stub.Store;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Bills: the home tile 账单管理, and a room's 账单 button. */
public class BillsTest extends AppTest {
    /**
     * The owner account's phone, used to log in and to look the owner up in usersByPhone.
     */
    private static final String PHONE = "13700000088";
    /**
     * Formatted once when the class loads; the bill list shows this month by default, so tests
     * compare its txt_time label against this value.
     */
    private static final String MONTH = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date());
    /**
     * Set by rentedRoom before every test; reading() and bill() both read it, so they only work
     * after setup has run.
     */
    private Store.Lease lease;

    /**
     * Room 101 let at 1500 a month, water 5 a ton, electricity 1 a unit, shares 10 and 20, net 50;
     * its meters read 100 → 120 and 500 → 600. This month's bill is 1500 + 100 + 100 + 30 + 50.
     */
    @Before
    public void rentedRoom() {
        // A static flag on the list screen, reset here so a value left by an earlier test cannot
        // change how this test's list loads.
        BillManagerActivity.need_refresh = false;
        Store.User me = account(PHONE, "pw", true);
        // Seeding runs under the store's monitor, the same lock bill() takes.
        synchronized (backend.store) {
            // Earlier data is dropped first so that row counts such as bills(1) count only this
            // test's bills.
            backend.store.bills.clear();
            backend.store.billDrafts.clear();
            backend.store.leases.clear();
            backend.store.readings.clear();
            Store.Building b = building(me, "一号楼");
            Store.Room room = new Store.Room();
            room.roomId = backend.store.nextId();
            room.buildingId = b.buildingId;
            room.roomNo = "101";
            room.floor = 1;
            room.rentStatus = 1;
            b.rooms.add(room);
            lease = new Store.Lease();
            lease.contId = backend.store.nextId();
            lease.ownerId = me.userId;
            lease.roomId = room.roomId;
            lease.buildingId = b.buildingId;
            lease.contStatus = 1;
            // The lease runs from 2020 to 2099, so today falls inside it whenever the tests run.
            lease.tenantSDate = "2020-01-01";
            lease.tenantEDate = "2099-12-31";
            // Each row is group, id, name and price. Rent 1500 plus water 20 t × 5 = 100, power
            // 100 units × 1 = 100, shares 10 + 20 and net 50 comes to 1780, the amount the screens
            // show. The 3000 deposit is not in that total.
            String[][] fees = {{"10", "rent", "租金", "1500"}, {"10", "deposit", "押金", "3000"}, {"20", "water", "水费", "5"},
                    {"20", "power", "电费", "1"}, {"21", "waterShare", "水公摊", "10"}, {"21", "powerShare", "电公摊", "20"}, {"30", "net", "网费", "50"}};
            fees(lease, fees);
            Store.Renter renter = new Store.Renter();
            renter.name = "李租客";
            renter.phone = "13900000001";
            lease.renters.add(renter);
            backend.store.leases.add(lease);
            // Links the room to its lease; the room screens reached by roomBills go through this
            // link.
            room.lease = lease;
            // Type 3 is the water meter and type 4 the power meter: 120 − 100 = 20 t and 600 − 500
            // = 100 units, which give the 100 and 100 in the total.
            reading(3, 100, 120);
            reading(4, 500, 600);
        }
    }

    /**
     * Registers a building for the owner in store.buildings and returns it. It takes no lock
     * itself, so callers outside rentedRoom, such as browseAndFilterBills, add buildings without
     * holding the monitor.
     */
    private Store.Building building(Store.User owner, String name) {
        Store.Building b = new Store.Building();
        b.buildingId = backend.store.nextId();
        b.ownerId = owner.userId;
        b.bdName = name;
        backend.store.buildings.add(b);
        return b;
    }

    /**
     * Adds a meter reading for the lease's room, so it must run after lease has been assigned.
     */
    private void reading(int type, double oldDigit, double digit) {
        Store.Reading m = new Store.Reading();
        m.roomId = lease.roomId;
        m.type = type;
        m.oldDigit = oldDigit;
        m.digit = digit;
        backend.store.readings.add(m);
    }

    /** This month's bill of the room, as the month's billing writes it, in the given status. */
    private Store.Bill bill(int status) {
        synchronized (backend.store) {
            // monthBill prices the lease's fees and readings for MONTH. Every call adds another
            // bill for the same room and month, which is how tests get several rows, up to the 21
            // of the paging test.
            Store.Bill bill = BillApi.monthBill(backend.store, lease, MONTH);
            bill.status = status;
            backend.store.bills.add(bill);
            return bill;
        }
    }

    /**
     * Set by bills(); tests pause and resume home and listing to make those screens fetch again.
     */
    private MainActivity main;
    private ActivityController<MainActivity> home;
    private ActivityController<BillManagerActivity> listing;

    /** Logs in and taps 账单管理: the month's bills listed. */
    private BillManagerActivity bills(int rows) throws Exception {
        // The login screen starts MainActivity; that intent is built into a running home screen.
        Intent started = shadowOf(logIn(PHONE, "pw")).getNextStartedActivity();
        home = Robolectric.buildActivity(MainActivity.class, started).setup();
        main = home.get();
        tile(main, R.id.gridview, "账单管理");
        listing = open(main, BillManagerActivity.class);
        BillManagerActivity list = listing.get();
        // The list fills asynchronously, so the helper waits until the adapter holds exactly the
        // expected number of rows.
        waitFor(() -> list(list).getAdapter().getCount() == rows);
        return list;
    }

    private static ListView list(Activity screen) {
        return (ListView) screen.findViewById(R.id.listview);
    }

    /** The screen of the class the given one started last, running. */
    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> cls) {
        // Every started intent is drained, and the last one whose class matches is kept. Intents
        // for other screens are discarded, and if none matches the assertion fails the test.
        Intent started = null;
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            started = cls.getName().equals(i.getComponent().getClassName()) ? i : started;
        }
        assertTrue("no " + cls.getSimpleName() + " was opened", started != null);
        return Robolectric.buildActivity(cls, started).setup();
    }

    /** The text of a view of a list row. */
    private static String cell(Activity screen, int position, int id) {
        // Passing a null convertView makes the adapter inflate a new row, so the text reflects the
        // adapter's current data.
        return ((TextView) list(screen).getAdapter().getView(position, null, list(screen)).findViewById(id)).getText().toString();
    }

    private static void row(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static void click(Activity screen, int id) throws InterruptedException {
        // An always-true waitFor runs before every tap; its condition never holds the test up.
        waitFor(() -> true);
        screen.findViewById(id).performClick();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void toastAfter(Activity screen, int id, String message) throws InterruptedException {
        // The toast is cleared first so that a toast left from an earlier step cannot satisfy the
        // wait.
        ShadowToast.reset();
        click(screen, id);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /** Picks the entry of the list dialog the tap opened. */
    private static void choose(String entry) {
        // Entries are matched by their adapter item's toString. The click passes a null view, so
        // only the position and id reach the listener.
        ListView choices = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        for (int i = 0; i < choices.getAdapter().getCount(); i++) {
            if (choices.getAdapter().getItem(i).toString().equals(entry)) {
                choices.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no choice " + entry);
    }

    /** Runs the screen the given one opened for a result, lets `work` fill it, and hands its answer back. */
    private static <T extends Activity> void forResult(Activity from, Class<T> cls, Step<? super T> work) throws Exception {
        // Requests for other screens are skipped until one for cls turns up. If none is found,
        // asked becomes null and the loop throws, which fails the test.
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        while (!cls.getName().equals(asked.intent.getComponent().getClassName())) {
            asked = shadowOf(from).getNextStartedActivityForResult();
        }
        T child = Robolectric.buildActivity(cls, asked.intent).setup().get();
        work.run(child);
        // The parent only receives the answer after the child has finished, so the test waits for
        // that first. Then the child's result code and intent are delivered to the parent's
        // onActivityResult.
        waitFor(child::isFinishing);
        shadowOf(from).receiveResult(asked.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /**
     * A functional interface like Consumer, except that its run method may throw, because the
     * steps type text and tap views.
     */
    private interface Step<T> {
        void run(T screen) throws Exception;
    }

    /** The first bill's row → BillDetailActivity, loaded. */
    private ActivityController<BillDetailActivity> detail(BillManagerActivity list) throws Exception {
        row(list(list), 0);
        ActivityController<BillDetailActivity> detail = open(list, BillDetailActivity.class);
        // The amount label only gets its "¥" prefix once the bill has loaded.
        waitFor(() -> text(detail.get(), R.id.txt_amount).startsWith("¥"));
        return detail;
    }

    /**
     * Fills AddMitigateActivity with a reduction type, an amount and a fixed note, then confirms
     * it.
     */
    private static Step<Activity> reduction(String type, String amount) {
        return screen -> {
            type(screen, R.id.edt_type, type);
            type(screen, R.id.edt_amount, amount);
            type(screen, R.id.edt_info, "按约定");
            click(screen, R.id.txt_right_button);
        };
    }

    /**
     * Fills a cost screen (AddOtherCostActivity or AddCostItemActivity) with a name and an amount,
     * then confirms it.
     */
    private static Step<Activity> cost(String name, String amount) {
        return screen -> {
            type(screen, R.id.edt_name, name);
            type(screen, R.id.edt_amount, amount);
            click(screen, R.id.txt_right_button);
        };
    }

    @Test
    public void browseAndFilterBills() throws Exception {
        // Four bills of room 101: one pending (0), one issued (1), one of status 2 marked type 2,
        // and an issued one moved to a second building.
        bill(0);
        Store.Bill issued = bill(1);
        Store.Bill checkOut = bill(2);
        checkOut.type = 2;
        // Moving the fourth bill to 二号楼 means only the building filter takes it out, which turns 4
        // rows into 3.
        bill(1).buildingId = building(backend.store.usersByPhone.get(PHONE), "二号楼").buildingId;
        BillManagerActivity list = bills(4);
        // The building dialog only has its list once the buildings have loaded, so the label is
        // tapped again until it does.
        waitFor(() -> {
            list.findViewById(R.id.txt_name).performClick();
            return ShadowDialog.getLatestDialog().findViewById(R.id.listview) != null;
        });
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).performItemClick(null, 0, 0);
        assertEquals("一号楼", text(list, R.id.txt_name));
        waitFor(() -> list(list).getAdapter().getCount() == 3);
        // After filtering, row 0 is the type-2 bill, row 1 the issued bill and row 2 the pending
        // one, as the taps below rely on.
        assertEquals("一号楼101", cell(list, 2, R.id.txt_name));
        assertEquals("待确认", cell(list, 2, R.id.txt_state));
        click(list, R.id.txt_state);
        choose("待确认");
        waitFor(() -> list(list).getAdapter().getCount() == 1);
        // A pending bill's row opens BillSureActivity rather than the detail screen.
        row(list(list), 0);
        open(list, BillSureActivity.class);
        click(list, R.id.txt_state);
        choose("全部");
        // No room matches 102, so the search empties the list; searching 101 brings all three rows
        // back.
        type(list, R.id.edt_info, "102");
        click(list, R.id.img_search);
        waitFor(() -> list(list).getAdapter().getCount() == 0);
        type(list, R.id.edt_info, "101");
        click(list, R.id.img_search);
        waitFor(() -> list(list).getAdapter().getCount() == 3);
        row(list(list), 0);
        // The type-2 bill's row opens CheckOutHistoryActivity, passing its billPeriodId as "id"
        // inside the "Bundle" extra.
        assertEquals(checkOut.billPeriodId, open(list, CheckOutHistoryActivity.class).get().getIntent().getBundleExtra("Bundle").getInt("id"));
        row(list(list), 1);
        open(list, BillDetailActivity.class);
        // The row icons of an unpaid bill: cash, and sending the bill.
        android.view.View unpaid = list(list).getAdapter().getView(1, null, list(list));
        unpaid.findViewById(R.id.img_xianjin).performClick();
        assertEquals(issued.billPeriodId, shadowOf(list).getNextStartedActivity().getIntExtra("billPeriodId", 0));
        ShadowToast.reset();
        unpaid.findViewById(R.id.img_zhangdang).performClick();
        choose("发送短信");
        waitFor(() -> "账单发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The backend records each sending of the bill in the bill's sent list, in order.
        assertEquals("[短信账单]", issued.sent.toString());
    }

    @Test
    public void billListChecksMonthAndBuildings() throws Exception {
        // With no buildings the owner has none to pick from, and the name tap ends in the toast
        // asserted last.
        backend.store.buildings.clear();
        BillManagerActivity list = bills(0);
        assertEquals(MONTH, text(list, R.id.txt_time));
        ShadowToast.reset();
        click(list, R.id.txt_time);
        Calendar later = Calendar.getInstance();
        // Two months ahead is refused because at most next month can be viewed; the label keeps
        // MONTH.
        later.add(Calendar.MONTH, 2);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(later.get(Calendar.YEAR), later.get(Calendar.MONTH), 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "至多只能看下个月的账单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(MONTH, text(list, R.id.txt_time));
        // The owner has no building.
        toastAfter(list, R.id.txt_name, "暂无楼栋信息");
    }

    @Test
    public void confirmAllPendingBills() throws Exception {
        Store.Bill pending = bill(0);
        BillManagerActivity list = bills(1);
        toastAfter(list, R.id.txt_ok, "批量确认成功");
        // The batch confirm moves the pending bill from status 0 to 1, and its row then reads 未缴.
        assertEquals(1, pending.status);
        waitFor(() -> cell(list, 0, R.id.txt_state).equals("未缴"));
    }

    @Test
    public void reminderSettingsLoadAndSave() throws Exception {
        BillManagerActivity list = bills(0);
        click(list, R.id.img_right);
        BillPushSettingActivity settings = open(list, BillPushSettingActivity.class).get();
        // The backend's defaults are 3 days and 24 hours; the saved values must come back when the
        // screen is opened again.
        waitFor(() -> text(settings, R.id.edt_day).equals("3"));
        assertEquals("24", text(settings, R.id.edt_hours));
        ((CheckBox) settings.findViewById(R.id.rb_weixin)).setChecked(true);
        ((CheckBox) settings.findViewById(R.id.rb_message)).setChecked(false);
        type(settings, R.id.edt_day, "5");
        type(settings, R.id.edt_hours, "12");
        type(settings, R.id.edt_times, "2");
        click(settings, R.id.txt_right_button);
        waitFor(settings::isFinishing);
        click(list, R.id.img_right);
        BillPushSettingActivity again = open(list, BillPushSettingActivity.class).get();
        waitFor(() -> text(again, R.id.edt_day).equals("5"));
        assertEquals("12", text(again, R.id.edt_hours));
        assertEquals("2", text(again, R.id.edt_times));
        assertTrue(((CheckBox) again.findViewById(R.id.rb_weixin)).isChecked());
        assertTrue(!((CheckBox) again.findViewById(R.id.rb_message)).isChecked());
    }

    @Test
    public void checkSaveAndConfirmAPendingBill() throws Exception {
        Store.Bill pending = bill(0);
        BillManagerActivity list = bills(1);
        click(list, R.id.txt_state);
        choose("待确认");
        waitFor(() -> list(list).getAdapter().getCount() == 1);
        row(list(list), 0);
        BillSureActivity sure = open(list, BillSureActivity.class).get();
        // The amount is the 1780 worked out in setup.
        waitFor(() -> text(sure, R.id.txt_amount).equals("1780.0元"));
        type(sure, R.id.edt_remark, "月底前交");
        click(sure, R.id.txt_save);
        waitFor(sure::isFinishing);
        assertEquals("月底前交", pending.payReMark);
        // Saving only stores the remark; the bill stays pending with status 0.
        assertEquals(0, pending.status);

        row(list(list), 0);
        BillSureActivity again = open(list, BillSureActivity.class).get();
        waitFor(() -> text(again, R.id.edt_remark).equals("月底前交"));
        click(again, R.id.img_add_cost);
        forResult(again, AddOtherCostActivity.class, cost("保洁费", "30"));
        click(again, R.id.img_reduce_cost);
        forResult(again, AddMitigateActivity.class, reduction("优惠", "80"));
        // 1780 + 30 for cleaning − 80 discount = 1730, reflected before the bill is confirmed.
        assertEquals("1730.0元", text(again, R.id.txt_amount));
        click(again, R.id.txt_check);
        waitFor(again::isFinishing);
        assertEquals(1, pending.status);
        assertEquals(1730, pending.toPayTotal, 0.001);
        listing.pause().resume();
        // The list still filters on 待确认, so once the bill is confirmed no row is left.
        waitFor(() -> list(list).getAdapter().getCount() == 0);
    }

    @Test
    public void viewABill() throws Exception {
        // A start date 16 days back gives the detail screen's overdue label of 16 days.
        bill(1).startDate = java.time.LocalDate.now().minusDays(16).toString();
        BillDetailActivity detail = detail(bills(1)).get();
        assertEquals("¥1780.0", text(detail, R.id.txt_amount));
        assertEquals("逾期16天", text(detail, R.id.txt_state));
        assertEquals("1500.0元", text(detail, R.id.txt_zujin));
        assertEquals("水费 用量：20.0吨（5.0元／吨）", text(detail, R.id.txt_shui));
        assertEquals("100.0元", text(detail, R.id.txt_dian_amount));
        // This label shows the 20 power share, not the 10 water share.
        assertEquals("20.0元", text(detail, R.id.txt_dian_pub));
        ListView others = (ListView) detail.findViewById(R.id.listview);
        // The other-costs list holds a single row.
        assertEquals(1, others.getAdapter().getCount());
    }

    @Test
    public void remindAndSendABill() throws Exception {
        Store.Bill issued = bill(1);
        BillDetailActivity detail = detail(bills(1)).get();
        toastAfter(detail, R.id.txt_ask_for_payment, "账单发送成功");
        ShadowToast.reset();
        click(detail, R.id.txt_seed);
        choose("发送微信");
        waitFor(() -> "账单发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // A reminder records 催缴, and sending by WeChat then records 微信账单.
        assertEquals("[催缴, 微信账单]", issued.sent.toString());
    }

    @Test
    public void editAnIssuedBill() throws Exception {
        Store.Bill issued = bill(1);
        ActivityController<BillDetailActivity> detail = detail(bills(1));
        click(detail.get(), R.id.txt_edit);
        BillEditActivity edit = open(detail.get(), BillEditActivity.class).get();
        waitFor(() -> text(edit, R.id.txt_amount).equals("1780.0元"));
        click(edit, R.id.img_add_cost);
        forResult(edit, AddOtherCostActivity.class, cost("维修费", "120"));
        click(edit, R.id.txt_right_button);
        waitFor(edit::isFinishing);
        // 1780 + 120 repair = 1900; editing keeps the bill issued at status 1.
        assertEquals(1900, issued.toPayTotal, 0.001);
        assertEquals(1, issued.status);
        // Resuming the detail screen makes it fetch the bill again and show the new total.
        detail.pause().resume();
        waitFor(() -> text(detail.get(), R.id.txt_amount).equals("¥1900.0"));
    }

    @Test
    public void billEditRefusesANegativeTotal() throws Exception {
        Store.Bill issued = bill(1);
        BillDetailActivity detail = detail(bills(1)).get();
        click(detail, R.id.txt_edit);
        BillEditActivity edit = open(detail, BillEditActivity.class).get();
        waitFor(() -> text(edit, R.id.txt_amount).equals("1780.0元"));
        click(edit, R.id.img_reduce_cost);
        forResult(edit, AddMitigateActivity.class, reduction("免租", "2000"));
        // 1780 − 2000 = −220 is below zero, so the save is refused and the stored total stays
        // 1780.
        toastAfter(edit, R.id.txt_right_button, "账单总金额必须大于等于0");
        assertEquals(1780, issued.toPayTotal, 0.001);
    }

    @Test
    public void deleteABill() throws Exception {
        bill(1);
        BillManagerActivity list = bills(1);
        BillDetailActivity detail = detail(list).get();
        android.widget.ImageView delete = (android.widget.ImageView) detail.findViewById(R.id.img_right);
        // The delete icon must be visible and carry a drawable before it is tapped.
        assertTrue(delete.isShown() && delete.getDrawable() != null);
        click(detail, R.id.img_right);
        ShadowToast.reset();
        // Taps the confirm button of the dialog that the delete icon opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.txy_ok).performClick();
        waitFor(detail::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.store.bills.isEmpty());
        listing.pause().resume();
        waitFor(() -> list(list).getAdapter().getCount() == 0);
    }

    @Test
    public void recordACashPayment() throws Exception {
        Store.Bill issued = bill(1);
        BillManagerActivity list = bills(1);
        // The home screen's collected amount starts at 0.0 before any payment.
        waitFor(() -> text(main, R.id.txt_has_get).equals("0.0"));
        BillDetailActivity detail = detail(list).get();
        click(detail, R.id.txt_to_cash);
        ToCashActivity cash = open(detail, ToCashActivity.class).get();
        waitFor(() -> text(cash, R.id.txt_amount).equals("¥1780.0"));
        assertEquals("李租客 13900000001", text(cash, R.id.txt_user));
        click(cash, R.id.txt_ok);
        waitFor(cash::isFinishing);
        assertEquals(2, issued.status);
        // A cash payment marks the bill paid (status 2) with payWay 3.
        assertEquals(3, issued.payWay);
        home.pause().resume();
        // Resuming home reloads the figure, which now includes the 1780 just collected.
        waitFor(() -> text(main, R.id.txt_has_get).equals("1780.0"));
    }

    /** Logs in, opens 房屋管理 → the building → room 101 → 账单: the room's bills. */
    private RoomBillActivity roomBills(int rows) throws Exception {
        // Goes 房屋管理 → building list → the building's floors. Each floor row holds a grid of rooms,
        // and tapping cell 0 of that grid opens room 101.
        MainActivity main = follow(logIn(PHONE, "pw"), MainActivity.class);
        tile(main, R.id.gridview, "房屋管理");
        RoomsManagerActivity buildings = open(main, RoomsManagerActivity.class).get();
        waitFor(() -> list(buildings).getAdapter().getCount() == 1);
        row(list(buildings), 0);
        BuildRoomsActivity rooms = open(buildings, BuildRoomsActivity.class).get();
        waitFor(() -> list(rooms).getAdapter().getCount() == 1);
        row((GridView) list(rooms).getAdapter().getView(0, null, list(rooms)).findViewById(R.id.mygridview), 0);
        RoomDetailActivity room = open(rooms, RoomDetailActivity.class).get();
        // The floor label reading "1" shows that the room's details have loaded.
        waitFor(() -> text(room, R.id.txt_floor_num).equals("1"));
        click(room, R.id.txt_zhangdang);
        RoomBillActivity bills = open(room, RoomBillActivity.class).get();
        waitFor(() -> list(bills).getAdapter().getCount() == rows);
        return bills;
    }

    @Test
    public void listOneRoomsBills() throws Exception {
        // One paid bill and one issued bill; the 已缴费 filter keeps only the paid one.
        bill(2);
        bill(1);
        RoomBillActivity bills = roomBills(2);
        assertEquals("一号楼101", text(bills, R.id.txt_name));
        click(bills, R.id.txt_all);
        choose("已缴费");
        waitFor(() -> list(bills).getAdapter().getCount() == 1);
        row(list(bills), 0);
        open(bills, BillDetailActivity.class);
    }

    @Test
    public void createAnAdHocBillWithARemark() throws Exception {
        RoomBillActivity bills = roomBills(0);
        click(bills, R.id.txt_right_button);
        AddBIllActivity add = open(bills, AddBIllActivity.class).get();
        // A new bill starts from the lease's 1780.
        waitFor(() -> text(add, R.id.txt_amount).equals("1780.0元"));
        click(add, R.id.img_add_cost);
        forResult(add, AddCostItemActivity.class, cost("换锁费", "60"));
        click(add, R.id.ly_remark);
        forResult(add, MessageInputActivity.class, screen -> {
            type(screen, R.id.edt_info, "换锁费由租客承担");
            click(screen, R.id.txt_submit);
        });
        assertEquals("换锁费由租客承担", text(add, R.id.txt_remark));
        click(add, R.id.txt_right_button);
        waitFor(add::isFinishing);
        // setup cleared the bills, so the only stored bill is the one just added: 1780 + 60 =
        // 1840.
        Store.Bill added = backend.store.bills.get(0);
        assertEquals("换锁费由租客承担", added.payReMark);
        assertEquals(1840, added.toPayTotal, 0.001);
        assertEquals(1, added.status);
        // A fresh screen built from the same intent must list the new bill.
        RoomBillActivity reopened = Robolectric.buildActivity(RoomBillActivity.class, bills.getIntent()).setup().get();
        waitFor(() -> list(reopened).getAdapter().getCount() == 1);
    }

    /** A pending bill's 水费 line → EditHydroelectricActivity, readings loaded. */
    private EditHydroelectricActivity waterLine(ActivityController<BillSureActivity> sure, String now) throws Exception {
        // Tapping the water line opens the reading editor, whose current reading has to load
        // before it is used.
        click(sure.get(), R.id.ly_shui_root);
        EditHydroelectricActivity edit = open(sure.get(), EditHydroelectricActivity.class).get();
        waitFor(() -> text(edit, R.id.edt_now).equals(now));
        return edit;
    }

    /**
     * Seeds one pending bill and opens it in BillSureActivity, showing the 1780 total.
     */
    private ActivityController<BillSureActivity> pendingBill() throws Exception {
        bill(0);
        BillManagerActivity list = bills(1);
        row(list(list), 0);
        ActivityController<BillSureActivity> sure = open(list, BillSureActivity.class);
        waitFor(() -> text(sure.get(), R.id.txt_amount).equals("1780.0元"));
        return sure;
    }

    @Test
    public void correctAWaterLine() throws Exception {
        ActivityController<BillSureActivity> sure = pendingBill();
        EditHydroelectricActivity edit = waterLine(sure, "120");
        assertEquals("5.0", text(edit, R.id.edt_price));
        assertEquals("100", text(edit, R.id.edt_pre));
        type(edit, R.id.edt_now, "130");
        // (130 − 100) × 5 = 150, worked out as the reading is typed.
        assertEquals("150", text(edit, R.id.edt_unit));
        click(edit, R.id.txt_right_button);
        waitFor(edit::isFinishing);
        sure.pause().resume();
        // Water is now 30 t × 5 = 150 instead of 100, so 1780 + 50 = 1830.
        waitFor(() -> text(sure.get(), R.id.txt_amount).equals("1830.0元"));
        assertEquals("水费用量：30.0吨（5.0元／吨）", text(sure.get(), R.id.txt_shui));
        // The previous reading stays at 100 after the current one is corrected.
        assertEquals("100", text(waterLine(sure, "130"), R.id.edt_pre));
    }

    @Test
    public void waterLineChecks() throws Exception {
        EditHydroelectricActivity edit = waterLine(pendingBill(), "120");
        type(edit, R.id.edt_price, "");
        // Fields are checked in order price, previous reading, current reading. A current reading
        // of 90 below the previous 100 is refused.
        toastAfter(edit, R.id.txt_right_button, "请输入单价");
        type(edit, R.id.edt_price, "5");
        type(edit, R.id.edt_pre, "");
        toastAfter(edit, R.id.txt_right_button, "请输入上期数量");
        type(edit, R.id.edt_pre, "100");
        type(edit, R.id.edt_now, "");
        toastAfter(edit, R.id.txt_right_button, "请输入本期数量");
        type(edit, R.id.edt_now, "90");
        toastAfter(edit, R.id.txt_right_button, "本期读数不能小于上期");
    }

    @Test
    public void anEditedBillKeepsItsReductionOnceAfterAWaterCorrection() throws Exception {
        Store.Bill issued = bill(1);
        // A group-40 reduction of 80 written straight into the issued bill, with its total set to
        // 1780 − 80 = 1700.
        Store.Fee off = new Store.Fee();
        off.group = "40";
        off.id = "off";
        off.name = "优惠";
        off.price = "80";
        issued.fees.add(off);
        issued.toPayTotal = 1700;
        ActivityController<BillDetailActivity> detail = detail(bills(1));
        click(detail.get(), R.id.txt_edit);
        ActivityController<BillEditActivity> edit = open(detail.get(), BillEditActivity.class);
        waitFor(() -> text(edit.get(), R.id.txt_amount).equals("1700.0元"));
        click(edit.get(), R.id.ly_shui_root);
        EditHydroelectricActivity water = open(edit.get(), EditHydroelectricActivity.class).get();
        waitFor(() -> text(water, R.id.edt_now).equals("120"));
        type(water, R.id.edt_now, "130");
        click(water, R.id.txt_right_button);
        waitFor(water::isFinishing);
        edit.pause().resume();
        // The water change adds 50: 1780 + 50 − 80 = 1750. If the reduction were counted twice the
        // total would be 1670.
        waitFor(() -> text(edit.get(), R.id.txt_amount).equals("1750.0元"));
        click(edit.get(), R.id.txt_right_button);
        waitFor(edit.get()::isFinishing);
        assertEquals(1750, issued.toPayTotal, 0.001);
    }

    @Test
    public void theTwentyFirstBillOfARoomComesAfterScrolling() throws Exception {
        // The paid bill is added first and the 20 issued bills after it; the paid bill's row ends
        // up last.
        bill(2);
        for (int i = 0; i < 20; i++) {
            bill(1);
        }
        // The first page shows 20 bills plus a footer. The adapter behind a list with a footer
        // counts the footer too, so it reports 21.
        RoomBillActivity bills = roomBills(21);
        ListView lv = list(bills);
        waitFor(() -> lv.getFooterViewsCount() == 1);
        // Selecting row 19 reaches the end of the first page, which loads the next page. The
        // footer is removed, and the 21 entries are now all bills.
        lv.setSelection(19);
        waitFor(() -> lv.getFooterViewsCount() == 0 && lv.getCount() == 21);
        assertEquals("已缴", cell(bills, 20, R.id.txt_state));
    }
}
