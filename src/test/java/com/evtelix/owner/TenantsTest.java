/*
 * Seeds the backend store with one owner, one building and four rooms, two of them leased. The
 * tests then drive the home screen's figures into their lists, and a room's check-out through its
 * forms to the statement. Each test checks both what the screens show and what the store holds
 * afterwards. The helpers chain: home() logs in, list() opens a figure's list, and roomDetail()
 * and checkOut() reach the check-out screen. statement() sends that screen, and checkOut() keeps
 * its controller in checkOutScreen so the screen can later be paused and resumed.
 */
package com.evtelix.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.evtelix.owner.activity.MainActivity;
import com.evtelix.owner.activity.bill.AddCostItemActivity;
import com.evtelix.owner.activity.bill.AddMitigateActivity;
import com.evtelix.owner.activity.bill.BillDetailActivity;
import com.evtelix.owner.activity.bill.BillSureActivity;
import com.evtelix.owner.activity.meter_reading.EditHydroelectricActivity;
import com.evtelix.owner.activity.room_manager.RoomDetailActivity;
import com.evtelix.owner.activity.tenant.CheckOutActivity;
import com.evtelix.owner.activity.tenant.CheckOutHistoryActivity;
import com.evtelix.owner.activity.tenant.ExpireSettingActivity;
import com.evtelix.owner.activity.tenant.TenantActivity;
import com.evtelix.owner.activity.tenant.TenantDueInActivity;
import com.evtelix.owner.activity.tenant.TenantExpireActivity;
import com.evtelix.owner.activity.tenant.TenantFurnishedActivity;
import com.evtelix.owner.activity.tenant.TenantOverdueActivity;
import com.evtelix.owner.activity.tenant.TenantRentActivity;
import com.evtelix.stub.Store;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** Tenant lists from the home figures, and checking a tenant out from a room. */
public class TenantsTest extends AppTest {
    /**
     * Phone of the owner account created before each test; home() logs in with it and the password
     * pw.
     */
    private static final String PHONE = "13700000077";
    /**
     * Year and month as the first seven characters of today's ISO date; every bill() is filed
     * under it.
     */
    private static final String MONTH = LocalDate.now().toString().substring(0, 7);
    private Store.User me;
    private Store.Building building;
    /** 101 rented to 李租客 until 60 days from now, 201 rented to 张租客 until next year, 102 and 103 vacant. */
    private Store.Room r101, r201, r102, r103;
    /**
     * Set by checkOut(); the meter test pauses and resumes it so the check-out screen loads again
     * after its water line was edited.
     */
    private org.robolectric.android.controller.ActivityController<CheckOutActivity> checkOutScreen;

    /**
     * Runs before each test and clears leases, bills, readings, past renters and expiry settings,
     * so nothing an earlier test left there is seen. Each change is made while holding the store's
     * monitor.
     */
    @Before
    public void rooms() {
        me = account(PHONE, "pw", true);
        synchronized (backend.store) {
            backend.store.leases.clear();
            backend.store.bills.clear();
            backend.store.readings.clear();
            backend.store.pastRenters.clear();
            backend.store.expireDays.clear();
            building = new Store.Building();
            building.buildingId = backend.store.nextId();
            building.ownerId = me.userId;
            building.bdName = "阳光公寓";
            backend.store.buildings.add(building);
            r101 = room("101", 60, "李租客", "13900000001");
            r201 = room("201", 400, "张租客", "13900000002");
            r102 = room("102", 0, null, null);
            // Only 102 is marked published, so the vacant list's 已发布 filter keeps 102 and drops
            // 103.
            r102.publishStatus = 1;
            r103 = room("103", 0, null, null);
        }
    }

    /** A room; with a renter, rented under a lease in force (as 0010303 and LeaseApi leave it) ending in `days`. */
    private Store.Room room(String no, int days, String renter, String phone) {
        // Every room rents at 1500; ids are drawn from the store's nextId().
        Store.Room r = new Store.Room();
        r.roomId = backend.store.nextId();
        r.buildingId = building.buildingId;
        r.roomNo = no;
        r.rentPrice = 1500;
        building.rooms.add(r);
        if (renter != null) {
            Store.Lease l = new Store.Lease();
            l.contId = backend.store.nextId();
            l.ownerId = me.userId;
            l.roomId = r.roomId;
            l.buildingId = building.buildingId;
            // contStatus 1 marks the lease in force. A confirmed statement leaves it at 4, and the
            // failed-load test sets 4 so that check-out finds no lease.
            l.contStatus = 1;
            l.tenantSDate = LocalDate.now().minusMonths(6).toString();
            // The end date decides expiry: 101 ends in 60 days, outside the default 30 days but
            // inside 90, which the expiry test relies on.
            l.tenantEDate = LocalDate.now().plusDays(days).toString();
            l.water = "10";
            l.power = "20";
            // Each row is group, key, label and amount. The deposit of 3000 and water at 5 a unit
            // drive the check-out figures: a meter going from 10 to 15 gives 5 × 5 = 25.0元, and
            // the owner returns 3000 − 25 = 2975.0元.
            String[][] fees = {{"10", "rent", "租金", "1500"}, {"10", "deposit", "押金", "3000"}, {"20", "water", "水费", "5"},
                    {"20", "power", "电费", "1"}, {"21", "waterShare", "水公摊", "0"}, {"21", "powerShare", "电公摊", "0"}};
            fees(l, fees);
            Store.Renter link = new Store.Renter();
            link.id = backend.store.nextId();
            link.roomId = r.roomId;
            link.name = renter;
            link.phone = phone;
            l.renters.add(link);
            backend.store.leases.add(l);
            r.lease = l;
            // A rent status of 1 and one renter make the room count as rented and tenanted; home()
            // waits for the rented figure to read 2.
            r.rentStatus = 1;
            r.renterCount = 1;
        }
        return r;
    }

    /** A bill of this month for the room's lease, begun `daysAgo` days ago, as the bill codes store one. */
    private Store.Bill bill(Store.Room r, int status, int daysAgo) {
        Store.Bill bill = new Store.Bill();
        bill.billPeriodId = backend.store.nextId();
        bill.contId = r.lease.contId;
        bill.roomId = r.roomId;
        bill.buildingId = building.buildingId;
        bill.ownerId = me.userId;
        bill.status = status;
        bill.month = MONTH;
        // The start date is daysAgo days back, so a bill begun 3 days ago shows as 逾期 3天. The end
        // date stays 20 days ahead whatever daysAgo is.
        bill.startDate = LocalDate.now().minusDays(daysAgo).toString();
        bill.endDate = LocalDate.now().plusDays(20).toString();
        bill.toPayTotal = 1500;
        backend.store.bills.add(bill);
        return bill;
    }

    /** Logs in; the home figures have arrived. */
    private MainActivity home() throws Exception {
        // The rented figure reading 2, one per leased room, is taken as the sign that the home
        // figures have loaded.
        MainActivity main = follow(logIn(PHONE, "pw"), MainActivity.class);
        waitFor(() -> "2".equals(text(main, R.id.txt_sum_yizu)));
        return main;
    }

    /** Taps a home figure and opens the list it names, once its rows (groups) have arrived. */
    private <T extends Activity> T list(MainActivity main, int figure, Class<T> screen, int groups) throws Exception {
        main.findViewById(figure).performClick();
        T list = follow(main, screen);
        // groups is the group count expected once the list has loaded; the tests pass 1.
        waitFor(() -> rows(list).getGroupCount() == groups);
        return list;
    }

    private static ExpandableListAdapter rows(Activity list) {
        return ((ExpandableListView) list.findViewById(R.id.expand_listview)).getExpandableListAdapter();
    }

    /**
     * The adapter is asked for a fresh child view with nothing to reuse, so clicks on it run the
     * row's own listeners rather than the list's child-click listener.
     */
    private static View row(Activity list, int group, int child) {
        ExpandableListView view = (ExpandableListView) list.findViewById(R.id.expand_listview);
        return view.getExpandableListAdapter().getChildView(group, child, false, null, view);
    }

    /** Taps a row through the list's child-click listener. */
    private static void tapRow(Activity list, int child) {
        ExpandableListView view = (ExpandableListView) list.findViewById(R.id.expand_listview);
        // The group must be expanded for its children to have flat positions. With group 0 at flat
        // position 0, child n sits at 1 + n, and the id passed is n.
        view.expandGroup(0);
        view.performItemClick(row(list, 0, child), 1 + child, child);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * A waitFor whose condition already holds; the tests call it between typing and tapping.
     */
    private static void idle() throws InterruptedException {
        waitFor(() -> true);
    }

    /** The room's detail, reached from the tenants list, with the room loaded. */
    private RoomDetailActivity roomDetail(Store.Room r) throws Exception {
        TenantActivity tenants = list(home(), R.id.ly_zuke_root, TenantActivity.class, 1);
        // r101 is taken as the first row and any other room as the second.
        row(tenants, 0, r == r101 ? 0 : 1).performClick();
        RoomDetailActivity detail = follow(tenants, RoomDetailActivity.class);
        // A non-empty floor number marks the room as loaded.
        waitFor(() -> !text(detail, R.id.txt_floor_num).isEmpty());
        return detail;
    }

    /** F1's screen: the room's 退房 button, with the settlement loaded (its controller kept in `checkOutScreen`). */
    private CheckOutActivity checkOut(Store.Room r) throws Exception {
        RoomDetailActivity detail = roomDetail(r);
        detail.findViewById(R.id.txt_tuifang).performClick();
        // Built from the started intent rather than opened with follow(), so the controller can be
        // kept for a later pause and resume.
        checkOutScreen = Robolectric.buildActivity(CheckOutActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        CheckOutActivity checkOut = checkOutScreen.get();
        // Stops on either outcome: the settlement loaded and showing what the renter pays, or a
        // dialog with an info text, such as the block raised by an unsettled bill.
        waitFor(() -> !text(checkOut, R.id.txt_renter_pay).isEmpty()
                || ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txt_info) != null);
        return checkOut;
    }

    /** Runs the screen `from` opened for a result, lets `fill` type into it and tap its button, and hands the answer back. */
    private static <T extends Activity> T forResult(Activity from, Class<T> cls, String... typed) throws Exception {
        // Pops the start from the for-result list. The next line then drops the same start from
        // the plain started list, so the test's later peeks see only starts that come after it.
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), asked.intent.getComponent().getClassName());
        T child = Robolectric.buildActivity(cls, asked.intent).setup().get();
        // Field order per form: the cost form takes name then amount, and the reduction form takes
        // type, amount, then note. Fewer typed values leave the later fields empty, which the
        // validation test uses; more values than the form has would overrun the array.
        int[] fields = cls == AddCostItemActivity.class ? new int[]{R.id.edt_name, R.id.edt_amount}
                : new int[]{R.id.edt_type, R.id.edt_amount, R.id.edt_info};
        for (int i = 0; i < typed.length; i++) {
            type(child, fields[i], typed[i]);
        }
        idle();
        child.findViewById(R.id.txt_right_button).performClick();
        // The form finishes only when it accepts its fields. Only then are its result code and
        // intent handed back to the check-out screen; otherwise it stays open and nothing is
        // returned.
        if (child.isFinishing()) {
            shadowOf(from).receiveResult(asked.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        }
        return child;
    }

    /** Sends the check-out as loaded, marked abnormal, and opens the statement it made. */
    private CheckOutHistoryActivity statement() throws Exception {
        CheckOutActivity checkOut = checkOut(r101);
        ((android.widget.RadioGroup) checkOut.findViewById(R.id.radiogroup)).getChildAt(1).performClick();
        idle();
        checkOut.findViewById(R.id.txt_ok).performClick();
        // Waits until sending the check-out has started the next screen, which follow() then
        // opens.
        waitFor(() -> shadowOf(checkOut).peekNextStartedActivity() != null);
        CheckOutHistoryActivity history = follow(checkOut, CheckOutHistoryActivity.class);
        waitFor(() -> !text(history, R.id.txt_type).isEmpty());
        return history;
    }

    /**
     * Returns the first stored bill of the given type, or null if there is none; the tests ask for
     * type 2, the check-out statement.
     */
    private Store.Bill stored(int type) {
        for (Store.Bill bill : backend.store.bills) {
            if (bill.type == type) {
                return bill;
            }
        }
        return null;
    }

    @Test
    public void theTenantsFigureOpensTheTenantsWhosePhoneDials() throws Exception {
        MainActivity main = home();
        assertEquals("2", text(main, R.id.txt_sum_zuke));
        TenantActivity tenants = list(main, R.id.ly_zuke_root, TenantActivity.class, 1);
        // Two children, one per rented room's tenant, before any search.
        assertEquals(2, rows(tenants).getChildrenCount(0));
        // Searching 张 leaves only 201's tenant. Its phone icon starts a call intent, and the row
        // opens that room's detail with the room id as a string extra.
        type(tenants, R.id.edt_keyword, "张");
        tenants.findViewById(R.id.txt_do_search).performClick();
        waitFor(() -> rows(tenants).getChildrenCount(0) == 1);
        View row = row(tenants, 0, 0);
        assertEquals("张租客", text(row, R.id.txt_name));
        assertEquals("201", text(row, R.id.txt_room));
        row.findViewById(R.id.txt_tel).performClick();
        Intent call = shadowOf(tenants).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000002", call.getDataString());
        row.performClick();
        assertEquals(r201.roomId + "", follow(tenants, RoomDetailActivity.class).getIntent().getExtras().getString("roomId"));
    }

    @Test
    public void theRentedFigureOpensTheRentedRooms() throws Exception {
        MainActivity main = home();
        TenantFurnishedActivity rented = list(main, R.id.ly_yizu_root, TenantFurnishedActivity.class, 1);
        assertEquals(2, rows(rented).getChildrenCount(0));
        // 101 comes first, so tapping child 1 opens 201.
        assertEquals("101", text(row(rented, 0, 0), R.id.txt_room_id));
        tapRow(rented, 1);
        assertEquals(r201.roomId + "", follow(rented, RoomDetailActivity.class).getIntent().getExtras().getString("roomId"));
    }

    @Test
    public void theVacantFigureOpensTheVacantRoomsFilteredByPublishing() throws Exception {
        MainActivity main = home();
        assertEquals("2", text(main, R.id.txt_sum_daizu));
        TenantRentActivity vacant = list(main, R.id.ly_daizu_root, TenantRentActivity.class, 1);
        assertEquals(2, rows(vacant).getChildrenCount(0));
        idle();
        // The state picker opens a dialog listing choices; the item reading 已发布 is clicked through
        // the list so that its item listener runs.
        vacant.findViewById(R.id.txt_state).performClick();
        ListView choices = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        for (int i = 0; i < choices.getAdapter().getCount(); i++) {
            if (choices.getAdapter().getItem(i).toString().equals("已发布")) {
                choices.performItemClick(choices.getAdapter().getView(i, null, choices), i, i);
            }
        }
        waitFor(() -> rows(vacant).getChildrenCount(0) == 1);
        assertEquals("102", text(row(vacant, 0, 0), R.id.txt_room_num));
        tapRow(vacant, 0);
        assertEquals(r102.roomId + "", follow(vacant, RoomDetailActivity.class).getIntent().getExtras().getString("roomId"));
    }

    @Test
    public void theExpiryDaysDecideWhatExpiresInTheListAndOnTheDashboard() throws Exception {
        MainActivity main = home();
        // With the default of 30 days neither lease expires: 101 ends in 60 days and 201 in 400.
        assertEquals("0", text(main, R.id.txt_sum_daoqi));
        main.findViewById(R.id.ly_daoqi_root).performClick();
        TenantExpireActivity expiring = follow(main, TenantExpireActivity.class);
        idle();
        assertEquals(0, rows(expiring).getGroupCount());
        View back = expiring.findViewById(R.id.img_back);
        // The right-hand icon must lie to the right of the back icon in the laid-out title bar.
        assertTrue(expiring.findViewById(R.id.img_right).getLeft() >= back.getRight());
        expiring.findViewById(R.id.img_right).performClick();
        ExpireSettingActivity setting = follow(expiring, ExpireSettingActivity.class);
        waitFor(() -> text(setting, R.id.edt_days).equals("30"));
        type(setting, R.id.edt_days, "90");
        setting.findViewById(R.id.txt_submit).performClick();
        waitFor(setting::isFinishing);
        assertEquals(90, (int) backend.store.expireDays.get(me.userId));
        idle();
        // The list reloads only when searched again; with 90 days, 101 falls inside and shows its
        // 60 days left.
        expiring.findViewById(R.id.txt_do_search).performClick();
        waitFor(() -> rows(expiring).getGroupCount() == 1);
        assertEquals(1, rows(expiring).getChildrenCount(0));
        assertEquals("101", text(row(expiring, 0, 0), R.id.txt_name));
        assertEquals("60天", text(row(expiring, 0, 0), R.id.txt_day_sum));
        tapRow(expiring, 0);
        assertEquals(r101.roomId + "", follow(expiring, RoomDetailActivity.class).getIntent().getExtras().getString("roomId"));
        // A fresh home screen shows the new expiry count of 1.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> "1".equals(text(again, R.id.txt_sum_daoqi)));
    }

    @Test
    public void theBillsToIssueOpenTheConfirmOrTheDetail() throws Exception {
        // One bill has status 0 and the other status 1. The home count of bills to issue reads 1.
        // In the list, status 0 routes to the confirm screen and status 1 to the detail, each
        // carrying billPeriodId inside the Bundle extra.
        Store.Bill toConfirm = bill(r101, 0, 1);
        Store.Bill issued = bill(r201, 1, 0);
        MainActivity main = home();
        assertEquals("1", text(main, R.id.txt_wait_bill));
        TenantDueInActivity due = list(main, R.id.ly_daichudan, TenantDueInActivity.class, 1);
        assertEquals(2, rows(due).getChildrenCount(0));
        assertEquals("待缴费", text(row(due, 0, 1), R.id.txt_todo));
        tapRow(due, 0);
        Intent sure = shadowOf(due).getNextStartedActivity();
        assertEquals(BillSureActivity.class.getName(), sure.getComponent().getClassName());
        assertEquals(toConfirm.billPeriodId, sure.getBundleExtra("Bundle").getInt("billPeriodId"));
        tapRow(due, 1);
        Intent detail = shadowOf(due).getNextStartedActivity();
        assertEquals(BillDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(issued.billPeriodId, detail.getBundleExtra("Bundle").getInt("billPeriodId"));
    }

    @Test
    public void theOverdueBillsAreRemindedEachOne() throws Exception {
        Store.Bill a = bill(r101, 1, 3);
        Store.Bill b = bill(r201, 1, 1);
        // A third bill begun today is not overdue, so both the figure and the list stay at 2.
        bill(r201, 1, 0).startDate = LocalDate.now().toString();
        MainActivity main = home();
        assertEquals("2", text(main, R.id.txt_sum_overdue));
        TenantOverdueActivity overdue = list(main, R.id.ly_overdue, TenantOverdueActivity.class, 1);
        assertEquals(2, rows(overdue).getChildrenCount(0));
        assertEquals("逾期\n3天", text(row(overdue, 0, 0), R.id.txt_due_time));
        assertEquals("李租客", text(row(overdue, 0, 0), R.id.txt_name));
        ShadowToast.reset();
        idle();
        // One tap reminds every overdue bill, and each records a single 催缴 in its sent list.
        overdue.findViewById(R.id.txt_ok).performClick();
        waitFor(() -> "催缴成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[催缴]", a.sent.toString());
        assertEquals("[催缴]", b.sent.toString());
    }

    @Test
    public void checkingOutSettlesMetersCostsAndReductionsIntoAStatement() throws Exception {
        // An unpaid bill begun 3 days ago raises the confirm dialog at OK, and confirming deletes
        // that bill.
        Store.Bill unpaid = bill(r101, 1, 3);
        Store.Reading water = new Store.Reading();
        water.roomId = r101.roomId;
        // A type 3 reading from 10 to 15 is 5 units of water at 5 each, so 25.0元.
        water.type = 3;
        water.oldDigit = 10;
        water.digit = 15;
        backend.store.readings.add(water);
        CheckOutActivity checkOut = checkOut(r101);
        assertEquals("25.0元", text(checkOut, R.id.txt_shui_amount));
        assertEquals("3000.0", text(checkOut, R.id.edt_yajin));
        assertEquals("2975.0元", text(checkOut, R.id.txt_owner_pay));
        idle();
        checkOut.findViewById(R.id.ly_shui_root).performClick();
        EditHydroelectricActivity line = follow(checkOut, EditHydroelectricActivity.class);
        waitFor(() -> text(line, R.id.edt_now).equals("15"));
        type(line, R.id.edt_now, "20");
        idle();
        line.findViewById(R.id.txt_right_button).performClick();
        waitFor(line::isFinishing);
        // Pausing and resuming the kept controller makes the screen load again. The reading now at
        // 20 gives 10 × 5 = 50.0元, and the owner returns 3000 − 50 = 2950.0元.
        checkOutScreen.pause().resume();
        waitFor(() -> text(checkOut, R.id.txt_shui_amount).equals("50.0元"));
        assertEquals("2950.0元", text(checkOut, R.id.txt_owner_pay));
        idle();
        checkOut.findViewById(R.id.img_add_cost).performClick();
        // A cost of 100 lowers the owner's return and a reduction of 25 raises it: 2950 − 100 + 25
        // = 2875.0元.
        forResult(checkOut, AddCostItemActivity.class, "清洁费", "100");
        idle();
        checkOut.findViewById(R.id.img_reduce_cost).performClick();
        forResult(checkOut, AddMitigateActivity.class, "老客户", "25", "优惠");
        assertEquals("2875.0元", text(checkOut, R.id.txt_owner_pay));
        type(checkOut, R.id.edt_mark, "钥匙已交");
        idle();
        checkOut.findViewById(R.id.txt_ok).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("本房间还有未支付订单\n如确认退房，则会删除账单", ((TextView) confirm.findViewById(R.id.txt_info)).getText().toString());
        confirm.findViewById(R.id.txy_ok).performClick();
        waitFor(() -> shadowOf(checkOut).peekNextStartedActivity() != null);
        CheckOutHistoryActivity history = follow(checkOut, CheckOutHistoryActivity.class);
        waitFor(() -> !text(history, R.id.txt_type).isEmpty());
        assertEquals("正常退房", text(history, R.id.txt_type));
        assertEquals("房东退还", text(history, R.id.txt_state));
        assertEquals("¥2875.0", text(history, R.id.txt_topay_total));
        assertEquals("钥匙已交", text(history, R.id.txt_remark));
        assertEquals(2, ((ListView) history.findViewById(R.id.listview_reduce)).getAdapter().getCount());
        Store.Bill stored = stored(2);
        // The statement is stored as type 2 with a negative total when the owner pays, here −2875.
        // The room stays rented until the statement is confirmed.
        assertEquals(-2875, stored.toPayTotal, 0.001);
        assertFalse(backend.store.bills.contains(unpaid));
        assertEquals(1, r101.rentStatus);
    }

    @Test
    public void confirmingTheStatementEndsTheLeaseAndFreesTheRoom() throws Exception {
        CheckOutHistoryActivity history = statement();
        assertEquals("异常退房", text(history, R.id.txt_type));
        idle();
        // Confirming finishes the screen and frees the room: rent status 0, lease status 4,
        // statement status 2, and the renter moved to the past renters. The vacant figure on home
        // becomes 3.
        history.findViewById(R.id.txt_ok).performClick();
        waitFor(history::isFinishing);
        assertEquals(0, r101.rentStatus);
        assertEquals(4, backend.store.leases.get(0).contStatus);
        assertEquals(2, stored(2).status);
        assertEquals("李租客", backend.store.pastRenters.get(0).name);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> "3".equals(text(main, R.id.txt_sum_daizu)));
        // Reopening the statement with the same intent now shows its payment info.
        CheckOutHistoryActivity again = Robolectric.buildActivity(CheckOutHistoryActivity.class, history.getIntent()).setup().get();
        waitFor(() -> again.findViewById(R.id.ly_pay_info).getVisibility() == View.VISIBLE);
        assertEquals("现金支付", text(again, R.id.txt_pay_type));
    }

    @Test
    public void aBillNotYetSettledBlocksTheCheckOut() throws Exception {
        // A bill with status 3 blocks the check-out: the dialog's OK closes the screen, and no
        // statement is stored.
        bill(r101, 3, 0);
        CheckOutActivity checkOut = checkOut(r101);
        Dialog block = ShadowDialog.getLatestDialog();
        assertEquals("有未结算的账单", ((TextView) block.findViewById(R.id.txt_info)).getText().toString());
        block.findViewById(R.id.txy_ok).performClick();
        assertTrue(checkOut.isFinishing());
        assertEquals(null, stored(2));
    }

    @Test
    public void theCostAndReductionFormsAskForEachField() throws Exception {
        CheckOutActivity checkOut = checkOut(r101);
        // Each row types one more field than the last, so the toast names the first field still
        // empty and the form stays open.
        String[][] cost = {{}, {"清洁费"}};
        String[] costMessages = {"请输入名称", "请输入费用"};
        for (int i = 0; i < cost.length; i++) {
            idle();
            checkOut.findViewById(R.id.img_add_cost).performClick();
            ShadowToast.reset();
            assertFalse(forResult(checkOut, AddCostItemActivity.class, cost[i]).isFinishing());
            assertEquals(costMessages[i], ShadowToast.getTextOfLatestToast());
        }
        String[][] reduction = {{}, {"老客户"}, {"老客户", "25"}};
        String[] reductionMessages = {"输入类型", "输入费用", "输入减免说明"};
        for (int i = 0; i < reduction.length; i++) {
            idle();
            checkOut.findViewById(R.id.img_reduce_cost).performClick();
            ShadowToast.reset();
            assertFalse(forResult(checkOut, AddMitigateActivity.class, reduction[i]).isFinishing());
            assertEquals(reductionMessages[i], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void theStatementIsSentToTheTenantBySms() throws Exception {
        Store.Reading water = new Store.Reading();
        water.roomId = r101.roomId;
        water.type = 3;
        // With no old digit set, the expected 1950 paid by the tenant matches (1000 − 10) × 5 −
        // 3000, where 10 is the lease's water figure.
        water.digit = 1000;
        backend.store.readings.add(water);
        CheckOutHistoryActivity history = statement();
        assertEquals("租客支付", text(history, R.id.txt_state));
        assertEquals("¥1950.0", text(history, R.id.txt_topay_total));
        idle();
        history.findViewById(R.id.txt_bill).performClick();
        ListView choices = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        ShadowToast.reset();
        // Tapping the first choice in the send dialog records 短信账单 on the statement.
        choices.performItemClick(choices.getAdapter().getView(0, null, choices), 0, 0);
        waitFor(() -> "账单发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[短信账单]", stored(2).sent.toString());
    }

    @Test
    public void okOnACheckOutThatFailedToLoadKeepsTheScreen() throws Exception {
        RoomDetailActivity detail = roomDetail(r101);
        // The lease is ended only after the detail has loaded. The detail therefore opens
        // normally, but check-out finds no lease in force and shows a toast; OK then does nothing.
        r101.lease.contStatus = 4;
        detail.findViewById(R.id.txt_tuifang).performClick();
        CheckOutActivity checkOut = follow(detail, CheckOutActivity.class);
        waitFor(() -> "该房间没有在租的合同".equals(ShadowToast.getTextOfLatestToast()));
        checkOut.findViewById(R.id.txt_ok).performClick();
        idle();
        assertFalse(checkOut.isFinishing());
    }

    @Test
    public void removingAReductionGivesBackWhatItTook() throws Exception {
        CheckOutActivity checkOut = checkOut(r101);
        checkOut.findViewById(R.id.img_reduce_cost).performClick();
        forResult(checkOut, AddMitigateActivity.class, "老客户", "25", "优惠");
        // 3000 + 25 = 3025.0元; deleting the row at position 1, the reduction just added, brings
        // back 3000.0元.
        assertEquals("3025.0元", text(checkOut, R.id.txt_owner_pay));
        ListView reductions = (ListView) checkOut.findViewById(R.id.listview_reduce);
        reductions.getAdapter().getView(1, null, reductions).findViewById(R.id.img_delete).performClick();
        assertEquals("3000.0元", text(checkOut, R.id.txt_owner_pay));
    }

    @Test
    public void aTenantSearchWithNoHitsEmptiesTheList() throws Exception {
        TenantActivity tenants = list(home(), R.id.ly_zuke_root, TenantActivity.class, 1);
        type(tenants, R.id.edt_keyword, "王");
        tenants.findViewById(R.id.txt_do_search).performClick();
        // No hits leave zero groups rather than one empty group.
        waitFor(() -> rows(tenants).getGroupCount() == 0);
    }

    @Test
    public void aReopenedCheckOutKeepsTheReductionSentBefore() throws Exception {
        CheckOutActivity checkOut = checkOut(r101);
        checkOut.findViewById(R.id.img_reduce_cost).performClick();
        forResult(checkOut, AddMitigateActivity.class, "老客户", "25", "优惠");
        idle();
        checkOut.findViewById(R.id.txt_ok).performClick();
        waitFor(() -> shadowOf(checkOut).peekNextStartedActivity() != null);
        // A second checkOut() loads the screen anew. It still lists the reduction, and 3025.0元
        // shows that the reduction still counts.
        CheckOutActivity again = checkOut(r101);
        assertEquals(2, ((ListView) again.findViewById(R.id.listview_reduce)).getAdapter().getCount());
        assertEquals("3025.0元", text(again, R.id.txt_owner_pay));
    }
}
