/*
 * Robolectric tests of browsing, logged out and logged in. They cover the home lists and their
 * paging, the logged-in home menu and the fragments it swaps in, top categories leading to
 * provider lists, and the provider detail screen with its contact intents and map. They also cover
 * a provider missing optional fields, and each detail section. Lists fill asynchronously from the
 * test server, so tests wait on item counts. item forces a full layout so that off-screen rows get
 * view holders. Intents the screens start are pulled from shadow queues and, when needed, started
 * again as activities.
 */
package com.app.amento.holybloodhealthservices;

import android.Manifest;
import android.app.Activity;
import android.content.*;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.*;

import com.app.amento.holybloodhealthservices.Activities.*;
import com.app.amento.holybloodhealthservices.Fragment.*;
import com.app.amento.holybloodhealthservices.Interface.RetrofitClient;
import com.app.amento.holybloodhealthservices.Model.provider.ProviderModel;
import com.google.android.gms.maps.GoogleMap;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class BrowseTest extends AppTestBase {

    private static RecyclerView list(Activity a, int id) {
        return (RecyclerView) a.findViewById(id);
    }

    /**
     * True only when an adapter is set and holds exactly count items, so waiting on it also
     * confirms the count.
     */
    private static Callable<Boolean> loaded(RecyclerView rv, int count) {
        return () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count;
    }

    private static int vis(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /**
     * Condition for waitFor that a view has become visible; used for empty-list notices.
     */
    private static Callable<Boolean> shown(Activity a, int id) {
        return () -> vis(a, id) == View.VISIBLE;
    }

    /** The item's view, the list laid out at full length. */
    private static View item(RecyclerView rv, int pos) {
        // Exact 1000 by 20000 pixel specs give the list room to bind every row of these short
        // lists. A row outside the laid-out area has no holder, and this would throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 20000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static Activity start(Intent intent) throws Exception {
        // Builds whatever activity class the intent names, passing the intent so its extras reach
        // the screen.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                intent).setup().get();
    }

    /** Clicks a view; returns the intent the screen started. */
    private static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Returns null when the click started nothing.
        return shadowOf(a).getNextStartedActivity();
    }

    private static Activity open(Activity detail, int section) throws Exception {
        return start(click(detail, section));
    }

    private static AppCompatActivity detail(int id) throws Exception {
        // Fetches the profile synchronously on the test thread and passes it as the data extra, as
        // the lists do when an item is clicked.
        ProviderModel p = RetrofitClient.getInstance().getApi().getUserProfile(id, "profile_data").execute().body();
        return Robolectric.buildActivity(Deatil_featured_provider.class, new Intent().putExtra("data", p)).setup().get();
    }

    private static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private static Menu menu(Activity a) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((Toolbar) a.findViewById(R.id.home_page_toolbar)).getMenu();
    }

    @Test
    public void homeListsProvidersPagesAndOpensOne() throws Exception {
        Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        RecyclerView featured = list(home, R.id.ui_featured_list), latest = list(home, R.id.ui_latest_list),
                vertical = list(home, R.id.ui_latest_vertical_list);
        // Featured shows two providers and latest shows four, filled by separate requests.
        waitFor(loaded(featured, 2));
        assertEquals("Dr. John Smith", text(item(featured, 0), R.id.viewpager_home_doc_name));
        waitFor(loaded(latest, 4));
        assertEquals("Bright Smile Dental", text(item(latest, 0), R.id.latest_doc_field_name));
        // Laying out up to position 3 makes the vertical list reach its end, which requests the
        // next page; five items means one more arrived.
        item(vertical, 3); // the list reaches its end: the next page follows
        waitFor(loaded(vertical, 5));
        assertEquals("Dr. John Smith", text(item(vertical, 4), R.id.home_doc_vertical_name));

        item(vertical, 4).performClick();
        Intent next = shadowOf(home).peekNextStartedActivity();
        // The clicked provider travels in the data extra of the detail intent. Peek leaves the
        // intent queued for the next check.
        assertEquals("Dr. John Smith", ((ProviderModel) next.getSerializableExtra("data")).getName());
        assertEquals(Deatil_featured_provider.class.getName(), started(home));

        Menu menu = menu(home);
        // When logged out, the menu offers login and hides profile.
        assertTrue(menu.findItem(R.id.menu_login).isVisible());
        assertFalse(menu.findItem(R.id.menu_profile).isVisible());
    }

    @Test
    public void homeMenuOpensScreensForLoggedInProvider() throws Exception {
        logIn("drsmith", "provider123");
        AppCompatActivity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        Menu menu = menu(home);
        assertTrue(menu.findItem(R.id.menu_profile).isVisible());
        assertFalse(menu.findItem(R.id.menu_login).isVisible());
        // Top category and profile open activities; the rest replace the fragment in the home
        // container.
        menu.performIdentifierAction(R.id.menu_top_category, 0);
        assertEquals(Top_category.class.getName(), started(home));
        menu.performIdentifierAction(R.id.menu_profile, 0);
        assertEquals(Profile_Activity.class.getName(), started(home));

        // Each row is a menu id, the expected fragment class and the expected toolbar title.
        Object[][] screens = {{R.id.menu_bookings, BookingListing.class, "Booking Lists"},
                {R.id.menu_booking_schedule, BookingSchedule.class, "Booking Schedules"},
                {R.id.menu_articles, ManageArtical.class, "Articles"},
                {R.id.menu_privacy, ManagePrivacyFragment.class, home.getString(R.string.title_privacy_setting)},
                {R.id.menu_map, MapFragment.class, "Map"},
                {R.id.menu_favourites, MyFavouriteFragment.class, "My Favourite"},
                {R.id.menu_business_hours, Schedule.class, "My Schedule"},
                {R.id.menu_security, SecuritySettings.class, "Security Settings"}};
        for (Object[] s : screens) {
            menu.performIdentifierAction((Integer) s[0], 0);
            // The fragment transaction commits on the main looper, so idling is needed before the
            // container is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(s[1], home.getSupportFragmentManager().findFragmentById(R.id.ui_home_container).getClass());
            assertEquals(s[2], home.getSupportActionBar().getTitle());
        }
    }

    @Test
    public void topCategoryOpensItsProviders() throws Exception {
        Activity top = Robolectric.buildActivity(Top_category.class).setup().get();
        RecyclerView categories = list(top, R.id.ui_top_category);
        // Three categories; position 1 is expected to be Cardiologists.
        waitFor(loaded(categories, 3));
        View cardiologists = item(categories, 1);
        assertEquals("Cardiologists", text(cardiologists, R.id.ui_top_title));
        cardiologists.performClick();
        // The category is passed in a bundle extra under data, and the provider list reads its id.
        Intent next = shadowOf(top).getNextStartedActivity();

        RecyclerView providers = list(start(next), R.id.list);
        // The provider list loads asynchronously and must show exactly the two providers of that
        // category.
        waitFor(loaded(providers, 2));
        assertEquals("Dr. Amelia Jones", text(item(providers, 0), R.id.home_doc_name));
        assertEquals("Dr. Omar Khan", text(item(providers, 1), R.id.home_doc_name));

        // getBundleExtra returns the bundle held by the intent, so changing its id changes what
        // the second screen requests. An empty answer shows the no-data view.
        next.getBundleExtra("data").putInt("id", 99); // a category nobody is listed in
        waitFor(shown(start(next), R.id.list_no_data));
    }

    @Test
    public void providerDetailShowsProviderAndContacts() throws Exception {
        // Provider 2 has every field filled, so each text view, the rating and the verified badge
        // can be checked.
        AppCompatActivity d = detail(2);
        Object[][] texts = {{R.id.ui_doc_name_featured_provider, "Dr. John Smith"},
                {R.id.provider_category_featured_provider, "Dentists"}, {R.id.ui_featured_detail_likes, "(2)"},
                {R.id.provder_address_featured_provider, "12 Harbour Street, Springfield"},
                {R.id.ui_phone_featured_provider, "5550102"}, {R.id.provder_fax_featured_provider, "5550103"},
                {R.id.provider_detail_featured_provider, "Dr. Smith has treated patients of all ages for fifteen "
                        + "years, from check-ups to implants."}};
        for (Object[] t : texts) {
            assertEquals(t[1], text(d.getWindow().getDecorView(), (Integer) t[0]));
        }
        assertEquals(4.5f, ((RatingBar) d.findViewById(R.id.provider_rating_featured_provider_detail)).getRating(), 0.01);
        assertEquals(View.VISIBLE, vis(d, R.id.ui_verified));
        // The map callback may run later, so the map is captured in an array and read after idling
        // the looper.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) d.getSupportFragmentManager().findFragmentById(R.id.map_featured_provider))
                .getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        // The single marker sits at the provider's stored coordinates.
        LatLng at = map[0].getMarkers().get(0).getPosition();
        assertEquals(40.7128, at.latitude, 1e-9);
        assertEquals(-74.0060, at.longitude, 1e-9);

        // The website button opens the provider's site URL as intent data.
        assertEquals("https://drsmith.clinic.example", click(d, R.id.ui_website_featured_provider).getDataString());

        ComponentName mail = new ComponentName("mail.app", "mail.app.Compose");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addDataScheme("mailto");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Registering an activity with a mailto SENDTO filter gives the email intent something to
        // resolve to. The click then yields a SENDTO intent addressed to the provider.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(mail, filter); // a mail app
        Intent email = click(d, R.id.ui_email_featured_provider);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertArrayEquals(new String[]{"drsmith@clinic.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));

        // Without CALL_PHONE the phone row asks for the permission; once it is granted, the same
        // click places a call to the provider's number.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, click(d, R.id.ui_phone_layout_featured_provider).getAction());
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE},
                shadowOf(d).getLastRequestedPermission().requestedPermissions);
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        Intent call = click(d, R.id.ui_phone_layout_featured_provider);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5550102", call.getDataString());

        // Directions open a maps URL with the destination built from latitude and longitude.
        assertEquals("http://maps.google.com/maps?daddr=40.7128,-74.0060",
                click(d, R.id.direction_featured_provider).getDataString());
    }

    @Test
    public void providerWithoutRatingVerificationOrLocationOpens() throws Exception {
        // as the site sends a provider that nobody has rated, verified or placed on the map yet
        JsonObject json = new Gson().toJsonTree(RetrofitClient.getInstance().getApi()
                .getUserProfile(5, "profile_data").execute().body()).getAsJsonObject();
        // The model is rebuilt from JSON with rating, likes, verified and the coordinates removed,
        // so those fields are absent.
        json.remove("rating");
        json.remove("likes");
        json.remove("verified");
        json.getAsJsonObject("all").remove("latitude");
        json.getAsJsonObject("all").remove("longitude");
        AppCompatActivity d = Robolectric.buildActivity(Deatil_featured_provider.class,
                new Intent().putExtra("data", new Gson().fromJson(json, ProviderModel.class))).setup().get();
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) d.getSupportFragmentManager().findFragmentById(R.id.map_featured_provider))
                .getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        // With no coordinates, no marker is placed. Missing rating and likes show as 0 and (0),
        // and the badge is INVISIBLE rather than GONE.
        assertTrue(map[0].getMarkers().isEmpty());
        assertEquals(0f, ((RatingBar) d.findViewById(R.id.provider_rating_featured_provider_detail)).getRating(), 0);
        assertEquals("(0)", text(d.getWindow().getDecorView(), R.id.ui_featured_detail_likes));
        assertEquals(View.INVISIBLE, vis(d, R.id.ui_verified));
    }

    /** Opens a section; checks its item count and first item. */
    private static void section(Activity d, int section, int list, int count, int field, String first) throws Exception {
        RecyclerView rv = list(open(d, section), list);
        // The first item's text doubles as the failure message, so a failing section is easy to
        // find.
        assertEquals(first, count, rv.getAdapter().getItemCount());
        assertEquals(first, text(item(rv, 0), field));
    }

    @Test
    public void sectionsShowProviderData() throws Exception {
        Activity d = detail(2);
        int single = R.id.ui_single_item, title = R.id.service_title;
        // These sections are checked right after opening, without waiting. Each argument set is
        // the section button, list id, count, field and first text.
        section(d, R.id.ui_language_featured_provider, R.id.selection_list, 2, single, "English");
        section(d, R.id.ui_Insurance_featured_provider, R.id.selection_list, 2, single, "HealthFirst");
        section(d, R.id.ui_Education_featured_provider, R.id.list, 2, title, "Doctor of Dental Surgery");
        section(d, R.id.ui_experience_featured_provider, R.id.list, 1, title, "Senior Dentist");
        section(d, R.id.ui_awards, R.id.list, 1, title, "Community Dentist of the Year");
        section(d, R.id.ui_services_list, R.id.list, 2, title, "Check-up and cleaning");
        section(d, R.id.ui_Articles_featured_provider, R.id.list, 2, single, "Five habits for healthy teeth");
        // Business hours show seven rows, read from service_rate.
        section(d, R.id.ui_business_hour_featured_provider, R.id.list, 7, R.id.service_rate, "09:00 - 17:00");
        section(d, R.id.ui_video_layout, R.id.selection_list, 1, single, "https://videos.clinic.example/drsmith-welcome");
        Activity gallery = open(d, R.id.ui_gallery);
        // Clicking a gallery image opens its upload URL; only the end of the path is checked.
        item(list(gallery, R.id.list), 0).findViewById(R.id.ui_gallery_image).performClick();
        assertTrue(shadowOf(gallery).getNextStartedActivity().getDataString().endsWith("/uploads/2/1-office.png"));
        RecyclerView team = list(open(d, R.id.ui_featured_provider_team_layout), R.id.list);
        // The team list, unlike the sections above, loads from the server and needs waitFor.
        waitFor(loaded(team, 2));
        assertEquals("Dr. Amelia Jones", text(item(team, 0), R.id.home_doc_name));

        Activity khan = detail(4); // awards and articles turned off, not verified
        // Provider 4 hides the awards and articles rows entirely (GONE) but keeps the badge's
        // space (INVISIBLE).
        assertEquals(View.GONE, vis(khan, R.id.ui_awards));
        assertEquals(View.GONE, vis(khan, R.id.ui_Articles_featured_provider));
        assertEquals(View.INVISIBLE, vis(khan, R.id.ui_verified));

        Activity city = detail(5); // nothing filled in
        // Provider 5 has no data, so each section shows its no-record view; the team view appears
        // only after its request returns.
        assertEquals(View.VISIBLE, vis(open(city, R.id.ui_language_featured_provider), R.id.selection_no_record));
        assertEquals(View.VISIBLE, vis(open(city, R.id.ui_Education_featured_provider), R.id.list_no_data));
        waitFor(shown(open(city, R.id.ui_featured_provider_team_layout), R.id.list_no_data));
    }
}
