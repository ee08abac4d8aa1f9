/*
 * Robolectric tests of the renter's screens: my rooms, room search, map, viewing bookings, meter
 * records, activities, addresses and bills with WeChat payment. Before each test, ownerWithRoom
 * creates an owner and a renter account, clears the store's lists and seeds one building holding
 * room 101. Tests then add leases, bills, readings and addresses straight into the backend's
 * store, or, in sentLease, post a lease over HTTP as the owner. home logs in as the renter and
 * taps a home tile. open or follow reach the next screen, and loaded waits until a list holds the
 * expected number of rows. The payment tests register a WeChat package with the package manager,
 * check the pay request the app sends to it, and then deliver WeChat's answers to
 * WXPayEntryActivity.
 */
package com.evtelix.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.evtelix.owner.activity.meter_reading.ChangeRecordActivity;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.http.CommonHttpHead;
import com.evtelix.owner.user_app.activity.MainUserActivity;
import com.evtelix.owner.user_app.activity.cost.TopayActivity;
import com.evtelix.owner.user_app.activity.cost.UserCostActivity;
import com.evtelix.owner.user_app.activity.cost.UserCostDetailActivity;
import com.evtelix.owner.user_app.activity.hydroelectric.HydroelectricRecordActivity;
import com.evtelix.owner.user_app.activity.rooms.BookSeeRoomActivity;
import com.evtelix.owner.user_app.activity.rooms.BuildingsMapActivity;
import com.evtelix.owner.user_app.activity.rooms.HousingActivity;
import com.evtelix.owner.user_app.activity.rooms.HousingFilterActivity;
import com.evtelix.owner.user_app.activity.rooms.MyRoomsActivity;
import com.evtelix.owner.user_app.activity.rooms.RoomListActivity;
import com.evtelix.owner.user_app.activity.rooms.UserHousingRoomDetailActivity;
import com.evtelix.owner.user_app.activity.rooms.UserRoomDetailActivity;
import com.evtelix.owner.user_app.activity.rooms.UserRoomRentInfoActivity;
import com.evtelix.owner.user_app.activity.user_info.AddAddressActivity;
import com.evtelix.owner.user_app.activity.user_info.UserAddressActivity;
import com.evtelix.owner.user_app.activity.user_info.UserChooseAddressActivity;
import com.evtelix.owner.user_app.activity.wonderful_ac.UserWonderfulAcActivity;
import com.evtelix.stub.Store;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.velvolia.owner.wxapi.WXPayEntryActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The renter's app (Q, R, S, U, V, W): from the renter's home tiles and the user centre's 地址. */
public class RenterTest extends AppTest {
    /**
     * RENTER is also the phone of the person records that leases link to.
     */
    private static final String OWNER = "13700000151", RENTER = "13900000151";
    private Store.User owner, renter;
    private Store.Building building;
    private Store.Room room;

    @Before
    public void ownerWithRoom() {
        owner = account(OWNER, "pw", true);
        renter = account(RENTER, "pw", false);
        synchronized (backend.store) {
            // Clearing these lists means each test sees only its own records, which checks such as
            // leases.get(0), bookings.get(0) and payOrders.get(0) rely on.
            backend.store.leases.clear();
            backend.store.persons.clear();
            backend.store.bills.clear();
            backend.store.addresses.clear();
            backend.store.bookings.clear();
            backend.store.readings.clear();
            backend.store.payOrders.clear();
            // The coordinates are kept as strings in locationX and locationY, and the
            // distance-sort test measures from them.
            building = building("阳光公寓", "440106", "23.1375", "113.3292");
            building.bdAddress = "天河路1号";
            room = room(building, "101", 1500);
        }
    }

    /** A building of the owner at this place on the map, as 0010202 stores it. */
    private Store.Building building(String name, String districtId, String x, String y) {
        Store.Building b = new Store.Building();
        b.buildingId = backend.store.nextId();
        b.ownerId = owner.userId;
        b.bdName = name;
        b.districtId = districtId;
        b.locationX = x;
        b.locationY = y;
        backend.store.buildings.add(b);
        return b;
    }

    /**
     * Each room has floor 1 and type 2, and a deposit of twice the rent (1500 gives 3000). It
     * stays unpublished until a test sets publishStatus.
     */
    private Store.Room room(Store.Building b, String no, double rent) {
        Store.Room r = new Store.Room();
        r.roomId = backend.store.nextId();
        r.buildingId = b.buildingId;
        r.roomNo = no;
        r.floor = 1;
        r.roomType = 2;
        r.rentPrice = rent;
        r.depositPrice = rent * 2;
        r.ownerPhone = OWNER;
        b.rooms.add(r);
        return r;
    }

    /** A lease in force of the room for the renter's phone, as 0010303 stores it. */
    private Store.Lease lease() {
        Store.Person p = new Store.Person();
        p.personId = backend.store.nextId();
        p.ownerId = owner.userId;
        p.name = "李租客";
        p.phone = RENTER;
        backend.store.persons.add(p);
        Store.Lease l = new Store.Lease();
        l.contId = backend.store.nextId();
        l.ownerId = owner.userId;
        l.roomId = room.roomId;
        l.buildingId = building.buildingId;
        l.contStatus = 1;
        l.renterId = renter.userId;
        l.tenantSDate = "2030-01-01";
        l.tenantEDate = "2030-12-31";
        l.ownerName = "王业主";
        l.ownerPhone = OWNER;
        // Each row is passed to fees in the order group, id, name, price; rent 1500 and deposit
        // 3000 match the room's own prices.
        String[][] fees = {{"10", "rent", "租金", "1500"}, {"10", "deposit", "押金", "3000"}, {"20", "water", "水费", "5"}, {"20", "power", "电费", "1"},
                {"21", "waterShare", "水公摊", "0"}, {"21", "powerShare", "电公摊", "0"}};
        fees(l, fees);
        Store.Renter link = new Store.Renter();
        link.id = backend.store.nextId();
        link.renterId = p.personId;
        link.roomId = room.roomId;
        l.renters.add(link);
        backend.store.leases.add(l);
        // The room gets the lease and rentStatus 1, as a room under a lease in force.
        room.lease = l;
        room.rentStatus = 1;
        return l;
    }

    /** The owner registers a lease of the room that the renter (a person with the renter's phone) must confirm, as the app posts it. */
    private Store.Lease sentLease() throws Exception {
        // Logging in as the owner stores the session that post then sends with its requests.
        logIn(OWNER, "pw");
        // The person is created first because the lease's renters list needs the personId from
        // this answer.
        JSONObject person = post("0010115", "{name:'李租客',idCard:'11010519491231002X',phone:'" + RENTER + "',gender:1}");
        post("0010303", "{ownerId:'" + owner.userId + "',buildingId:" + building.buildingId + ",roomId:" + room.roomId
                + ",isLROkValidate:'1',haveEcont:'1',tenantSDate:'2030-01-01',tenantEDate:'2030-12-31',balanceDate:'5',name:'王业主',phone:'" + OWNER
                + "',water:'10',power:'20',contFees:[{name:'租金',price:'1500'},{name:'押金',price:'3000'},{name:'水费',price:'5'},"
                + "{name:'电费',price:'1'},{name:'水公摊',price:'0'},{name:'电公摊',price:'0'}],renters:[{renterId:'" + person.getInt("personId") + "'}]}");
        com.evtelix.owner.util.SM.spSaveString(context(), "sessionId", ""); // the owner logs out, as 我的 does
        // Leases were cleared before the test, so the lease just posted is the only one and sits
        // at index 0.
        return backend.store.leases.get(0);
    }

    /** Posts a code to the stand-in in the app's envelope, with the session of the last log-in; the answer's body. */
    private static JSONObject post(String code, String body) throws Exception {
        // The app's own header builder makes the envelope, and the JSON body is added under
        // "body", so the request looks the same as one the app sends.
        String request = CommonHttpHead.createHttpHeader(context(), new java.util.HashMap<>()).put("body", new JSONObject(body)).toString();
        okhttp3.Response answer = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(Apisite.common_url + code)
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.get("application/json"), request)).build()).execute();
        JSONObject got = new JSONObject(answer.body().string());
        // Any answer whose head bzflag is not "200" fails the test at once; a missing body comes
        // back as null.
        assertEquals("200", got.getJSONObject("head").getString("bzflag"));
        return got.optJSONObject("body");
    }

    /** Logs in as the renter and taps the home tile with this name. */
    private static MainUserActivity home(String name) throws Exception {
        MainUserActivity main = follow(logIn(RENTER, "pw"), MainUserActivity.class);
        tile(main, R.id.mygridview, name);
        return main;
    }

    /**
     * Returns the controller rather than the activity, so a test can still drive the lifecycle, as
     * the payment test does with pause and resume.
     */
    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup();
    }

    private static View row(AdapterView<?> list, int i) {
        return list.getAdapter().getView(i, null, (ViewGroup) list);
    }

    private static void tap(AdapterView<?> list, int i) {
        // The position and the id are both i, so handlers that read either one see the same row.
        list.performItemClick(row(list, i), i, i);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static AdapterView<?> loaded(Activity screen, int id, int count) throws Exception {
        AdapterView<?> list = (AdapterView<?>) screen.findViewById(id);
        // Waits for both the adapter and the row count, because lists get their adapter or data
        // only after the server answers.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() - footers(list) == count);
        return list;
    }

    private static int footers(AdapterView<?> list) {
        // Only a ListView has footer views; for a GridView or any other view, 0 is subtracted.
        return list instanceof android.widget.ListView ? ((android.widget.ListView) list).getFooterViewsCount() : 0;
    }

    private static void toast(String message) throws Exception {
        // Toasts follow asynchronous answers, so this polls until the latest toast shows exactly
        // this message.
        waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void confirmingASentLeaseMakesTheRoomMine() throws Exception {
        Store.Lease l = sentLease();
        // The room type is changed after the lease is posted, so the row shows the label for type
        // 3 the way the app displays it.
        room.roomType = 3;
        MyRoomsActivity rooms = open(home("我的房屋"), MyRoomsActivity.class).get();
        AdapterView<?> list = loaded(rooms, R.id.listview, 1);
        assertEquals("待确认", text(row(list, 0), R.id.txt_state));
        assertEquals("两室一厅", text(row(list, 0), R.id.txt_room_type)); // no types cached on this new device
        tap(list, 0);
        UserRoomRentInfoActivity info = follow(rooms, UserRoomRentInfoActivity.class);
        waitFor(() -> text(info.getWindow().getDecorView(), R.id.txt_zujin).startsWith("1500"));
        info.findViewById(R.id.txt_ok).performClick();
        waitFor(info::isFinishing);
        // Confirming sets renterOkStatus to 2, while the lease's contStatus and the room's
        // rentStatus both stay 1.
        assertEquals(2, l.renterOkStatus);
        assertEquals(1, l.contStatus);
        assertEquals(1, room.rentStatus);

        rooms = open(home("我的房屋"), MyRoomsActivity.class).get();
        list = loaded(rooms, R.id.listview, 1);
        assertEquals("居住中", text(row(list, 0), R.id.txt_state));
        tap(list, 0);
        UserRoomDetailActivity detail = follow(rooms, UserRoomDetailActivity.class);
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.txt_room_name).equals("阳光公寓101"));
        detail.findViewById(R.id.txt_show_rent_info).performClick();
        UserRoomRentInfoActivity inForce = follow(detail, UserRoomRentInfoActivity.class);
        waitFor(() -> text(inForce.getWindow().getDecorView(), R.id.txt_zujin).startsWith("1500"));
        // Once the lease is in force, its terms screen no longer shows the confirm button.
        assertFalse(inForce.findViewById(R.id.txt_ok).isShown());
    }

    @Test
    public void refusingASentLeaseNeedsAReason() throws Exception {
        Store.Lease l = sentLease();
        MyRoomsActivity rooms = open(home("我的房屋"), MyRoomsActivity.class).get();
        tap(loaded(rooms, R.id.listview, 1), 0);
        UserRoomRentInfoActivity info = follow(rooms, UserRoomRentInfoActivity.class);
        waitFor(() -> text(info.getWindow().getDecorView(), R.id.txt_zujin).startsWith("1500"));
        info.findViewById(R.id.txt_back).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first tap has no reason typed, so it only shows the 请输入原因 toast and leaves the
        // dialog open.
        dialog.findViewById(R.id.txy_ok).performClick();
        toast("请输入原因");
        ((TextView) dialog.findViewById(R.id.txt_info)).setText("租期不对");
        dialog.findViewById(R.id.txy_ok).performClick();
        waitFor(info::isFinishing);
        // Refusing stores status 3 with the reason and sets contStatus to 0, and the app returns
        // to MyRoomsActivity.
        assertEquals(3, l.renterOkStatus);
        assertEquals("租期不对", l.renterOkReason);
        assertEquals(0, l.contStatus);
        follow(info, MyRoomsActivity.class);
    }

    @Test
    public void searchingWithAFilterFindsPublishedBuildingsSortedByPrice() throws Exception {
        // Two buildings have published rooms: 阳光公寓 with 101 at 1500 and 102 at 900, and 海景公寓 with
        // 201 at 800. Room 103 at 700 stays unpublished, so it is left out of the price range.
        room.publishStatus = 1;
        Store.Room cheap = room(building, "102", 900);
        cheap.publishStatus = 1;
        cheap.roomType = 1;
        Store.Building far = building("海景公寓", "440305", "22.5405", "113.9345");
        Store.Room farRoom = room(far, "201", 800);
        farRoom.publishStatus = 1;
        farRoom.roomType = 1;
        room(building, "103", 700);

        HousingActivity search = open(home("房源查询"), HousingActivity.class).get();
        AdapterView<?> list = loaded(search, R.id.listview, 2);
        search.findViewById(R.id.txt_order_price).performClick();
        // Sorting by price puts 海景公寓 (800) first, and 阳光公寓's row shows its range from the lowest
        // to the highest published rent, 900-1500.
        waitFor(() -> text(row(list, 0), R.id.txt_name).equals("海景公寓"));
        assertEquals("900-1500元/月", text(row(list, 1), R.id.txt_price));

        search.findViewById(R.id.txt_info).performClick();
        // The filter screen is started for a result, so its intent is captured here and the result
        // is handed back by hand after the filter is applied.
        ShadowActivityResult asked = new ShadowActivityResult(search);
        HousingFilterActivity filter = Robolectric.buildActivity(HousingFilterActivity.class, asked.intent).setup().get();
        GridView types = (GridView) filter.findViewById(R.id.gw_room_type);
        waitFor(() -> types.getAdapter() != null);
        GridView areas = (GridView) filter.findViewById(R.id.gw_area);
        // There are two area entries, one for each district of the seeded buildings.
        assertEquals(2, areas.getAdapter().getCount());
        for (int i = 0; i < types.getAdapter().getCount(); i++) {
            View cell = row(types, i);
            if (text(cell, R.id.txt_name).equals("一室一厅")) {
                cell.findViewById(R.id.txt_name).performClick();
            }
        }
        filter.findViewById(R.id.txt_ok).performClick();
        asked.answer(filter);
        // After the filter is applied, only one building remains in the list.
        waitFor(() -> list.getAdapter().getCount() - footers(list) == 1);
        assertEquals("阳光公寓", text(row(list, 0), R.id.txt_name));
        assertEquals("1500元/月", text(row(list, 0), R.id.txt_price));
    }

    /** What the host does with a screen a test started for a result. */
    private static class ShadowActivityResult {
        /**
         * The screen that started the request and gets the result back.
         */
        final Activity from;
        final Intent intent;
        final int request;

        ShadowActivityResult(Activity from) {
            this.from = from;
            // Takes the most recent start-for-result, so this must be built right after the click
            // that started the screen.
            org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(from).getNextStartedActivityForResult();
            this.intent = r.intent;
            this.request = r.requestCode;
        }

        void answer(Activity screen) {
            // Hands the screen's result code and result intent back to the starting activity, the
            // way the system would when the screen closes.
            shadowOf(from).receiveResult(intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        }
    }

    @Test
    public void sortingByDistanceStartsFromTheBuildingILiveIn() throws Exception {
        // The lease makes the renter live in 阳光公寓, whose room is unpublished, so only the two
        // other buildings are listed.
        lease();
        Store.Building near = building("近邻公寓", "440106", "23.14", "113.33");
        room(near, "1", 3000).publishStatus = 1;
        Store.Building far = building("远方公寓", "440305", "22.54", "113.93");
        room(far, "1", 500).publishStatus = 1;
        backend.store.buildings.remove(far);
        // 远方公寓 is moved to the front of the store, so it comes first before sorting; sorting by
        // distance has to bring 近邻公寓, close to the lived-in building, to the top.
        backend.store.buildings.add(0, far);

        HousingActivity search = open(home("房源查询"), HousingActivity.class).get();
        AdapterView<?> list = loaded(search, R.id.listview, 2);
        assertEquals("远方公寓", text(row(list, 0), R.id.txt_name));
        search.findViewById(R.id.txt_order_distance).performClick();
        waitFor(() -> text(row(list, 0), R.id.txt_name).equals("近邻公寓"));
    }

    @Test
    public void theMapShowsTheLoadedBuildingsAndOpensOne() throws Exception {
        room.publishStatus = 1;
        HousingActivity search = open(home("房源查询"), HousingActivity.class).get();
        loaded(search, R.id.listview, 1);
        search.findViewById(R.id.img_right).performClick();
        BuildingsMapActivity map = follow(search, BuildingsMapActivity.class);
        com.baidu.mapapi.map.BaiduMap baiduMap = ((com.baidu.mapapi.map.MapView) map.findViewById(R.id.bmapView)).getMap();
        // The map gets one marker per loaded building, here the single published one.
        assertEquals(1, baiduMap.getMarkers().size());
        com.baidu.mapapi.map.Marker marker = baiduMap.getMarkers().get(0);
        baiduMap.tapMarker(marker);
        RoomListActivity rooms = follow(map, RoomListActivity.class);
        loaded(rooms, R.id.listview, 1);
    }

    @Test
    public void bookingAViewingIsWhatTheOwnerLists() throws Exception {
        room.publishStatus = 1;
        HousingActivity search = open(home("房源查询"), HousingActivity.class).get();
        tap(loaded(search, R.id.listview, 1), 0);
        RoomListActivity rooms = follow(search, RoomListActivity.class);
        tap(loaded(rooms, R.id.listview, 1), 0);
        UserHousingRoomDetailActivity detail = follow(rooms, UserHousingRoomDetailActivity.class);
        // Waits until the detail has loaded, which shows as text on the booking button, before
        // tapping anything.
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.txt_yuyue).length() > 0);
        detail.findViewById(R.id.txt_docall).performClick();
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + OWNER, call.getDataString());
        waitFor(() -> true);
        detail.findViewById(R.id.txt_yuyue).performClick();
        BookSeeRoomActivity book = follow(detail, BookSeeRoomActivity.class);
        book.findViewById(R.id.txt_book).performClick();
        // The booking checks its fields in order: name, then phone, then time, and each missing
        // one stops it with its own toast.
        toast("请输入姓名");
        type(book, R.id.edt_name, "张三");
        book.findViewById(R.id.txt_book).performClick();
        toast("请输入电话");
        type(book, R.id.edt_tel, "13911112222");
        book.findViewById(R.id.txt_book).performClick();
        toast("请选择预约时间");
        book.findViewById(R.id.txt_time).performClick();
        DatePickerDialog pick = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 is stored as month 05 in reserveTime.
        pick.updateDate(2030, 4, 6);
        pick.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        book.findViewById(R.id.txt_book).performClick();
        waitFor(book::isFinishing);
        Store.Booking k = backend.store.bookings.get(0);
        assertEquals("张三", k.reserver);
        assertEquals("2030-05-06", k.reserveTime);
        // The booking is stored for the room's owner and room, which is what the owner's order
        // list reads.
        assertEquals(owner.userId, k.ownerId);
        assertEquals(room.roomId, k.roomId);
    }

    @Test
    public void meterRecordsOfMyRoomAndAMeterChange() throws Exception {
        lease();
        // Two readings of type 3, one of them a meter change (optType 1, old digit 30), and one of
        // type 4, so the first tab shows two rows and the other shows one.
        Store.Reading read = reading(3, 0, 12);
        Store.Reading change = reading(3, 1, 0);
        change.oldDigit = 30;
        reading(4, 0, 50);
        HydroelectricRecordActivity records = open(home("水电记录"), HydroelectricRecordActivity.class).get();
        ExpandableListView list = (ExpandableListView) records.findViewById(R.id.expand_listview);
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 1
                && list.getExpandableListAdapter().getChildrenCount(0) == 2);
        View changed = list.getExpandableListAdapter().getChildView(0, 0, false, null, list);
        assertEquals("换表", text(changed, R.id.title_state));
        list.expandGroup(0);
        // Expanding the group first makes the child's flat position valid for the click.
        list.performItemClick(changed, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        ChangeRecordActivity shown = follow(records, ChangeRecordActivity.class);
        // The change record screen is opened with the change's recordId inside the "Bundle" extra.
        assertEquals(change.recordId, shown.getIntent().getBundleExtra("Bundle").getInt("recordId"));
        // Tapping ly_dian switches the list to the other reading type, which holds only the single
        // type-4 reading.
        records.findViewById(R.id.ly_dian).performClick();
        waitFor(() -> list.getExpandableListAdapter().getChildrenCount(0) == 1);
        assertEquals(read.roomId, room.roomId);
    }

    private Store.Reading reading(int type, int optType, double digit) {
        Store.Reading m = new Store.Reading();
        m.recordId = backend.store.nextId();
        m.roomId = room.roomId;
        m.type = type;
        m.optType = optType;
        m.digit = digit;
        // The day is the count of stored readings plus one, so readings get days 1, 2, 3 in the
        // order they are added; this stays a one-digit day for up to nine readings.
        m.createTime = "2030-02-0" + (backend.store.readings.size() + 1) + " 09:00";
        backend.store.readings.add(m);
        return m;
    }

    @Test
    public void activitiesOpenWithTwoTabs() throws Exception {
        UserWonderfulAcActivity page = open(home("精彩活动"), UserWonderfulAcActivity.class).get();
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) page.findViewById(R.id.customViewPager);
        // The pager holds two pages; tapping rb2 moves to page 1 and shows that tab's underline.
        assertEquals(2, pager.getAdapter().getCount());
        page.findViewById(R.id.rb2).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, page.findViewById(R.id.txt_line2).getVisibility());
    }

    /** Opens 地址 in the user centre. */
    private UserAddressActivity addresses() throws Exception {
        MainUserActivity main = follow(logIn(RENTER, "pw"), MainUserActivity.class);
        main.findViewById(R.id.rb_my).performClick();
        // The user centre tab fills in its views after the tap, so the test waits for the address
        // entry to exist.
        waitFor(() -> main.findViewById(R.id.txt_address) != null);
        main.findViewById(R.id.txt_address).performClick();
        return open(main, UserAddressActivity.class).get();
    }

    @Test
    public void addingAnAddressListsItAndChecksItsFields() throws Exception {
        UserAddressActivity shown = addresses();
        loaded(shown, R.id.listview, 0);
        shown.findViewById(R.id.img_right).performClick();
        AddAddressActivity add = follow(shown, AddAddressActivity.class);
        // Saving checks the fields in order: recipient, phone, then detailed address, and each
        // missing one shows its toast.
        add.findViewById(R.id.txr_save).performClick();
        toast("请输入收件人");
        type(add, R.id.edt_name, "李租客");
        add.findViewById(R.id.txr_save).performClick();
        toast("请输入联系电话");
        type(add, R.id.edt_tel, RENTER);
        add.findViewById(R.id.txr_save).performClick();
        toast("请输入详细地址");
        add.findViewById(R.id.txt_city).performClick();
        ShadowActivityResult asked = new ShadowActivityResult(add);
        UserChooseAddressActivity region = Robolectric.buildActivity(UserChooseAddressActivity.class, asked.intent).setup().get();
        // The region chooser's second list has two cities once loaded; picking row 1 gives
        // 广东省深圳市南山区.
        AdapterView<?> cities = loaded(region, R.id.listview2, 2);
        tap(cities, 1);
        region.findViewById(R.id.txt_right_button).performClick();
        asked.answer(region);
        assertEquals("广东省深圳市南山区", text(add.getWindow().getDecorView(), R.id.txt_city));
        type(add, R.id.edt_street, "粤海街道");
        type(add, R.id.edt_address, "科技园1号");
        waitFor(() -> true);
        add.findViewById(R.id.txr_save).performClick();
        waitFor(add::isFinishing);
        // The list screen is not resumed by the test on its own, so onResume is called by hand to
        // make it reload.
        shown.onResume();
        AdapterView<?> rows = loaded(shown, R.id.listview, 1);
        assertEquals("广东省深圳市南山区粤海街道科技园1号", text(row(rows, 0), R.id.txt_address));
        // The city is stored on its own, apart from the joined address text.
        assertEquals("深圳市", backend.store.addresses.get(0).city);
    }

    private Store.Address address(String linkman, boolean isDefault) {
        Store.Address a = new Store.Address();
        a.id = backend.store.nextId();
        a.userId = renter.userId;
        a.linkman = linkman;
        a.phone = RENTER;
        a.province = "广东省";
        a.city = "广州市";
        a.area = "天河区";
        // The town is left empty, so the shown address is province, city, area and address joined
        // with nothing between them.
        a.twon = "";
        a.address = "天河路1号";
        a.defaultX = isDefault;
        backend.store.addresses.add(a);
        return a;
    }

    @Test
    public void editingAnAddressSavesTheChange() throws Exception {
        Store.Address a = address("李租客", true);
        UserAddressActivity shown = addresses();
        AdapterView<?> rows = loaded(shown, R.id.listview, 1);
        row(rows, 0).findViewById(R.id.tx_edit).performClick();
        AddAddressActivity edit = follow(shown, AddAddressActivity.class);
        assertEquals("李租客", text(edit.getWindow().getDecorView(), R.id.edt_name));
        type(edit, R.id.edt_address, "天河路9号");
        edit.findViewById(R.id.txr_save).performClick();
        waitFor(edit::isFinishing);
        shown.onResume();
        waitFor(() -> text(row(rows, 0), R.id.txt_address).equals("广东省广州市天河区天河路9号"));
        // Editing updates the same record in place, so the count stays 1 and only its address
        // field changes.
        assertEquals(1, backend.store.addresses.size());
        assertEquals("天河路9号", a.address);
    }

    @Test
    public void deletingAnAddressAsksFirst() throws Exception {
        address("李租客", true);
        UserAddressActivity shown = addresses();
        AdapterView<?> rows = loaded(shown, R.id.listview, 1);
        row(rows, 0).findViewById(R.id.txt_delete).performClick();
        Dialog sure = ShadowDialog.getLatestDialog();
        assertTrue(sure.isShowing());
        // Nothing is removed until the dialog's confirm button is tapped.
        assertEquals(1, backend.store.addresses.size());
        sure.findViewById(R.id.txy_ok).performClick();
        waitFor(() -> rows.getAdapter().getCount() - footers(rows) == 0);
        assertEquals(0, backend.store.addresses.size());
    }

    @Test
    public void settingTheDefaultAddressMovesIt() throws Exception {
        Store.Address first = address("李租客", true);
        Store.Address second = address("王租客", false);
        UserAddressActivity shown = addresses();
        AdapterView<?> rows = loaded(shown, R.id.listview, 2);
        row(rows, 1).findViewById(R.id.txt_is_default).performClick();
        // Setting row 1 as default marks it 默认地址 and turns row 0 back to 设为默认, and the flags in
        // the store move the same way.
        waitFor(() -> text(row(rows, 1), R.id.txt_is_default).equals("默认地址"));
        assertEquals("设为默认", text(row(rows, 0), R.id.txt_is_default));
        assertTrue(second.defaultX);
        assertTrue(!first.defaultX);
    }

    /** A bill of the lease as its owner issued it, with its rent line. */
    private Store.Bill bill(Store.Lease l, int status, String month, double total) {
        Store.Bill b = new Store.Bill();
        b.billPeriodId = backend.store.nextId();
        b.contId = l.contId;
        b.roomId = room.roomId;
        b.buildingId = building.buildingId;
        b.ownerId = owner.userId;
        b.status = status;
        b.month = month;
        // Each bill runs from the 1st to the 28th of its month, and its only line is a rent fee in
        // group 10 priced at the total.
        b.startDate = month + "-01";
        b.endDate = month + "-28";
        b.toPayTotal = total;
        Store.Fee rent = new Store.Fee();
        rent.group = "10";
        rent.name = "租金";
        rent.price = total + "";
        b.fees.add(rent);
        backend.store.bills.add(b);
        return b;
    }

    @Test
    public void myBillsListByStatusAndOpenTheirScreens() throws Exception {
        Store.Lease l = lease();
        // Three bills of one lease with statuses 2 (fully paid), 0 and 1; the list shows all three
        // with the room's name.
        bill(l, 2, "2029-12", 3435).paidAmt = 3435;
        bill(l, 0, "2030-01", 1500);
        bill(l, 1, "2020-02", 1600);
        UserCostActivity costs = open(home("我的费用"), UserCostActivity.class).get();
        AdapterView<?> list = loaded(costs, R.id.listview, 3);
        assertEquals("阳光公寓101", text(row(list, 0), R.id.txt_sum));
        assertEquals("未缴费", text(row(list, 0), R.id.txt_state));
        assertEquals("¥3435", text(row(list, 2), R.id.txt_price));
        tap(list, 1);
        // Tapping row 1 opens BillSureActivity, while row 0 opens the detail screen, whose state
        // starts with 逾期.
        follow(costs, com.evtelix.owner.activity.bill.BillSureActivity.class);
        tap(list, 0);
        UserCostDetailActivity detail = follow(costs, UserCostDetailActivity.class);
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.txt_state).startsWith("逾期"));
    }

    /** Pays the bill of 我的费用's one row: its detail screen's button opens TopayActivity, which starts WeChat. */
    private String pay(UserCostActivity costs, Store.Bill b) throws Exception {
        tap(loaded(costs, R.id.listview, 1), 0);
        UserCostDetailActivity detail = follow(costs, UserCostDetailActivity.class);
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.txt_build_name).equals("阳光公寓101"));
        detail.findViewById(R.id.txt_topay).performClick();
        TopayActivity topay = follow(detail, TopayActivity.class);
        // WeChat must be seen as installed before tapping pay; otherwise no pay screen would be
        // started to check.
        installWeixin();
        // Resetting the toasts makes the null check below prove that the pay tap showed no toast.
        ShadowToast.reset();
        topay.findViewById(R.id.txt_pay).performClick();
        waitFor(() -> shadowOf(topay).peekNextStartedActivity() != null);
        Intent weixin = shadowOf(topay).getNextStartedActivity();
        assertEquals(new android.content.ComponentName("com.tencent.mm", PAY_ENTRY), weixin.getComponent());
        PayReq sent = new PayReq();
        sent.fromBundle(weixin.getExtras());
        assertTrue(sent.checkArgs());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        Store.PayOrder o = backend.store.payOrders.get(backend.store.payOrders.size() - 1);
        // The prepay id the app sends to WeChat is "wx" followed by the order's tradeNo, and the
        // order carries the bill's id and its total of 1600.
        assertEquals("wx" + o.tradeNo, sent.prepayId);
        assertEquals(b.billPeriodId, o.billPeriodId);
        assertEquals(1600, o.totalFee, 0);
        return o.tradeNo;
    }

    private static final String PAY_ENTRY = "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI";

    /** Installs WeChat as the SDK expects it: its signing certificate (the SDK holds it) and its pay entry. */
    private static void installWeixin() throws Exception {
        // The SDK's private expected signature is read by reflection and given to the fake WeChat
        // package, so the SDK's signature check on the installed app passes.
        java.lang.reflect.Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        cert.setAccessible(true);
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new Signature[] {new Signature((String) cert.get(null))};
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = wx.packageName;
        wx.applicationInfo.metaData = new android.os.Bundle();
        // The pay entry is named in the package's metadata and declared as an exported activity,
        // so a pay request can be sent to it.
        wx.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", PAY_ENTRY);
        ActivityInfo entry = new ActivityInfo();
        entry.packageName = wx.packageName;
        entry.name = PAY_ENTRY;
        entry.exported = true;
        wx.activities = new ActivityInfo[] {entry};
        shadowOf(context().getPackageManager()).installPackage(wx);
    }

    /** The WeChat app's answer to a payment, delivered to the pay entry as the SDK would. */
    private static WXPayEntryActivity answer(int errCode) {
        com.tencent.mm.opensdk.modelpay.PayResp resp = new com.tencent.mm.opensdk.modelpay.PayResp();
        resp.errCode = errCode;
        return weixinAnswers(WXPayEntryActivity.class, resp);
    }

    @Test
    public void aPaidOrderReportedByWeChatPaysTheBill() throws Exception {
        Store.Bill b = bill(lease(), 1, "2030-02", 1600);
        ActivityController<UserCostActivity> screen = open(home("我的费用"), UserCostActivity.class);
        String tradeNo = pay(screen.get(), b);
        // The tradeNo of the order is also saved in the app's preferences.
        assertEquals(tradeNo, com.evtelix.owner.util.SM.spLoadString(context(), "tradeNo"));

        WXPayEntryActivity entry = answer(0);
        toast("支付成功");
        waitFor(entry::isFinishing);
        // The first success answer is reported as "success", but the bill stays at status 1
        // because the store's order isn't paid yet.
        assertEquals("success", backend.store.payOrders.get(0).reported);
        assertEquals(1, b.status);

        // Once the order is marked paid, a second success answer moves the bill to status 2 and
        // sets the list's refresh flag.
        backend.store.payOrders.get(0).paid = true;
        waitFor(answer(0)::isFinishing);
        assertEquals(2, b.status);
        assertTrue(UserCostActivity.need_refesh);
        // Pausing and resuming the list screen lets the refresh flag reload it, so its row shows
        // 已缴费.
        screen.pause().resume();
        AdapterView<?> list = screen.get().findViewById(R.id.listview);
        waitFor(() -> text(row(list, 0), R.id.txt_state).equals("已缴费"));
    }

    @Test
    public void aFailedOrCancelledPaymentLeavesTheBillUnpaid() throws Exception {
        Store.Bill b = bill(lease(), 1, "2030-02", 1600);
        pay(open(home("我的费用"), UserCostActivity.class).get(), b);
        WXPayEntryActivity failed = answer(-1);
        toast("支付失败...");
        waitFor(failed::isFinishing);
        // A failed answer (-1) is reported as "fail -1", and a cancelled one (-2) only shows a
        // toast; the bill stays at status 1 either way.
        assertEquals("fail -1", backend.store.payOrders.get(0).reported);
        WXPayEntryActivity cancelled = answer(-2);
        toast("取消支付");
        assertTrue(cancelled.isFinishing());
        assertEquals(1, b.status);
    }

    @Test
    public void aBillWithOnlyAWaterLineShowsItsPayState() throws Exception {
        Store.Bill b = bill(lease(), 1, "2030-02", 1600);
        Store.Fee water = new Store.Fee();
        water.group = "20";
        water.id = "water";
        water.name = "水费";
        water.price = "10";
        water.quanPrice = 5;
        water.currentDigit = 2;
        // A water line with a unit price of 5 and a current digit of 2 is added next to the rent
        // line; the detail shows its amount as 10.0元.
        b.fees.add(water);
        UserCostActivity costs = open(home("我的费用"), UserCostActivity.class).get();
        tap(loaded(costs, R.id.listview, 1), 0);
        UserCostDetailActivity detail = follow(costs, UserCostDetailActivity.class);
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.txt_state).startsWith("剩余支付时间"));
        assertEquals("10.0元", text(detail.getWindow().getDecorView(), R.id.txt_shui_amount));
        assertTrue(detail.findViewById(R.id.txt_topay).isShown());
    }

    @Test
    public void theTwentyFirstRoomOfABuildingComesAfterScrolling() throws Exception {
        room.publishStatus = 1;
        for (int i = 2; i <= 21; i++) {
            // Rooms 102 to 109 get a zero after the 1, and 110 to 121 don't, so with 101 there are
            // 21 published rooms from 101 to 121.
            room(building, "1" + (i < 10 ? "0" : "") + i, 1500).publishStatus = 1;
        }
        HousingActivity search = open(home("房源查询"), HousingActivity.class).get();
        tap(loaded(search, R.id.listview, 1), 0);
        RoomListActivity rooms = follow(search, RoomListActivity.class);
        // The first page loads 20 rooms; the 21st only loads when the list reaches its footer.
        ListView lv = (ListView) loaded(rooms, R.id.listview, 20);
        lv.setSelection(19);
        waitFor(() -> lv.getFirstVisiblePosition() == 19);
        for (int i = 0; i < 50 && lv.getLastVisiblePosition() < 20; i++) { // a row is taller than the list here, so the footer is scrolled to
            lv.scrollListBy(lv.getHeight());
        }
        // When the last room has loaded, the footer is removed and the list holds 21 rows, the
        // last being room 121.
        waitFor(() -> lv.getFooterViewsCount() == 0 && lv.getCount() == 21);
        assertEquals("121", text(row(lv, 20), R.id.txt_room_id));
    }
}
