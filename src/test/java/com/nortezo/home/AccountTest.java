/*
 * Covers sign-up, sign-in, password recovery and the profile screen. Sign-up fills every field
 * through signUp and checks the new row in TBLUSER before signing in with the same mobile and
 * password. The other tests check refusals, the profile save in both TBLUSER and the user kept in
 * Prefs, and that reset and logout leave Prefs signed out. The helper message is also used by
 * HomeTest to read dialog text.
 */
package com.nortezo.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.nortezo.AppTest;
import com.nortezo.R;
import com.nortezo.activities.ForgotPassword;
import com.nortezo.activities.ProfileActivity;
import com.nortezo.activities.SignInActivity;
import com.nortezo.activities.SignUpActivity;
import com.nortezo.activities.acts.NewHomeActivity;
import com.nortezo.model.User;
import com.nortezo.utils.Prefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AccountTest extends AppTest {

    @Test
    public void signUpStoresTheUserWhoCanThenSignIn() throws Exception {
        SignUpActivity screen = launch(SignUpActivity.class);
        // Both password fields get the same value, so the mismatch check passes and the form is
        // sent.
        signUp(screen, "abc123", "abc123");
        waitFor("the success dialog", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Registration successful, now you can login.", message(ShadowDialog.getLatestDialog()));
        // The three selected columns are joined with spaces in the order the query names them
        // (name, city, user type), and a new sign-up is stored with type User.
        assertEquals("Ravi Das Howrah User", rows("select Username, Location, Usertype from TBLUSER where ID = '9123456780'")
                .get(0).values().stream().reduce((a, b) -> a + " " + b).get());

        SignInActivity signIn = launch(SignInActivity.class);
        set(signIn, R.id.fieldMobileLogin, "9123456780");
        set(signIn, R.id.fieldPasswordLogin, "abc123");
        ((CheckBox) signIn.findViewById(R.id.cbTerms)).setChecked(true);
        // Signing in with the password just registered reaches the new home screen.
        signIn.findViewById(R.id.btnSignIn).performClick();
        assertEquals(NewHomeActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void signUpWithMismatchedPasswordsSendsNothing() {
        SignUpActivity screen = launch(SignUpActivity.class);
        signUp(screen, "abc123", "abc124");
        // The confirm field differs by one character, so the screen stops at the toast and stays
        // on the form.
        assertEquals("Confirm password doesn't match", lastToast());
        assertTrue(screen.findViewById(R.id.btnSignUp).isShown());
    }

    @Test
    public void forgotPasswordForRegisteredNumberReturnsToSignIn() {
        ForgotPassword screen = launch(ForgotPassword.class);
        set(screen, R.id.fieldMobileLogin, STUDENT_MOBILE);
        screen.findViewById(R.id.btnGetpassword).performClick();
        // A known number goes straight back to sign-in, with the toast shown on the way.
        assertEquals(SignInActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals("Your Password Send Your Moble Number", lastToast());
    }

    @Test
    public void forgotPasswordForUnknownNumberSaysSo() {
        ForgotPassword screen = launch(ForgotPassword.class);
        set(screen, R.id.fieldMobileLogin, "9000000001");
        screen.findViewById(R.id.btnGetpassword).performClick();
        // The refusal arrives some time after the click, hence the wait; the screen stays open for
        // another try.
        waitFor("the refusal", () -> "Your mobile number not Register".equals(lastToast()));
        assertTrue(screen.findViewById(R.id.btnGetpassword).isShown());
    }

    @Test
    public void profileSaveUpdatesTheUserAndKeepsTheSignIn() throws Exception {
        signedInStudent();
        ProfileActivity screen = launch(ProfileActivity.class);
        set(screen, R.id.fieldName, "Asha R Roy");
        set(screen, R.id.fieldEmail, "asha.r@mail.example");
        screen.findViewById(R.id.btnSave).performClick();
        try {
            waitFor("the save", () -> "Saved successfully".equals(lastToast()));
            assertEquals("Asha R Roy asha.r@mail.example", rows("select UserName, MailId from TBLUSER where ID = 'STU1001'")
                    .get(0).values().stream().reduce((a, b) -> a + " " + b).get());
            // The user kept in Prefs gets the new name but keeps the sign-in password and user
            // type 1.
            User user = new Prefs(context()).getUserDetails();
            assertEquals("Asha R Roy", user.getName());
            assertEquals(PASSWORD, user.getPassword());
            assertEquals("1", user.getIsUserType());
        } finally {
            // Puts the row's name and mail back even if an assertion fails, so the saved values do
            // not carry into other tests; the string lists column^value pairs joined by $.
            update("TBLUSER", "ID", "ID^STU1001$UserName^Asha Roy$MailId^asha.roy@mail.example");
        }
    }

    @Test
    public void profileWithInvalidMobileShowsFieldError() {
        signedInStudent();
        ProfileActivity screen = launch(ProfileActivity.class);
        set(screen, R.id.fieldMobile, "98765");
        screen.findViewById(R.id.btnSave).performClick();
        // Five digits fail the mobile check, which shows as an error on the field itself.
        assertEquals("Invalid mobile number", ((EditText) screen.findViewById(R.id.fieldMobile)).getError().toString());
        // No toast appears, unlike after a successful save.
        assertNull(lastToast());
    }

    @Test
    public void profileResetAndLogout() {
        signedInStudent();
        ProfileActivity screen = launch(ProfileActivity.class);
        screen.findViewById(R.id.btnResetSettings).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Reset needs confirming in a dialog; with nothing stored to reset, the toast says so.
        waitFor("the reset", () -> "Nothing to reset".equals(lastToast()));

        screen.findViewById(R.id.btnLogout).performClick();
        assertEquals(SignInActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertFalse(new Prefs(context()).isLoggedIn());
        // Logout clears the stored password as well as the signed-in flag.
        assertNull(new Prefs(context()).getUserDetails().getPassword());
    }

    private static void signUp(SignUpActivity screen, String password, String confirm) {
        set(screen, R.id.fieldName, "Ravi Das");
        set(screen, R.id.fieldMobile, "9123456780");
        set(screen, R.id.fieldEmail, "ravi.das@mail.example");
        set(screen, R.id.fieldCity, "Howrah");
        set(screen, R.id.fieldPassword, password);
        set(screen, R.id.fieldConfirmPassword, confirm);
        ((CheckBox) screen.findViewById(R.id.cbTerms)).setChecked(true);
        screen.findViewById(R.id.btnSignUp).performClick();
    }

    /**
     * Casts the view to EditText, so id must name an edit field.
     */
    static void set(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
