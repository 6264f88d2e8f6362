package com.app.amento.holybloodhealthservices;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.amento.holybloodhealthservices.Activities.BookAppointmentActivity;
import com.app.amento.holybloodhealthservices.Activities.Home_Activity;
import com.app.amento.holybloodhealthservices.Interface.RetrofitClient;
import com.app.amento.holybloodhealthservices.Utils.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

public class ProviderBookingsTest extends AppTestBase {

    /**
     * Runs the tasks queued on the main looper, so posted UI work finishes before the next check.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Home_Activity openHome(int menuId) {
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        home.onOptionsItemSelected(new RoboMenuItem(menuId));
        idle();
        return home;
    }

    /** Waits until the list shown under id has count rows, lays it out and returns it. */
    private static RecyclerView list(final Activity a, final int id, final int count) throws Exception {
        waitFor(() -> {
            RecyclerView rv = a.findViewById(id);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() == count;
        });
        // Found again after waiting because the list view may have been replaced. The exact 1080 x
        // 20000 measure and layout binds every row, so row() can reach any position;
        // findViewHolderForAdapterPosition returns null for rows not laid out.
        RecyclerView rv = a.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        idle();
        return rv;
    }

    /**
     * Throws NullPointerException if row i is not laid out; take rv from list() first.
     */
    private static View row(RecyclerView rv, int i) {
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static List<String> texts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(text(row(rv, i), id));
        }
        return out;
    }

    private static void fill(View v, int id, String s) {
        ((EditText) v.findViewById(id)).setText(s);
    }

    /**
     * Clicks a button on the latest dialog, which must be a support AlertDialog. idle() then runs
     * the work the click posts.
     */
    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    /**
     * A spinner with no adapter yet gives an empty list, so this can be polled before its data
     * loads.
     */
    private static List<String> spinner(Activity a, int id) {
        Spinner s = a.findViewById(id);
        List<String> out = new ArrayList<>();
        for (int i = 0; s.getAdapter() != null && i < s.getAdapter().getCount(); i++) {
            out.add(s.getAdapter().getItem(i).toString());
        }
        return out;
    }

    /**
     * The provider profile for id 2 is fetched synchronously from the API and handed over as the
     * "data" extra. The screen counts as ready only when both spinners have items.
     */
    private BookAppointmentActivity bookingScreen() throws Exception {
        Intent intent = new Intent(app, BookAppointmentActivity.class)
                .putExtra("data", RetrofitClient.getInstance().getApi().getUserProfile(2, "profile_data").execute().body());
        final BookAppointmentActivity book = Robolectric.buildActivity(BookAppointmentActivity.class, intent).setup().get();
        waitFor(() -> spinner(book, R.id.ui_get_category).size() > 0 && spinner(book, R.id.ui_get_services).size() > 0);
        return book;
    }

    @Test
    public void providerSeesVisitorsBookingAndApprovesOrCancels() throws Exception {
        logIn("visitor", "visitor123");
        BookAppointmentActivity book = bookingScreen();
        // the calendar starts at the host clock's "today" (a weekday): drsmith's 09:00-17:00 in hour slots
        RecyclerView slots = list(book, R.id.appointment_slots, 8);
        row(slots, 0).performClick();
        fill(book.getWindow().getDecorView(), R.id.appointment_subject, "Toothache");
        fill(book.getWindow().getDecorView(), R.id.appointment_description, "Lower left molar.");
        book.findViewById(R.id.appointment_confirm).performClick();
        waitFor(() -> "Thank you, We have received your appointment information.".equals(dialogText()));

        // The visitor logs out through a fresh home screen. The test waits for the stored flag to
        // clear so the pending logout cannot undo the provider's login.
        Home_Activity visitorHome = Robolectric.buildActivity(Home_Activity.class).setup().get();
        visitorHome.onOptionsItemSelected(new RoboMenuItem(R.id.menu_logout));
        waitFor(() -> !SharedPreferenceUtil.getBoolen(app, "isUserLoggedIn"));
        logIn("drsmith", "provider123");

        Home_Activity home = openHome(R.id.menu_bookings);
        // Two seeded bookings plus the Toothache booking just made, in the order asserted below.
        RecyclerView rv = list(home, R.id.ui_booking_listing_recycler_view, 3);
        assertEquals(asList("Subject: Regular check-up", "Subject: Whitening", "Subject: Toothache"),
                texts(rv, R.id.ui_booking_subject));
        View pending = row(rv, 0);
        View details = pending.findViewById(R.id.ui_layout_relative);
        // A row's details stay collapsed until its header is clicked.
        assertEquals(View.GONE, details.getVisibility());
        pending.findViewById(R.id.ui_booking).performClick();
        assertEquals(View.VISIBLE, details.getVisibility());
        assertEquals(View.VISIBLE, pending.findViewById(R.id.ui_approve).getVisibility());
        assertEquals(View.GONE, row(rv, 1).findViewById(R.id.ui_status_booking).getVisibility());

        pending.findViewById(R.id.ui_approve).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        // The list is fetched and laid out again inside the condition because the reload may
        // replace the adapter; rows read once before the reload would never change.
        waitFor(() -> "approved".equals(text(row(list(home, R.id.ui_booking_listing_recycler_view, 3), 0), R.id.ui_status)));

        rv = list(home, R.id.ui_booking_listing_recycler_view, 3);
        // The row is expanded first so its cancel button can be clicked.
        row(rv, 2).findViewById(R.id.ui_booking).performClick();
        row(rv, 2).findViewById(R.id.ui_cancle).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "cancelled".equals(text(row(list(home, R.id.ui_booking_listing_recycler_view, 3), 2), R.id.ui_status)));
    }

    @Test
    public void providerAddsBookingCategoriesAndServices() throws Exception {
        logIn("drsmith", "provider123");
        Home_Activity home = openHome(R.id.menu_booking_schedule);
        View screen = home.getWindow().getDecorView();

        home.findViewById(R.id.ui_add_cat).performClick();
        idle();
        assertEquals(asList("General Dentistry"), texts(list(home, R.id.ui_category_list, 1), R.id.ui_artical_title_cat));
        assertEmptyTitleRefused(home, R.id.ui_category_add, R.id.ui_category_title);
        fill(screen, R.id.ui_category_title, "Root Canal");
        home.findViewById(R.id.ui_category_add).performClick();
        assertEquals(asList("General Dentistry", "Root Canal"),
                texts(list(home, R.id.ui_category_list, 2), R.id.ui_artical_title_cat));

        home.findViewById(R.id.ui_add_services).performClick();
        idle();
        // Waits for the two seeded services before the empty-title check.
        list(home, R.id.ui_service_list, 2);
        assertEmptyTitleRefused(home, R.id.ui_service_add, R.id.ui_service_title);
        fill(screen, R.id.ui_service_title, "Dental implant");
        fill(screen, R.id.ui_service_price, "900");
        fill(screen, R.id.ui_service_desc, "Titanium implant and crown.");
        home.findViewById(R.id.ui_service_add).performClick();
        RecyclerView rv = list(home, R.id.ui_service_list, 3);
        assertEquals("Dental implant", text(row(rv, 2), R.id.ui_add_title_service));
        assertEquals("900", text(row(rv, 2), R.id.ui_add_price_service));

        // A new booking screen loads categories and services from the server, so it shows the
        // entries added above.
        BookAppointmentActivity book = bookingScreen();
        assertEquals(asList("General Dentistry", "Root Canal"), spinner(book, R.id.ui_get_category));
        assertEquals(asList("Check-up and cleaning", "Tooth whitening", "Dental implant"), spinner(book, R.id.ui_get_services));
    }

    @Test
    public void providerListsAddsAndDeletesArticles() throws Exception {
        logIn("drsmith", "provider123");
        Home_Activity home = openHome(R.id.menu_articles);
        // listed in the spinners' order: newest first, then oldest first once chosen
        assertEquals("date", ((Spinner) home.findViewById(R.id.ui_article_list_spnner)).getSelectedItem());
        assertEquals("DESC", ((Spinner) home.findViewById(R.id.ui_listing_order)).getSelectedItem());
        assertEquals(asList("What happens at a check-up", "Five habits for healthy teeth"),
                texts(list(home, R.id.ui_article_list_recycler_view, 2), R.id.ui_artical_title));
        ((Spinner) home.findViewById(R.id.ui_listing_order)).setSelection(1);
        waitFor(() -> texts(list(home, R.id.ui_article_list_recycler_view, 2), R.id.ui_artical_title)
                .equals(asList("Five habits for healthy teeth", "What happens at a check-up")));

        home.findViewById(R.id.ui_add_artical).performClick();
        idle();
        assertEmptyTitleRefused(home, R.id.ui_article_submit, R.id.ui_article_title);
        View screen = home.getWindow().getDecorView();
        fill(screen, R.id.ui_article_title, "Caring for implants");
        fill(screen, R.id.ui_article_detail, "Clean them like natural teeth.");
        home.findViewById(R.id.ui_article_submit).performClick();
        // the list shows again, still oldest first
        waitFor(() -> texts(list(home, R.id.ui_article_list_recycler_view, 3), R.id.ui_artical_title).equals(asList(
                "Five habits for healthy teeth", "What happens at a check-up", "Caring for implants")));
        assertEquals("Article added", ShadowToast.getTextOfLatestToast());
        // After a successful save the form is removed from the screen.
        assertNull(home.findViewById(R.id.ui_article_submit));

        // Deletes the middle row of the ascending list.
        row(list(home, R.id.ui_article_list_recycler_view, 3), 1).findViewById(R.id.ui_del_article).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> texts(list(home, R.id.ui_article_list_recycler_view, 2), R.id.ui_artical_title)
                .equals(asList("Five habits for healthy teeth", "Caring for implants")));
    }

    @Test
    public void articleFormLeftBeforeItsAnswer() throws Exception {
        logIn("drsmith", "provider123");
        Home_Activity home = openHome(R.id.menu_articles);
        // the article is saved, then the network fails
        for (boolean down : new boolean[]{false, true}) {
            // Each pass expects the two-row list, so the article saved in the first pass does not
            // appear on this screen until the screen is opened again.
            list(home, R.id.ui_article_list_recycler_view, 2);
            SERVER.setDown(down);
            home.findViewById(R.id.ui_add_artical).performClick();
            idle();
            fill(home.getWindow().getDecorView(), R.id.ui_article_title, "Caring for implants");
            home.findViewById(R.id.ui_article_submit).performClick();
            // The form is left right after submitting, before the answer arrives; settle() then
            // delivers the answer to a form that is already gone.
            home.onBackPressed();
            settle();
        }
        SERVER.setDown(false);
        // Only the pass with the server up saved its article: two seeded plus one makes three.
        list(openHome(R.id.menu_articles), R.id.ui_article_list_recycler_view, 3);
    }

    @Test
    public void listsOfAnAccountClosedElsewhere() throws Exception {
        logIn("drsmith", "provider123");
        // The account is closed straight through the API, so the app still holds a logged-in
        // session that the server refuses.
        RetrofitClient.getInstance().getApi().DeleteAccount(2, "provider123", "provider123", "Retired", "deleteme").execute();
        for (int[] screen : new int[][]{{R.id.menu_bookings, R.id.ui_booking_listing_recycler_view},
                {R.id.menu_articles, R.id.ui_article_list_recycler_view}}) {
            Home_Activity home = openHome(screen[0]);
            settle();
            // the site refuses the list: nothing is shown, and drawing the screen does not fail
            RecyclerView rv = home.findViewById(screen[1]);
            // MeasureSpec 0 is UNSPECIFIED with size 0; it forces a measure pass over the refused,
            // empty list, and that pass must not throw.
            rv.measure(0, 0);
            assertEquals(0, rv.getChildCount());
        }
    }

    /** An empty title gets its field error and nothing is sent (no "Please wait..." dialog). */
    private static void assertEmptyTitleRefused(Activity a, int button, int title) {
        // A sent request would show a new "Please wait..." dialog, so the latest dialog must stay
        // the same object.
        Dialog before = ShadowDialog.getLatestDialog();
        a.findViewById(button).performClick();
        idle();
        assertEquals("Title is Required", ((EditText) a.findViewById(title)).getError());
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    /**
     * Returns null while the latest dialog is not an AlertDialog or has no message view, so it can
     * be polled inside waitFor.
     */
    private static String dialogText() {
        if (!(ShadowDialog.getLatestDialog() instanceof AlertDialog)) {
            return null;
        }
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }
}
