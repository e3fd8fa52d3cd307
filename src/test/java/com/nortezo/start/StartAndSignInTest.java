/*
 * Drives the launch and sign-in screens under Robolectric and checks where each one sends the user
 * next and what ends up in preferences. Each test launches a screen, acts on its views, then reads
 * the next started activity, the last toast or the stored user. The version test changes the
 * app-info record through update and writes the old value back in a finally block, so later tests
 * launch against the usual version.
 */
package com.nortezo.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.nortezo.AppTest;
import com.nortezo.R;
import com.nortezo.activities.SignInActivity;
import com.nortezo.activities.SplashActivity;
import com.nortezo.activities.UpdateRequiredActivity;
import com.nortezo.activities.acts.NewHomeActivity;
import com.nortezo.model.User;
import com.nortezo.utils.Prefs;

import org.junit.Test;

public class StartAndSignInTest extends AppTest {

    @Test
    public void launchLoggedOutOpensSignIn() {
        launch(SplashActivity.class);
        assertEquals(SignInActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void newerVersionOnServerOpensUpdateRequired() throws Exception {
        // Raises the recorded AppVersion from 50 to 51 so that the splash screen finds a newer
        // version and routes to the update screen instead of sign-in.
        update("TBLAPPINFO", "AppCode", "AppCode^34$AppVersion^51");
        try {
            launch(SplashActivity.class);
            assertEquals(UpdateRequiredActivity.class.getName(), nextScreen().getComponent().getClassName());
        } finally {
            // Runs even when the assertion fails, because a left-over 51 would change where later
            // launches go.
            update("TBLAPPINFO", "AppCode", "AppCode^34$AppVersion^50");
        }
    }

    @Test
    public void signInWithSeededStudentOpensHomeAndStoresUser() {
        SignInActivity screen = launch(SignInActivity.class);
        fill(screen, STUDENT_MOBILE, PASSWORD, true);

        Intent next = nextScreen();
        assertEquals(NewHomeActivity.class.getName(), next.getComponent().getClassName());
        User user = new Prefs(context()).getUserDetails();
        assertEquals(STUDENT_ID, user.getUserId());
        assertEquals(PASSWORD, user.getPassword());
        // "1" is the user type stored for the student; the teacher tests sign in with "2".
        assertEquals("1", user.getIsUserType());
        assertEquals(STUDENT_MOBILE, user.getContactNumber());
        assertTrue(new Prefs(context()).isLoggedIn());
    }

    @Test
    public void wrongPasswordShowsMessageAndStays() {
        SignInActivity screen = launch(SignInActivity.class);
        fill(screen, STUDENT_MOBILE, "wrong1", true);

        // The refusal comes back asynchronously, so the toast is waited for first; only after that
        // does the missing started activity show that nothing opened.
        waitFor("the refusal", () -> "Wrong password or mobile number".equals(lastToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(new Prefs(context()).isLoggedIn());
    }

    @Test
    public void termsUntickedSendsNothing() {
        SignInActivity screen = launch(SignInActivity.class);
        fill(screen, STUDENT_MOBILE, PASSWORD, false);

        // No wait is needed here: the toast is already present right after the click, which shows
        // the terms check runs before anything is sent.
        assertEquals("Please accept terms & conditions", lastToast());
        assertTrue(screen.findViewById(R.id.btnSignIn).isShown());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /**
     * Fills both fields and sets the terms box before clicking, because the sign-in button reads
     * all three when it is pressed.
     */
    private static void fill(SignInActivity screen, String mobile, String password, boolean terms) {
        ((EditText) screen.findViewById(R.id.fieldMobileLogin)).setText(mobile);
        ((EditText) screen.findViewById(R.id.fieldPasswordLogin)).setText(password);
        ((CheckBox) screen.findViewById(R.id.cbTerms)).setChecked(terms);
        screen.findViewById(R.id.btnSignIn).performClick();
    }
}
