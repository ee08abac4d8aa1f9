/*
 * Drives the login screen under Robolectric and checks three outcomes. With no session, the form
 * stays open. With a stored session id, the IsOwner flag decides whether the owner or the renter
 * main screen follows. A form login leads to the main screen that matches the account's role.
 * Refused input is checked through the toast text and through the form not finishing, and a
 * refused password must leave the stored session id blank.
 */
package com.evtelix.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioGroup;

import com.evtelix.owner.activity.MainActivity;
import com.evtelix.owner.activity.tobe.LoginActivity;
import com.evtelix.owner.user_app.activity.MainUserActivity;
import com.evtelix.owner.util.SM;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Start and log in. */
public class LoginTest extends AppTest {

    @Test
    public void theLauncherShowsTheLoginFormWithoutASession() throws Exception {
        // setup() runs the whole create, start and resume cycle, so any redirect the launcher made
        // would already be queued as the next started activity.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(false, login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aStoredSessionGoesStraightToTheMainScreenOfItsRole() throws Exception {
        // The same preferences serve both launches below, so only the IsOwner flag changes between
        // them, and that flag alone must switch the target screen.
        SM.spSaveString(context(), "sessionId", "s1");
        SM.spSaveBoolean(context(), "IsOwner", true);
        follow(Robolectric.buildActivity(LoginActivity.class).setup().get(), MainActivity.class);
        SM.spSaveBoolean(context(), "IsOwner", false);
        follow(Robolectric.buildActivity(LoginActivity.class).setup().get(), MainUserActivity.class);
    }

    @Test
    public void anOwnerReachesTheFourOwnerTabs() throws Exception {
        account("13800000001", "secret", true);
        MainActivity main = follow(logIn("13800000001", "secret"), MainActivity.class);
        // The owner layout's radio group holds four tab buttons, against two in the renter layout
        // checked in the next test.
        assertEquals(4, ((RadioGroup) main.findViewById(R.id.radiogroup)).getChildCount());
        assertEquals(true, SM.spLoadBoolean(context(), "IsOwner"));
    }

    @Test
    public void aRenterReachesTheTwoRenterTabs() throws Exception {
        account("13800000002", "secret", false);
        MainUserActivity main = follow(logIn("13800000002", "secret"), MainUserActivity.class);
        assertEquals(2, ((RadioGroup) main.findViewById(R.id.radiogroup)).getChildCount());
    }

    @Test
    public void anEmptyAccountIsRefusedBeforeAnyRequest() throws Exception {
        // No account is registered for this test, so the check rests only on the toast text and on
        // the form staying open.
        LoginActivity login = logIn("", "secret");
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        assertEquals(false, login.isFinishing());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() throws Exception {
        account("13800000001", "secret", true);
        LoginActivity login = logIn("13800000001", "wrong");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(false, login.isFinishing());
        // An empty session id is what a logged-out state looks like elsewhere in these tests, so a
        // refused login must not leave one behind.
        assertEquals("", SM.spLoadString(context(), "sessionId"));
    }
}
