/*
 * Drives the app's screens as a guest or a logged-in visitor under Robolectric against the server
 * the tests share as SERVER, and reads the server's state back through the app's own Retrofit API.
 * Screens are built with Robolectric's full lifecycle, most of them given the provider profile as
 * the "data" extra. Robolectric only records the activities a screen starts, so a started screen
 * is rebuilt by hand from the recorded Intent. List rows are found by laying out the RecyclerView,
 * and dialogs and toasts are read from Robolectric's shadows. State built by one step carries into
 * the next: a booking made earlier in bookAppointment removes its slot in a later check.
 */
package com.app.amento.holybloodhealthservices;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.*;

import com.app.amento.holybloodhealthservices.Activities.*;
import com.app.amento.holybloodhealthservices.Interface.RetrofitClient;
import com.app.amento.holybloodhealthservices.Model.BookingList;
import com.app.amento.holybloodhealthservices.Model.provider.ProviderModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.concurrent.Callable;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class VisitorTest extends AppTestBase {

    /** drsmith, as the server now reports him */
    private static ProviderModel provider() throws Exception {
        // A synchronous execute() through the app's API, so each call shows the server's current
        // data, such as the rating after a review.
        return RetrofitClient.getInstance().getApi().getUserProfile(2, "profile_data").execute().body();
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its creation
        // code has run before the test looks at it.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private <T extends Activity> T withProvider(Class<T> cls) throws Exception {
        // putExtra takes the Serializable overload here, matching the getSerializableExtra read of
        // "data" in favourites.
        return start(cls, new Intent(app, cls).putExtra("data", provider()));
    }

    private Deatil_featured_provider detail() throws Exception {
        return withProvider(Deatil_featured_provider.class);
    }

    /** Taps a view and opens the screen it starts. */
    private <T extends Activity> T open(Activity from, int viewId, Class<T> cls) {
        click(from, viewId);
        // Robolectric records the started Intent without launching it. If the tap started nothing,
        // next is null and the following line throws a NullPointerException rather than failing
        // the assertion.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // The recorded Intent, extras included, is replayed into a freshly built activity, so the
        // new screen sees what the tapping screen sent.
        return start(cls, next);
    }

    private static int count(Activity a, int listId) {
        RecyclerView rv = a.findViewById(listId);
        // -1 marks a list that is missing or has no adapter yet, so that case can be told apart
        // from an empty list; book() relies on this with count >= 0.
        return rv == null || rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    private static View row(Activity a, int listId, int i) {
        // Work posted to the main looper runs first, so adapter updates made by callbacks are in
        // place before rows are read.
        idle();
        RecyclerView rv = a.findViewById(listId);
        // Measuring and laying out in a tall 1000 by 10000 box binds the rows; a row that is not
        // bound gives a null holder and a NullPointerException on itemView.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 10000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static TextView view(Object root, int id) {
        // root may be an activity or a row view. The result is typed as TextView, so EditText and
        // CheckedTextView ids work, and any other view type throws ClassCastException.
        return root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
    }

    private static String text(Object root, int id) {
        return view(root, id).getText().toString();
    }

    /** Fills fields: id, text, id, text, ... */
    private static void type(Activity a, Object... fields) {
        // Ids and texts alternate; type(a, idA, "x", idB, "y") sets two fields over i = 0 and i =
        // 2. An odd number of arguments throws ArrayIndexOutOfBoundsException on the last id.
        for (int i = 0; i < fields.length; i += 2) {
            view(a, (Integer) fields[i]).setText((String) fields[i + 1]);
        }
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String error(Activity a, int id) {
        // String.valueOf turns an absent error into "null", so a failed check shows that text
        // instead of throwing a NullPointerException.
        return String.valueOf(view(a, id).getError());
    }

    private static Callable<Boolean> toast(String text) {
        // The condition reads the latest toast each time it is evaluated, so an earlier toast with
        // the same text does not count.
        return () -> text.equals(ShadowToast.getTextOfLatestToast());
    }

    private static AlertDialog dialog() {
        // The cast throws ClassCastException if the latest dialog is not a support AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void yes() {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The looper is run so that work posted by the button's listener is done before the next
        // check.
        idle();
    }

    private static String message() {
        return text(dialog().getWindow().getDecorView(), android.R.id.message);
    }

    private static int drawable(View root, int id) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so icons are
        // compared by R.drawable id.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void favourites() throws Exception {
        // As a guest the heart shows a confirmation dialog instead of toggling. Accepting it asks
        // to start Login_Activity.
        Deatil_featured_provider guest = detail();
        click(guest, R.id.provider_fvrt_featured_provider);
        assertEquals("Please Login first to add user in favourite list...", message());
        yes();
        assertEquals(Login_Activity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        logIn("visitor", "visitor123");
        View heart = detail().findViewById(R.id.provider_fvrt_featured_provider);
        // Three taps switch the favourite on, off and on. Each wait needs the heart enabled again
        // and its background matching: none when off, ic_fav_filled when on.
        for (boolean fav : new boolean[]{true, false, true}) {
            heart.performClick();
            waitFor(() -> heart.isEnabled() && (heart.getBackground() == null ? !fav
                    : fav && shadowOf(heart.getBackground()).getCreatedFromResId() == R.drawable.ic_fav_filled));
        }

        Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        home.onOptionsItemSelected(new RoboMenuItem(R.id.menu_favourites));
        // The server removes a favourite id and appends it again when it is switched on, so
        // drsmith, switched on last, is row 2 of 3.
        waitFor(() -> count(home, R.id.list) == 3);
        assertEquals("Dr. John Smith", text(row(home, R.id.list, 2), R.id.home_doc_name));
        row(home, R.id.list, 2).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(Deatil_featured_provider.class.getName(), opened.getComponent().getClassName());
        assertEquals("Dr. John Smith", ((ProviderModel) opened.getSerializableExtra("data")).getName());

        // Row 0 starts with the filled icon, and after its toggle is tapped it shows the
        // platform's btn_star.
        assertEquals(R.drawable.ic_fav_filled, drawable(row(home, R.id.list, 0), R.id.ui_fav_toggle));
        row(home, R.id.list, 0).findViewById(R.id.ui_fav_toggle).performClick();
        waitFor(() -> drawable(row(home, R.id.list, 0), R.id.ui_fav_toggle) == android.R.drawable.btn_star);

        // The delete asks for confirmation, and yes() accepts it.
        row(home, R.id.list, 2).findViewById(R.id.ui_fav_delete).performClick();
        yes();
        // the toggled one and the removed one are gone from the server's list
        waitFor(() -> count(home, R.id.list) == 1);
        // Only the favourite that was neither toggled nor deleted is left.
        assertEquals("Bright Smile Dental", text(row(home, R.id.list, 0), R.id.home_doc_name));
    }

    private BookAppointmentActivity book() throws Exception {
        BookAppointmentActivity a = withProvider(BookAppointmentActivity.class);
        // Waits until the slot list has an adapter, even an empty one, and both spinners have
        // adapters, so the screen's loads have been answered.
        waitFor(() -> count(a, R.id.appointment_slots) >= 0
                && ((Spinner) a.findViewById(R.id.ui_get_category)).getAdapter() != null
                && ((Spinner) a.findViewById(R.id.ui_get_services)).getAdapter() != null);
        return a;
    }

    @Test
    public void bookAppointment() throws Exception {
        // the calendar opens on "today": a Tuesday on which drsmith's 14:00 slot is already taken
        SystemClock.setCurrentTimeMillis(LocalDateTime.of(2026, 12, 15, 12, 0)
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        logIn("visitor", "visitor123");
        BookAppointmentActivity a = book();
        // The label follows the clock set above, in the "MMM d, yyyy" form the server parses from
        // slot_date when booking.
        assertEquals("Dec 15, 2026", text(a, R.id.appointment_Date));
        Spinner services = a.findViewById(R.id.ui_get_services);
        assertEquals("General Dentistry", ((Spinner) a.findViewById(R.id.ui_get_category)).getAdapter().getItem(0));
        assertEquals(2, services.getAdapter().getCount());
        assertEquals("Tooth whitening", services.getAdapter().getItem(1));
        assertEquals("Vera Visitor visitor@mail.example 5550100", text(a, R.id.appointment_user_name) + " "
                + text(a, R.id.appointment_user_email) + " " + text(a, R.id.appointment_user_phone));

        int slots = R.id.appointment_slots;
        // A 09:00 to 17:00 day gives 8 hour slots (the 18th below shows all 8, and row 1 is
        // 10:00). The taken 14:00 slot leaves 7.
        assertEquals(7, count(a, slots));
        row(a, slots, 0).performClick();
        row(a, slots, 1).performClick();
        // Tapping row 1 after row 0 moves the check, so only one slot is ever checked.
        assertFalse(((CheckedTextView) row(a, slots, 0)).isChecked());
        assertTrue(((CheckedTextView) row(a, slots, 1)).isChecked());
        assertEquals("10:00 - 11:00", text(row(a, slots, 1), R.id.ui_slot_time));
        services.setSelection(1);
        type(a, R.id.appointment_description, "Sensitive teeth");

        Object before = ShadowDialog.getLatestDialog();
        click(a, R.id.appointment_confirm);
        // An empty subject is refused on the screen with a field error, before anything is sent.
        assertEquals("Subject is Required", error(a, R.id.appointment_subject));
        assertSame(before, ShadowDialog.getLatestDialog()); // no "Please wait" while sending

        type(a, R.id.appointment_subject, "Whitening");
        click(a, R.id.appointment_confirm);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("Thank you, We have received your appointment information.", message());
        // The server appends bookings, and two existed before (3 in all at the check further
        // down), so index 2 is the new one. Its service comes back as the service's title and its
        // start time as the part of the slot before "-".
        BookingList booked = RetrofitClient.getInstance().getApi().getBookingList(2).execute().body().get(2);
        assertEquals("Whitening Tooth whitening Dec 15, 2026 10:00", booked.getBkSubject() + " "
                + booked.getBkService() + " " + booked.getBookingDate() + " " + booked.getStartTime());

        a = book();
        // The 10:00 slot is now booked, so 6 remain and row 1 is 11:00.
        assertEquals(6, count(a, slots));
        assertEquals("11:00 - 12:00", text(row(a, slots, 1), R.id.ui_slot_time));

        // another day picked and no slot chosen: the server refuses, and the screen says so
        Activity last = a;
        // last and confirm hold this screen for the lambdas below, since a is reassigned and so
        // not effectively final.
        View confirm = a.findViewById(R.id.appointment_confirm);
        // Reflection reads the listener from the CalendarView's mDelegate, so a day can be chosen
        // without driving the calendar widget.
        CalendarView.OnDateChangeListener pick = ReflectionHelpers.getField(
                ReflectionHelpers.getField(a.findViewById(R.id.simpleCalendarView), "mDelegate"), "mOnDateChangeListener");
        // Months are 0-based in this callback, so 11 is December and this picks the 16th.
        pick.onSelectedDayChange(null, 2026, 11, 16);
        type(a, R.id.appointment_subject, "Check-up", R.id.appointment_description, "Yearly");
        click(a, R.id.appointment_confirm);
        waitFor(toast("There is some Error sending your Appointment Information..."));
        // The refused booking is not stored, so the list still has the 3 bookings from above.
        assertEquals(3, RetrofitClient.getInstance().getApi().getBookingList(2).execute().body().size());

        // the slots of a day could not be fetched; those of the next day can be booked
        SERVER.setDown(true);
        pick.onSelectedDayChange(null, 2026, 11, 17);
        // With the server down the slot fetch fails, and the screen shows this message in a
        // dialog.
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && "No Slot Available.".equals(message()));
        SERVER.setDown(false);
        pick.onSelectedDayChange(null, 2026, 11, 18);
        // The 18th has no bookings, so all 8 slots of the day appear, and confirm can be tapped
        // again.
        waitFor(() -> count(last, slots) == 8);
        assertTrue(confirm.isClickable());
    }

    @Test
    public void bookingWithAProviderWhoHasLeft() throws Exception {
        logIn("visitor", "visitor123");
        // The Intent carries the profile fetched before the account is deleted, so the screen
        // opens on a provider the server no longer has.
        Intent intent = new Intent(app, BookAppointmentActivity.class).putExtra("data", provider());
        RetrofitClient.getInstance().getApi().DeleteAccount(2, "provider123", "provider123", "Retired", "deleteme").execute();
        BookAppointmentActivity a = start(BookAppointmentActivity.class, intent);
        settle();
        // The server answers requests about the deleted provider with 404 "User not found". The
        // screen shows its error dialog and the category spinner is left without an adapter.
        assertEquals("Some thing went wrong", message());
        assertNull(((Spinner) a.findViewById(R.id.ui_get_category)).getAdapter());
    }

    @Test
    public void contact() throws Exception {
        logIn("visitor", "visitor123");
        Contact_us c = open(detail(), R.id.ui_contact_us, Contact_us.class);
        type(c, R.id.dd_name, "Vera Visitor", R.id.dd_email, "vera@mail", R.id.dd_phone, "5550100",
                R.id.dd_subject, "Opening hours", R.id.dd_message, "Are you open on Saturdays?");
        click(c, R.id.dd_send);
        // vera@mail fails the screen's email check, so nothing is sent.
        assertEquals("Enter a valid Email", error(c, R.id.dd_email));

        type(c, R.id.dd_email, "vera@mail.example");
        SERVER.setDown(true);
        click(c, R.id.dd_send);
        waitFor(toast("There is some Error sending you Contact Information..."));
        // After the failed send the waiting dialog is closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        SERVER.setDown(false);
        click(c, R.id.dd_send);
        // The trailing space is part of the expected toast text.
        waitFor(toast("We have received your contact information... "));
    }

    @Test
    public void questions() throws Exception {
        logIn("visitor", "visitor123");
        QA_common qa = open(detail(), R.id.ui_QA_featured_provider, QA_common.class);
        assertEquals(1, count(qa, R.id.list));
        assertEquals("Does whitening hurt?", text(row(qa, R.id.list, 0), R.id.ui_question_title));

        row(qa, R.id.list, 0).performClick();
        // The row tap's Intent is started by hand, in the same way as open.
        View_Answers answers = start(View_Answers.class, shadowOf(qa).getNextStartedActivity());
        waitFor(() -> count(answers, R.id.ui_answers_list) == 1);
        type(answers, R.id.ui_answer_edit, "It passes within a day.");
        click(answers, R.id.ui_submit_answer);
        waitFor(() -> count(answers, R.id.ui_answers_list) == 2);
        View answer = row(answers, R.id.ui_answers_list, 1);
        assertEquals("It passes within a day.", text(answer, R.id.ui_answer_content));
        // The server stores the answer with the display name of the user who posted it.
        assertEquals("By: Vera Visitor", text(answer, R.id.ui_answer_author));

        Ask_Question ask = open(qa, R.id.ui_ask_question, Ask_Question.class);
        type(ask, R.id.ui_question_title_edit, "Do you treat children?", R.id.ui_question_content_edit, "My son is six.");
        click(ask, R.id.ui_submit_question);
        waitFor(toast("Your question has been posted"));
        assertTrue(ask.isFinishing());
        // A new detail screen fetches the profile again. Its questions list now has 2 entries, and
        // the new one is last because the server appends it.
        qa = open(detail(), R.id.ui_QA_featured_provider, QA_common.class);
        assertEquals(2, count(qa, R.id.list));
        assertEquals("Do you treat children?", text(row(qa, R.id.list, 1), R.id.ui_question_title));

        // Only checks that the check-answer button on this screen, built without extras, starts
        // View_Answers.
        open(Robolectric.buildActivity(Provider_QA_Activity.class).setup().get(), R.id.ui_check_answer, View_Answers.class);
    }

    @Test
    public void leaveReview() throws Exception {
        logIn("visitor", "visitor123");
        Deatil_featured_provider detail = detail();
        // The bracketed number is the provider's review count, 2 at the start.
        assertEquals("(2)", text(detail, R.id.ui_featured_detail_likes));
        Leave_review review = open(detail, R.id.ui_search_result_review_featured_provider, Leave_review.class);
        click(review, R.id.ui_submit_review);
        assertEquals("Review is Required", error(review, R.id.ui_review_text));

        ((RatingBar) review.findViewById(R.id.ui_review_rating)).setRating(1);
        type(review, R.id.ui_review_text, "Kept me waiting an hour.");
        click(review, R.id.ui_submit_review);
        waitFor(toast("Thank you for your review"));
        assertTrue(review.isFinishing());

        // seeded 5 and 4, now 1
        assertEquals("3.3", provider().getRating());
        // The rating checked above is (5 + 4 + 1) / 3 = 3.33. The server rounds it as
        // Math.round(33.3) / 10.0 = 3.3.
        detail = detail();
        assertEquals("(3)", text(detail, R.id.ui_featured_detail_likes));
        // A RatingBar snaps to its step size (3.5 with the default 0.5 step), hence the 0.5
        // tolerance.
        assertEquals(3.3f, ((RatingBar) detail.findViewById(R.id.provider_rating_featured_provider_detail)).getRating(), 0.5f);
    }
}
