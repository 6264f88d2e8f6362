/*
 * Runs the home screen. It shows a horizontal featured row, a horizontal and a vertical list of
 * the latest providers, and a menu that either starts activities or swaps fragments over the home
 * content. The vertical list grows page by page as it is scrolled. Paging state lives in page,
 * loading and lastPage: loadLatestProviders sets loading and requests the current page,
 * onLatestProviderLoad adds the result and advances the page, and onError clears loading.
 * showFragment hides the home content and pushes a back-stack entry, and the back-stack listener
 * shows the content again once the stack is empty. Booking, article and favourite callbacks from
 * the fragments rebuild whichever fragment is in the container.
 */
package com.app.amento.holybloodhealthservices.Activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.app.amento.holybloodhealthservices.Adapter.LatestProviderAdapter;
import com.app.amento.holybloodhealthservices.Adapter.LatestProviderVerticalAdapter;
import com.app.amento.holybloodhealthservices.Adapter.featuredListingViewPagerAdapter;
import com.app.amento.holybloodhealthservices.Fragment.BookingListing;
import com.app.amento.holybloodhealthservices.Fragment.BookingSchedule;
import com.app.amento.holybloodhealthservices.Fragment.ManageArtical;
import com.app.amento.holybloodhealthservices.Fragment.ManagePrivacyFragment;
import com.app.amento.holybloodhealthservices.Fragment.MapFragment;
import com.app.amento.holybloodhealthservices.Fragment.MyFavouriteFragment;
import com.app.amento.holybloodhealthservices.Fragment.Schedule;
import com.app.amento.holybloodhealthservices.Fragment.SecuritySettings;
import com.app.amento.holybloodhealthservices.Interface.RetrofitClient;
import com.app.amento.holybloodhealthservices.Model.ArticleListing;
import com.app.amento.holybloodhealthservices.Model.BookingList;
import com.app.amento.holybloodhealthservices.Model.provider.ProviderModel;
import com.app.amento.holybloodhealthservices.R;
import com.app.amento.holybloodhealthservices.Utils.Constants;
import com.app.amento.holybloodhealthservices.Utils.DatabaseUtil;
import com.app.amento.holybloodhealthservices.Utils.RetrofitUtil;
import com.app.amento.holybloodhealthservices.Utils.SharedPreferenceUtil;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Home_Activity extends BaseActivity {

    /**
     * This is the number of items requested per page of latest providers. A page with fewer items
     * marks the end of the list.
     */
    private static final int PAGE_SIZE = 4;

    /**
     * Holds the three lists and is hidden while a menu fragment fills the container.
     */
    private View homeContent;
    private RecyclerView featuredList, latestList, verticalList;
    private LatestProviderVerticalAdapter verticalAdapter;
    /**
     * The next page to request, starting at 1 and advanced after each page arrives.
     */
    private int page = 1;
    /**
     * loading blocks overlapping requests while one is in flight, and lastPage blocks further
     * requests once a short page has arrived.
     */
    private boolean loading, lastPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        setSupportActionBar(findViewById(R.id.home_page_toolbar));

        Window window = getWindow();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(getColor(R.color.login_statusbar_color));
        } else {
            window.setStatusBarColor(getResources().getColor(R.color.login_statusbar_color));
        }

        homeContent = findViewById(R.id.ui_home_content);
        featuredList = findViewById(R.id.ui_featured_list);
        featuredList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        latestList = findViewById(R.id.ui_latest_list);
        latestList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        verticalList = findViewById(R.id.ui_latest_vertical_list);
        verticalList.setLayoutManager(new LinearLayoutManager(this));

        // the next page loads when the list reaches its end
        verticalList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the list can't move further down, that is,
                // when its last row is showing. Requiring verticalAdapter to be set keeps the
                // scroll listener from firing before the first page from onCreate has arrived.
                if (!loading && !lastPage && verticalAdapter != null && !recyclerView.canScrollVertically(1)) {
                    loadLatestProviders();
                }
            }
        });

        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // The home content and the app-name title return only when the last fragment has
                // been popped.
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    homeContent.setVisibility(View.VISIBLE);
                    getSupportActionBar().setTitle(R.string.app_name);
                }
            }
        });

        // The two requests run independently, so either row can fill in first.
        loadFeaturedProviders();
        loadLatestProviders();
    }

    private void loadFeaturedProviders() {
        // Featured providers are fetched once as page 1 of 10 items, with no paging.
        RetrofitClient.getInstance().getApi().getProviderListing(1, 10, "featured").enqueue(new Callback<List<ProviderModel>>() {
            @Override
            public void onResponse(Call<List<ProviderModel>> call, Response<List<ProviderModel>> response) {
                // Retrofit gives a null body for non-2xx answers, and in that case the featured
                // row simply stays empty.
                if (response.body() != null) {
                    featuredList.setAdapter(new featuredListingViewPagerAdapter(response.body(), Home_Activity.this));
                }
            }

            @Override
            public void onFailure(Call<List<ProviderModel>> call, Throwable t) {
                Toast.makeText(Home_Activity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadLatestProviders() {
        // loading is set before the enqueue so that scroll events during the request can't send
        // the same page again. Only onLatestProviderLoad and onError clear it.
        loading = true;
        // This goes through RetrofitUtil's provider API rather than RetrofitClient, with a
        // callback built from this activity.
        RetrofitUtil.createProviderAPI().getLatestProvider(page, PAGE_SIZE, "latest").enqueue(RetrofitUtil.getLatestProvider(this));
    }

    @Override
    public void onLatestProviderLoad(List<ProviderModel> latestProvider) {
        loading = false;
        // With PAGE_SIZE 4, a full page of 4 keeps lastPage false, while a page of 3 or an empty
        // page sets it, after which scrolling requests nothing more.
        lastPage = latestProvider.size() < PAGE_SIZE;
        // The first page fills both the horizontal latest row and the vertical list. The vertical
        // adapter gets its own copy so the two adapters don't share one list object, and later
        // pages go only to the vertical list.
        if (verticalAdapter == null) {
            latestList.setAdapter(new LatestProviderAdapter(latestProvider, this));
            verticalAdapter = new LatestProviderVerticalAdapter(new ArrayList<>(latestProvider), this);
            verticalList.setAdapter(verticalAdapter);
        } else {
            verticalAdapter.addLatestProviderPagination(latestProvider);
        }
        // The page advances after every delivered page whatever its size: after the first load
        // page is 2, after the second it is 3.
        page++;
    }

    @Override
    public void onError(Constants.Errors error, String message) {
        // Clearing loading without advancing page means the next scroll to the bottom retries the
        // same page.
        loading = false;
        super.onError(error, message);
    }

    @Override
    public void onAllProviderListInteraction(ProviderModel item) {
        Intent intent = new Intent(this, Deatil_featured_provider.class);
        // The tapped provider goes to the detail screen under the "data" extra.
        intent.putExtra("data", item);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The account group shows when the stored flag is true and the visitor group when it is
        // false, so the two groups are never visible together.
        boolean loggedIn = SharedPreferenceUtil.getBoolen(this, "isUserLoggedIn");
        menu.setGroupVisible(R.id.menu_group_account, loggedIn);
        menu.setGroupVisible(R.id.menu_group_visitor, !loggedIn);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Activity items start a new screen on top of home. Fragment items go through
        // showFragment, which returns true to mark the item handled.
        switch (item.getItemId()) {
            case R.id.menu_top_category:
                startActivity(new Intent(this, Top_category.class));
                return true;
            case R.id.menu_profile:
                startActivity(new Intent(this, Profile_Activity.class));
                return true;
            case R.id.menu_login:
                startActivity(new Intent(this, Login_Activity.class));
                return true;
            case R.id.menu_signup:
                startActivity(new Intent(this, Signup_Activity.class));
                return true;
            case R.id.menu_logout:
                logout();
                return true;
            case R.id.menu_map:
                return showFragment(new MapFragment(), item);
            case R.id.menu_bookings:
                return showFragment(BookingListing.newInstance(), item);
            case R.id.menu_booking_schedule:
                return showFragment(BookingSchedule.newInstance(), item);
            case R.id.menu_articles:
                return showFragment(ManageArtical.newInstance(), item);
            case R.id.menu_favourites:
                return showFragment(MyFavouriteFragment.newInstance(), item);
            case R.id.menu_business_hours:
                return showFragment(Schedule.newInstance(), item);
            case R.id.menu_privacy:
                return showFragment(ManagePrivacyFragment.newInstance(), item);
            case R.id.menu_security:
                return showFragment(SecuritySettings.newInstance(), item);
        }
        return super.onOptionsItemSelected(item);
    }

    private boolean showFragment(Fragment fragment, MenuItem item) {
        // The bar title takes the menu item's text until the back stack empties again.
        getSupportActionBar().setTitle(item.getTitle());
        homeContent.setVisibility(View.GONE);
        // Each fragment choice adds one back-stack entry, so opening two fragments in turn takes
        // two back presses to get back to the home content.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.ui_home_container, fragment)
                .addToBackStack(null)
                .commit();
        return true;
    }

    private void logout() {
        // The ID comes from the stored user record, which must exist while the logout item is
        // showing.
        int id = DatabaseUtil.getInstance().getUser().getData().getID();
        RetrofitClient.getInstance().getApi().logout(id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // onResponse runs for any HTTP answer, error codes included, so the local sign-out
                // happens whenever the server replies. Only a network failure keeps the user
                // signed in.
                SharedPreferenceUtil.storeBooleanValue(Home_Activity.this, "isUserLoggedIn", false);
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                // This clears every object in the default Realm, including the saved user, inside
                // a transaction that is committed before the instance is closed.
                realm.deleteAll();
                realm.commitTransaction();
                realm.close();

                startActivity(new Intent(Home_Activity.this, Login_Activity.class));
                // Home is finished here, so pressing back from the login screen does not return to
                // it.
                finish();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(Home_Activity.this, "There is some Error ...", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // the fragments hand their approve, cancel and delete answers to their host: show the list again
    private void reloadFragment() {
        // This is the fragment currently shown in the container. It is null while the home content
        // is visible, and in that case nothing is reloaded.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.ui_home_container);
        if (fragment != null) {
            // Detaching and reattaching destroys and recreates the fragment's view, so it builds
            // its list again.
            getSupportFragmentManager().beginTransaction().detach(fragment).attach(fragment).commit();
        }
    }

    @Override
    public void onBookingApprove(BookingList item) {
        reloadFragment();
    }

    @Override
    public void onBookingCancle(BookingList item) {
        reloadFragment();
    }

    @Override
    public void onArticleDelete(ArticleListing item) {
        reloadFragment();
    }

    @Override
    public void onDeleteFavourite(ProviderModel fav) {
        reloadFragment();
    }
}
