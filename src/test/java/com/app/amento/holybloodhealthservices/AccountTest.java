/*
 * Robolectric tests of account flows run against the test server. They cover sign-up with and
 * without a professional category, rejecting a bad email, coping with no network, logging in
 * directly or at a provider detail screen's request, a wrong password, and logging out from the
 * home menu. Screens are built with Robolectric, then filled and clicked like a user. waitFor runs
 * the main looper until the server's asynchronous answer shows up as a dialog, toast, finished
 * activity or stored flag. Started activities are read from shadow queues, so tests empty those
 * queues before asserting that nothing new was started.
 */
package com.app.amento.holybloodhealthservices;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.app.amento.holybloodhealthservices.Activities.BookAppointmentActivity;
import com.app.amento.holybloodhealthservices.Activities.Deatil_featured_provider;
import com.app.amento.holybloodhealthservices.Activities.Home_Activity;
import com.app.amento.holybloodhealthservices.Activities.Login_Activity;
import com.app.amento.holybloodhealthservices.Activities.Signup_Activity;
import com.app.amento.holybloodhealthservices.Activities.SplashScreen_Activity;
import com.app.amento.holybloodhealthservices.Activities.Wizard_Activity;
import com.app.amento.holybloodhealthservices.Interface.RetrofitClient;
import com.app.amento.holybloodhealthservices.Model.provider.ProviderModel;
import com.app.amento.holybloodhealthservices.Utils.DatabaseUtil;
import com.app.amento.holybloodhealthservices.Utils.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTestBase {

    /**
     * Pops the next queued started activity and returns its class name; throws if none was
     * started.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Robolectric keeps one queue of started activities for the whole app: empty it. */
    private Activity signUpForm(String username, String email) throws Exception {
        Activity signup = Robolectric.buildActivity(Signup_Activity.class).setup().get();
        // The spinner's adapter may not be set yet when setup returns, so waitFor idles the looper
        // until it is.
        waitFor(() -> ((Spinner) signup.findViewById(R.id.ui_user_type)).getAdapter() != null);
        int[] ids = {R.id.ui_username_signup, R.id.ui_email_signup, R.id.ui_firstname_signup, R.id.ui_lastname_signup,
                R.id.ui_phone_signup, R.id.ui_password_signup, R.id.ui_retypePassword_signup};
        // Values pair with ids by index. Both password fields get the same text so a retype check
        // can pass.
        String[] values = {username, email, "Nora", "Lane", "5550199", "secret77", "secret77"};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) signup.findViewById(ids[i])).setText(values[i]);
        }
        return signup;
    }

    private void submit(Activity signup) throws Exception {
        signup.findViewById(R.id.ui_signup).performClick();
        // An AlertDialog appearing is taken as the end of the sign-up request.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    private boolean logsIn(String username, String password) throws Exception {
        Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        ((EditText) login.findViewById(R.id.ui_username_login)).setText(username);
        ((EditText) login.findViewById(R.id.ui_password_login)).setText(password);
        login.findViewById(R.id.ui_login).performClick();
        // Either the screen finishes (success) or a toast appears (failure); the finishing state
        // is the result.
        waitFor(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return login.isFinishing();
    }

    @Test
    public void signUpCreatesUserWhoCanLogIn() throws Exception {
        // Both the wizard and the login screen link to sign-up.
        Activity wizard = Robolectric.buildActivity(Wizard_Activity.class).setup().get();
        wizard.findViewById(R.id.ui_wizard_signup).performClick();
        assertEquals(Signup_Activity.class.getName(), next(wizard));
        Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        login.findViewById(R.id.ui_signup_text).performClick();
        assertEquals(Signup_Activity.class.getName(), next(login));

        Activity signup = signUpForm("nora", "nora@mail.example");
        Spinner spinner = signup.findViewById(R.id.ui_user_type);
        // The spinner holds three categories, the first being Dentists, and stays hidden unless
        // the professional option is picked.
        assertEquals(3, spinner.getAdapter().getCount());
        assertEquals("Dentists", spinner.getAdapter().getItem(0));
        assertEquals(View.GONE, spinner.getVisibility());
        submit(signup);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The account just created must accept the same password.
        assertTrue(logsIn("nora", "secret77"));
    }

    @Test
    public void professionalSignUpSendsChosenCategory() throws Exception {
        Activity signup = signUpForm("kim", "kim@clinic.example");
        Spinner spinner = signup.findViewById(R.id.ui_user_type);
        signup.findViewById(R.id.ui_professional_radiobtn).performClick();
        // Picking the professional option reveals the category spinner.
        assertEquals(View.VISIBLE, spinner.getVisibility());
        spinner.setSelection(1);
        // Idling runs the spinner's selection callback before the form is sent.
        shadowOf(Looper.getMainLooper()).idle();
        submit(signup);

        // the new professional is listed under the chosen category
        List<String> names = new ArrayList<>();
        // Queried synchronously from the test thread; the test expects spinner position 1 to land
        // in category 2.
        for (ProviderModel p : RetrofitClient.getInstance().getApi().getProviderCategories(2, "category_providers").execute().body()) {
            names.add(p.getName());
        }
        // The listed name is the form's first and last name joined by one space.
        assertTrue(names.contains("Nora Lane"));
    }

    @Test
    public void invalidEmailSendsNothing() throws Exception {
        Activity signup = signUpForm("nora", "nora-at-mail");
        signup.findViewById(R.id.ui_signup).performClick();
        // Client-side validation: the email field shows the error, no dialog appears and no
        // account exists afterwards.
        assertEquals("Enter a valid Email", ((EditText) signup.findViewById(R.id.ui_email_signup)).getError().toString());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(logsIn("nora", "secret77"));
    }

    @Test
    public void signUpWithoutNetworkLetsGoOfTheScreen() throws Exception {
        Activity signup = signUpForm("nora", "nora@mail.example");
        // The server is taken down after the form is filled, so the request itself fails.
        SERVER.setDown(true);
        signup.findViewById(R.id.ui_signup).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        // A dialog was shown for the request, and the failure path must dismiss it.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void logInStoresUserAndOpensHome() throws Exception {
        Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        ((EditText) login.findViewById(R.id.ui_username_login)).setText("drsmith");
        ((EditText) login.findViewById(R.id.ui_password_login)).setText("provider123");
        login.findViewById(R.id.ui_login).performClick();
        waitFor(() -> SharedPreferenceUtil.getBoolen(app, "isUserLoggedIn"));
        // Login stores the returned user in Realm; its ID must match the server's ID 2 for that
        // account.
        assertEquals(2, (int) DatabaseUtil.getInstance().getUser().getData().getID());
        assertEquals(Home_Activity.class.getName(), next(login));
        // Home is started and the login screen finishes.
        assertTrue(login.isFinishing());
    }

    @Test
    public void logInAskedForByProviderDetailReturnsToBooking() throws Exception {
        ProviderModel provider = RetrofitClient.getInstance().getApi().getUserProfile(2, "profile_data").execute().body();
        Activity detail = Robolectric.buildActivity(Deatil_featured_provider.class,
                new Intent(app, Deatil_featured_provider.class).putExtra("data", provider)).setup().get();
        // With no user stored, the appointment button shows a dialog asking to log in first.
        detail.findViewById(R.id.ui_makeAppointment_featured_provider).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult forLogin = shadowOf(detail).getNextStartedActivityForResult();
        // Login is started for a result with request code 100, so the detail screen can continue
        // afterwards.
        assertEquals(100, forLogin.requestCode);
        assertEquals(Login_Activity.class.getName(), forLogin.intent.getComponent().getClassName());

        // Clears the queue so that the later check that login started nothing is not fooled by
        // earlier entries.
        forgetStarted();
        Activity login = Robolectric.buildActivity(Login_Activity.class, forLogin.intent).setup().get();
        // With a calling activity set, login sets RESULT_OK and finishes instead of opening home.
        shadowOf(login).setCallingActivity(new ComponentName(detail, Deatil_featured_provider.class));
        ((EditText) login.findViewById(R.id.ui_username_login)).setText("visitor");
        ((EditText) login.findViewById(R.id.ui_password_login)).setText("visitor123");
        login.findViewById(R.id.ui_login).performClick();
        waitFor(() -> login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertNull(shadowOf(login).getNextStartedActivity());

        // Feeding the result back makes the detail screen open booking.
        shadowOf(detail).receiveResult(forLogin.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        assertEquals(BookAppointmentActivity.class.getName(), next(detail));
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        assertFalse(logsIn("drsmith", "wrong"));
        assertEquals("Invalid username or password.", ShadowToast.getTextOfLatestToast());
        // A failed login stores no user and leaves the logged-in flag false.
        assertNull(DatabaseUtil.getInstance().getUser());
        assertFalse(SharedPreferenceUtil.getBoolen(app, "isUserLoggedIn"));
    }

    private Menu homeMenu(Activity home) {
        // Idling lets the toolbar menu be created and its items shown or hidden.
        shadowOf(Looper.getMainLooper()).idle();
        return ((Toolbar) home.findViewById(R.id.home_page_toolbar)).getMenu();
    }

    @Test
    public void logOutFromHomeMenu() throws Exception {
        Menu menu = homeMenu(Robolectric.buildActivity(Home_Activity.class).setup().get());
        // When logged out, only the login and sign-up items are visible; after logIn the opposite
        // set is.
        assertTrue(menu.findItem(R.id.menu_login).isVisible() && menu.findItem(R.id.menu_signup).isVisible());
        assertFalse(menu.findItem(R.id.menu_logout).isVisible() || menu.findItem(R.id.menu_profile).isVisible());

        logIn("visitor", "visitor123");
        Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        menu = homeMenu(home);
        assertTrue(menu.findItem(R.id.menu_logout).isVisible() && menu.findItem(R.id.menu_profile).isVisible());
        assertFalse(menu.findItem(R.id.menu_login).isVisible() || menu.findItem(R.id.menu_signup).isVisible());

        shadowOf(home).clickMenuItem(R.id.menu_logout);
        waitFor(() -> home.isFinishing());
        // Logout finishes home, opens login, removes the stored user and clears the flag. A fresh
        // splash screen then routes to the wizard.
        assertEquals(Login_Activity.class.getName(), next(home));
        forgetStarted();
        assertNull(DatabaseUtil.getInstance().getUser());
        assertFalse(SharedPreferenceUtil.getBoolen(app, "isUserLoggedIn"));
        ShadowActivity splash = shadowOf(Robolectric.buildActivity(SplashScreen_Activity.class).setup().get());
        // The splash screen starts its next activity asynchronously, so the test waits for it.
        waitFor(() -> splash.peekNextStartedActivity() != null);
        assertEquals(Wizard_Activity.class.getName(), splash.getNextStartedActivity().getComponent().getClassName());
    }
}
