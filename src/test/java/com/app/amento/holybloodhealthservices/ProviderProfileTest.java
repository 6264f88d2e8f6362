/*
 * Robolectric tests that drive a provider account's screens: the profile activity, its add-entry
 * screens, and the business hours, privacy and security fragments hosted by the home activity.
 * Each test checks what the UI shows and also what the server reports through the Retrofit API.
 * Helpers open the home activity and click a menu item, then either read the fragment in the home
 * container or build the profile activity from the intent the home activity started. The profile
 * controller is shared by openProfile, add, pick, lastMarker and back, so openProfile must run
 * before them. Failure checks read the latest toast and reset it afterwards.
 */
package com.app.amento.holybloodhealthservices;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import com.app.amento.holybloodhealthservices.Activities.Home_Activity;
import com.app.amento.holybloodhealthservices.Activities.Login_Activity;
import com.app.amento.holybloodhealthservices.Activities.Profile_Activity;
import com.app.amento.holybloodhealthservices.Interface.RetrofitClient;
import com.app.amento.holybloodhealthservices.Model.provider.ProviderModel;
import com.app.amento.holybloodhealthservices.Utils.DatabaseUtil;
import com.app.amento.holybloodhealthservices.Utils.SharedPreferenceUtil;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * logIn, settle, waitFor, app and SERVER are used unqualified and without static imports, so they
 * come from AppTestBase.
 */
public class ProviderProfileTest extends AppTestBase {
    /**
     * Replaced by every openHome call; assertLoggedOut reads the activities this instance started.
     */
    private Home_Activity home;
    /**
     * Kept as a controller so the same Profile_Activity can later be paused, stopped, restarted
     * and resumed; only openProfile assigns it.
     */
    private ActivityController<Profile_Activity> profile;

    @Before
    public void logInAsProvider() throws Exception {
        // Runs before every test, so each test starts as drsmith unless it logs in again through
        // logInAs.
        logIn("drsmith", "provider123");
    }

    private void openHome(int menuItem) throws Exception {
        home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        // Clearing first makes the next getNextStartedActivity return what the menu click
        // launched, not anything queued during setup.
        shadowOf(home).clearNextStartedActivities();
        shadowOf(home).clickMenuItem(menuItem);
        settle();
    }

    private View openFragment(int menuItem) throws Exception {
        openHome(menuItem);
        // Throws a NullPointerException if the menu item put no fragment in ui_home_container.
        return home.getSupportFragmentManager().findFragmentById(R.id.ui_home_container).getView();
    }

    private View openProfile() throws Exception {
        openHome(R.id.menu_profile);
        // Building from the exact intent home started passes on any extras the home activity put
        // on it.
        profile = Robolectric.buildActivity(Profile_Activity.class, shadowOf(home).getNextStartedActivity()).setup();
        settle();
        return root(profile.get());
    }

    private static View root(Activity a) {
        // The decor view holds the whole window, so findViewById on it reaches every view in the
        // activity.
        return a.getWindow().getDecorView();
    }

    private static void click(View root, int id) throws Exception {
        root.findViewById(id).performClick();
        // Every click is followed by settle() before the caller asserts anything.
        settle();
    }

    /**
     * Only sets the text; nothing is validated or sent until a later click.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static CharSequence error(View root, int id) {
        return ((EditText) root.findViewById(id)).getError();
    }

    private static int count(View root, int list) {
        // Reads the adapter, not laid-out children, so it works before any layout pass.
        return ((RecyclerView) root.findViewById(list)).getAdapter().getItemCount();
    }

    private static String lastTitle(View root, int list) {
        RecyclerView rv = root.findViewById(list);
        // Without a measure and layout pass the RecyclerView has no view holders and
        // findViewHolderForAdapterPosition returns null. The 5000-pixel height must fit the last
        // entry; on an empty list the position is -1 and the lookup fails.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 5000);
        return text(rv.findViewHolderForAdapterPosition(count(root, list) - 1).itemView, R.id.service_title);
    }

    /**
     * Collects EditTexts depth-first in layout order, which is the order add() fills them with
     * values.
     */
    private static void fields(View v, List<EditText> out) {
        if (v instanceof EditText) {
            out.add((EditText) v);
        }
        // The instanceof test sits in the loop condition, so views that are not groups run the
        // loop zero times.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            fields(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Opens an add screen from the profile, sends it empty, then fills it in (dates from their picker) and sends it. */
    @SuppressWarnings("unchecked")
    private Activity add(int button, int submit, String titleError, String... values) throws Exception {
        profile.get().findViewById(button).performClick();
        Intent intent = shadowOf(profile.get()).getNextStartedActivity();
        // Pausing and stopping the profile makes it look like it went into the background, which
        // back() later reverses with restart and resume.
        profile.pause().stop();
        // The intent must name an explicit component, since its class name is loaded directly.
        Activity screen = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()),
                intent).setup().get();
        List<EditText> fields = new ArrayList<>();
        fields(root(screen), fields);
        // The first submit is sent with every field empty, so only the first field, the title, is
        // expected to carry an error.
        click(root(screen), submit);
        assertEquals(titleError, fields.get(0).getError());
        // Only focusable fields use up a value, so values must hold exactly one entry per
        // focusable field; too few throws ArrayIndexOutOfBoundsException. The awards call passes
        // two values, so its screen has two focusable fields plus any date fields.
        int typed = 0;
        for (EditText field : fields) {
            if (field.isFocusable()) {
                field.setText(values[typed++]);
            } else {
                // A non-focusable field is taken as a date field: the click opens a
                // DatePickerDialog, its positive button keeps the default date, and idling the
                // main looper runs the posted callbacks.
                field.performClick();
                ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        click(root(screen), submit);
        // Returned so the caller can check whether the screen finished or what toast it showed.
        return screen;
    }

    /** Back on the profile, which loads itself again. */
    private View back() throws Exception {
        // Restarting the same instance runs onRestart, onStart and onResume rather than creating a
        // new activity.
        profile.restart().resume();
        settle();
        return root(profile.get());
    }

    /** Logs in through the login screen: null, or the refusal shown. */
    private String logInAs(String user, String password) throws Exception {
        // Counting toasts first means a toast left over from earlier steps cannot pass for a
        // refusal.
        final int toasts = ShadowToast.shownToastCount();
        final Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        type(root(login), R.id.ui_username_login, user);
        type(root(login), R.id.ui_password_login, password);
        login.findViewById(R.id.ui_login).performClick();
        waitFor(() -> login.isFinishing() || ShadowToast.shownToastCount() > toasts);
        // A finishing login activity means success and yields null; otherwise the newest toast
        // holds the refusal text.
        return login.isFinishing() ? null : ShadowToast.getTextOfLatestToast();
    }

    /** The provider's profile as the server reports it now. */
    private static ProviderModel profileData() throws Exception {
        // execute() runs the call synchronously on the test thread; Retrofit's body() is null when
        // the response is not successful.
        return RetrofitClient.getInstance().getApi().getUserProfile(2, "profile_data").execute().body();
    }

    @Test
    public void profileShowsAndUpdatesTheBasics() throws Exception {
        View p = openProfile();
        assertEquals("John", text(p, R.id.ui_firstname_signup));
        assertEquals(1, count(p, R.id.awards_view_pager));
        assertEquals(1, count(p, R.id.experience_view_pager));
        assertEquals(2, count(p, R.id.price_view_pager));
        assertEquals("Certificate in Implantology", lastTitle(p, R.id.education_view_pager));
        // an empty first name is refused and nothing is sent
        type(p, R.id.ui_firstname_signup, "");
        type(p, R.id.ui_lastname_signup, "Smithers");
        click(p, R.id.ui_update_profile_now);
        assertEquals("First Name is Required", error(p, R.id.ui_firstname_signup));
        // A fresh profile still showing Smith proves the refused update sent nothing.
        p = openProfile();
        assertEquals("Smith", text(p, R.id.ui_lastname_signup));
        type(p, R.id.ui_firstname_signup, "Jonathan");
        type(p, R.id.ui_phone_signup, "5550199");
        click(p, R.id.ui_update_profile_now);
        assertEquals("your Profile Updated Successfully", ShadowToast.getTextOfLatestToast());
        p = openProfile();
        assertEquals("Jonathan", text(p, R.id.ui_firstname_signup));
        assertEquals("5550199", text(p, R.id.ui_phone_signup));
    }

    @Test
    public void profileSectionsFollowTheirOwnPrivacyFlags() throws Exception {
        // the clinic shows its awards but keeps its price list and articles private
        assertNull(logInAs("cityhealth", "city123"));
        View p = openProfile();
        assertEquals(View.VISIBLE, p.findViewById(R.id.ui_honor_and_awards_layout).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.ui_price_services_list_layout).getVisibility());
    }

    @Test
    public void languageAndSpecialityAreSaved() throws Exception {
        View p = openProfile();
        Spinner languages = p.findViewById(R.id.ui_lang_spinner);
        assertEquals(3, languages.getCount());
        // The test expects the third entry to be the one saved as Urdu, as checked at its end.
        languages.setSelection(2);
        settle();
        click(p, R.id.ui_add_langages);
        assertEquals("Language Updated Successfully", ShadowToast.getTextOfLatestToast());
        Spinner specialities = p.findViewById(R.id.ui_speciality_list);
        assertEquals("Orthodontics", specialities.getItemAtPosition(1));
        specialities.setSelection(1);
        settle();
        click(p, R.id.ui_add_specialites);
        assertEquals("Specialities Updated Successfully", ShadowToast.getTextOfLatestToast());
        // Asks the server directly, so it proves the save reached it rather than only the screen.
        assertTrue(profileData().getAll().getLanguages().contains("Urdu"));
    }

    private void pick(int button, String uri) throws Exception {
        Profile_Activity a = profile.get();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 6x4 PNG; its size is what assertServesTheImage later uses to recognise the upload.
        Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Registers the bytes under the content URI so the activity reading the picked image gets
        // this PNG.
        shadowOf(app.getContentResolver()).registerInputStream(Uri.parse(uri), new ByteArrayInputStream(png.toByteArray()));
        a.findViewById(button).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        // Delivering the result for the same intent lets the activity's onActivityResult match its
        // own request.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
        settle();
    }

    private static void assertServesTheImage(String url) throws Exception {
        // Downloads the served file over the network; decodeStream returns null for data it cannot
        // decode, which then fails at getWidth.
        Bitmap served = BitmapFactory.decodeStream(new URL(url).openStream());
        assertEquals(6, served.getWidth());
        assertEquals(4, served.getHeight());
    }

    @Test
    public void pickedImagesAreUploaded() throws Exception {
        openProfile();
        // Granted up front so each click goes straight to the picker instead of requesting the
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pick(R.id.ui_upload_profile, "content://media/external/images/media/11");
        pick(R.id.ui_upload_Banner, "content://media/external/images/media/12");
        pick(R.id.ui_upload_otherphotos, "content://media/external/images/media/13");
        ProviderModel me = profileData();
        assertServesTheImage(me.getImgUrl());
        assertServesTheImage(me.getBanner());
        // The test expects one photo already in the gallery, so the new upload appears at index 1.
        assertEquals(2, me.getAll().getUserGallery().size());
        assertServesTheImage(me.getAll().getUserGallery().get(1).getUrl());
    }

    /** The place the profile's map marked last. */
    private LatLng lastMarker() {
        // A one-element array, because the lambda may only capture effectively final variables.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) profile.get().getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // Idling the main looper lets the getMapAsync callback run; without it map[0] stays null.
        shadowOf(Looper.getMainLooper()).idle();
        // The newest marker is the last one in the list.
        return map[0].getMarkers().get(map[0].getMarkers().size() - 1).getPosition();
    }

    @Test
    public void pickedPlaceIsSavedAsTheLocation() throws Exception {
        View p = openProfile();
        Profile_Activity a = profile.get();
        // the map marks the saved location
        assertEquals(40.7128, lastMarker().latitude, 1e-9);
        assertEquals(-74.0060, lastMarker().longitude, 1e-9);
        click(p, R.id.ui_your_location);
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        // The picker answers with a string address and two doubles, and the text fields are
        // expected to show the doubles' string forms.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("address", "1 Park Row")
                .putExtra("latitude", 51.5074).putExtra("longitude", -0.1278));
        assertEquals("1 Park Row", text(p, R.id.ui_your_location));
        assertEquals("51.5074", text(p, R.id.ui_latitude_profile));
        assertEquals("-0.1278", text(p, R.id.ui_longitude_profile));
        LatLng at = lastMarker();
        assertEquals(51.5074, at.latitude, 1e-9);
        assertEquals(-0.1278, at.longitude, 1e-9);
        // The location reaches the server only through the profile's update button; the server
        // keeps the coordinates as strings.
        click(p, R.id.ui_update_profile_now);
        assertEquals("51.5074", profileData().getAll().getLatitude());
        assertEquals("-0.1278", profileData().getAll().getLongitude());
    }

    @Test
    public void addedEntriesShowInTheProfile() throws Exception {
        openProfile();
        assertTrue(add(R.id.ui_add_awards, R.id.ui_award_submit, "Name is Required",
                "Best Family Dentist", "Readers' choice.").isFinishing());
        assertEquals("Best Family Dentist", lastTitle(back(), R.id.awards_view_pager));
        // the qualification screen stays open after saving, with the site's answer: the user goes back
        Activity q = add(R.id.ui_add_qualification, R.id.ui_updateNow_edu, "Title is Required", "Orthodontics Diploma",
                "Dental Academy", "Braces and aligners.");
        assertEquals("Saved.", ShadowToast.getTextOfLatestToast());
        // a field left empty is refused and keeps what was typed
        type(root(q), R.id.ui_title_edu, "Implants");
        click(root(q), R.id.ui_updateNow_edu);
        assertEquals("Institute Name is Required", error(root(q), R.id.ui_institute_edu));
        assertEquals("Implants", text(root(q), R.id.ui_title_edu));
        // The qualification screen does not finish itself, so pressing back leaves it before the
        // profile is checked.
        q.onBackPressed();
        assertEquals("Orthodontics Diploma", lastTitle(back(), R.id.education_view_pager));
        assertTrue(add(R.id.ui_add_experience, R.id.ui_experience_submit, "Title is Required", "Dentist",
                "Harbour Clinic", "General dentistry.").isFinishing());
        assertEquals("Dentist", lastTitle(back(), R.id.experience_view_pager));
        // The price entry takes three typed values, the amount among them as the text "80".
        assertTrue(add(R.id.ui_add_prices, R.id.ui_price_submit, "Title is Required", "Filling", "80",
                "One tooth.").isFinishing());
        assertEquals("Filling", lastTitle(back(), R.id.price_view_pager));
    }

    @Test
    public void deniedStorageAndMissingPhoto() throws Exception {
        View p = openProfile();
        Profile_Activity a = profile.get();
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // a denied storage permission is not asked for again; once granted, the picker opens
        click(p, R.id.ui_upload_profile);
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        a.onRequestPermissionsResult(asked.requestCode, storage, new int[]{PackageManager.PERMISSION_DENIED});
        // The same request object means the denial led to no second permission request.
        assertSame(asked, shadowOf(a).getLastRequestedPermission());
        shadowOf(app).grantPermissions(storage);
        // The grant must be in the shadow application before the result arrives so the activity's
        // own permission check also passes.
        a.onRequestPermissionsResult(asked.requestCode, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_PICK, shadowOf(a).getNextStartedActivityForResult().intent.getAction());
        // uploading before a photo is chosen is refused by the site
        click(p, R.id.ui_upload_profile_image);
        assertEquals("There is some error", ShadowToast.getTextOfLatestToast());
        // getLatestDialog must be non-null here, so the upload is expected to have shown a
        // progress dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void businessHoursAreSaved() throws Exception {
        View s = openFragment(R.id.menu_business_hours);
        assertEquals("09:00", text(s, R.id.start_time_mon));
        type(s, R.id.start_time_mon, "08:30");
        type(s, R.id.start_time_sat, "10:00");
        type(s, R.id.end_time_sat, "13:00");
        type(s, R.id.start_time_sun, "11:00");
        // an empty time is refused and nothing is sent
        click(s, R.id.business_hour_update);
        assertEquals("Required", error(s, R.id.end_time_sun));
        // s still belongs to the first home activity; the fresh open only shows that the server
        // copy kept 09:00.
        assertEquals("09:00", text(openFragment(R.id.menu_business_hours), R.id.start_time_mon));
        type(s, R.id.end_time_sun, "12:00");
        click(s, R.id.business_hour_update);
        assertEquals("your Schedules Updated Successfully", ShadowToast.getTextOfLatestToast());
        s = openFragment(R.id.menu_business_hours);
        assertEquals("08:30", text(s, R.id.start_time_mon));
        assertEquals("12:00", text(s, R.id.end_time_sun));
    }

    /**
     * Gives one character per switch in a fixed order: phone, email, contact form, opening hours,
     * appointments. Turning off phone and contact form from all on gives 01011.
     */
    private static String switches(View v) {
        String on = "";
        for (int id : new int[]{R.id.privacy_phone_no, R.id.privacy_email_addressc, R.id.privacy_contact_form,
                R.id.privacy_Opening_Hours, R.id.privacy_appointments}) {
            on += ((Switch) v.findViewById(id)).isChecked() ? "1" : "0";
        }
        return on;
    }

    @Test
    public void privacySettingsAreSaved() throws Exception {
        View v = openFragment(R.id.menu_privacy);
        assertEquals("11111", switches(v));
        v.findViewById(R.id.privacy_phone_no).performClick();
        v.findViewById(R.id.privacy_contact_form).performClick();
        click(v, R.id.ui_updateNow);
        assertEquals("Privacy Updated Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("01011", switches(openFragment(R.id.menu_privacy)));
    }

    private void assertLoggedOut(boolean out) {
        Intent next = shadowOf(home).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so each call checks a new launch;
        // when out is false any next activity other than login, or none, passes.
        assertEquals(out, next != null && next.getComponent().getClassName().equals(Login_Activity.class.getName()));
        assertEquals(out, DatabaseUtil.getInstance().getUser() == null);
        assertEquals(!out, SharedPreferenceUtil.getBoolen(app, "isUserLoggedIn"));
    }

    private View changePassword(String current, String next) throws Exception {
        View s = openFragment(R.id.menu_security);
        type(s, R.id.ui_current_password, current);
        type(s, R.id.ui_new_password, next);
        // The same value goes into the new and re-typed fields, so only the current password or
        // the new password's length can fail.
        type(s, R.id.ui_retypePassword, next);
        click(s, R.id.ui_change_password);
        return s;
    }

    private void closeAccount(int button, String retype) throws Exception {
        View s = openFragment(R.id.menu_security);
        // The current password is always the right one, so a mismatched retype alone decides a
        // refusal.
        type(s, R.id.ui_current_password_del, "provider123");
        type(s, R.id.ui_retype_password_del, retype);
        type(s, R.id.ui_leave_us, "Moving abroad.");
        click(s, button);
    }

    @Test
    public void changedPasswordReplacesTheOldOne() throws Exception {
        changePassword("provider123", "newsecret");
        assertLoggedOut(true);
        // The old password must now be refused with the same message as an unknown account.
        assertEquals("Invalid username or password.", logInAs("drsmith", "provider123"));
        assertNull(logInAs("drsmith", "newsecret"));
    }

    @Test
    public void deactivatedAccountCannotLogIn() throws Exception {
        closeAccount(R.id.ui_deactivate_account, "provider123");
        assertLoggedOut(true);
        // Deactivation gives its own refusal text, unlike deletion below.
        assertEquals("This account is deactivated.", logInAs("drsmith", "provider123"));
    }

    @Test
    public void deletedAccountCannotLogIn() throws Exception {
        closeAccount(R.id.ui_delete_Account, "provider123");
        assertLoggedOut(true);
        assertEquals("Invalid username or password.", logInAs("drsmith", "provider123"));
    }

    @Test
    public void securityRefusals() throws Exception {
        // A wrong current password must keep the user logged in.
        changePassword("wrong-password", "newsecret");
        assertLoggedOut(false);
        assertFailed("There is some Error ...");
        // Three characters is under the six-character minimum, so validation stops it before a
        // request.
        assertEquals("Password should be atleast 6 characters",
                error(changePassword("provider123", "abc"), R.id.ui_new_password));
        // the re-typed password must match too
        closeAccount(R.id.ui_deactivate_account, "provider1234");
        assertLoggedOut(false);
        assertFailed("There is some Error ...");
        closeAccount(R.id.ui_delete_Account, "provider1234");
        assertLoggedOut(false);
        assertFailed("There is some Error ...");
        // Logging in with the original password shows none of the refused requests changed it.
        assertNull(logInAs("drsmith", "provider123"));
    }

    /** A refused or unanswered request closes its progress dialog and shows its error. */
    private static void assertFailed(String message) {
        // Throws a NullPointerException if no dialog was ever shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // Resetting drops the last toast so the next check cannot pass on this message.
        ShadowToast.reset();
    }

    @Test
    public void settingsReportFailures() throws Exception {
        // Each openFragment builds a new home activity, so the three views belong to three
        // separate activities that stay usable here.
        View hours = openFragment(R.id.menu_business_hours);
        View privacy = openFragment(R.id.menu_privacy);
        View security = openFragment(R.id.menu_security);
        for (int id : new int[]{R.id.start_time_sat, R.id.end_time_sat, R.id.start_time_sun, R.id.end_time_sun}) {
            type(hours, id, "10:00");
        }
        // A dotted time is expected to get the same error toast as a network failure.
        type(hours, R.id.start_time_mon, "8.30");
        click(hours, R.id.business_hour_update);
        assertFailed("There is some Error sending you Contact Information...");
        // the network fails
        SERVER.setDown(true);
        type(hours, R.id.start_time_mon, "08:30");
        click(hours, R.id.business_hour_update);
        assertFailed("There is some Error sending you Contact Information...");
        click(privacy, R.id.ui_updateNow);
        assertFailed("There is some Error updating your Privacy...");
        type(security, R.id.ui_current_password, "provider123");
        type(security, R.id.ui_new_password, "newsecret");
        type(security, R.id.ui_retypePassword, "newsecret");
        type(security, R.id.ui_current_password_del, "provider123");
        type(security, R.id.ui_retype_password_del, "provider123");
        type(security, R.id.ui_leave_us, "Moving abroad.");
        // Each button fills nothing new; the fields typed above serve all three.
        for (int button : new int[]{R.id.ui_change_password, R.id.ui_deactivate_account, R.id.ui_delete_Account}) {
            click(security, button);
            assertFailed("There is some Error ...");
        }
        SERVER.setDown(false);
        // With the server back, an unchanged Monday time and a working original password show that
        // none of the failed requests saved anything.
        assertEquals("09:00", text(openFragment(R.id.menu_business_hours), R.id.start_time_mon));
        assertNull(logInAs("drsmith", "provider123"));
    }
}
