/*
 * Robolectric tests of the owner's rental screens, reached from the 租赁发布 tile of the owner's home.
 * Before each test, seed creates the owner's account and one building with three rooms: 101 of
 * type 1 and 102 of type 2 are published, and 201 of type 1 is not. The rental helper logs in,
 * taps the tile and opens RentalManagementActivity. open turns the last started intent into a
 * running screen and waits for any dialog to close, and count gives a list's data rows without its
 * footers. One test narrows the building's listings by room type and keyword, and the other lists
 * a booked viewing and opens the booker's file.
 */
package com.evtelix.owner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.evtelix.owner.activity.MainActivity;
import com.evtelix.owner.activity.rental.OrderRecordActivity;
import com.evtelix.owner.activity.rental.OrderUserInfoActivity;
import com.evtelix.owner.activity.rental.RentalManagementActivity;
import com.evtelix.owner.activity.room_manager.EditRoomInfoActivity;
import com.evtelix.owner.activity.room_manager.RoomsPublishedActivity;
import com.evtelix.owner.util.SM;
import com.evtelix.stub.Store;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Rental listings: from the home tile 租赁发布. */
public class RentalTest extends AppTest {
    /**
     * The owner's phone, used both to log in and as the ownerPhone of every seeded room.
     */
    private static final String PHONE = "13700000121";
    /**
     * The seeded owner; its userId owns the building and the booking.
     */
    private Store.User me;
    /**
     * Kept so the booking test can point its booking at room 101.
     */
    private Store.Room room101;

    @Before
    public void seed() {
        me = account(PHONE, "pw", true);
        // The store is changed only while holding its lock, so these edits can't interleave with
        // other code that synchronizes on the same store.
        synchronized (backend.store) {
            // Bookings are cleared so the order list holds only the booking a test adds, which
            // makes its count exactly 1.
            backend.store.bookings.clear();
            Store.Building b = new Store.Building();
            b.buildingId = backend.store.nextId();
            b.ownerId = me.userId;
            b.bdName = "一号楼";
            b.bdAddress = "天河路1号";
            backend.store.buildings.add(b);
            // Rooms 101 and 102 are published and 201 is not, so the building's listings show two
            // rooms.
            room101 = room(b, "101", 1, 1);
            room(b, "102", 2, 1);
            room(b, "201", 1, 0);
        }
    }

    /** A room; published as 0010218 leaves it when `published` is 1. */
    private Store.Room room(Store.Building b, String no, int roomType, int published) {
        Store.Room r = new Store.Room();
        r.roomId = backend.store.nextId();
        r.buildingId = b.buildingId;
        r.roomNo = no;
        r.roomType = roomType;
        r.size = 30;
        r.rentPrice = 1500;
        // Only rooms with publishStatus 1 are counted on the published-rooms screen, so 201 (set
        // to 0) never appears there.
        r.publishStatus = published;
        r.lsRemark = "近地铁";
        r.ownerPhone = PHONE;
        b.rooms.add(r);
        return r;
    }

    private RentalManagementActivity rental() throws Exception {
        // Saving an empty sessionId before logging in means the login starts without a session
        // left by an earlier test.
        SM.spSaveString(context(), "sessionId", "");
        Activity main = follow(logIn(PHONE, "pw"), MainActivity.class);
        tile(main, R.id.gridview, "租赁发布");
        RentalManagementActivity rental = open(main, RentalManagementActivity.class);
        // Waits until the building list has loaded its single row, the seeded building.
        waitFor(() -> count(rental) == 1);
        return rental;
    }

    /**
     * Checks that the screen started last is the expected class, then builds it from that same
     * intent so its extras reach it.
     */
    private static <T extends Activity> T open(Activity from, Class<T> screen) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T opened = Robolectric.buildActivity(screen, next).setup().get();
        // Waits until no dialog is showing, or none was ever shown, so later clicks don't land
        // while the latest dialog is still up.
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        return opened;
    }

    private static int count(Activity screen) {
        ListView list = (ListView) screen.findViewById(R.id.listview);
        // The adapter's count includes the ListView's footer views, so those are subtracted to
        // count data rows only; for example, 2 rooms and one footer give 3 − 1 = 2.
        return list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    private static View row(Activity screen, int i) {
        AdapterView<?> list = (AdapterView<?>) screen.findViewById(R.id.listview);
        // getView with a null convertView inflates a fresh row that is not attached to the list,
        // which is enough for reading its text and clicking its views.
        return list.getAdapter().getView(i, null, (ViewGroup) list);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listingsOfABuildingByRoomTypeAndKeywordOpenTheListing() throws Exception {
        RentalManagementActivity rental = rental();
        assertEquals("一号楼", text(row(rental, 0), R.id.txt_name));
        ((ListView) rental.findViewById(R.id.listview)).performItemClick(row(rental, 0), 0, 0);
        RoomsPublishedActivity rooms = open(rental, RoomsPublishedActivity.class);
        // Rooms 101 and 102 are counted; 201 is left out because it is unpublished, and the header
        // repeats the count as 2套.
        assertEquals(2, count(rooms));
        assertEquals("2套", text(rooms.getWindow().getDecorView(), R.id.txt_room_sum));

        rooms.findViewById(R.id.txt_room_type).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.listview) != null);
        Dialog types = ShadowDialog.getLatestDialog();
        ListView typeList = (ListView) types.findViewById(R.id.listview);
        // Picking entry 1 of the type dialog leaves only room 102, the one room of type 2.
        typeList.performItemClick(typeList.getAdapter().getView(1, null, typeList), 1, 1);
        waitFor(() -> count(rooms) == 1);
        assertEquals("102", text(row(rooms, 0), R.id.txt_room_id));

        // With keyword 101 and the first type entry, the list narrows to room 101 alone, which is
        // what the wait checks.
        type(rooms, R.id.edt_keyword, "101");
        rooms.findViewById(R.id.txt_room_type).performClick();
        ListView again = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        again.performItemClick(again.getAdapter().getView(0, null, again), 0, 0);
        waitFor(() -> count(rooms) == 1 && text(row(rooms, 0), R.id.txt_room_id).equals("101"));
        ((ListView) rooms.findViewById(R.id.listview)).performItemClick(row(rooms, 0), 0, 0);
        EditRoomInfoActivity listing = open(rooms, EditRoomInfoActivity.class);
        // The listing screen loads the room asynchronously, so the test waits until its room
        // number field shows 101.
        waitFor(() -> text(listing.getWindow().getDecorView(), R.id.edt_room_num).equals("101"));
    }

    @Test
    public void aViewingBookedByARenterShowsWithTheBookersFile() throws Exception {
        // The booker is a renter account with approve 3 and a real-name record of gender 1; on the
        // file screen these show as 已认证 and 男.
        Store.User renter = account("13700000122", "pw", false);
        renter.approve = 3;
        renter.realName = new Store.Certification();
        renter.realName.name = "李四";
        renter.realName.gender = 1;
        renter.realName.certFace = backend.url() + "/files/face.jpg";
        renter.realName.certBack = backend.url() + "/files/back.jpg";
        Store.Booking booking = new Store.Booking();
        booking.reserveId = backend.store.nextId();
        booking.ownerId = me.userId;
        booking.leaseId = room101.roomId;
        booking.roomId = room101.roomId;
        booking.buildingId = room101.buildingId;
        booking.renterId = renter.userId;
        booking.reserver = "李先生";
        booking.reservePhone = "13700000122";
        booking.reserveTime = "2024-05-01 10:00";
        // The booking is tied to the owner through ownerId and to room 101 through the room and
        // building ids, so it appears on the owner's order list.
        backend.store.bookings.add(booking);

        RentalManagementActivity rental = rental();
        rental.findViewById(R.id.txt_right_button).performClick();
        OrderRecordActivity orders = open(rental, OrderRecordActivity.class);
        waitFor(() -> count(orders) == 1);
        View row = row(orders, 0);
        assertEquals("李先生", text(row, R.id.txt_name));
        // The row joins the building name and the room number, giving 一号楼 followed by 101.
        assertEquals("一号楼101", text(row, R.id.txt_bdname));
        row.findViewById(R.id.txt_call).performClick();
        Intent call = shadowOf(orders).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call button dials the booking's reservePhone directly through ACTION_CALL.
        assertEquals("tel:13700000122", call.getDataString());

        ((ListView) orders.findViewById(R.id.listview)).performItemClick(row, 0, 0);
        OrderUserInfoActivity file = open(orders, OrderUserInfoActivity.class);
        // The booker's file loads asynchronously, so the test waits for the name before checking
        // the certification and gender labels.
        waitFor(() -> text(file.getWindow().getDecorView(), R.id.txt_user_name).equals("李四"));
        assertEquals("已认证", text(file.getWindow().getDecorView(), R.id.txt_istrue));
        assertEquals("男", text(file.getWindow().getDecorView(), R.id.txt_user_sex));
    }
}
