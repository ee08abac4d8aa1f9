/*
 * Robolectric tests that drive the register, forgotten-password and login screens against the
 * in-process backend that the AppTest base class holds. Each test builds a screen, fills its
 * fields, clicks, and polls with waitFor until the asynchronous answer lands. It then checks the
 * next started activity, the latest toast, or the backend's store. The SMS code is never delivered
 * to the app, so askCode reads it from the store's smsCodes map and types it back in. Both
 * register tests end by logging in again with the same phone and password, which shows that the
 * stored account works.
 */
package com.evtelix.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.evtelix.owner.activity.MainActivity;
import com.evtelix.owner.activity.tobe.ForgetPwdActivity;
import com.evtelix.owner.activity.tobe.LoginActivity;
import com.evtelix.owner.activity.tobe.RegisterActivity;
import com.evtelix.owner.user_app.activity.MainUserActivity;
import com.evtelix.stub.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Register with the SMS code, reset a forgotten password; then log in with the account. */
public class RegisterTest extends AppTest {

    /** Fills phone and password and asks for the SMS code, which the stand-in keeps. */
    private String askCode(android.app.Activity screen, String phone, String pwd) throws Exception {
        type(screen, R.id.edt_tel, phone);
        type(screen, R.id.edt_pwd, pwd);
        // Clicking the timer button sends the code request; the store only gets the code once that
        // request is answered, so the next step polls for the phone's entry instead of reading it
        // at once.
        screen.findViewById(R.id.time_button).performClick();
        waitFor(() -> backend.store.smsCodes.containsKey(phone));
        String code = backend.store.smsCodes.get(phone);
        // The code is typed into the screen so that the caller's submit click sends it, and it is
        // returned so a caller can build a wrong one from it.
        type(screen, R.id.edt_code, code);
        return code;
    }

    @Test
    public void anOwnerRegistersGoesOnToCertificationAndLogsInAgain() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        askCode(register, "13900000001", "pw1");
        // Choosing rb_2 is the only difference from the renter test, and it changes the outcome:
        // here MainActivity opens with ToCer true and the user's enables include OWNER, while
        // without the click MainUserActivity opens.
        register.findViewById(R.id.rb_2).performClick();
        register.findViewById(R.id.txt_do_regiest).performClick();
        // Registration ends with the screen finishing, and the next activity is only recorded
        // after that, so reading it earlier would find nothing.
        waitFor(register::isFinishing);
        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("ToCer", false));
        Store.User stored = backend.store.usersByPhone.get("13900000001");
        assertTrue(stored.enables.contains("OWNER"));

        // logIn gives back the login screen, and follow asserts that it moves on to MainActivity,
        // the owner's home.
        follow(logIn("13900000001", "pw1"), MainActivity.class);
    }

    @Test
    public void aRenterRegistersAndLogsInAgain() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        askCode(register, "13900000002", "pw2");
        register.findViewById(R.id.txt_do_regiest).performClick();
        waitFor(register::isFinishing);
        follow(register, MainUserActivity.class);

        follow(logIn("13900000002", "pw2"), MainUserActivity.class);
    }

    @Test
    public void aWrongCodeIsRefusedAndNothingIsStored() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String code = askCode(register, "13900000003", "pw3");
        // Picks a code that always differs from the real one: if the real code is 000000, 111111
        // is typed, otherwise 000000.
        type(register, R.id.edt_code, code.equals("000000") ? "111111" : "000000");
        register.findViewById(R.id.txt_do_regiest).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // No user is stored for the phone, so a refused code leaves no partial account behind.
        assertEquals(null, backend.store.usersByPhone.get("13900000003"));
    }

    @Test
    public void aForgottenPasswordIsResetAndTheNewOneLogsIn() throws Exception {
        // Seeds an existing account with the old password; its login lands on MainActivity, as the
        // last line of the test checks.
        account("13900000004", "old", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View link = login.findViewById(R.id.txt_forget_pwd);
        // Checks that the link is both shown and given a width, not only present in the layout.
        assertTrue("忘记密码 is not shown", link.isShown() && link.getWidth() > 0);
        link.performClick();
        ForgetPwdActivity forget = follow(login, ForgetPwdActivity.class);
        askCode(forget, "13900000004", "new");
        forget.findViewById(R.id.txt_do_regiest).performClick();
        waitFor(forget::isFinishing);
        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());

        // With the old password the login screen stays open and shows the credentials error, so
        // the reset really replaced the password.
        assertEquals(false, logIn("13900000004", "old").isFinishing());
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        follow(logIn("13900000004", "new"), MainActivity.class);
    }
}
