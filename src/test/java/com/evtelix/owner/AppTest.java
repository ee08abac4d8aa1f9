package com.evtelix.owner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.evtelix.owner.activity.tobe.LoginActivity;
import com.evtelix.stub.BackendStub;
import com.evtelix.stub.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Base of the app's tests: the backend stand-in on loopback, and helpers to drive screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendStub backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStub.shared();
        System.setProperty("apisite.host", backend.url());
        // ButterKnife ignores taps until a queued runnable re-enables them; one left queued when
        // the last test ended would block every tap of this one.
        java.lang.reflect.Field taps = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        taps.setAccessible(true);
        taps.setBoolean(null, true);
        synchronized (backend.store) {
            backend.store.usersByPhone.clear();
            backend.store.sessions.clear();
            backend.store.buildings.clear();
        }
    }

    /**
     * Lets the requests a test left in flight answer within that test, so that no late answer
     * reaches the next one (a stale toast or screen).
     */
    @After
    public void settleRequests() throws InterruptedException {
        for (int i = 0; i < 500 && com.lzy.okgo.OkGo.client.dispatcher().runningCallsCount() > 0; i++) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An account as registering it would leave it: owners may also rent. */
    protected Store.User account(String phone, String passwd, boolean owner) {
        Store.User user = new Store.User();
        user.userId = backend.store.nextId();
        user.phone = phone;
        user.nickName = phone;
        user.passwd = passwd;
        if (owner) {
            user.enables.add("OWNER");
        }
        user.enables.add("RENTER");
        synchronized (backend.store) {
            backend.store.usersByPhone.put(phone, user);
        }
        return user;
    }

    /** Logs in on the login form; the screen finishes on success or shows a toast. */
    protected static LoginActivity logIn(String account, String pwd) throws InterruptedException {
        ShadowToast.reset();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edt_name, account);
        type(login, R.id.edt_pwd, pwd);
        login.findViewById(R.id.txt_login).performClick();
        waitFor(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return login;
    }

    /** Types into a view of the screen. */
    protected static void type(Activity activity, int id, String text) {
        ((android.widget.TextView) activity.findViewById(id)).setText(text);
    }

    /** Runs the main looper until the condition holds (answers arrive from the stand-in). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /** Starts the activity the given one asked for. */
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertNotNull("no screen was opened", next);
        org.junit.Assert.assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /**
     * Does the photo picker's part, as the device would: answers the picker the screen opened
     * last with photo files written here (one a name), and returns their paths. The picker leaves
     * the list of started screens, so that the next screen a test follows is the one after it.
     */
    protected static java.util.ArrayList<String> pickPhotos(Activity screen, String... names) throws java.io.IOException {
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        org.junit.Assert.assertNotNull("no photo picker was opened", asked);
        shadowOf(screen).getNextStartedActivity();
        java.util.ArrayList<String> photos = new java.util.ArrayList<>();
        for (String name : names) {
            java.io.File photo = new java.io.File(context().getCacheDir(), name);
            java.nio.file.Files.write(photo.toPath(), name.getBytes("UTF-8"));
            photos.add(photo.getPath());
        }
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", photos));
        return photos;
    }

    protected static android.content.Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Does the WeChat app's part of a login or binding: answers the auth request with this code
     * by starting the app's WeChat entry with the intent the SDK would deliver.
     */
    protected static void weixinAuthorises(String code) {
        com.tencent.mm.opensdk.modelmsg.SendAuth.Resp resp = new com.tencent.mm.opensdk.modelmsg.SendAuth.Resp();
        resp.code = code;
        resp.state = "WX_MP";
        org.junit.Assert.assertTrue(weixinAnswers(com.velvolia.owner.wxapi.WXEntryActivity.class, resp).isFinishing());
    }

    /** Delivers the WeChat app's answer to the app's entry screen, as the SDK would start it. */
    protected static <T extends Activity> T weixinAnswers(Class<T> entry, com.tencent.mm.opensdk.modelbase.BaseResp resp) {
        android.os.Bundle answer = new android.os.Bundle();
        resp.toBundle(answer);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        int sdk = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        Intent intent = new Intent(context(), entry).putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"));
        return Robolectric.buildActivity(entry, intent).setup().get();
    }

    /** Taps the home-menu tile with this name (the home grid, or MoreActivity's grids). */
    protected static void tile(Activity screen, int gridId, String name) throws Exception {
        android.widget.AdapterView<?> grid = (android.widget.AdapterView<?>) screen.findViewById(gridId);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((com.evtelix.owner.data.HomeMenuItemData) grid.getAdapter().getItem(i)).getName().equals(name)) {
                grid.performItemClick(grid.getAdapter().getView(i, null, (android.view.ViewGroup) grid), i, i);
                return;
            }
        }
        throw new AssertionError("no tile " + name);
    }

    /** Gives a lease its fee lines, each {group, id, name, price}, as 0010303 stores them. */
    protected static void fees(Store.Lease lease, String[][] lines) {
        for (String[] f : lines) {
            Store.Fee fee = new Store.Fee();
            fee.group = f[0];
            fee.id = f[1];
            fee.name = f[2];
            fee.price = f[3];
            lease.fees.add(fee);
        }
    }
}
