/*
 * Drives the owner's account, card, trade-password, withdrawal and account-book screens the way a
 * user would, by tapping and typing, and checks what they show and what they leave in
 * backend.store. Each test seeds the store, then walks from login through the screens with helpers
 * that poll until each answer arrives before going on. clearAccounts empties the account tables
 * and makes a fresh owner before every test, so seeded rows do not carry over. The account-book
 * tests share one set of bills, and their expected totals come from it.
 */
package com.evtelix.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.evtelix.owner.activity.MainActivity;
import com.evtelix.owner.activity.account.AccountActivity;
import com.evtelix.owner.activity.account.ApplyMoneyActivity;
import com.evtelix.owner.activity.account.ApplyMoneyCheckActivity;
import com.evtelix.owner.activity.account.ServiceChargeActivity;
import com.evtelix.owner.activity.account.TransactionRecordActivity;
import com.evtelix.owner.activity.account.WithDrawalRecordActivity;
import com.evtelix.owner.activity.account.card.AddCard1Activity;
import com.evtelix.owner.activity.account.card.AddCard2Activity;
import com.evtelix.owner.activity.account.card.AllCardActivity;
import com.evtelix.owner.activity.account.card.CardInfoActivity;
import com.evtelix.owner.activity.account.card.CardPwd2Activity;
import com.evtelix.owner.activity.account.card.CardPwdActivity;
import com.evtelix.owner.activity.account_book.AccountBookActivity;
import com.evtelix.owner.activity.account_book.AccountBuildingActivity;
import com.evtelix.owner.util.CommonData;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.TimeUtil;
import com.evtelix.stub.Store;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The owner's account, bank cards, trade password and withdrawals, the account book. */
public class AccountTest extends AppTest {
    /**
     * The current month as yyyy-MM. Trades and bills built from it fall in the month the screens
     * open on.
     */
    private static final String MONTH = SM.getMonth();
    /**
     * Recreated before every test, so its userId and phone belong to the running test only.
     */
    private Store.User owner;

    @Before
    public void clearAccounts() {
        // The clears run under the store's lock, so other code using the store never sees it half
        // emptied.
        synchronized (backend.store) {
            backend.store.accounts.clear();
            backend.store.cards.clear();
            backend.store.withdrawals.clear();
            backend.store.trades.clear();
            backend.store.bills.clear();
        }
        // Created after the clears, so the owner starts with no account row, card, withdrawal,
        // trade or bill.
        owner = account("13800000010", "pw", true);
    }

    // ---- steps and records ----

    /** The owner's home, logged in, with the profile (我的) loaded. */
    private MainActivity home() throws Exception {
        // The wait on userId makes sure CommonData holds this owner's profile, not one left from
        // an earlier test, before any later step reads it.
        MainActivity main = follow(logIn(owner.phone, "pw"), MainActivity.class);
        click(main, R.id.rb_my);
        waitFor(() -> CommonData.userInfoModel.getUserId() == owner.userId);
        return main;
    }

    /** 我的 → 账户, once the balance has arrived. */
    private ActivityController<AccountActivity> account() throws Exception {
        MainActivity main = home();
        click(main, R.id.ly_account);
        ActivityController<AccountActivity> account = next(main, AccountActivity.class);
        // The freeze line starts with ¥ only after the account's amounts have been drawn, so tests
        // can read both amounts right after this returns.
        waitFor(() -> text(account.get(), R.id.txt_freeze).startsWith("¥"));
        return account;
    }

    /** The screen the given one opened (waiting for an answer to open it), started and loaded. */
    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> screen) throws Exception {
        // Screens often start the next one from a request's callback, so the started-activity
        // queue is polled rather than read once. peek leaves the intent in place for the get
        // below.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A wrong target fails here with both class names, rather than later on a view that is
        // missing.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, so the new screen starts its own loading as it
        // would on a device.
        ActivityController<T> opened = Robolectric.buildActivity(screen, intent).setup();
        // Returns only when the latest dialog is not a progress dialog that is still showing.
        // Other dialogs, such as notices, do not hold the wait.
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) || !ShadowDialog.getLatestDialog().isShowing());
        return opened;
    }

    /**
     * Taps the view and returns the screen that the tap opened, after checking its class.
     */
    private static <T extends Activity> T tap(Activity from, int id, Class<T> screen) throws Exception {
        click(from, id);
        return next(from, screen).get();
    }

    /** Taps the view; the looper then runs, as ButterKnife's click listeners take one tap a turn. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Stays null until a toast has been shown since the last ShadowToast.reset, which is what
     * waitForToast polls for.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void waitForToast() throws InterruptedException {
        waitFor(() -> toast() != null);
    }

    /** Taps the list's row and returns the text of one of its views, once the list holds rows. */
    private static String row(ListView list, int position, int id) throws InterruptedException {
        // The adapter's count includes footer views, so with one loading footer, row 0 needs a
        // count of at least 2 before it is read.
        waitFor(() -> list.getAdapter().getCount() > position + list.getFooterViewsCount());
        // The row is drawn afresh with no convertView, so the text is what the adapter gives now,
        // not a recycled view's.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /**
     * Writes the owner's account in the store directly. A null tradePwd leaves the owner without a
     * trade password.
     */
    private Store.Account balance(double balance, String tradePwd) {
        Store.Account account = backend.store.accountOf(owner);
        account.balance = balance;
        account.tradePwd = tradePwd;
        return account;
    }

    /**
     * Puts the card straight into the store with a fresh id, skipping the add-card screens;
     * bankCode and bankDeposit stay unset.
     */
    private Store.Card card(String bankName, String cardNo) {
        Store.Card card = new Store.Card();
        card.cardId = backend.store.nextId();
        card.userId = owner.userId;
        card.name = "张三";
        card.bankName = bankName;
        card.cardNo = cardNo;
        backend.store.cards.add(card);
        return card;
    }

    /**
     * Each room is rented (rentStatus 1) and gets its own id. Rooms keep the order given, which is
     * the order the statement test reads them back in.
     */
    private Store.Building building(String name, String... roomNos) {
        Store.Building building = new Store.Building();
        building.buildingId = backend.store.nextId();
        building.ownerId = owner.userId;
        building.bdName = name;
        for (String no : roomNos) {
            Store.Room room = new Store.Room();
            room.roomId = backend.store.nextId();
            room.roomNo = no;
            room.rentStatus = 1;
            building.rooms.add(room);
        }
        backend.store.buildings.add(building);
        return building;
    }

    /** A bill of the room as issuing it leaves it; paid when payWay is not 0. */
    private void bill(Store.Building building, int room, String month, double total, int payWay, String paidDate) {
        // An unpaid bill has status 1 and nothing paid; a paid bill has status 2 and paidAmt equal
        // to its total. So payWay 0 with a total of 900 adds 900 to what is due and nothing to
        // what was received.
        Store.Bill bill = new Store.Bill();
        bill.billPeriodId = backend.store.nextId();
        bill.ownerId = owner.userId;
        bill.buildingId = building.buildingId;
        bill.roomId = building.rooms.get(room).roomId;
        bill.month = month;
        bill.startDate = month + "-01";
        bill.toPayTotal = total;
        bill.status = payWay == 0 ? 1 : 2;
        bill.payWay = payWay;
        bill.paidAmt = payWay == 0 ? 0 : total;
        bill.paidDate = paidDate;
        backend.store.bills.add(bill);
    }

    // ---- I: account, cards, trade password, withdrawals ----

    @Test
    public void theAccountShowsTheBalanceAndWhatWithdrawalsHold() throws Exception {
        // The pending withdrawal's 80 shows as frozen next to the full 500, since the record alone
        // takes nothing off the stored balance.
        balance(500, null);
        Store.Withdrawal pending = new Store.Withdrawal();
        pending.userId = owner.userId;
        pending.amt = 80;
        backend.store.withdrawals.add(pending);
        AccountActivity account = account().get();
        assertEquals("¥500.00", text(account, R.id.txt_amount));
        assertEquals("¥80.00", text(account, R.id.txt_freeze));
    }

    @Test
    public void aCardIsAddedThroughBothScreensIntoTheList() throws Exception {
        // Opens the card list from the account screen.
        AllCardActivity cards = tap(account().get(), R.id.txt_cards, AllCardActivity.class);
        ListView list = (ListView) cards.findViewById(R.id.listview);
        // The last entry in the list is the add-card entry; clicking its drawn view opens the
        // first add screen.
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
        AddCard1Activity add1 = next(cards, AddCard1Activity.class).get();
        type(add1, R.id.edt_name, "张三");
        type(add1, R.id.edt_cardnum, "6222020000001234");
        AddCard2Activity add2 = tap(add1, R.id.txt_next, AddCard2Activity.class);
        // The bank and card kind are filled in from the number typed on the first screen.
        assertEquals("中国工商银行 借记卡", text(add2, R.id.edt_bank_name));
        type(add2, R.id.edt_address, "深圳南山支行");
        click(add2, R.id.time_button);
        // Waiting for the sent notice makes sure smsCodes holds the code before the next line
        // reads it.
        waitFor(() -> text(add2, R.id.txt_tel).startsWith("验证码已发送"));
        type(add2, R.id.edt_code, backend.store.smsCodes.get(owner.phone));
        ((CheckBox) add2.findViewById(R.id.check_box)).setChecked(true);
        // Ticking the agreement is the last check. With every field right, submitting opens a card
        // list that contains the new card.
        AllCardActivity after = tap(add2, R.id.txt_next, AllCardActivity.class);
        ListView rows = (ListView) after.findViewById(R.id.listview);
        assertEquals("中国工商银行 借记卡", row(rows, 0, R.id.txt_name));
        assertTrue(row(rows, 0, R.id.txt_card_number).endsWith("1234"));
        // The stored card carries the typed holder name and branch, plus the bank code matched to
        // the number.
        Store.Card stored = backend.store.cards.get(0);
        assertEquals("张三", stored.name);
        assertEquals("深圳南山支行", stored.bankDeposit);
        assertEquals("ICBC", stored.bankCode);
    }

    @Test
    public void aCardIsPickedForTheWithdrawal() throws Exception {
        // There are two cards; picking row 1 shows that the result carries the tapped card and not
        // the first one.
        balance(300, "123456");
        card("中国银行", "6216610000005678");
        card("招商银行", "6225880000009999");
        ApplyMoneyActivity apply = applyMoney();
        click(apply, R.id.ly_choose_card);
        // The picker is opened for a result and Robolectric does not start it, so it is built here
        // from the same intent, and its result is fed back through receiveResult below.
        Intent asked = shadowOf(apply).getNextStartedActivityForResult().intent;
        AllCardActivity picker = Robolectric.buildActivity(AllCardActivity.class, asked).setup().get();
        ListView list = (ListView) picker.findViewById(R.id.listview);
        assertEquals("招商银行", row(list, 1, R.id.txt_name));
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        // A pick finishes the picker at once, with the chosen card in its result.
        assertTrue(picker.isFinishing());
        shadowOf(apply).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("招商银行", text(apply, R.id.txt_card_name));
        // The card type line ends with a space and the last four digits of the chosen card.
        assertTrue(text(apply, R.id.txt_card_type).endsWith(" 9999"));
    }

    @Test
    public void aCardIsShownMaskedAndUnbound() throws Exception {
        card("中国银行", "6216610000005678");
        AllCardActivity cards = tap(account().get(), R.id.txt_cards, AllCardActivity.class);
        ListView list = (ListView) cards.findViewById(R.id.listview);
        row(list, 0, R.id.txt_name);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        CardInfoActivity info = next(cards, CardInfoActivity.class).get();
        assertEquals("中国银行", text(info, R.id.txt_name));
        // Only the last four digits of 6216610000005678 stay readable; the rest is stars grouped
        // as shown.
        assertEquals("**** *** ***** 5678", text(info, R.id.txt_card_id));
        click(info, R.id.txt_unbinding);
        // Unbinding closes the info screen and removes the card from the store.
        waitFor(info::isFinishing);
        assertTrue(backend.store.cards.isEmpty());
    }

    /** 提现 → 申请提现, once the withdrawal page has answered (its hint, a toast or a notice). */
    private ApplyMoneyActivity applyMoney() throws Exception {
        WithDrawalRecordActivity records = tap(account().get(), R.id.txt_tixian, WithDrawalRecordActivity.class);
        // The reset comes after the record list has loaded, so any toast seen later comes from the
        // apply screen.
        ShadowToast.reset();
        ApplyMoneyActivity apply = tap(records, R.id.txt_right_button, ApplyMoneyActivity.class);
        // The apply screen answers in one of three ways: a hint with the withdrawable amount when
        // it can go on, a toast such as the one about a missing card, or the notice asking for a
        // trade password. Whichever comes first ends the wait.
        waitFor(() -> String.valueOf(((TextView) apply.findViewById(R.id.edt_amount)).getHint()).startsWith("可提现")
                || toast() != null || notice() != null);
        return apply;
    }

    /** The notice dialog on screen, if any. */
    private static android.app.Dialog notice() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // A notice is a showing dialog that has the txy_ok button; progress dialogs and other
        // dialogs give null.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.txy_ok) != null ? dialog : null;
    }

    @Test
    public void aTradePasswordIsSetAndAWithdrawalLowersTheBalance() throws Exception {
        balance(500, null);
        card("中国银行", "6216610000005678");
        ActivityController<AccountActivity> account = account();
        CardPwdActivity pwd = tap(account.get(), R.id.txt_pwd, CardPwdActivity.class);
        // The screen ends the line with the owner's phone once the profile has been read.
        waitFor(() -> text(pwd, R.id.txt_tel).endsWith(owner.phone));
        click(pwd, R.id.time_button);
        waitFor(() -> backend.store.smsCodes.containsKey(owner.phone));
        type(pwd, R.id.edt_code, backend.store.smsCodes.get(owner.phone));
        // Both the SMS code and the login password "pw" are asked for before a new trade password
        // can be set.
        type(pwd, R.id.edt_pwd, "pw");
        CardPwd2Activity pwd2 = tap(pwd, R.id.txt_next, CardPwd2Activity.class);
        type(pwd2, R.id.edt_pwd, "246810");
        type(pwd2, R.id.edt_pwd2, "246810");
        click(pwd2, R.id.txt_submit);
        // Submitting on the second screen closes the first one too.
        waitFor(() -> pwd2.isFinishing() && pwd.isFinishing());
        assertEquals("246810", backend.store.accountOf(owner).tradePwd);

        WithDrawalRecordActivity records = tap(account.get(), R.id.txt_tixian, WithDrawalRecordActivity.class);
        ApplyMoneyActivity apply = tap(records, R.id.txt_right_button, ApplyMoneyActivity.class);
        // The card name fills in once the cards have loaded; the amount is typed only after that.
        waitFor(() -> "中国银行".equals(text(apply, R.id.txt_card_name)));
        type(apply, R.id.edt_amount, "120");
        ApplyMoneyCheckActivity check = tap(apply, R.id.txt_doaction, ApplyMoneyCheckActivity.class);
        type(check, R.id.edt_pwd, "246810");
        click(check, R.id.txt_submit);
        waitFor(() -> check.isFinishing() && apply.isFinishing());
        // Pausing and resuming makes the account screen fetch its amounts again, the way coming
        // back to it would.
        account.pause().resume();
        // 500 − 120 leaves 380, and the 120 shows as frozen while the withdrawal is pending.
        waitFor(() -> "¥380.00".equals(text(account.get(), R.id.txt_amount)));
        assertEquals("¥120.00", text(account.get(), R.id.txt_freeze));
        assertEquals(120, backend.store.withdrawals.get(0).amt, 0.001);
    }

    @Test
    public void withoutATradePasswordTheWithdrawalLeadsToSettingOne() throws Exception {
        ApplyMoneyActivity apply = applyMoney();
        android.app.Dialog dialog = notice();
        // With no trade password set, the notice asks for one, and its OK button opens the
        // password screen.
        assertEquals("请先设置交易密码", ((TextView) dialog.findViewById(R.id.txt_info)).getText().toString());
        dialog.findViewById(R.id.txy_ok).performClick();
        next(apply, CardPwdActivity.class);
    }

    @Test
    public void theStandInRefusesAWrongTradePasswordAndMoreThanTheBalance() throws Exception {
        balance(100, "123456");
        card("中国银行", "6216610000005678");
        ApplyMoneyActivity apply = applyMoney();
        type(apply, R.id.edt_amount, "100");
        ApplyMoneyCheckActivity check = tap(apply, R.id.txt_doaction, ApplyMoneyCheckActivity.class);
        // The stored password is 123456, so 654321 is refused before the amount is checked.
        type(check, R.id.edt_pwd, "654321");
        click(check, R.id.txt_submit);
        waitForToast();
        assertEquals("交易密码错误", toast());
        // The balance is lowered to 50 behind the screen's back, so the correct password now meets
        // an amount of 100 that is over the balance.
        backend.store.accountOf(owner).balance = 50;
        ShadowToast.reset();
        type(check, R.id.edt_pwd, "123456");
        click(check, R.id.txt_submit);
        waitForToast();
        assertEquals("转出金额超限", toast());
        // Neither refused try left a withdrawal in the store.
        assertTrue(backend.store.withdrawals.isEmpty());
    }

    @Test
    public void applyMoneyChecksAmountAndCard() throws Exception {
        balance(100, "123456");
        ApplyMoneyActivity apply = applyMoney();
        // With no card bound, the toast appears as soon as the apply screen opens.
        assertEquals("请先绑定银行卡", toast());
        // Each case types an amount and taps, and must produce its toast. "0" passes the first two
        // checks and stops at the missing card.
        String[][] cases = {{"", "请输入提现金额"}, {"1", "转出金额超限"}, {"0", "请选择银行卡"}};
        for (String[] c : cases) {
            type(apply, R.id.edt_amount, c[0]);
            click(apply, R.id.txt_doaction);
            assertEquals(c[1], toast());
        }
        // None of the refused taps opened the check screen.
        assertNull(shadowOf(apply).getNextStartedActivity());
    }

    @Test
    public void withdrawalRecordsAreListed() throws Exception {
        Store.Withdrawal w = new Store.Withdrawal();
        w.userId = owner.userId;
        w.amt = 66;
        w.createTime = "2026-01-05 10:00:00";
        backend.store.withdrawals.add(w);
        WithDrawalRecordActivity records = tap(account().get(), R.id.txt_tixian, WithDrawalRecordActivity.class);
        ListView list = (ListView) records.findViewById(R.id.listview);
        // A fresh withdrawal with no status set shows its amount with two decimals and the
        // in-review state.
        assertEquals("提现66.00元", row(list, 0, R.id.txt_amount));
        assertEquals("审核中", row(list, 0, R.id.txt_state));
    }

    @Test
    public void transactionRecordsAreFilteredByTypeAndMonth() throws Exception {
        // Two trades fall in this month (types 0 and 2); the third is in an older month that the
        // default view hides.
        String[][] trades = {{"0", MONTH + "-02 09:00:00", "200"}, {"2", MONTH + "-03 09:00:00", "-50"}, {"0", "2020-01-01 09:00:00", "10"}};
        for (String[] t : trades) {
            Store.Trade trade = new Store.Trade();
            trade.userId = owner.userId;
            trade.type = Integer.parseInt(t[0]);
            trade.ctime = t[1];
            trade.amount = Double.parseDouble(t[2]);
            backend.store.trades.add(trade);
        }
        TransactionRecordActivity records = tap(account().get(), R.id.txt_record, TransactionRecordActivity.class);
        ListView list = (ListView) records.findViewById(R.id.listview);
        assertEquals("提现", row(list, 0, R.id.txt_t));
        // Only this month's two trades are listed at first, with the type-2 trade in row 0.
        assertEquals(2, list.getAdapter().getCount());

        click(records, R.id.txt_type);
        ListView types = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // Item 1 of the type dialog leaves only type 0, which is the 200 income.
        types.performItemClick(null, 1, 1);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("¥200.00", row(list, 0, R.id.txt_amount));

        click(records, R.id.txt_time);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Choosing the older month keeps the type filter, so only that month's type-0 trade of 10
        // shows.
        picker.updateDate(2020, 0, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // rowOrEmpty gives "" while the list is empty between loads, instead of failing on a
        // missing row.
        waitFor(() -> "2020-01".equals(text(records, R.id.txt_time)) && "¥10.00".equals(rowOrEmpty(list)));
    }

    private static String rowOrEmpty(ListView list) {
        // Reads row 0's amount, or gives "" when the list has no rows.
        return list.getAdapter().getCount() == 0 ? ""
                : ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.txt_amount)).getText().toString();
    }

    @Test
    public void theFeeSplitSavesTheOwnersShare() throws Exception {
        ServiceChargeActivity charge = tap(account().get(), R.id.txt_charge, ServiceChargeActivity.class);
        // Worked numbers: a total rate of 0.30 less the owner's 0.1 leaves 0.20. Saving stores 0.1
        // as 0.001 (divided by 100), both in the store and in CommonData.
        type(charge, R.id.edt_ratio1, "0.1");
        assertEquals("0.20", text(charge, R.id.edt_ratio2));
        click(charge, R.id.txt_save);
        waitFor(charge::isFinishing);
        assertEquals(0.001, Double.parseDouble(owner.amt), 1e-9);
        assertEquals(0.001, Double.parseDouble(CommonData.userInfoModel.getAmt()), 1e-9);
    }

    @Test
    public void serviceChargeChecksTheRate() throws Exception {
        ServiceChargeActivity charge = tap(account().get(), R.id.txt_charge, ServiceChargeActivity.class);
        // ".1" is refused as malformed, and 0.5 is above the 0.30 total. Saving after that is
        // refused too, and amt stays "0".
        type(charge, R.id.edt_ratio1, ".1");
        assertEquals("费率输入有误", toast());
        type(charge, R.id.edt_ratio1, "0.5");
        assertEquals("超出总费率，请重新输入", toast());
        click(charge, R.id.txt_save);
        assertEquals("输入有误", toast());
        assertEquals("0", owner.amt);
    }

    @Test
    public void addCardChecksItsFields() throws Exception {
        AllCardActivity cards = tap(account().get(), R.id.txt_cards, AllCardActivity.class);
        ListView list = (ListView) cards.findViewById(R.id.listview);
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
        AddCard1Activity add1 = next(cards, AddCard1Activity.class).get();
        // The holder's name is checked before the number; each case types both fields, then taps.
        String[][] first = {{"", "", "请输入持卡人姓名"}, {"张三", "", "请输入卡号"}};
        for (String[] c : first) {
            type(add1, R.id.edt_name, c[0]);
            type(add1, R.id.edt_cardnum, c[1]);
            click(add1, R.id.txt_next);
            assertEquals(c[2], toast());
        }
        // A number the bank lookup does not know still moves on, with a toast asking for the bank
        // to be typed in by hand.
        type(add1, R.id.edt_cardnum, "9999000011112222");
        AddCard2Activity add2 = tap(add1, R.id.txt_next, AddCard2Activity.class);
        assertEquals("暂无银行卡信息，请手动输入", toast());
        // The checks run in order: bank name, branch, code, then the agreement box, which stays
        // unticked, so the last case has every field filled but is still refused.
        String[][] second = {{"", "", "", "请输入银行名称"}, {"某银行", "", "", "请输入开户行"},
                {"某银行", "某支行", "", "请输入验证码"}, {"某银行", "某支行", "123456", "是否同意用户协议"}};
        for (String[] c : second) {
            type(add2, R.id.edt_bank_name, c[0]);
            type(add2, R.id.edt_address, c[1]);
            type(add2, R.id.edt_code, c[2]);
            click(add2, R.id.txt_next);
            assertEquals(c[3], toast());
        }
        // No screen was started by any of the refused taps.
        assertNull(shadowOf(add2).getNextStartedActivity());
    }

    // ---- J: the account book ----

    private Store.Building first;
    /**
     * The month before MONTH, which the previous-month buttons on both account-book screens move
     * to.
     */
    private final String last = TimeUtil.getLastMonth(MONTH);

    /** Two buildings' bills: this month 1000 by WeChat and 800 in cash received, 900 and 500 due. */
    private void bills() {
        // Worked totals for this month: 1000 received through payWay 1 (WeChat) and 800 through
        // payWay 3 (cash), with 900 and 500 still due. That makes 3200 due, 1800 received and 1400
        // waiting on 2 bills; last month has only the 700 that is still due.
        first = building("一号楼", "101", "102", "103");
        Store.Building second = building("二号楼", "201");
        bill(first, 0, MONTH, 1000, 1, MONTH + "-03");
        bill(first, 1, MONTH, 800, 3, MONTH + "-04");
        bill(first, 2, MONTH, 900, 0, null);
        bill(second, 0, MONTH, 500, 0, null);
        bill(first, 2, last, 700, 0, null);
    }

    /** 应收 on the home dashboard → 账本, once the month's totals have arrived. */
    private AccountBookActivity accountBook() throws Exception {
        MainActivity main = follow(logIn(owner.phone, "pw"), MainActivity.class);
        // The wait is on the home total of 3200.0, so this helper fits only after bills().
        waitFor(() -> "3200.0".equals(text(main, R.id.txt_need_get)));
        click(main, R.id.ly_yingshou);
        AccountBookActivity book = next(main, AccountBookActivity.class).get();
        waitFor(() -> !text(book, R.id.txt_wait_sum).isEmpty());
        return book;
    }

    private static ListView tabList(AccountBookActivity book, int tab) {
        // Reads the list inside the tab-th fragment that the book's fragment manager holds.
        return (ListView) book.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.listview);
    }

    /** 账本 → the first building's row, once its totals have arrived. */
    private AccountBuildingActivity statement() throws Exception {
        AccountBookActivity book = accountBook();
        ListView gathering = tabList(book, 0);
        // row() waits for row 0 to exist before the item is clicked.
        row(gathering, 0, R.id.txt_name);
        gathering.performItemClick(null, 0, 0);
        AccountBuildingActivity statement = next(book, AccountBuildingActivity.class).get();
        waitFor(() -> !text(statement, R.id.txt_all_room_sum).isEmpty());
        return statement;
    }

    @Test
    public void theAccountBookSumsTheMonthsBills() throws Exception {
        bills();
        AccountBookActivity book = accountBook();
        // 3200 due, 1800 received and 1400 waiting, across the 2 unpaid bills.
        assertEquals("3200.0", text(book, R.id.txt_must_amount));
        assertEquals("1800.0", text(book, R.id.txt_has_amount));
        assertEquals("1400.0", text(book, R.id.txt_wait_amount));
        assertEquals("2", text(book, R.id.txt_wait_sum));
        // The first building is due 1000 + 800 + 900 = 2700, and the second is waiting on its 500.
        assertEquals("2700.0", row(tabList(book, 0), 0, R.id.txt_need_gathering));
        assertEquals("500.0", row(tabList(book, 0), 1, R.id.txt_wait_gathering));

        click(book, R.id.rb2);
        // The received tab splits 1800 into 1000 by WeChat and 800 in cash.
        assertEquals("1800.00", row(tabList(book, 1), 0, R.id.txt_all));
        assertEquals("1000.00", row(tabList(book, 1), 0, R.id.txt_weixin));
        assertEquals("800.00", row(tabList(book, 1), 0, R.id.txt_cash));

        click(book, R.id.img_pre);
        // The month label changes at once, while last month's total of 700 arrives later.
        assertEquals(last, text(book, R.id.txt_time));
        waitFor(() -> "700.0".equals(text(book, R.id.txt_must_amount)));
        click(book, R.id.img_next);
        waitFor(() -> "3200.0".equals(text(book, R.id.txt_must_amount)));
    }

    @Test
    public void aBuildingsStatementShowsItsRoomsAndOverdueBills() throws Exception {
        bills();
        AccountBuildingActivity statement = statement();
        // 2700 is due over 3 rooms, of which 2 have paid and 1 is waiting.
        assertEquals("2700.0", text(statement, R.id.txt_need_collection));
        assertEquals("3", text(statement, R.id.txt_all_room_sum));
        assertEquals("2", text(statement, R.id.txt_has_get));
        assertEquals("1", text(statement, R.id.txt_wait_get));
        ListView rooms = (ListView) statement.findViewById(R.id.listview);
        assertEquals("一号楼101", row(rooms, 0, R.id.txt_room_num));
        assertEquals("已缴", row(rooms, 0, R.id.txt_state));
        // Row 2 is room 103, whose 900 bill is unpaid.
        assertEquals("待缴", row(rooms, 2, R.id.txt_state));

        click(statement, R.id.txt_pre);
        waitFor(() -> "700.0".equals(text(statement, R.id.txt_need_collection)));
        // Last month's unpaid 700 counts as one overdue bill.
        assertEquals("1", text(statement, R.id.txt_yuqi_sum));
    }

    @Test
    public void theMonthsReceiptReportIsSaved() throws Exception {
        bills();
        AccountBuildingActivity statement = statement();
        ShadowToast.reset();
        click(statement, R.id.txt_account_detail);
        waitForToast();
        assertTrue(toast(), toast().startsWith("已保存到 ") && toast().endsWith(".xls"));
        // The toast is the 5-character prefix "已保存到 " followed by the path, so substring(5) is the
        // file path.
        String report = new String(Files.readAllBytes(new File(toast().substring(5)).toPath()), StandardCharsets.UTF_8);
        // The title is the building name, then the month with '-' turned into 年, then 月收款合计.
        assertTrue(report, report.contains("一号楼" + MONTH.replace("-", "年") + "月收款合计"));
        assertTrue(report, report.contains("<td>一号楼101</td><td>" + MONTH + "-03</td><td>微信</td><td>1000.00</td>"));
        assertTrue(report, report.contains("<td>现金</td><td>800.00</td>"));
        assertTrue(report, report.contains("合计</td><td>1800.00</td>"));
        // The unpaid 900 bill is left out; the report lists only money received.
        assertTrue(report, !report.contains("900.00"));
    }

    @Test
    public void aLoneDecimalPointIsNoWithdrawalAmount() throws Exception {
        balance(100, "123456");
        card("中国银行", "6216610000005678");
        ApplyMoneyActivity apply = applyMoney();
        // A lone decimal point counts as no amount, and nothing is opened.
        type(apply, R.id.edt_amount, ".");
        click(apply, R.id.txt_doaction);
        assertEquals("请输入提现金额", toast());
        assertNull(shadowOf(apply).getNextStartedActivity());
    }

    @Test
    public void aDecimalPointTypedIntoTheOwnersShareStays() throws Exception {
        ServiceChargeActivity charge = tap(account().get(), R.id.txt_charge, ServiceChargeActivity.class);
        type(charge, R.id.edt_ratio1, "0.");
        // "0." stays in the field as typed, and the other share shows the full 0.30, as for an
        // owner's share of 0.
        assertEquals("0.", text(charge, R.id.edt_ratio1));
        assertEquals("0.30", text(charge, R.id.edt_ratio2));
    }

    @Test
    public void theTwentyFirstRoomOfAStatementComesAfterScrolling() throws Exception {
        String[] roomNos = new String[21];
        for (int i = 0; i < 21; i++) {
            roomNos[i] = String.valueOf(301 + i);
        }
        // The 21 rooms are numbered 301 to 321, and these are the rooms that the statement opened
        // below lists.
        building("三号楼", roomNos);
        bills();
        AccountBuildingActivity statement = statement();
        click(statement, R.id.txt_statistics);
        ListView rooms = (ListView) statement.findViewById(R.id.listview);
        // The footer shows while rooms remain beyond those loaded so far.
        waitFor(() -> rooms.getFooterViewsCount() == 1);
        // Selecting row 19 brings the end of the list into view, so the list asks for the next
        // page. Once nothing is left, the footer is removed and all 21 rows remain.
        rooms.setSelection(19);
        waitFor(() -> rooms.getFooterViewsCount() == 0 && rooms.getCount() == 21);
        assertEquals("三号楼321", row(rooms, 20, R.id.txt_room_num));
    }
}
