/*
 * Exercises the owner app's personal centre with Robolectric against the in-process backend store.
 * Each test logs an owner in, either on the form or from a stored session, walks from the main
 * screen to profile, certification, settings, feedback, about, the more menu, sharing or banner
 * screens, and checks both the widgets and the records left in backend.store. The helpers chain
 * together: owner() or autoLogin() yields a main screen, me() switches it to the 我的 tab, open()
 * taps a view, asserts which screen was started and builds it, and settle() waits out the request
 * dialog. Tests share static state (CommonData, Apisite.common_url, shared preferences,
 * backend.store), so the @Before method resets the parts these tests write.
 */
package com.evtelix.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.evtelix.owner.activity.HtmlActivity;
import com.evtelix.owner.activity.MainActivity;
import com.evtelix.owner.activity.account_book.AccountBookActivity;
import com.evtelix.owner.activity.bill.BillManagerActivity;
import com.evtelix.owner.activity.daily_rental.DailyRentalActivity;
import com.evtelix.owner.activity.meter_reading.owner.BuildChooseActivity;
import com.evtelix.owner.activity.more.MoreActivity;
import com.evtelix.owner.activity.property.PropertyActivity;
import com.evtelix.owner.activity.rental.RentalManagementActivity;
import com.evtelix.owner.activity.room_manager.RoomsManagerActivity;
import com.evtelix.owner.activity.setting.AccountSafeActivity;
import com.evtelix.owner.activity.setting.AppealByPeopleActivity;
import com.evtelix.owner.activity.setting.ResetPwdActivity;
import com.evtelix.owner.activity.setting.SafeQuestionActivity;
import com.evtelix.owner.activity.setting.SettingActivity;
import com.evtelix.owner.activity.tenement.TenementActivity;
import com.evtelix.owner.activity.tenement.TenementManagementActivity;
import com.evtelix.owner.activity.tobe.LoginActivity;
import com.evtelix.owner.activity.tobe.RealNameActivity;
import com.evtelix.owner.activity.tobe.UserInfoActivity;
import com.evtelix.owner.activity.usercerter.AboutUsActivity;
import com.evtelix.owner.activity.usercerter.CertificationActivity;
import com.evtelix.owner.activity.usercerter.EditUserNameActivity;
import com.evtelix.owner.activity.usercerter.FeelBackActivity;
import com.evtelix.owner.fragment.MyFragment;
import com.evtelix.owner.http.Apisite;
import com.evtelix.owner.util.CommonData;
import com.evtelix.owner.util.SM;
import com.evtelix.owner.util.ShareUtil;
import com.evtelix.owner.view.dialog.DialogShare;
import com.evtelix.stub.Store;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The user centre, the 更多 menu, sharing and banner links. */
public class ProfileTest extends AppTest {
    /**
     * Typed by fillPapers and asserted back on the reopened real-name form.
     * realNameChecksEachField shows the form accepting this number while rejecting
     * 110105194912310021 with 身份证号输入有误.
     */
    private static final String ID = "11010519491231002X";
    /**
     * Set by owner() or autoLogin() before any test reads it. Tests compare its fields (icon,
     * nickName, weixin, approve, verify, passwd and so on) with what the screens sent to the
     * backend.
     */
    private Store.User user;

    @Before
    public void resetProfileArea() {
        // Locks backend.store while the release is replaced and the lists are cleared, the same
        // lock autoLogin takes when it opens a session. Without this reset, feedback, banners or a
        // release version set by an earlier test would leak into the next one.
        synchronized (backend.store) {
            backend.store.release = new Store.Release();
            backend.store.feedback.clear();
            backend.store.banners.clear();
        }
        // Cleared so that owner()'s wait can only pass once this test's main screen has finished
        // its own version check, not on a value left from the previous test.
        CommonData.versionInfo = null;
        // Granted up front, so screens that check these permissions before picking photos find
        // them already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** Logs the owner in on the form; the main screen, once the version check and profile came back. */
    private ActivityController<MainActivity> owner() throws Exception {
        user = account("13900000001", "pw", true);
        // The intent that login started is used to build the main screen, so the main screen gets
        // whatever extras the login form put on it.
        Intent next = shadowOf(logIn("13900000001", "pw")).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        // Returns only after CommonData.versionInfo is filled, which tells the test the main
        // screen's first requests have come back.
        waitFor(() -> CommonData.versionInfo != null);
        return main;
    }

    /** The owner's 我的 tab. */
    private ActivityController<MainActivity> me() throws Exception {
        ActivityController<MainActivity> main = owner();
        click(main.get(), R.id.rb_my);
        // Waits for the profile of this test's user, since CommonData.userInfoModel may still hold
        // another user's id from an earlier login.
        waitFor(() -> CommonData.userInfoModel.getUserId() == user.userId);
        return main;
    }

    /** Starts the app with a stored session, past the login form. */
    private MainActivity autoLogin() throws Exception {
        user = account("13900000002", "pw", true);
        // The session is opened under the store lock and saved as sessionId. Together with userId
        // and IsOwner, this lets LoginActivity move straight on to MainActivity, which follow
        // checks.
        synchronized (backend.store) {
            SM.spSaveString(context(), "sessionId", backend.store.openSession(user));
        }
        SM.spSaveString(context(), "userId", String.valueOf(user.userId));
        SM.spSaveBoolean(context(), "IsOwner", true);
        MainActivity main = follow(Robolectric.buildActivity(LoginActivity.class).setup().get(), MainActivity.class);
        waitFor(() -> CommonData.versionInfo != null);
        return main;
    }

    /** Taps the view and starts the screen it opened. */
    private static <T extends Activity> ActivityController<T> open(Activity from, int id, Class<T> screen) throws Exception {
        click(from, id);
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails at the tap that opened the wrong screen, rather than later at some widget lookup.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        ActivityController<T> opened = Robolectric.buildActivity(screen, next).setup();
        // Lets the new screen's first request finish, so callers read loaded values and not
        // placeholders.
        settle();
        return opened;
    }

    /** Waits until the wait dialog of the last request is gone. */
    private static void settle() throws InterruptedException {
        // Passes when no dialog was ever shown, as well as when the latest dialog has been closed.
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps a view; ButterKnife takes one click per turn of the main looper, so the looper turns first. */
    private static void click(Activity activity, int id) throws InterruptedException {
        // The always-true condition gives waitFor nothing to wait on; only the looper turn it
        // causes matters here.
        waitFor(() -> true);
        activity.findViewById(id).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String myTab(MainActivity main, int id) {
        // The main screen hosts several tab fragments, so the search picks the MyFragment among
        // them. It fails loudly if that tab was never created, that is, if rb_my was not tapped.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MyFragment) {
                return ((TextView) tab.getView().findViewById(id)).getText().toString();
            }
        }
        throw new AssertionError("no 我的 tab");
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Types the identity papers both certification forms ask for. */
    private static void fillPapers(Activity form, int phone) {
        type(form, R.id.edt_name, "王五");
        type(form, R.id.edt_id_card, ID);
        type(form, R.id.txt_birthday, "1949-12-31");
        type(form, R.id.txt_nationality, "汉族");
        type(form, R.id.edt_address, "北京市朝阳区");
        type(form, phone, "13900000001");
    }

    /**
     * Submits the form once per step and checks the message shown, then does the step's input:
     * types the text, or (no text) taps the view and picks a photo if it opened the picker.
     */
    private static void checks(Activity form, int submit, Object[][] steps) throws Exception {
        // Steps must follow the form's validation order. Each step fixes exactly the field that
        // failed, so the next submit fails on the following field. For example, {"请输入姓名",
        // edt_name, "王五"} submits, expects that toast, then types the name; the next submit then
        // stops at the ID card.
        for (Object[] step : steps) {
            click(form, submit);
            assertEquals(step[0], toast());
            if (step.length > 2) {
                type(form, (Integer) step[1], (String) step[2]);
            } else {
                click(form, (Integer) step[1]);
                // Peeking leaves the picker request in place for pickPhotos. Taps that open no
                // picker, such as the agreement check box, skip the photo step.
                if (shadowOf(form).peekNextStartedActivityForResult() != null) {
                    pickPhotos(form, "photo.jpg");
                }
            }
        }
    }

    private static void pickRoomPhotos(CertificationActivity form, String... names) throws Exception {
        ViewGroup photos = (ViewGroup) form.findViewById(R.id.snpl_moment_add_photos);
        // Taps the last child of the photo layout, after any photos already shown, and answers the
        // picker it opens with the given files.
        photos.getChildAt(photos.getChildCount() - 1).performClick();
        pickPhotos(form, names);
    }

    private static List<String> tiles(GridView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Asks the adapter for a fresh view at each position, with no convertView, so tiles
            // are read even when the grid has not laid them out.
            names.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.txt_name)).getText().toString());
        }
        return names;
    }

    private static void tap(GridView grid, int tile) {
        // Passes the tile index as both position and id, the same way a real tap reaches the
        // grid's item listener.
        grid.performItemClick(grid.getAdapter().getView(tile, null, grid), tile, tile);
    }

    private static MoreActivity more(MainActivity main) throws Exception {
        GridView home = (GridView) main.findViewById(R.id.gridview);
        // The last home tile is 更多; aCustomisedHomeGridSurvivesARestart's expected list ends with
        // it.
        tap(home, home.getAdapter().getCount() - 1);
        return follow(main, MoreActivity.class);
    }

    @Test
    public void aNewAvatarIsUploadedSavedAndReadBack() throws Exception {
        ActivityController<MainActivity> main = me();
        UserInfoActivity profile = open(main.get(), R.id.ly_user_info, UserInfoActivity.class).get();
        click(profile, R.id.txt_choose_head);
        pickPhotos(profile, "head.jpg");
        // The avatar counts as uploaded once the user's icon points under the backend's /files/
        // path. settle then waits for the save request before the stored login info is compared.
        waitFor(() -> user.icon.startsWith(backend.url() + "/files/"));
        settle();
        assertEquals(user.icon, ShareUtil.getUserInfo(context(), "LoginInfo").getHeadImg());
        // Pausing and resuming makes the main screen fetch the profile again; the wait ends when
        // CommonData carries the new icon.
        main.pause().resume();
        waitFor(() -> user.icon.equals(CommonData.userInfoModel.getIcon()));
    }

    @Test
    public void aNewNicknameShowsOnTheProfileAndTheMyTab() throws Exception {
        ActivityController<MainActivity> main = me();
        ActivityController<UserInfoActivity> profile = open(main.get(), R.id.ly_user_info, UserInfoActivity.class);
        EditUserNameActivity edit = open(profile.get(), R.id.ly_nikename, EditUserNameActivity.class).get();
        type(edit, R.id.edt_name, "老王");
        click(edit, R.id.txt_submit);
        // Waiting for the edit screen to finish shows the save request came back before the store
        // and screens are checked.
        waitFor(edit::isFinishing);
        assertEquals("老王", user.nickName);
        // The profile screen shows the new nickname only after a resume. The 我的 tab needs a wait,
        // because it reloads over the network.
        profile.pause().resume();
        assertEquals("老王", text(profile.get(), R.id.txt_nikename));
        main.pause().resume();
        waitFor(() -> "老王".equals(myTab(main.get(), R.id.txt_name)));
    }

    @Test
    public void weixinIsBoundThroughTheSdksAnswer() throws Exception {
        ActivityController<UserInfoActivity> profile = open(me().get(), R.id.ly_user_info, UserInfoActivity.class);
        assertEquals("未绑定", text(profile.get(), R.id.txt_weixin));
        click(profile.get(), R.id.ly_weixin);
        // Delivers the SDK's answer carrying the code wx-bound-1. The profile screen reads the
        // binding after a resume, so the toast and the 已绑定 label are checked only after the wait.
        weixinAuthorises("wx-bound-1");
        profile.pause().resume();
        waitFor(() -> "已绑定".equals(text(profile.get(), R.id.txt_weixin)));
        assertEquals("微信绑定成功", toast());
        assertEquals("wx-bound-1", user.weixin);
    }

    @Test
    public void aWeixinBoundToAnotherAccountIsRefused() throws Exception {
        // A second account already holds wx-taken, so the same answer is refused and this user's
        // weixin stays null.
        account("13900000009", "pw", false).weixin = "wx-taken";
        ActivityController<UserInfoActivity> profile = open(me().get(), R.id.ly_user_info, UserInfoActivity.class);
        weixinAuthorises("wx-taken");
        profile.pause().resume();
        waitFor(() -> "该微信已绑定其他账号".equals(toast()));
        assertNull(user.weixin);
    }

    @Test
    public void realNamePapersGoForReviewAndAreReadBack() throws Exception {
        ActivityController<UserInfoActivity> shown = open(me().get(), R.id.ly_user_info, UserInfoActivity.class);
        UserInfoActivity profile = shown.get();
        RealNameActivity form = open(profile, R.id.ly_real_name, RealNameActivity.class).get();
        assertEquals("待认证", text(form, R.id.txt_state));
        fillPapers(form, R.id.edt_tel);
        click(form, R.id.rb_women);
        click(form, R.id.ly_zm);
        pickPhotos(form, "front.jpg");
        click(form, R.id.ly_fm);
        pickPhotos(form, "back.jpg");
        click(form, R.id.txt_doactin);
        waitFor(form::isFinishing);
        // approve 1 together with the 认证审核中 text marks the papers as sent for review. The back
        // photo path shows the upload went through the file store.
        assertEquals(1, user.approve);
        assertTrue(user.realName.certBack.startsWith(backend.url() + "/files/"));
        shown.pause().resume();
        assertEquals("认证审核中", text(profile, R.id.txt_realname));

        // Reopening the form shows it reads the submitted papers back, including the nationality
        // and the selected gender button.
        RealNameActivity again = open(profile, R.id.ly_real_name, RealNameActivity.class).get();
        assertEquals("认证审核中", text(again, R.id.txt_state));
        assertEquals(ID, text(again, R.id.edt_id_card));
        assertEquals("汉族", text(again, R.id.txt_nationality));
        assertTrue(((android.widget.RadioButton) again.findViewById(R.id.rb_women)).isChecked());
    }

    @Test
    public void realNameChecksEachField() throws Exception {
        UserInfoActivity profile = open(me().get(), R.id.ly_user_info, UserInfoActivity.class).get();
        RealNameActivity form = open(profile, R.id.ly_real_name, RealNameActivity.class).get();
        // The phone field is cleared first, so the 请输入电话号码 step is reached whatever the form put
        // in that field on opening.
        type(form, R.id.edt_tel, "");
        checks(form, R.id.txt_doactin, new Object[][]{
                {"请输入姓名", R.id.edt_name, "王五"}, {"请输入身份证号", R.id.edt_id_card, "110105194912310021"},
                {"身份证号输入有误", R.id.edt_id_card, ID}, {"请输入生日", R.id.txt_birthday, "1949-12-31"},
                {"请输入民族", R.id.txt_nationality, "汉族"}, {"请输入居住地址", R.id.edt_address, "北京"},
                {"请输入电话号码", R.id.edt_tel, "13900000001"}, {"请选择身份证正面照", R.id.ly_zm},
                {"请选择身份证反面照", R.id.ly_fm}});
        // Every submit in the steps failed validation, and the last step only picks the back photo
        // without submitting again, so nothing reached the server.
        assertNull(user.realName);
    }

    @Test
    public void landlordCertificationWaitsForReviewAndBlocksTheHomeGrid() throws Exception {
        ActivityController<MainActivity> main = me();
        CertificationActivity form = open(main.get(), R.id.ly_renzhen, CertificationActivity.class).get();
        fillPapers(form, R.id.edt_photo);
        type(form, R.id.edt_build_name, "阳光公寓");
        type(form, R.id.edt_build_address, "朝阳路1号");
        click(form, R.id.check_box);
        click(form, R.id.ly_zm);
        pickPhotos(form, "front.jpg");
        click(form, R.id.ly_fm);
        pickPhotos(form, "back.jpg");
        pickRoomPhotos(form, "room1.jpg", "room2.jpg");
        click(form, R.id.txt_doactin);
        waitFor(form::isFinishing);
        // verify 1 with the building name and two images shows that the landlord record holds both
        // room photos picked through the photo grid.
        assertEquals(1, user.verify);
        assertEquals("阳光公寓", user.landlord.bdName);
        assertEquals(2, user.landlord.images.size());

        main.pause().resume();
        waitFor(() -> "认证审核中".equals(myTab(main.get(), R.id.txt_state)));
        click(main.get(), R.id.rb_home);
        // Drains the intents queued by the earlier pickers and screens, so the final assertNull
        // sees only what the tile tap started.
        while (shadowOf(main.get()).getNextStartedActivity() != null) {
            continue; // the photo pickers opened before
        }
        // While certification is under review, tile 0 shows a notice dialog instead of opening its
        // screen.
        tap((GridView) main.get().findViewById(R.id.gridview), 0);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("签约认证审核未完成前，仅能使用个人中心的功能", ((TextView) notice.findViewById(R.id.txt_info)).getText().toString());
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    @Test
    public void landlordCertificationChecksEachField() throws Exception {
        CertificationActivity form = open(me().get(), R.id.ly_renzhen, CertificationActivity.class).get();
        // The check order differs from the real-name form: the agreement box and both ID photos
        // are checked before any text field.
        type(form, R.id.edt_photo, "");
        checks(form, R.id.txt_doactin, new Object[][]{
                {"是否同意示例应用商户平台服务协议", R.id.check_box}, {"请选择身份证正面照", R.id.ly_zm},
                {"请选择身份证反面照", R.id.ly_fm}, {"请输入姓名", R.id.edt_name, "王五"},
                {"请输入身份证号码", R.id.edt_id_card, ID}, {"请输入手机号码", R.id.edt_photo, "13900000001"},
                {"请输入生日", R.id.txt_birthday, "1949-12-31"}, {"请输入民族", R.id.txt_nationality, "汉族"},
                {"请输入居住地址", R.id.edt_address, "北京"}, {"请输入房源名称", R.id.edt_build_name, "阳光公寓"},
                {"请输入房源地址", R.id.edt_build_address, "朝阳路1号"}});
        // Room photos are never picked in the steps, so one more submit stops at them, and no
        // landlord record is stored.
        click(form, R.id.txt_doactin);
        assertEquals("请选择房源照片", toast());
        assertNull(user.landlord);
    }

    @Test
    public void theUpdateCheckOffersOnlyANewerRelease() throws Exception {
        MainActivity main = me().get();
        // Set below the installed version (about screen shows v1.0): 0.9 gives 当前已是最新版, while 2.0
        // below gives a dialog titled with the release's appName.
        backend.store.release.versionName = "0.9";
        SettingActivity settings = open(main, R.id.txt_setting, SettingActivity.class).get();
        click(settings, R.id.ly_update);
        assertEquals("当前已是最新版", toast());

        backend.store.release.versionName = "2.0";
        backend.store.release.appName = "安居助手 2.0";
        // A new settings screen is opened so it asks for the release again; the wait for 点击更新
        // shows it saw 2.0 before the tap.
        SettingActivity again = open(main, R.id.txt_setting, SettingActivity.class).get();
        waitFor(() -> "点击更新".equals(text(again, R.id.txt_updata)));
        click(again, R.id.ly_update);
        assertEquals("安居助手 2.0", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void aChangedPasswordIsTheOneThatLogsIn() throws Exception {
        MainActivity main = me().get();
        SettingActivity settings = open(main, R.id.txt_setting, SettingActivity.class).get();
        AccountSafeActivity safe = open(settings, R.id.txt_save, AccountSafeActivity.class).get();
        // These two screens are opened only so that open() asserts each link starts the right
        // screen.
        open(safe, R.id.txt_question, SafeQuestionActivity.class);
        open(safe, R.id.txt_appeal, AppealByPeopleActivity.class);
        ResetPwdActivity reset = open(safe, R.id.txt_change_pwd, ResetPwdActivity.class).get();
        type(reset, R.id.txt_old_pwd, "pw");
        type(reset, R.id.txt_new_pwd, "newpw");
        type(reset, R.id.txt_new_pwd2, "newpw");
        click(reset, R.id.txt_ok);
        waitFor(reset::isFinishing);
        assertEquals("密码已修改", toast());
        click(main, R.id.txt_exit);
        follow(main, LoginActivity.class);
        // The login form staying open means the old password was refused; the new one then reaches
        // the main screen.
        assertFalse(logIn("13900000001", "pw").isFinishing());
        follow(logIn("13900000001", "newpw"), MainActivity.class);
    }

    @Test
    public void changingThePasswordChecksEachFieldAndTheOldPassword() throws Exception {
        SettingActivity settings = open(me().get(), R.id.txt_setting, SettingActivity.class).get();
        ResetPwdActivity reset = open(open(settings, R.id.txt_save, AccountSafeActivity.class).get(),
                R.id.txt_change_pwd, ResetPwdActivity.class).get();
        // wrong passes the local checks and other triggers the mismatch message. After newpw fixes
        // the confirmation, the final submit reaches the server, which answers 旧密码错误 and leaves
        // the stored password as pw.
        checks(reset, R.id.txt_ok, new Object[][]{
                {"请输入旧密码", R.id.txt_old_pwd, "wrong"}, {"请输入新密码", R.id.txt_new_pwd, "newpw"},
                {"请确认新密码", R.id.txt_new_pwd2, "other"}, {"两次密码输入不一致", R.id.txt_new_pwd2, "newpw"}});
        click(reset, R.id.txt_ok);
        waitFor(() -> "旧密码错误".equals(toast()));
        assertEquals("pw", user.passwd);
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        FeelBackActivity form = open(me().get(), R.id.txt_feel_back, FeelBackActivity.class).get();
        type(form, R.id.edt_content, "希望增加电子合同");
        click(form, R.id.txt_submit);
        waitFor(form::isFinishing);
        assertEquals("感谢您的反馈", toast());
        // The stored feedback is tied to this user's id, and is the first entry because the
        // @Before method cleared the list.
        assertEquals("希望增加电子合同", backend.store.feedback.get(0).content);
        assertEquals(user.userId, backend.store.feedback.get(0).userId);
    }

    @Test
    public void feedbackWithoutTextIsNotSent() throws Exception {
        FeelBackActivity form = open(me().get(), R.id.txt_feel_back, FeelBackActivity.class).get();
        click(form, R.id.txt_submit);
        assertEquals("请输入反馈内容", toast());
        assertTrue(backend.store.feedback.isEmpty());
    }

    @Test
    public void aboutUsShowsTheVersionAndOpensTheAgreement() throws Exception {
        AboutUsActivity about = open(me().get(), R.id.txt_service, AboutUsActivity.class).get();
        assertEquals("当前版本 v1.0", text(about, R.id.txt_version));
        HtmlActivity page = open(about, R.id.txt_agreement, HtmlActivity.class).get();
        assertEquals("服务协议", text(page, R.id.txt_title));
        // The agreement page loads from the backend's /pages path under its page code.
        assertEquals(backend.url() + "/pages/A004", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void helpOpensItsPageAfterAnAutoLogin() throws Exception {
        MainActivity main = autoLogin();
        click(main, R.id.rb_my);
        click(main, R.id.txt_help);
        HtmlActivity help = follow(main, HtmlActivity.class);
        assertEquals("使用帮助", text(help, R.id.txt_title));
        String url = shadowOf((WebView) help.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals(backend.url() + "/pages/A003", url);
        // Fetches the same URL over HTTP. The \A delimiter makes the whole stream one token, so
        // the page heading can be searched in it.
        try (java.util.Scanner page = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8")) {
            assertTrue(page.useDelimiter("\\A").next().contains("<h1>使用帮助</h1>"));
        }
    }

    @Test
    public void theAppTalksToTheServerAddressTyped() throws Exception {
        MainActivity main = me().get();
        String before = Apisite.common_url;
        String typed = before.replace("127.0.0.1", "localhost");
        try {
            type(main, R.id.txt_ip, typed);
            click(main, R.id.button);
            assertEquals(typed, Apisite.common_url);
            // Changing the address clears the session, so the app returns to a login form that
            // stays open until the owner logs in again.
            assertEquals("", SM.spLoadString(context(), "sessionId"));
            assertFalse(follow(main, LoginActivity.class).isFinishing());
            follow(logIn("13900000001", "pw"), MainActivity.class);
        } finally {
            Apisite.common_url = before;
        }
    }

    @Test
    public void eachServiceOfTheMoreMenuOpensItsScreen() throws Exception {
        MoreActivity more = more(owner().get());
        // Pairs each grid id with its screens in tile order. The count assertion makes an extra or
        // missing tile fail, not just a wrong one.
        Object[][] grids = {{R.id.gridview, new Class<?>[]{RoomsManagerActivity.class, BuildChooseActivity.class,
                BillManagerActivity.class, RentalManagementActivity.class, AccountBookActivity.class, PropertyActivity.class,
                TenementManagementActivity.class}}, {R.id.gridview2, new Class<?>[]{DailyRentalActivity.class, TenementActivity.class}}};
        for (Object[] each : grids) {
            GridView grid = (GridView) more.findViewById((Integer) each[0]);
            Class<?>[] screens = (Class<?>[]) each[1];
            assertEquals(screens.length, grid.getAdapter().getCount());
            for (int i = 0; i < screens.length; i++) {
                tap(grid, i);
                // Taking each intent off the queue makes the next tap's intent the next one read.
                assertEquals(screens[i].getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    @Test
    public void aCustomisedHomeGridSurvivesARestart() throws Exception {
        MainActivity main = owner().get();
        MoreActivity more = more(main);
        // In edit mode the button reads 完成. Tapping tile 0 in each grid moves it across: the home
        // grid ends with 日租 before 更多, and the second grid holds 物业维修 and 房屋管理.
        click(more, R.id.txt_edit);
        assertEquals("完成", text(more, R.id.txt_edit));
        tap((GridView) more.findViewById(R.id.gridview), 0);
        tap((GridView) more.findViewById(R.id.gridview2), 0);
        click(more, R.id.txt_edit);
        List<String> expected = Arrays.asList("水电抄表", "账单管理", "租赁发布", "账本", "资产", "物管", "日租", "更多");
        waitFor(() -> expected.equals(tiles((GridView) main.findViewById(R.id.gridview))));
        assertEquals(Arrays.asList("物业维修", "房屋管理"), tiles((GridView) more.findViewById(R.id.gridview2)));

        // A fresh login screen goes on to a new main screen, which must read the saved order back.
        MainActivity restarted = follow(Robolectric.buildActivity(LoginActivity.class).setup().get(), MainActivity.class);
        assertEquals(expected, tiles((GridView) restarted.findViewById(R.id.gridview)));
    }

    @Test
    public void sharingAfterAnAutoLoginGoesToTheWeixinSdk() throws Exception {
        MainActivity main = autoLogin();
        click(main, R.id.rb_my);
        for (int target : new int[]{R.id.txt_weixin, R.id.txt_weixinzoon}) {
            click(main, R.id.txt_share);
            Dialog share = ShadowDialog.getLatestDialog();
            assertTrue(share.isShowing());
            share.findViewById(target).performClick();
            assertFalse(share.isShowing());
            // The Robolectric environment has no WeChat app, so the SDK reports it as not
            // installed.
            assertFalse(DialogShare.api.isWXAppInstalled());
        }
        // No WeChat app here: the SDK reports each share request as not sent.
        assertEquals(2, ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .filter(log -> log.msg.startsWith("sendReq failed")).count());
    }

    @Test
    public void aBannerWithALinkOpensItsPage() throws Exception {
        Store.Content banner = new Store.Content();
        banner.title = "春季优惠";
        banner.link = backend.url() + "/pages/A008";
        banner.path = backend.url() + "/files/banner.jpg";
        // Added before login, so the home banner request made by the main screen includes it. The
        // wait on the HomeBanner preference shows the banner list was saved.
        backend.store.banners.add(banner);
        MainActivity main = owner().get();
        waitFor(() -> SM.spLoadString(context(), "HomeBanner").contains("春季优惠"));
        ViewGroup cycle = (ViewGroup) main.findViewById(R.id.img_cycle_view);
        // Tapping the first child of the cycle view opens the banner's link, with the banner title
        // as the page title.
        cycle.getChildAt(0).performClick();
        HtmlActivity page = follow(main, HtmlActivity.class);
        assertEquals("春季优惠", text(page, R.id.txt_title));
        assertEquals(banner.link, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void realNamePhotosPickedAgainReplaceTheStoredOnes() throws Exception {
        UserInfoActivity profile = open(me().get(), R.id.ly_user_info, UserInfoActivity.class).get();
        List<String> faces = new ArrayList<>();
        // The form is submitted twice with differently named photos. The two stored front-photo
        // paths must differ, showing the second upload replaced the first.
        for (String side : new String[]{"old", "new"}) {
            RealNameActivity form = open(profile, R.id.ly_real_name, RealNameActivity.class).get();
            fillPapers(form, R.id.edt_tel);
            click(form, R.id.ly_zm);
            pickPhotos(form, side + "-front.jpg");
            click(form, R.id.ly_fm);
            pickPhotos(form, side + "-back.jpg");
            click(form, R.id.txt_doactin);
            waitFor(form::isFinishing);
            faces.add(user.realName.certFace);
        }
        assertNotEquals(faces.get(0), faces.get(1));
    }
}
