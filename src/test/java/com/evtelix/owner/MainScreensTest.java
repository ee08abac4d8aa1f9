/*
 * Covers the owner's main screen after login. It checks the dashboard counts drawn from the
 * backend store and the notices tab. It checks that each home tile and dashboard figure opens its
 * screen, and that tiles are blocked for an owner whose verify flag is set. It also covers logging
 * out, switching between the owner and renter roles, and the weixin login path. Most tests put
 * data into backend.store before logging in, so it is in place when the screens load. The bill and
 * notice lists are cleared at the end of the tests that fill them.
 */
package com.evtelix.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.evtelix.owner.activity.MainActivity;
import com.evtelix.owner.activity.account_book.AccountBookActivity;
import com.evtelix.owner.activity.bill.BillManagerActivity;
import com.evtelix.owner.activity.meter_reading.owner.BuildChooseActivity;
import com.evtelix.owner.activity.more.MoreActivity;
import com.evtelix.owner.activity.property.PropertyActivity;
import com.evtelix.owner.activity.rental.RentalManagementActivity;
import com.evtelix.owner.activity.room_manager.RoomsManagerActivity;
import com.evtelix.owner.activity.tenant.TenantActivity;
import com.evtelix.owner.activity.tenant.TenantDueInActivity;
import com.evtelix.owner.activity.tenant.TenantExpireActivity;
import com.evtelix.owner.activity.tenant.TenantFurnishedActivity;
import com.evtelix.owner.activity.tenant.TenantOverdueActivity;
import com.evtelix.owner.activity.tenant.TenantRentActivity;
import com.evtelix.owner.activity.tenement.TenementManagementActivity;
import com.evtelix.owner.activity.tobe.LoginActivity;
import com.evtelix.owner.activity.tobe.UserInfoActivity;
import com.evtelix.owner.user_app.activity.MainUserActivity;
import com.evtelix.owner.util.CommonData;
import com.evtelix.owner.util.SM;
import com.evtelix.stub.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The owner's home, logging out and switching role, WeChat login. */
public class MainScreensTest extends AppTest {

    /**
     * Registers an owner whose building has three rooms with rent statuses 1, 0 and 2, then logs
     * in and waits for the dashboard to show the status-1 room. Callers can then read the other
     * figures without waiting again.
     */
    private MainActivity ownerHome() throws Exception {
        Store.User owner = account("13700000001", "pw", true);
        Store.Building building = new Store.Building();
        building.buildingId = backend.store.nextId();
        building.ownerId = owner.userId;
        building.bdName = "一号楼";
        for (int status : new int[]{1, 0, 2}) {
            Store.Room room = new Store.Room();
            room.rentStatus = status;
            // Only the status-1 room has renters, two of them. The expected figures follow:
            // txt_sum_yizu 1 (status 1), txt_sum_daizu 2 (statuses 0 and 2), and txt_sum_zuke 2
            // (renters).
            room.renterCount = status == 1 ? 2 : 0;
            building.rooms.add(room);
        }
        backend.store.buildings.add(building);
        MainActivity main = follow(logIn("13700000001", "pw"), MainActivity.class);
        waitFor(() -> "1".equals(text(main, R.id.txt_sum_yizu)));
        return main;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the view and checks which screen it opens, then that the screen starts. */
    private static void opens(Activity from, Runnable tap, Class<? extends Activity> screen) throws Exception {
        tap.run();
        // getNextStartedActivity takes the intent off the queue, so each call of opens sees only
        // the start caused by its own tap.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(screen.getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Building the target from the captured intent runs its lifecycle with the extras the tap
        // supplied, so a screen that cannot start from those extras fails here.
        Robolectric.buildActivity(screen, next).setup();
        waitFor(() -> true);
    }

    @Test
    public void theDashboardShowsWhatTheStandInCounted() throws Exception {
        MainActivity main = ownerHome();
        assertEquals("2", text(main, R.id.txt_sum_zuke));
        assertEquals("2", text(main, R.id.txt_sum_daizu));
        // No bills exist yet at this point, so the amount still to collect reads 0.0.
        assertEquals("0.0", text(main, R.id.txt_need_get));
        // 待收租 counts this month's issued bills still unpaid.
        for (int status : new int[]{0, 1, 2}) {
            Store.Bill bill = new Store.Bill();
            bill.ownerId = backend.store.usersByPhone.get("13700000001").userId;
            bill.status = status;
            // Dating each bill with SM.getMonth() keeps it inside whatever month the app treats as
            // current, whenever the test runs.
            bill.month = SM.getMonth();
            backend.store.bills.add(bill);
        }
        // A second login builds a fresh MainActivity that loads the new bills. Of statuses 0, 1
        // and 2, exactly one is expected to count, so the wait is for 1.
        MainActivity again = follow(logIn("13700000001", "pw"), MainActivity.class);
        waitFor(() -> "1".equals(text(again, R.id.txt_sum_due_in)));
        // Clearing the bills keeps them from reaching any later login that shares this store.
        backend.store.bills.clear();
    }

    @Test
    public void theNoticesTabListsTheNotices() throws Exception {
        Store.Content notice = new Store.Content();
        notice.title = "停水通知";
        notice.shortContent = "周六停水";
        backend.store.notices.add(notice);
        MainActivity main = ownerHome();
        main.findViewById(R.id.rb_notice).performClick();
        ListView list = (ListView) main.findViewById(R.id.listview);
        // The list fills only after the tab loads, so the adapter count is polled. getView with a
        // null convertView then inflates a fresh row to read its title.
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("停水通知", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.txt_title)).getText());
        backend.store.notices.clear();
    }

    @Test
    public void eachHomeTileOpensItsScreen() throws Exception {
        MainActivity main = ownerHome();
        GridView grid = (GridView) main.findViewById(R.id.gridview);
        // The order must match the grid's tile order, because position i is expected to open
        // screens[i]. The count check first catches a tile added or removed.
        Class<?>[] screens = {RoomsManagerActivity.class, BuildChooseActivity.class, BillManagerActivity.class,
                RentalManagementActivity.class, AccountBookActivity.class, PropertyActivity.class,
                TenementManagementActivity.class, MoreActivity.class};
        assertEquals(screens.length, grid.getAdapter().getCount());
        for (int i = 0; i < screens.length; i++) {
            final int tile = i;
            // performItemClick takes the row view, the position and an id. Here the id is simply
            // the position.
            opens(main, () -> grid.performItemClick(grid.getAdapter().getView(tile, null, grid), tile, tile),
                    screens[i].asSubclass(Activity.class));
        }
    }

    @Test
    public void anOwnerUnderReviewIsStoppedAtTheTilesAndTheNextOwnerIsNot() throws Exception {
        Store.User reviewed = account("13700000003", "pw", true);
        // Only the first owner gets verify = 1. The second keeps the default, so the same tap must
        // succeed for that owner.
        reviewed.verify = 1;
        Store.User next = account("13700000004", "pw", true);
        for (Store.User owner : new Store.User[]{reviewed, next}) {
            SM.spSaveString(context(), "sessionId", ""); // the last owner logged out
            MainActivity main = follow(logIn(owner.phone, "pw"), MainActivity.class);
            // Waiting until the shared user info holds this owner's id ensures the tap below is
            // judged against this login, not the previous one.
            waitFor(() -> CommonData.userInfoModel.getUserId() == owner.userId);
            tile(main, R.id.gridview, "房屋管理");
            // A start is expected only for the second owner. For the reviewed owner, no screen
            // opens and a dialog with the review message appears instead.
            assertEquals(owner == next, shadowOf(main).getNextStartedActivity() != null);
            if (owner == reviewed) {
                assertEquals("签约认证审核未完成前，仅能使用个人中心的功能",
                        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_info)).getText().toString());
            }
        }
    }

    @Test
    public void eachDashboardFigureOpensItsScreen() throws Exception {
        MainActivity main = ownerHome();
        // Each entry pairs a view id with the screen its tap must open. Targets can repeat:
        // ly_yingshou and ly_yishou both open AccountBookActivity.
        Object[][] figures = {{R.id.img_head, UserInfoActivity.class}, {R.id.ly_yingshou, AccountBookActivity.class},
                {R.id.ly_yishou, AccountBookActivity.class}, {R.id.ly_yichudan, BillManagerActivity.class},
                {R.id.ly_due_in, BillManagerActivity.class}, {R.id.ly_daichudan, TenantDueInActivity.class},
                {R.id.ly_overdue, TenantOverdueActivity.class}, {R.id.ly_yizu_root, TenantFurnishedActivity.class},
                {R.id.ly_zuke_root, TenantActivity.class}, {R.id.ly_daizu_root, TenantRentActivity.class},
                {R.id.ly_daoqi_root, TenantExpireActivity.class}};
        for (Object[] figure : figures) {
            View view = main.findViewById((Integer) figure[0]);
            // asSubclass turns the Object cell back into an Activity class, and fails at once for
            // an entry that is not one.
            opens(main, view::performClick, ((Class<?>) figure[1]).asSubclass(Activity.class));
        }
    }

    @Test
    public void logOutBlanksTheSessionAndReturnsToLogin() throws Exception {
        MainActivity main = ownerHome();
        main.findViewById(R.id.rb_my).performClick();
        main.findViewById(R.id.txt_exit).performClick();
        // A blank session id is what sends the launcher to the form, as LoginTest shows, so logout
        // must leave exactly that.
        assertEquals("", SM.spLoadString(context(), "sessionId"));
        follow(main, LoginActivity.class);
    }

    @Test
    public void anOwnerSwitchesToRenterAndBack() throws Exception {
        MainActivity main = ownerHome();
        main.findViewById(R.id.rb_my).performClick();
        main.findViewById(R.id.txt_change).performClick();
        // The role flag must already be flipped when the tap returns, before the renter screen is
        // followed.
        assertFalse(SM.spLoadBoolean(context(), "IsOwner"));
        MainUserActivity renter = follow(main, MainUserActivity.class);
        renter.findViewById(R.id.rb_my).performClick();
        View back = renter.findViewById(R.id.txt_dochange);
        // The switch-back view must be visible on the renter's my tab for a user who came from the
        // owner side, or the way back would be hidden.
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertEquals(true, SM.spLoadBoolean(context(), "IsOwner"));
        follow(renter, MainActivity.class);
    }

    @Test
    public void weixinLoginAsksWeixinAndLogsInABoundAccount() throws Exception {
        // The code is bound to a renter account, so a successful weixin login must land on
        // MainUserActivity.
        account("13700000002", "pw", false).weixin = "wx-code-1";
        org.robolectric.android.controller.ActivityController<LoginActivity> form =
                Robolectric.buildActivity(LoginActivity.class).setup();
        form.get().findViewById(R.id.txt_weixin).performClick();
        // The tap alone must not finish the form: it waits until a code comes back.
        assertFalse(form.get().isFinishing());

        weixinAuthorises("wx-code-1");
        // Pausing and resuming stands in for returning to the form after weixin, which is when the
        // form picks up the code and logs in.
        form.pause().resume();
        waitFor(form.get()::isFinishing);
        follow(form.get(), MainUserActivity.class);
        // The stored CODE is expected to be blank once the login has used it.
        assertEquals("", SM.spLoadString(context(), "CODE"));
    }
}
