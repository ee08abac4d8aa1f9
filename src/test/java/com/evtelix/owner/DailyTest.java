/*
 * Robolectric tests for the owner app's daily-rental screens, run against the shared in-memory
 * store. Setup gives the owner a daily building with rooms 301 and 302. Each test opens the daily
 * list from 更多, checks a guest in through the registration form (a room chooser run for result, ID
 * photos, and an optional online payment whose QR code is decoded with ZXing), then follows the
 * guest into the detail, renewal, checkout and statistics screens. Assertions check both the
 * labels on screen and the Store records those screens change. open here takes the first intent
 * still waiting to start, and click idles the main looper after each tap.
 */
package com.evtelix.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evtelix.owner.activity.MainActivity;
import com.evtelix.owner.activity.daily_rental.ChooseLiveRoomActivity;
import com.evtelix.owner.activity.daily_rental.DailyForRenewalActivity;
import com.evtelix.owner.activity.daily_rental.DailyRentBackActivity;
import com.evtelix.owner.activity.daily_rental.DailyRentalActivity;
import com.evtelix.owner.activity.daily_rental.DailyRentalStatisticsActivity;
import com.evtelix.owner.activity.daily_rental.DailyRentalUserDetailActivity;
import com.evtelix.owner.activity.daily_rental.DailyRentalUsersActivity;
import com.evtelix.owner.activity.more.MoreActivity;
import com.evtelix.owner.activity.room_manager.BuildRoomsActivity;
import com.evtelix.owner.activity.room_manager.RoomsManagerActivity;
import com.evtelix.owner.activity.tenant.ChoosePayTypeActivity;
import com.evtelix.owner.activity.tenant.OnlinePayActivity;
import com.evtelix.owner.util.TimeUtil;
import com.evtelix.stub.Store;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Daily rental: 更多 → 日租, and a daily room of a building's room grid. */
public class DailyTest extends AppTest {
    private static final String PHONE = "13700000066";
    /**
     * A shortcut to backend.store. Tests read stays.get(0) and payOrders.get(0), which is why
     * setup empties both lists.
     */
    private Store store;
    private Store.Building building;
    private Store.Room room;
    /**
     * Set by dailyList; theGuestShowsByContractAndByRoom uses it to get from the home grid to the
     * room screens.
     */
    private MainActivity main;

    /** An owner with 日租楼: daily rooms 301 and 302, as adding them (0010202, 0010207) stores them. */
    @Before
    public void records() {
        store = backend.store;
        // The lists are cleared under the store's monitor.
        synchronized (store) {
            store.stays.clear();
            store.payOrders.clear();
        }
        // Storage and camera are granted so that picking ID photos goes ahead without a permission
        // prompt.
        shadowOf((android.app.Application) context()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Store.User owner = account(PHONE, "pw", true);
        building = new Store.Building();
        building.buildingId = store.nextId();
        building.ownerId = owner.userId;
        building.bdName = "日租楼";
        // rentType 1 on both the building and its rooms makes them daily-rental ones. The rooms
        // are left with the default rentStatus, which check-in changes to 1.
        building.rentType = 1;
        building.floorsQuan = 3;
        for (String no : new String[] {"301", "302"}) {
            Store.Room r = new Store.Room();
            r.roomId = store.nextId();
            r.buildingId = building.buildingId;
            r.roomNo = no;
            r.floor = 3;
            r.rentType = 1;
            building.rooms.add(r);
        }
        // The room the tests check in to and check on: 301.
        room = building.rooms.get(0);
        store.buildings.add(building);
    }

    /** 更多 → 日租: the daily rental list with its first load in. */
    private ActivityController<DailyRentalActivity> dailyList() throws Exception {
        main = follow(logIn(PHONE, "pw"), MainActivity.class);
        tile(main, R.id.gridview, "更多");
        MoreActivity more = open(main, MoreActivity.class).get();
        tile(more, R.id.gridview2, "日租");
        ActivityController<DailyRentalActivity> list = open(more, DailyRentalActivity.class);
        // The first load is done when the list shows its single building group.
        waitFor(() -> groups(list.get()).getExpandableListAdapter().getGroupCount() == 1);
        return list;
    }

    /** The screen the given one started last, running. */
    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> screen) {
        // This takes the first intent still waiting, not the last, and fails if it was started for
        // a different class.
        android.content.Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was opened", next);
        while (shadowOf(from).getNextStartedActivity() != null) {
            // the screens started before it were opened by the test already
        }
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup();
    }

    /** Taps a view; ButterKnife lets the next tap through once the looper has run. */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static ExpandableListView groups(Activity screen) {
        return (ExpandableListView) screen.findViewById(R.id.expand_listview);
    }

    /** A text of the guest row (building group, row) of the daily list. */
    private static String guest(DailyRentalActivity list, int row, int id) {
        ExpandableListView lv = groups(list);
        // Row of group 0, the only building in most tests.
        return ((TextView) lv.getExpandableListAdapter().getChildView(0, row, false, null, lv).findViewById(id)).getText().toString();
    }

    /** The toast a tap on the screen's button shows. */
    private static String says(Activity screen, int id) throws Exception {
        // Clears the last toast so that only the toast from this tap is returned.
        ShadowToast.reset();
        click(screen, id);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** 人员登记 from the list: room 301 chosen through ChooseLiveRoomActivity. */
    private DailyRentalUsersActivity register(DailyRentalActivity list) throws Exception {
        click(list, R.id.txt_daily_reantal_users);
        DailyRentalUsersActivity form = open(list, DailyRentalUsersActivity.class).get();
        click(form, R.id.txt_choose_room);
        // The form asks for the room with a result; the chooser is built from that request and the
        // result is handed back by hand.
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        ChooseLiveRoomActivity choose = Robolectric.buildActivity(ChooseLiveRoomActivity.class, asked.intent).setup().get();
        ExpandableListView rooms = groups(choose);
        waitFor(() -> rooms.getExpandableListAdapter().getGroupCount() == 1);
        // Both daily rooms are offered, and tapping the first child's name picks 301 and finishes
        // the chooser.
        assertEquals(2, rooms.getExpandableListAdapter().getChildrenCount(0));
        rooms.getExpandableListAdapter().getChildView(0, 0, false, null, rooms).findViewById(R.id.txt_name).performClick();
        shadowOf(form).receiveResult(asked.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals("日租楼301", text(form, R.id.txt_room_name));
        return form;
    }

    /** The guest's details, as typed and picked on the form. */
    private static void fill(DailyRentalUsersActivity form) throws Exception {
        type(form, R.id.edt_name, "张三");
        type(form, R.id.edt_cardnum, "110101199001011234");
        click(form, R.id.txt_nationality);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).performItemClick(null, 0, 0);
        type(form, R.id.txt_birthday, "1990-01-01");
        type(form, R.id.edt_address, "北京市东城区");
        type(form, R.id.edt_tel, "13912345678");
        // Rent 200 plus deposit 150 make the 350 that the payment screens show.
        type(form, R.id.edt_rentPrice, "200");
        type(form, R.id.edt_depositPrice, "150");
    }

    /** Checks a guest in to 301 for one night from the list; the list reloads on return. */
    private void checkIn(ActivityController<DailyRentalActivity> list, boolean online) throws Exception {
        DailyRentalUsersActivity form = register(list.get());
        fill(form);
        if (online) {
            RadioGroup payWay = (RadioGroup) form.findViewById(R.id.radiogroup2);
            // Child 1 of the pay-way group selects online payment.
            payWay.check(payWay.getChildAt(1).getId());
        }
        click(form, R.id.ly_zm);
        pickPhotos(form, "front.jpg");
        click(form, R.id.ly_fm);
        pickPhotos(form, "back.jpg");
        click(form, R.id.txt_ok);
        // With online payment the form goes on to the pay-type screen, so the payment is taken
        // only after the form has finished.
        waitFor(form::isFinishing);
        if (online) {
            pay(form);
        }
        list.pause().resume();
        waitFor(() -> groups(list.get()).getExpandableListAdapter().getChildrenCount(0) == 1);
    }

    /** The row of the checked-in guest opens the guest's details. */
    private ActivityController<DailyRentalUserDetailActivity> detail(DailyRentalActivity list) throws Exception {
        ExpandableListView lv = groups(list);
        // The group must be expanded so that flat position 1, the row after the group header at 0,
        // is the first guest.
        lv.expandGroup(0);
        lv.performItemClick(null, 1, 0);
        ActivityController<DailyRentalUserDetailActivity> detail = open(list, DailyRentalUserDetailActivity.class);
        waitFor(() -> text(detail.get(), R.id.edt_name).equals("张三"));
        return detail;
    }

    private static String decode(ImageView code) throws Exception {
        // Reads the ARGB pixels of the QR bitmap into a luminance source, binarizes it, and
        // decodes it with ZXing's QR reader.
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    /** K3: pick WeChat on the pay-type screen the form opened; the QR code holds the order's URL. */
    private void pay(Activity from) throws Exception {
        ChoosePayTypeActivity types = open(from, ChoosePayTypeActivity.class).get();
        ListView list = (ListView) types.findViewById(R.id.lisetview);
        // Two pay types are offered, and entry 0 is WeChat.
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("¥350.0", text(types, R.id.txt_amount));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        waitFor(() -> shadowOf(types).peekNextStartedActivity() != null);
        OnlinePayActivity qr = open(types, OnlinePayActivity.class).get();
        // Opening the pay screen has created the order: 350 for the new stay, not paid yet, and
        // its code URL is what the QR code holds.
        Store.PayOrder order = store.payOrders.get(0);
        assertEquals(350.0, order.totalFee, 0.001);
        assertEquals(store.stays.get(0).contId, order.contId);
        assertFalse(order.paid);
        assertEquals("微信扫码支付", text(qr, R.id.txt_type));
        assertEquals("¥350.0", text(qr, R.id.txt_amount));
        assertEquals(order.codeUrl, decode((ImageView) qr.findViewById(R.id.img_code)));
        assertEquals("支付完成", text(qr, R.id.txt_right_button));
        click(qr, R.id.txt_right_button);
        // 支付完成 only closes the screen; the order stays unpaid.
        assertTrue(qr.isFinishing());
    }

    @Test
    public void checkingAGuestInListsTheStayAndRentsTheRoom() throws Exception {
        ActivityController<DailyRentalActivity> list = dailyList();
        // No guest is listed before the check-in.
        assertEquals(0, groups(list.get()).getExpandableListAdapter().getChildrenCount(0));
        checkIn(list, false);

        assertEquals("301", guest(list.get(), 0, R.id.txt_room_no));
        assertEquals("张三·男", guest(list.get(), 0, R.id.txt_name));
        assertEquals("在住", guest(list.get(), 0, R.id.txt_state));
        Store.Stay stay = store.stays.get(0);
        assertEquals(room.roomId, stay.roomId);
        // The back ID photo was uploaded to the backend, and the stay keeps its URL under /files/.
        assertTrue(stay.certBack.startsWith(backend.url() + "/files/"));
        assertEquals(1, room.rentStatus);

        // The keyword narrows the list: no guest of that name.
        type(list.get(), R.id.edt_keyword, "李四");
        click(list.get(), R.id.txt_search);
        waitFor(() -> groups(list.get()).getExpandableListAdapter().getChildrenCount(0) == 0);
    }

    @Test
    public void payingOnlineShowsTheQrCodeOfTheOrder() throws Exception {
        ActivityController<DailyRentalActivity> list = dailyList();
        checkIn(list, true);
        // The stay's first payment is recorded with payWay 0, the online way.
        assertEquals(0, store.stays.get(0).pays.get(0).payWay);
        // K7: the online payment is received once its order is paid, which only the test does here.
        assertEquals("移动支付：0.0", mobile(list.get()));
        store.payOrders.get(0).paid = true;
        // mobile reopens the statistics screen on each call, so the second call reads the order
        // after it was marked paid.
        assertEquals("移动支付：350.0", mobile(list.get()));
    }

    /** 统计's 移动支付 figure, opened from the list. */
    private static String mobile(DailyRentalActivity list) throws Exception {
        click(list, R.id.txt_daily_reantal_statistics);
        DailyRentalStatisticsActivity stats = open(list, DailyRentalStatisticsActivity.class).get();
        waitFor(() -> !text(stats, R.id.txt_mobile).equals("移动支付："));
        return text(stats, R.id.txt_mobile);
    }

    @Test
    public void theGuestShowsByContractAndByRoom() throws Exception {
        ActivityController<DailyRentalActivity> list = dailyList();
        checkIn(list, false);
        DailyRentalUserDetailActivity byContract = detail(list.get()).get();
        assertEquals("日租楼301", text(byContract, R.id.txt_room_name));
        assertEquals("200元", text(byContract, R.id.edt_rentPrice));
        // The payment history begins with the 350 cash payment made at check-in.
        assertTrue(text(byContract, R.id.txt_pay_type).startsWith("¥350.00 现金 "));

        // 房屋管理 → 日租楼 → the rented daily room 301.
        GridView grid = (GridView) main.findViewById(R.id.gridview);
        // Cell 0 of the home grid is 房屋管理.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        RoomsManagerActivity buildings = open(main, RoomsManagerActivity.class).get();
        ListView lv = (ListView) buildings.findViewById(R.id.listview);
        waitFor(() -> lv.getAdapter().getCount() == 1);
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        BuildRoomsActivity rooms = open(buildings, BuildRoomsActivity.class).get();
        ListView floors = (ListView) rooms.findViewById(R.id.listview);
        waitFor(() -> floors.getAdapter().getCount() == 1);
        GridView floor = (GridView) floors.getAdapter().getView(0, null, floors).findViewById(R.id.mygridview);
        // Room 301 is rented daily, so tapping it opens the guest's details rather than a room
        // screen.
        floor.performItemClick(floor.getAdapter().getView(0, null, floor), 0, 0);
        DailyRentalUserDetailActivity byRoom = open(rooms, DailyRentalUserDetailActivity.class).get();
        waitFor(() -> text(byRoom, R.id.edt_name).equals("张三"));
        assertEquals("110101199001011234", text(byRoom, R.id.edt_cardnum));
    }

    @Test
    public void extendingAStayMovesItsEndDate() throws Exception {
        ActivityController<DailyRentalActivity> list = dailyList();
        checkIn(list, false);
        ActivityController<DailyRentalUserDetailActivity> shown = detail(list.get());
        DailyRentalUserDetailActivity detail = shown.get();
        click(detail, R.id.txt_goon);
        DailyForRenewalActivity renew = open(detail, DailyForRenewalActivity.class).get();
        // The renewal starts from the stay's current end, the day after check-in.
        assertEquals(TimeUtil.getNextDay(1), text(renew, R.id.txt_time));
        click(renew, R.id.txt_days);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).performItemClick(null, 1, 1);
        // Entry 1 of the days dialog is two nights: 2 × 200 = 400. The fee can still be edited, as
        // the 380 below shows.
        assertEquals("400", text(renew, R.id.txt_fee));
        type(renew, R.id.txt_fee, "380");
        click(renew, R.id.rb_online);
        click(renew, R.id.txt_ok);
        waitFor(renew::isFinishing);
        assertEquals("¥380", text(open(renew, ChoosePayTypeActivity.class).get(), R.id.txt_amount));

        // One night plus two more ends the stay three days from today.
        String end = TimeUtil.getNextDay(3);
        assertEquals(end, store.stays.get(0).tenantEDate);
        shown.pause().resume();
        // Turns yyyy-MM-dd into the 年/月/日 form: the first dash becomes 年, the second 月, and 日 is
        // appended.
        waitFor(() -> text(detail, R.id.txt_time_end).equals(end.replaceFirst("-", "年").replace("-", "月") + "日"));
        assertTrue(text(detail, R.id.txt_pay_type).contains("\n¥380.00 在线支付 "));
    }

    @Test
    public void checkingOutSettlesAndFreesTheRoom() throws Exception {
        ActivityController<DailyRentalActivity> list = dailyList();
        checkIn(list, false);
        DailyRentalUserDetailActivity detail = detail(list.get()).get();
        click(detail, R.id.txt_cancle);
        DailyRentBackActivity back = open(detail, DailyRentBackActivity.class).get();
        // The checkout screen offers back the 150 deposit.
        assertEquals("150.00元", text(back, R.id.txt_deposit));
        // Waits until no dialog is showing before the checkout is confirmed.
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        click(back, R.id.txt_ok);
        waitFor(back::isFinishing);

        Store.Stay stay = store.stays.get(0);
        assertEquals(2, stay.contStatus);
        // Checkout ends the stay (contStatus 2) and frees the room (rentStatus back to 0).
        assertEquals(0, room.rentStatus);
        click(list.get(), R.id.txt_search);
        waitFor(() -> guest(list.get(), 0, R.id.txt_state).equals("退房"));
    }

    /** The settlement gives back the rent of the paid nights not used: two of three here. */
    @Test
    public void theSettlementReturnsTheUnusedNightsRent() throws Exception {
        ActivityController<DailyRentalActivity> list = dailyList();
        checkIn(list, false);
        Store.Stay stay = store.stays.get(0);
        // Three paid nights at 600 means 200 a night. Leaving after the first gives back 2 × 200 =
        // 400 with nothing deducted.
        stay.tenantEDate = TimeUtil.getNextDay(3);
        stay.pays.get(0).rentFee = 600;
        DailyRentalUserDetailActivity detail = detail(list.get()).get();
        click(detail, R.id.txt_cancle);
        DailyRentBackActivity back = open(detail, DailyRentBackActivity.class).get();
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        click(back, R.id.txt_ok);
        waitFor(back::isFinishing);
        assertEquals(400.0, stay.backPrice, 0.001);
        assertEquals(0.0, stay.deductPrice, 0.001);
    }

    /** The month's sums: what was taken by pay way (online, unpaid here, counts none), the refunds, and each day's row. */
    @Test
    public void statisticsSumTheMonthsStays() throws Exception {
        String today = TimeUtil.getNextDay(0);
        // A cash stay (payWay 3) of 200 rent and 150 deposit, and an online stay (payWay 0) that
        // was never paid. Income is 350, all of it cash.
        Store.Stay cash = stay(3, 200, 150, today);
        cash.contStatus = 2;
        cash.leaveDate = today;
        cash.deductPrice = 50;
        cash.backPrice = 20;
        stay(0, 300, 100, today);
        ActivityController<DailyRentalActivity> list = dailyList();
        click(list.get(), R.id.txt_daily_reantal_statistics);
        DailyRentalStatisticsActivity stats = open(list.get(), DailyRentalStatisticsActivity.class).get();
        waitFor(() -> text(stats, R.id.txt_all).equals("总收入：350.0"));
        assertEquals("移动支付：0.0", text(stats, R.id.txt_mobile));
        assertEquals("收现金：350.0", text(stats, R.id.txt_cash));
        // The 120 matches the 150 deposit − 50 deducted + 20 given back.
        assertEquals("退押金：120.0", text(stats, R.id.txt_yajin));
        ListView days = (ListView) stats.findViewById(R.id.listview);
        assertEquals(1, days.getAdapter().getCount());
        android.view.View day = days.getAdapter().getView(0, null, days);
        assertEquals(today, ((TextView) day.findViewById(R.id.txt_type)).getText().toString());
        // Both stays started today and one left today, so a single day row shows 2 in and 1 out.
        assertEquals("2", ((TextView) day.findViewById(R.id.txt_incount)).getText().toString());
        assertEquals("1", ((TextView) day.findViewById(R.id.txt_leavecount)).getText().toString());
        assertEquals("200.0", ((TextView) day.findViewById(R.id.txt_1)).getText().toString());
    }

    /** A stay with one payment taken today, as 0010330 stores it. */
    private Store.Stay stay(int payWay, double rent, double deposit, String day) {
        Store.Stay s = new Store.Stay();
        s.contId = store.nextId();
        s.ownerId = building.ownerId;
        s.buildingId = building.buildingId;
        // Each call takes the next room by the number of stays already stored, so the first stay
        // goes to 301 and the second to 302. A third call would run past the two rooms.
        s.roomId = building.rooms.get(store.stays.size()).roomId;
        s.tenantSDate = day;
        s.tenantEDate = TimeUtil.getNextDay(1);
        s.name = "客人" + s.contId;
        s.idCard = "110101199001011234";
        s.phone = "13912345678";
        s.rentPrice = rent;
        s.depositPrice = deposit;
        Store.StayPay p = new Store.StayPay();
        p.payWay = payWay;
        p.rentFee = rent;
        p.depositFee = deposit;
        p.payTime = day + " 10:00";
        s.pays.add(p);
        store.stays.add(s);
        return s;
    }

    @Test
    public void theRegistrationFormAsksForEachMissingField() throws Exception {
        ActivityController<DailyRentalActivity> list = dailyList();
        click(list.get(), R.id.txt_daily_reantal_users);
        DailyRentalUsersActivity empty = open(list.get(), DailyRentalUsersActivity.class).get();
        // With no room chosen, the room is asked for before anything else.
        assertEquals("请选择入住房间", says(empty, R.id.txt_ok));

        DailyRentalUsersActivity form = register(list.get());
        int[] fields = {R.id.edt_name, R.id.edt_cardnum, R.id.txt_nationality, R.id.txt_birthday,
                R.id.edt_address, R.id.edt_tel, R.id.edt_rentPrice, R.id.edt_depositPrice};
        // Each prompt is asked in turn as the field before it gets "1". Once the eight fields are
        // filled, the ninth prompt asks for the front photo, and after that the back photo is
        // asked for.
        String[] asked = {"请输入姓名", "请输入身份证号", "请输入民族", "请输入生日", "请输入地址",
                "请输入电话号码", "请输入房费", "请输入押金", "请选择身份证正面照"};
        for (int i = 0; i < asked.length; i++) {
            assertEquals(asked[i], says(form, R.id.txt_ok));
            if (i < fields.length) {
                type(form, fields[i], "1");
            }
        }
        click(form, R.id.ly_zm);
        pickPhotos(form, "front.jpg");
        assertEquals("请选择身份证反面照", says(form, R.id.txt_ok));
    }

    /** The guest opened from the room grid shows the new end date once renewed. */
    @Test
    public void aRenewalReloadsTheGuestOpenedByRoom() throws Exception {
        checkIn(dailyList(), false);
        // Opened as the room grid opens a rented daily room.
        ActivityController<DailyRentalUserDetailActivity> shown = Robolectric.buildActivity(DailyRentalUserDetailActivity.class,
                new Intent(context(), DailyRentalUserDetailActivity.class).setFlags(2).putExtra("roomId", room.roomId)).setup();
        DailyRentalUserDetailActivity byRoom = shown.get();
        waitFor(() -> text(byRoom, R.id.edt_name).equals("张三"));
        click(byRoom, R.id.txt_goon);
        DailyForRenewalActivity renew = open(byRoom, DailyForRenewalActivity.class).get();
        click(renew, R.id.txt_days);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).performItemClick(null, 1, 1);
        click(renew, R.id.txt_ok);
        waitFor(renew::isFinishing);
        String end = TimeUtil.getNextDay(3);
        shown.pause().resume();
        waitFor(() -> text(byRoom, R.id.txt_time_end).equals(end.replaceFirst("-", "年").replace("-", "月") + "日"));
    }

    /** 更多 of a building loads that building's next rooms, after another's did. */
    @Test
    public void eachBuildingLoadsItsOwnNextRooms() throws Exception {
        ActivityController<DailyRentalActivity> list = dailyList();
        Store.Building second = new Store.Building();
        second.buildingId = store.nextId();
        second.ownerId = building.ownerId;
        second.bdName = "日租二楼";
        // 40 guests for the first building and 21 for the second, all starting and ending today.
        int[] guests = {40, 21};
        synchronized (store) {
            store.buildings.add(second);
            for (int g = 0; g < 2; g++) {
                for (int i = 0; i < guests[g]; i++) {
                    Store.Stay s = new Store.Stay();
                    s.contId = store.nextId();
                    s.ownerId = building.ownerId;
                    s.buildingId = (g == 0 ? building : second).buildingId;
                    s.tenantSDate = s.tenantEDate = TimeUtil.getNextDay(0);
                    s.name = "客人" + i;
                    s.phone = "13912345678";
                    store.stays.add(s);
                }
            }
        }
        // The search reloads the list so that the second building shows as a second group.
        click(list.get(), R.id.txt_search);
        ExpandableListView lv = groups(list.get());
        waitFor(() -> lv.getExpandableListAdapter().getGroupCount() == 2);
        for (int g = 0; g < 2; g++) {
            int group = g;
            // Each group's 更多 must bring that group to its own full guest count, after the other
            // group's load.
            lv.getExpandableListAdapter().getGroupView(g, false, null, lv).findViewById(R.id.txt_more).performClick();
            waitFor(() -> lv.getExpandableListAdapter().getChildrenCount(group) == guests[group]);
        }
    }
}
