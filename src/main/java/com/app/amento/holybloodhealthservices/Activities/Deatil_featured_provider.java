/*
 * Shows a detail screen for one provider, which arrives as the serializable "data" extra of the
 * launching intent. It fills the header views and a map marker, and sends each section tap to
 * another activity. onCreate works in a fixed order: initViews binds the views, setData reads the
 * provider into featured, and setListener, which dereferences featured throughout, attaches
 * handlers and hides sections that the provider's privacy settings do not mark "enabled". Section
 * activities receive a Bundle built by getBundle, or the whole provider under "data". Phone calls
 * go through a CALL_PHONE runtime request whose result comes back into makePhoneCall, and the
 * favourite toggle stays disabled until onUpdateFavorites reports back.
 */
package com.app.amento.holybloodhealthservices.Activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.amento.holybloodhealthservices.Model.BookingSlot;
import com.app.amento.holybloodhealthservices.Model.MarkFavouriteParams;
import com.app.amento.holybloodhealthservices.Model.login.RetrofitClientLogin;
import com.app.amento.holybloodhealthservices.Model.provider.ProviderModel;
import com.app.amento.holybloodhealthservices.R;
import com.app.amento.holybloodhealthservices.Utils.AppUtils;
import com.app.amento.holybloodhealthservices.Utils.DatabaseUtil;
import com.app.amento.holybloodhealthservices.Utils.RetrofitUtil;
import com.app.amento.holybloodhealthservices.Utils.SharedPreferenceUtil;
import com.app.amento.holybloodhealthservices.Utils.UtilFirebaseAnalytics;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;

import java.io.Serializable;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Implements OnMapReadyCallback so that onMapReady receives the map requested in onCreate and can
 * place the provider's marker.
 */
public class Deatil_featured_provider extends BaseActivity implements OnMapReadyCallback {

    private ImageView featured_favourite;
    /**
     * Section rows that open list or detail activities; several of them are hidden in setListener
     * depending on the provider's privacy flags.
     */
    private LinearLayout lang_layout,experience_layout,Education_layout;
    private LinearLayout contact_layout,awards,services_layout,team_layout,
            review,insurance_layout,articles,qa_layout,gallery,business_hour,video_layout;
    private MaterialRatingBar rating_bar;
    private Button dd_Direction, dd_make_appointment;
    private TextView dd_mCompanyView, dd_address, dd_detail, dd_mPhone,
            dd_fax, dd_about_doc,dd_likes,dd_mCategoryView;
    /**
     * Logged-in user read from DatabaseUtil at the end of onCreate, or null; click handlers read
     * it at click time and log an empty user ID when it is null.
     */
    private RetrofitClientLogin user;
    private BookingSlot booking;
    private Context context;
    private RecyclerView UiLayout;
    private RelativeLayout dd_website, dd_mEmail,dd_mPhone_layout;
    /**
     * Provider shown on this screen; it is null until setData reads it from the intent, so every
     * method that dereferences it must run after that.
     */
    private ProviderModel featured;
    /**
     * Single dialog reused for every progress message; showProgressDialog and hideProgressDialog
     * check isShowing so that repeated calls do not stack or fail.
     */
    private ProgressDialog progressDialog;
    private CircleImageView dd_mImage;
    private RelativeLayout review_layout;
    private ImageView  verified;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deatil_featured_provider);
        // Realm must be initialised in the process before any Realm instance is requested.
        Realm.init(this);

        Toolbar toolbar = findViewById(R.id.featured_detail_page_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        progressDialog = new ProgressDialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The map loads asynchronously, and onMapReady is called later with the GoogleMap
        // instance.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_featured_provider);
        mapFragment.getMapAsync(this);


        Window window = this.getWindow();
        // Context.getColor(int) exists only from API 23 (M), so older devices take the
        // Resources.getColor path, which is deprecated but still available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(getColor(R.color.login_statusbar_color));
        }else {
            window.setStatusBarColor(getResources().getColor(R.color.login_statusbar_color));
        }
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        // Order matters: setData needs the bound views, and setListener needs both the views and
        // the featured provider set by setData.
        initViews();
        setData();
        setListener();

        user = DatabaseUtil.getInstance().getUser();
    }

    /**
     * Only binds views to fields; it reads no provider data, so it is safe to call before setData.
     */
    private void initViews() {

        //this will display category name of provider
        dd_mCategoryView = findViewById(R.id.provider_category_featured_provider);

        ///this will load image of provider
        dd_mImage = findViewById(R.id.ui_doc_image_featured_provider);

        // this textview will display Company name of provider
        dd_mCompanyView = findViewById(R.id.ui_doc_name_featured_provider);

        // this relative layout will open the website of provider
        dd_website = findViewById(R.id.ui_website_featured_provider);

        // this relative layout will open an email to the provider
        dd_mEmail = findViewById(R.id.ui_email_featured_provider);

        // Tapping this row, not the phone text view, starts the call flow in setListener.
        dd_mPhone_layout = findViewById(R.id.ui_phone_layout_featured_provider);

        // this textview will display address of provider
        dd_address = findViewById(R.id.provder_address_featured_provider);

        // this will display detail of provider
        dd_detail = findViewById(R.id.provider_detail_featured_provider);

        dd_mPhone = findViewById(R.id.ui_phone_featured_provider);

        //this will open map directions to the provider
        dd_Direction = findViewById(R.id.direction_featured_provider);

        //this heading textview will display About + Title card name
        dd_about_doc = findViewById(R.id.ui_about_doc_featured_provider);

        // this textview will display fax of provider
        dd_fax = findViewById(R.id.provder_fax_featured_provider);

        //this Button will open Make_appointment  Activity
        dd_make_appointment = findViewById(R.id.ui_makeAppointment_featured_provider);

        lang_layout = findViewById(R.id.ui_language_featured_provider);

        Education_layout = findViewById(R.id.ui_Education_featured_provider);

        experience_layout = findViewById(R.id.ui_experience_featured_provider);

        rating_bar =  findViewById(R.id.provider_rating_featured_provider_detail);

        dd_likes = findViewById(R.id.ui_featured_detail_likes);

        gallery = findViewById(R.id.ui_gallery);

        video_layout = findViewById(R.id.ui_video_layout);

        featured_favourite = findViewById(R.id.provider_fvrt_featured_provider);

        contact_layout = findViewById(R.id.ui_contact_us);

        awards = findViewById(R.id.ui_awards);

        services_layout = findViewById(R.id.ui_services_list);

        team_layout = findViewById(R.id.ui_featured_provider_team_layout);

        review = findViewById(R.id.ui_review_layout);

        insurance_layout = findViewById(R.id.ui_Insurance_featured_provider);

        articles = findViewById(R.id.ui_Articles_featured_provider);

        qa_layout = findViewById(R.id.ui_QA_featured_provider);

        business_hour = findViewById(R.id.ui_business_hour_featured_provider);

        verified = findViewById(R.id.ui_verified);

    }

    /**
     * Attaches click handlers and applies visibility rules. Each optional section follows one
     * pattern: when ItemsPrivacy is present and the section's flag is anything other than exactly
     * "enabled" (for example "disabled"), the view is hidden and gets no listener. When
     * ItemsPrivacy is null, every section is shown.
     */
    private void setListener() {
        dd_website.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null website means the tap does nothing, and no analytics event is
                // logged.
                if (TextUtils.isEmpty(featured.getWebsite())) {
                    return;
                }
                String url = featured.getWebsite() !=null && featured.getWebsite().startsWith("http")?
                        featured.getWebsite() : "http://"+featured.getWebsite();
                AppUtils.openWebview(Deatil_featured_provider.this,url,featured.getWebsite());
                if (user != null) {
                    UtilFirebaseAnalytics.logProviderEvent("Provider Website", featured.getId().toString(), user.getData().getID().toString());
                } else {
                    UtilFirebaseAnalytics.logProviderEvent("Provider Website", featured.getId().toString(), "");
                }
            }
        });

        dd_mEmail.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             // Passes the stored email straight to openEmail; that
                                             // method builds the mailto intent and only starts it
                                             // if some app can handle it.
                                             openEmail(featured.getAll().getEmail());
                                         }
                                     });

        dd_mPhone_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Analytics is logged on every tap, even when makePhoneCall only requests the
                // permission and does not yet place the call.
                makePhoneCall(Deatil_featured_provider.this,featured.getAll().getPhoneNumber());
                if (user != null) {
                    UtilFirebaseAnalytics.logProviderEvent("Call Provider", featured.getId().toString(), user.getData().getID().toString());
                } else {
                    UtilFirebaseAnalytics.logProviderEvent("Call Provider", featured.getId().toString(), "");
                }
            }
        });

        dd_Direction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a maps directions URL from the provider's latitude and longitude, so
                // empty coordinates produce a URL with an empty destination.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://maps.google.com/maps?daddr=" + featured.getAll().getLatitude() + "," + featured.getAll().getLongitude()));
                startActivity(intent);
            }
        });



        // Uses INVISIBLE rather than GONE, so the booking button keeps its space in the layout
        // while hidden.
        if(featured.getAll().getItemsPrivacy()!=null && !featured.getAll().getItemsPrivacy().getBookings().equals("enabled")){
            dd_make_appointment.setVisibility(View.INVISIBLE);
        }else {
            dd_make_appointment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (user != null) {
                        UtilFirebaseAnalytics.logProviderEvent("Book Appointment", featured.getId().toString(), user.getData().getID().toString());
                    } else {
                        UtilFirebaseAnalytics.logProviderEvent("Book Appointment", featured.getId().toString(), "");
                    }
                    // Login is checked inside openAppointmentActivity, so the analytics event is
                    // logged even for users who are not logged in.
                    openAppointmentActivity();

                }
            });
        }

        lang_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The languages and insurance rows have no privacy check, so they are always
                // clickable.
                openAcitivty(getBundle("Languages",featured.getAll().getLanguages()), SingletemListActivity.class);
            }
        });


        insurance_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAcitivty(getBundle("Insurance",featured.getAll().getInsurance()), SingletemListActivity.class);
            }
        });


        if(featured.getAll().getItemsPrivacy()!=null &&
                !featured.getAll().getItemsPrivacy().getEducation().equals("enabled")){
            Education_layout.setVisibility(View.GONE);
        }else {
            Education_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openAcitivty(getBundle("Education",featured.getAll().getEducation()), ProviderQualificationActivity.class);
                }
            });
        }


        if(featured.getAll().getItemsPrivacy()!=null &&
                !featured.getAll().getItemsPrivacy().getBusinessHours().equals("enabled")){
            business_hour.setVisibility(View.GONE);
        }else {
            business_hour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openAcitivty(getBundle("Business Hours", featured.getAll().getSchedules()), ProviderBusinessHour.class);
                }
            });
        }

        // The literal is compared first, so a null verified value hides the badge instead of
        // throwing.
        if(!"on".equals(featured.getVerified())){
            verified.setVisibility(View.INVISIBLE);
        }else {
            verified.setVisibility(View.VISIBLE);
        }


        if(featured.getAll().getItemsPrivacy()!=null &&
                !featured.getAll().getItemsPrivacy().getExperience().equals("enabled")){
            experience_layout.setVisibility(View.GONE);
        }else {
            experience_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openAcitivty(getBundle("Experience",featured.getAll().getExperience()), providerExperienceActivity.class);
                }
            });
        }

        if(featured.getAll().getItemsPrivacy()!=null &&
                !featured.getAll().getItemsPrivacy().getAwards().equals("enabled")){
            awards.setVisibility(View.GONE);
        }else {
            awards.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openAcitivty(getBundle("Awards",featured.getAll().getAwards()), ProviderAwardsActivity.class);
                }
            });
        }

        if(featured.getAll().getItemsPrivacy()!=null &&
                !featured.getAll().getItemsPrivacy().getPriceList().equals("enabled")){
            services_layout.setVisibility(View.GONE);
        }else {
            services_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openAcitivty(getBundle("Prices",featured.getAll().getPricesList()), ProviderPricesActivity.class);
                }
            });
        }

        if(featured.getAll().getItemsPrivacy()!=null &&
                !featured.getAll().getItemsPrivacy().getArticles().equals("enabled")){
            articles.setVisibility(View.GONE);
        }else {
            articles.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openAcitivty(getBundle("Articles",featured.getAll().getArticles()), ProviderArticleActivity.class);
                }
            });
        }
        // Gallery, video and contact rows are always shown, whatever the privacy settings say.
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAcitivty(getBundle("Gallery",
                        featured.getAll().getUserGallery()), GalleryActivity.class);
            }
        });

        video_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Video and team screens receive the whole provider under "data", not the id,
                // title and data bundle built by getBundle.
                bundle.putSerializable("data", featured);
                openAcitivty(bundle, VideoActivity.class);
            }
        });

        if(featured.getAll().getItemsPrivacy()!=null &&
                !featured.getAll().getItemsPrivacy().getTeams().equals("enabled")){
            team_layout.setVisibility(View.GONE);
        }else {
            team_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", featured);
                    openAcitivty(bundle, TeamMemberActivity.class);
                }
            });
        }

        if(featured.getAll().getItemsPrivacy()!=null &&
                !featured.getAll().getItemsPrivacy().getQa().equals("enabled")){
            qa_layout.setVisibility(View.GONE);
        }else {
            qa_layout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    openAcitivty(getBundle("Questions",featured.getAll().getQa()), QA_common.class);
                }
            });
        }

        contact_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAcitivty(getBundle("Contact Us",featured.getAll().getContactForm()), Contact_us.class);
            }
        });

        // Opening the review screen requires the "isUserLoggedIn" preference flag to be true;
        // otherwise a sign-up dialog is shown.
        findViewById(R.id.ui_search_result_review_featured_provider).
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(SharedPreferenceUtil.getBoolen(Deatil_featured_provider.this, "isUserLoggedIn")) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", featured);
                            openAcitivty(bundle, Leave_review.class);
                        }else
                            showDialogSignedUp(getString(R.string.err_login_to_review), Deatil_featured_provider.this);
                    }
                });

        featured_favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SharedPreferenceUtil.getBoolen(Deatil_featured_provider.this, "isUserLoggedIn")) {
                    showProgressDialog("Updating Favourite");
                    // Sends the opposite of the current favourite state as the requested new
                    // state. The local isfav flag is not changed here; onUpdateFavorites flips it
                    // once the callback reports back.
                    RetrofitUtil.createProviderAPI().updateFavourite(new MarkFavouriteParams(featured.getId(),DatabaseUtil.getInstance().getUser().getData().getID(),!featured.isfav()))
                            .enqueue(RetrofitUtil.updateUserFavorites(featured,Deatil_featured_provider.this));
                    // Disabled until updateFavorites re-enables it, so a second tap cannot send
                    // another request while the first is pending.
                    featured_favourite.setEnabled(false);
                }else
                    showDialogSignedUp("Please Login first to add user in favourite list...",Deatil_featured_provider.this);
            }
        });
    }


    /**
     * Reads the provider from the intent extra and fills the header views. Later code relies on
     * featured and featured.getAll() being non-null.
     */
    private void setData() {
        featured = (ProviderModel) getIntent().getSerializableExtra("data");

        // The type name is parsed as HTML, so entities and tags in it render as formatted text.
        dd_mCategoryView.setText(Html.fromHtml(featured.getDirectoryTypeName()));

        dd_mCompanyView.setText(featured.getName());

        dd_address.setText(featured.getAll().getAddress());

        dd_mPhone.setText(featured.getAll().getPhoneNumber());

        Picasso.get().load(featured.getImgUrl()).into(dd_mImage);

        dd_about_doc.setText("About "+featured.getName());

        dd_fax.setText(featured.getAll().getFax());

        // String.valueOf turns a null description into the text "null" before HTML parsing.
        dd_detail.setText(Html.fromHtml(String.valueOf(featured.getAll().getDescription())));


        // An empty or null rating shows 0 stars. Otherwise the string is parsed, so "4.5" gives
        // 4.5 stars, and a non-numeric string throws NumberFormatException.
        rating_bar.setRating(TextUtils.isEmpty(featured.getRating()) ? 0 : Float.parseFloat(featured.getRating()));

        // Likes are shown in parentheses: "12" becomes "(12)", and an empty or null value becomes
        // "(0)".
        if(TextUtils.isEmpty(featured.getLikes())){
            dd_likes.setText("(0)");
        }else{
            dd_likes.setText("("+featured.getLikes()+")");
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed has started finishing the activity, so this slide-out
        // replaces the default exit animation.
        overridePendingTransition(R.anim.no_anim, R.anim.slide_right_out);
        AppUtils.hideSoftKeyboard(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The marker is added only when both coordinates are non-empty; non-numeric strings would
        // make parseDouble throw.
        if (googleMap != null && !TextUtils.isEmpty(featured.getAll().getLatitude())
                && !TextUtils.isEmpty(featured.getAll().getLongitude())) {

            // Add a marker at the provider's location and move the camera

            LatLng location = new LatLng(Double.parseDouble(featured.getAll().getLatitude()),
                    Double.parseDouble(featured.getAll().getLongitude()));


            googleMap.addMarker(new
                    MarkerOptions()
                    .position(location));

            // Zoom level 15 centres the camera closely on the single marker.
            googleMap.animateCamera
                    (CameraUpdateFactory.
                            newLatLngZoom(location, 15));
        }
    }



    /**
     * Builds the standard extras for section activities: the provider id under "id", a display
     * title under "title", and the section payload under "data".
     */
    private Bundle getBundle(String title, Serializable data) {
        Bundle bundle = new Bundle();
        bundle.putInt("id",featured.getId());
        bundle.putString("title", title);
        bundle.putSerializable("data", data);
        return bundle;
    }

    /**
     * Opens booking only when the "isUserLoggedIn" preference is true and passes the whole
     * provider under "data"; otherwise it shows the login-required dialog.
     */
    private void openAppointmentActivity() {
        if (SharedPreferenceUtil.getBoolen(this, "isUserLoggedIn")) {
            Intent intent = new Intent(this, BookAppointmentActivity.class);
            intent.putExtra("data", featured);
            startActivity(intent);
        } else {
            showDialogSignedUp(getString(R.string.err_login_first), this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 100 with RESULT_OK retries the booking flow, which again
        // checks the login flag before opening BookAppointmentActivity.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            openAppointmentActivity();
        }
    }

    /**
     * ACTION_SENDTO with a bare mailto: URI limits handlers to email apps. The recipient goes in
     * EXTRA_EMAIL as a one-element array, and String.valueOf turns a null address into "null".
     */
    public  void openEmail(String email) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:")); // only email apps should handle this

        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {String.valueOf(email)});
        // Starting only when some activity resolves avoids ActivityNotFoundException on devices
        // with no email app.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * Overload used after the permission is granted; it takes the number from the current
     * provider.
     */
    public void makePhoneCall(Context context) {
        makePhoneCall(context, featured.getAll().getPhoneNumber());
    }

    /**
     * Places a direct call only when CALL_PHONE is already granted. Otherwise it asks for the
     * permission, and the call is retried from onRequestPermissionsResult.
     */
    public void makePhoneCall(Context context, String phoneNumber) {
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + phoneNumber));
            context.startActivity(callIntent);
        } else {
            getPhoneCallPermission();
        }
    }

    protected void getPhoneCallPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 must match the value checked in onRequestPermissionsResult, or a
            // granted permission would not trigger the call.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CALL_PHONE},
                    1);
        }
    }



    @Override
    protected void showProgressDialog(String message) {
        try {
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.setMessage(message);
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[],
                                           int[] grantResults) {
        if (requestCode == 1) {
            // An empty grantResults array means the request was cancelled, so the call is placed
            // only on an explicit grant.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                makePhoneCall(this);
            }
        }
    }


    @Override
    public void onUpdateFavorites(ProviderModel item) {
        item.setIsfav(!item.isfav());
        updateFavorites(item);
        hideProgressDialog();
    }

    private void updateFavorites(ProviderModel item) {
        // A favourite shows the filled drawable; a non-favourite has its background cleared to
        // null instead of being given another drawable.
        featured_favourite.setBackground(item.isfav() ? getResources().getDrawable(R.drawable.ic_fav_filled) : null);
        featured_favourite.setEnabled(true);
        // hideProgressDialog is called both here and in onUpdateFavorites; the isShowing check
        // makes the second call harmless.
        hideProgressDialog();
    }

    @Override
    protected void hideProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
