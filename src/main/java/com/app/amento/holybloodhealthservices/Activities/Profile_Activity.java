/*
 * Lets a signed-in provider view and edit a profile. It loads the saved profile into form fields,
 * a map and four section lists, and sends each kind of edit to the server as its own Retrofit
 * call. Every image follows the same path: a click chooses a request code, PickImage gets storage
 * permission if needed and opens the gallery, onActivityResult turns the chosen picture into a
 * file name, a name without extension and a Base64 JPEG string, and the matching upload method
 * sends those three values. Those values are shared instance fields, so an upload sends whatever
 * the latest pick left there. The map marks the saved location once both the map and the profile
 * are ready, which is why onProfileLoaded asks for the map again.
 */
package com.app.amento.holybloodhealthservices.Activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.app.amento.holybloodhealthservices.Adapter.profile_awards_adapter;
import com.app.amento.holybloodhealthservices.Adapter.profile_education_adapter;
import com.app.amento.holybloodhealthservices.Adapter.profile_experience_adapter;
import com.app.amento.holybloodhealthservices.Adapter.profile_price_adapter;
import com.app.amento.holybloodhealthservices.Interface.RetrofitClient;
import com.app.amento.holybloodhealthservices.Model.LanguageListing;
import com.app.amento.holybloodhealthservices.Model.SpecialitiesList;
import com.app.amento.holybloodhealthservices.Model.UploadBanner;
import com.app.amento.holybloodhealthservices.Model.UploadGalleryAlbum;
import com.app.amento.holybloodhealthservices.Model.UploadImage;
import com.app.amento.holybloodhealthservices.Model.login.RetrofitClientLogin;
import com.app.amento.holybloodhealthservices.Model.provider.ProviderModel;
import com.app.amento.holybloodhealthservices.R;
import com.app.amento.holybloodhealthservices.Utils.DatabaseUtil;
import com.app.amento.holybloodhealthservices.Utils.RetrofitUtil;
import com.app.amento.holybloodhealthservices.Utils.SharedPreferenceUtil;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as its own click listener for the three upload buttons and the location field, and as the
 * map callback. The other buttons get anonymous listeners in onCreate and initData.
 */
public class Profile_Activity extends BaseActivity implements View.OnClickListener, OnMapReadyCallback {

    public Button update_profile_activity;

    /**
     * Read from the stored login just before each language or speciality call, and kept in a field
     * between the read and the request.
     */
    private int user_id;
    /**
     * Language key sent by UpdateLanguage. It is copied from the text in lan_text, not from
     * keyNameStr.
     */
    private String key;
    /**
     * Speciality slug sent by UpdateSpecialities, copied from keyNameSpec at click time.
     */
    private String slug;
    /**
     * Key of the language picked in lan_spinner. The listener also writes it into lan_text, and
     * lan_text is what UpdateLanguage reads.
     */
    String keyNameStr;
    /**
     * Slug of the speciality picked in specialities_spinner. It stays null until a selection event
     * fires, and UpdateSpecialities sends it as it stands.
     */
    String keyNameSpec;
    private Button upload_profile_image;
    private Button upload_profile_banner;
    private Button upload_profile_other_photos;
    private EditText Nickname;
    private EditText firstName;
    private EditText lastName;
    private EditText address;
    private EditText location_address;
    private EditText phone;
    private EditText Fax;
    private EditText Tagline;
    private EditText postalcode;
    private EditText shortDescription;
    private EditText latitude_view;
    private EditText longitude_view;
    private EditText professional_statement;
    private EditText website;
    private Spinner lan_spinner;
    private TextView lan_text;
    private Spinner specialities_spinner;
    private Button add_language;
    private Button add_speciality;
    /**
     * Section containers. A container is hidden whole in onProfileLoaded when its privacy value is
     * anything but "enabled".
     */
    private LinearLayout awads_layout;
    private LinearLayout education_layout;
    private LinearLayout experience_layout;
    private LinearLayout price_layout;
    private ImageView dd_profile_view;
    private ImageView dd_banner_view;
    public Button dd_upload_profile_image_button;
    private TextView dd_base64_text_profileimage;
    private TextView dd_base64_string_bannerImage;
    private ShimmerRecyclerView awards_recyclerView;
    private ShimmerRecyclerView education_recyclerView;
    private ShimmerRecyclerView experience_recyclerView;
    private ShimmerRecyclerView price_recyclerView;
    private TextView add_new_awards;
    private TextView add_new_qualification;
    private TextView add_new_experience;
    private TextView add_new_service;
    /**
     * Languages and specialities as the server returned them. Spinner positions index straight
     * into these lists, so each adapter must be built from its list in the same order.
     */
    List<LanguageListing> arrayList;
    List<SpecialitiesList> arrayApecList;
    /**
     * Map handed over in onMapReady. setLocation draws a marker only after this is set.
     */
    private GoogleMap gMap;
    /**
     * The same fragment that onCreate looks up. It is kept so onProfileLoaded can ask for the map
     * a second time.
     */
    private SupportMapFragment smf;
    /**
     * Receives the string returned by the last converter call. The uploads read base64_string
     * instead.
     */
    String image;
    /**
     * Each list holds one upload model built from the current name, type and base64_string, but
     * the requests pass those three values directly.
     */
    List<UploadImage> profile_base64;
    List<UploadBanner> banner_base64;
    /**
     * One-slot array. Slot 0 is replaced with a fresh list on every gallery upload.
     */
    List<UploadGalleryAlbum>[] profile_gallery;
    String type;
    /**
     * Text after the last slash of the picked image's path. Written by onActivityResult and read
     * by all three uploads.
     */
    String name;
    String path;
    /**
     * Base64 JPEG text of the last converted bitmap. Either converter sets it, and the upload
     * methods send it.
     */
    String base64_string;
    /**
     * Loading dialog used by the show and hide overrides while the profile is fetched.
     */
    ProgressDialog progressDialog;
    /**
     * Dialog shown during every update or upload call. Each call sets its own title and message
     * before showing it.
     */
    private ProgressDialog mRegProgress;
    /**
     * User id read fresh from the stored login before each upload or basic update.
     */
    private int uid;
    /**
     * These codes serve twice: as the permission request code in PickImage and as the activity
     * request code for the picker, so both callbacks switch on the same values.
     * PLACE_PICKER_REQUEST goes only through onActivityResult.
     */
    private static final int SELECT_PROFILE_PIC = 1;
    private static final int SELECT_BANNER_PIC = 2;
    private static final int SELECT_GALLERY_PIC = 3;
    private static final int PLACE_PICKER_REQUEST = 4;
    /**
     * Latest profile from onProfileLoaded. It is null until that arrives, and onMapReady skips the
     * marker while it is null.
     */
    private ProviderModel userData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_);
        // Asks for the map at once. If the profile arrives later, onProfileLoaded asks again so
        // the saved location can be marked.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        Toolbar toolbar = findViewById(R.id.profile_page_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Context.getColor exists only from API 23. Older versions fall back to
        // Resources.getColor.
        Window window = this.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(this.getColor(R.color.login_statusbar_color));
        } else {
            window.setStatusBarColor(this.getResources().getColor(R.color.login_statusbar_color));
        }
        // initData must run first, because setListener, setDatatoSpinner and the listeners below
        // all use views it looks up.
        initData();
        setListener();
        setDatatoSpinner();
        lan_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Returns early if a selection event fires before the language list has arrived.
                if (arrayList == null || arrayList.size() == 0) return;
                // Keeps the key, not the name shown in the spinner. lan_text then carries that key
                // to UpdateLanguage.
                keyNameStr = arrayList.get(position).getKey();
                lan_text.setText(keyNameStr);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
        specialities_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same guard for the speciality list.
                if (arrayApecList == null || arrayApecList.size() == 0) return;
                keyNameSpec = arrayApecList.get(position).getSlug();
                lan_text.setText(keyNameStr);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
        // The banner and avatar come from the cached login record, so they can show before the
        // profile request returns.
        RetrofitClientLogin userLogin = DatabaseUtil.getInstance().getUser();
        if (userLogin != null) {
            Picasso.get().load(userLogin.getData().getData().getBanner()).into(dd_banner_view);
            Picasso.get().load(userLogin.getData().getData().getAvatar()).into(dd_profile_view);
        }
        // The profile is fetched only when a stored user exists and the logged-in flag is set.
        // Otherwise the form stays empty.
        if (userLogin != null && SharedPreferenceUtil.getBoolen(this, "isUserLoggedIn")) {
            int id = DatabaseUtil.getInstance().getUser().getData().getID();
            // "profile_data" is passed through as given. The answer goes to the callback built
            // from this activity.
            RetrofitUtil.createProviderAPI().getUserProfile(id, "profile_data").enqueue(RetrofitUtil.getUserProfile(this));
        }
        add_language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateLanguage();
            }
        });

        add_speciality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateSpecialities();
            }
        });
        // Saving reads every field at click time. update_basic holds the required-field checks.
        update_profile_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                update_basic();
            }
        });
    }

    // back from an add screen: show the profile with the new entry
    @Override
    protected void onRestart() {
        super.onRestart();
        // Reads the stored user without the null and login checks that onCreate makes, so a stored
        // user must exist when the activity comes back.
        RetrofitUtil.createProviderAPI().getUserProfile(DatabaseUtil.getInstance().getUser().getData().getID(), "profile_data").enqueue(RetrofitUtil.getUserProfile(this));
    }

    /**
     * Looks up every view, gives the section lists vertical layouts, and wires the add links and
     * the profile-image button. These lookups must finish before any other setup touches the
     * fields.
     */
    private void initData() {
        progressDialog = new ProgressDialog(this);
        mRegProgress = new ProgressDialog(this);
        // Only progressDialog loses its title bar. mRegProgress keeps one because each update sets
        // a title on it.
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        upload_profile_image = findViewById(R.id.ui_upload_profile);
        upload_profile_banner = findViewById(R.id.ui_upload_Banner);
        upload_profile_other_photos = findViewById(R.id.ui_upload_otherphotos);
        Nickname = findViewById(R.id.ui_user_nick_name);
        // Nickname is hidden, but update_basic still reads its text and sends it.
        Nickname.setVisibility(View.GONE);
        firstName = findViewById(R.id.ui_firstname_signup);
        lastName = findViewById(R.id.ui_lastname_signup);
        phone = findViewById(R.id.ui_phone_signup);
        Fax = findViewById(R.id.ui_fax_signup);
        Tagline = findViewById(R.id.ui_tagline_signup);
        postalcode = findViewById(R.id.ui_postalcode);
        address = findViewById(R.id.ui_Address);
        shortDescription = findViewById(R.id.ui_short_description);
        lan_spinner = findViewById(R.id.ui_lang_spinner);
        latitude_view = findViewById(R.id.ui_latitude_profile);
        longitude_view = findViewById(R.id.ui_longitude_profile);
        professional_statement = findViewById(R.id.ui_professional_description);
        website = findViewById(R.id.ui_url_website);
        location_address = findViewById(R.id.ui_your_location);
        smf = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        update_profile_activity = findViewById(R.id.ui_update_profile_now);
        specialities_spinner = findViewById(R.id.ui_speciality_list);
        add_language = findViewById(R.id.ui_add_langages);
        add_speciality = findViewById(R.id.ui_add_specialites);
        awads_layout = findViewById(R.id.ui_honor_and_awards_layout);
        education_layout = findViewById(R.id.ui_education_layout);
        experience_layout = findViewById(R.id.ui_experience_layout);
        price_layout = findViewById(R.id.ui_price_services_list_layout);
        dd_profile_view = findViewById(R.id.profile_icon);
        dd_banner_view = findViewById(R.id.banner_icon);
        dd_upload_profile_image_button = findViewById(R.id.ui_upload_profile_image);
        dd_base64_text_profileimage = findViewById(R.id.ui_base64_text);
        awards_recyclerView = findViewById(R.id.awards_view_pager);
        dd_base64_string_bannerImage = findViewById(R.id.ui_base64_text_banner);
        // Each section list gets a vertical LinearLayoutManager here, before any adapter is set in
        // onProfileLoaded.
        awards_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        education_recyclerView = findViewById(R.id.education_view_pager);
        education_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        experience_recyclerView = findViewById(R.id.experience_view_pager);
        experience_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        price_recyclerView = findViewById(R.id.price_view_pager);
        price_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        lan_text = findViewById(R.id.ui_lan_text);

        // Each add link starts its own screen without expecting a result back. The lists change
        // only through the reload in onRestart.
        add_new_awards = findViewById(R.id.ui_add_awards);
        add_new_awards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Profile_Activity.this, Activity_Honor_Award.class);
                startActivity(intent);
            }
        });

        add_new_qualification = findViewById(R.id.ui_add_qualification);
        add_new_qualification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Profile_Activity.this, Qualification.class);
                startActivity(intent);
            }
        });

        add_new_experience = findViewById(R.id.ui_add_experience);
        add_new_experience.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Profile_Activity.this, Experience.class);
                startActivity(intent);
            }
        });
        add_new_service = findViewById(R.id.ui_add_prices);
        add_new_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Profile_Activity.this, Price_Services_list.class);
                startActivity(intent);
            }
        });
        // Builds nothing itself. It sends whatever name, type and base64_string the most recent
        // pick left in the fields.
        dd_upload_profile_image_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadProfileImage();
            }
        });
    }


    /**
     * Sends the shared name, type and base64_string with the user id. The UploadImage list is
     * built alongside, but the call passes the raw values.
     */
    private void uploadProfileImage() {
        uid = DatabaseUtil.getInstance().getUser().getData().getID();
        profile_base64 = new ArrayList<>();
        UploadImage upload = new UploadImage(name, type, base64_string);
        profile_base64.add(upload);
        mRegProgress.setTitle("Updating Profile Image");
        mRegProgress.setMessage("Please wait...");
        mRegProgress.setCanceledOnTouchOutside(false);
        mRegProgress.show();
        // Success is judged only by the HTTP status; the response body is not read.
        RetrofitClient.getInstance().getApi().UpdateProfileImage(uid, name, type, base64_string).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                mRegProgress.hide();
                if (!response.isSuccessful()) {
                    Toast.makeText(Profile_Activity.this, "There is some error", Toast.LENGTH_LONG).show();
                    return;
                }
                Toast.makeText(Profile_Activity.this, "Profile image updated successfully", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mRegProgress.dismiss();
                Toast.makeText(Profile_Activity.this, "There is some error", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Same flow as uploadProfileImage, using the banner endpoint and banner messages.
     */
    private void uploadBannerImage() {
        uid = DatabaseUtil.getInstance().getUser().getData().getID();
        banner_base64 = new ArrayList<>();
        UploadBanner upload = new UploadBanner(name, type, base64_string);
        banner_base64.add(upload);
        mRegProgress.setTitle("Updating Banner Image");
        mRegProgress.setMessage("Please wait...");
        mRegProgress.setCanceledOnTouchOutside(false);
        mRegProgress.show();
        RetrofitClient.getInstance().getApi().UpdateBannerImage(uid, name, type, base64_string).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                mRegProgress.hide();
                if (!response.isSuccessful()) {
                    Toast.makeText(Profile_Activity.this, "There is some error", Toast.LENGTH_LONG).show();
                    return;
                }
                Toast.makeText(Profile_Activity.this, "Banner image updated successfully", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mRegProgress.dismiss();
                Toast.makeText(Profile_Activity.this, "There is some error", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Creating an array of a generic List type needs the unchecked suppression.
     */
    @SuppressWarnings("unchecked")
    private void uploadGalleryImage() {
        uid = DatabaseUtil.getInstance().getUser().getData().getID();
        // The array is made once and its only slot is reset on every call, so it holds just the
        // latest picture.
        if (profile_gallery == null) {
            profile_gallery = new List[1];
        }
        profile_gallery[0] = new ArrayList<>();
        UploadGalleryAlbum upload = new UploadGalleryAlbum(name, type, base64_string);
        profile_gallery[0].add(upload);
        mRegProgress.setTitle("Updating Gallery Images");
        mRegProgress.setMessage("Please wait...");
        mRegProgress.setCanceledOnTouchOutside(false);
        mRegProgress.show();
        RetrofitClient.getInstance().getApi().UpdateAlbum(uid, name, type, base64_string).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                mRegProgress.hide();
                if (!response.isSuccessful()) {
                    Toast.makeText(Profile_Activity.this, "There is some error", Toast.LENGTH_LONG).show();
                    return;
                }
                Toast.makeText(Profile_Activity.this, "Gallery images updated successfully", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mRegProgress.dismiss();
                Toast.makeText(Profile_Activity.this, "There is some error", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Can run twice: once from onCreate, possibly before userData exists, and again from
     * onProfileLoaded. The marker is drawn only when the map, the profile and both coordinate
     * strings are present.
     */
    @Override
    public void onMapReady(GoogleMap map) {
        gMap = map;
        if (map != null && userData != null && userData.getAll().getLatitude() != null && userData.getAll().getLongitude() != null) {
            try {
                // Coordinates are stored as strings. An empty or non-numeric one, such as "" or
                // "abc", throws NumberFormatException and leaves the map unmarked. Each successful
                // run adds another marker, and earlier ones stay.
                LatLng location = new LatLng(Double.parseDouble(userData.getAll().getLatitude()), Double.parseDouble(userData.getAll().getLongitude()));
                map.addMarker(new MarkerOptions().position(location));
                // Zoom level 15, the same as in setLocation.
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 15));
            } catch (NumberFormatException e) {
                // no saved location to mark
            }
        }
    }

    /**
     * Routes these four views to onClick below, which tells them apart by view id.
     */
    private void setListener() {
        upload_profile_image.setOnClickListener(this);
        upload_profile_banner.setOnClickListener(this);
        upload_profile_other_photos.setOnClickListener(this);
        location_address.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each image button maps to its own request code. The location field opens the place
        // picker, whose result comes back under PLACE_PICKER_REQUEST.
        switch (v.getId()) {
            case R.id.ui_upload_profile:
                PickImage(SELECT_PROFILE_PIC);
                break;
            case R.id.ui_upload_Banner:
                PickImage(SELECT_BANNER_PIC);
                break;
            case R.id.ui_upload_otherphotos:
                PickImage(SELECT_GALLERY_PIC);
                break;
            case R.id.ui_your_location:
                startActivityForResult(new PlacePicker.IntentBuilder().build(this), PLACE_PICKER_REQUEST);
                break;
        }
    }

    /**
     * Before API 23, storage permission is granted at install, so the gallery opens directly. From
     * 23 on it is checked at run time. If it is missing, it is requested with the same code so
     * onRequestPermissionsResult can resume the right pick.
     */
    private void PickImage(int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
            } else {
                getImageFromGallery(requestCode);
            }
        } else {
            getImageFromGallery(requestCode);
        }

    }

    private void getImageFromGallery(int requestCode) {
        // ACTION_PICK on the external image store returns a content URI in data.getData().
        // onActivityResult resolves that URI with getPath and also reads the image through it.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*"});
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty result array, as when the request is interrupted, counts as denied.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        switch (requestCode) {
            case SELECT_PROFILE_PIC:
                // On grant, PickImage runs again; the check now passes and the gallery opens. A
                // denial does nothing.
                if (granted) PickImage(SELECT_PROFILE_PIC);
                break;
            case SELECT_BANNER_PIC:
                if (granted) PickImage(SELECT_BANNER_PIC);
                break;
            case SELECT_GALLERY_PIC:
                if (granted) PickImage(SELECT_GALLERY_PIC);
                break;
            default:
                // Codes this class does not handle go on to BaseActivity.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Sends the current text of lan_text as the language key. That is whatever the language
     * listener last wrote there, or the view's starting text if no selection has happened.
     */
    public void UpdateLanguage() {
        user_id = DatabaseUtil.getInstance().getUser().getData().getID();
        key = lan_text.getText().toString();
        mRegProgress.setTitle("Updating Language");
        mRegProgress.setMessage("Please wait...");
        mRegProgress.setCanceledOnTouchOutside(false);
        mRegProgress.show();
        RetrofitClient.getInstance().getApi().updateLanguage(user_id, key).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                mRegProgress.dismiss();
                if (!response.isSuccessful()) {
                    Toast.makeText(Profile_Activity.this, "There is some Error in updating your languages...", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(Profile_Activity.this, "Language Updated Successfully", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mRegProgress.dismiss();
                Toast.makeText(Profile_Activity.this, "There is some Error in updating your languages...", Toast.LENGTH_SHORT).show();

            }
        });
    }


    /**
     * Sends keyNameSpec as the speciality listener stored it. It stays null until a speciality has
     * been selected.
     */
    public void UpdateSpecialities() {
        user_id = DatabaseUtil.getInstance().getUser().getData().getID();
        slug = keyNameSpec;
        mRegProgress.setTitle("Updating Specialities");
        mRegProgress.setMessage("Please wait...");
        mRegProgress.setCanceledOnTouchOutside(false);
        mRegProgress.show();
        RetrofitClient.getInstance().getApi().updateSpecialities(user_id, slug).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                mRegProgress.dismiss();
                if (!response.isSuccessful()) {
                    Toast.makeText(Profile_Activity.this, "There is some Error in updating your languages...", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(Profile_Activity.this, "Specialities Updated Successfully", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mRegProgress.dismiss();
                Toast.makeText(Profile_Activity.this, "There is some Error in updating your languages...", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Fills the form from the profile and asks for the map again so onMapReady can mark the saved
     * location. It then shows each section list unless its privacy value says otherwise. A null
     * profile leaves the form untouched but still closes the loading dialog.
     */
    @Override
    public void onProfileLoaded(ProviderModel providerModel) {
        userData = providerModel;
        if (providerModel != null) {
            smf.getMapAsync(this);
            shortDescription.setText(providerModel.getAll().getDescription());
            firstName.setText(providerModel.getAll().getFirstName());
            lastName.setText(providerModel.getAll().getLastName());
            // address and location_address both show the top-level address. The coordinate fields
            // come from getAll().
            address.setText(providerModel.getAddress());
            Fax.setText(providerModel.getFax());
            phone.setText(providerModel.getPhone());
            website.setText(providerModel.getWebsite());
            Tagline.setText(providerModel.getAll().getTagline());
            postalcode.setText(providerModel.getAll().getZip());
            longitude_view.setText(providerModel.getAll().getLongitude());
            latitude_view.setText(providerModel.getAll().getLatitude());
            location_address.setText(providerModel.getAddress());
            professional_statement.setText(providerModel.getAll().getProfessionalStatements());

            // A null privacy object shows all four sections. Otherwise a section shows only when
            // its value equals "enabled", and any other value hides the whole layout; an awards
            // value of "disabled", for example, hides awads_layout.
            if(userData.getAll().getItemsPrivacy() == null || userData.getAll().getItemsPrivacy().getAwards().equals("enabled")){
                // Each adapter is given the whole profile wrapped in a one-element list.
                awards_recyclerView.setAdapter(new profile_awards_adapter(Collections.singletonList(providerModel), this));
            }
            else {
                awads_layout.setVisibility(View.GONE);
            }

            if(userData.getAll().getItemsPrivacy() == null || userData.getAll().getItemsPrivacy().getEducation().equals("enabled")) {
                education_recyclerView.setAdapter(new profile_education_adapter(Collections.singletonList(providerModel), this));
            }
            else {
                education_layout.setVisibility(View.GONE);
            }

            if(userData.getAll().getItemsPrivacy() == null || userData.getAll().getItemsPrivacy().getExperience().equals("enabled")) {
                experience_recyclerView.setAdapter(new profile_experience_adapter(Collections.singletonList(providerModel), this));
            }
           else {
               experience_layout.setVisibility(View.GONE);
            }

            if(userData.getAll().getItemsPrivacy() == null || userData.getAll().getItemsPrivacy().getPriceList().equals("enabled")) {

                price_recyclerView.setAdapter(new profile_price_adapter(Collections.singletonList(providerModel), this));
            }
            else {
                price_layout.setVisibility(View.GONE);
            }
        }
        // Reached in both branches, so the loading dialog closes even when no profile came back.
        hideProgressDialog();
    }

    /**
     * Compresses the bitmap to JPEG at quality 100 and Base64-encodes it; DEFAULT wraps lines. The
     * text goes into base64_string for the next upload. That same text is then decoded back into a
     * bitmap for the profile preview, so the preview shows exactly the bytes that will be sent.
     */
    public String ConvertBitmapToString(Bitmap bitmap) {

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        base64_string = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
        byte[] arr = Base64.decode(base64_string, Base64.DEFAULT);
        Bitmap bitmap1 = BitmapFactory.decodeByteArray(arr, 0, arr.length);
        dd_profile_view.setImageBitmap(bitmap1);
        return base64_string;

    }

    /**
     * Same as ConvertBitmapToString, but previews in the banner view. The gallery pick uses it
     * too, so a gallery picture replaces the banner preview as well.
     */
    public String ConvertBitmapToStringforBanner(Bitmap bitmap) {

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        base64_string = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
        byte[] arr = Base64.decode(base64_string, Base64.DEFAULT);
        Bitmap bitmap1 = BitmapFactory.decodeByteArray(arr, 0, arr.length);
        dd_banner_view.setImageBitmap(bitmap1);
        return base64_string;
    }

    /**
     * Fills the address and coordinate fields from a picked place. Coordinates become text by
     * concatenation, so 12.5 becomes "12.5".
     */
    protected void setLocation(String text, Place place) {
        location_address.setText(text);
        latitude_view.setText(place.getLatLng().latitude + "");
        longitude_view.setText(place.getLatLng().longitude + "");
        // If the map is not ready yet, the fields are still filled and only the marker is skipped.
        if (gMap != null) {
            LatLng latLng = new LatLng(place.getLatLng().latitude, place.getLatLng().longitude);
            gMap.addMarker(new MarkerOptions().position(latLng));
            gMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        }
    }

    /**
     * Loads the language and speciality lists in two independent calls. They can finish in either
     * order, and each fills only its own spinner.
     */
    private void setDatatoSpinner() {
        RetrofitClient.getInstance().getApi().getLanguages().enqueue(new Callback<List<LanguageListing>>() {
            @Override
            public void onResponse(Call<List<LanguageListing>> call, Response<List<LanguageListing>> response) {
                //fetch languages items
                arrayList = response.body();
                // A missing body, as with an error status, leaves arrayList null and the spinner
                // without an adapter.
                if (arrayList == null) return;
                // The inner loop runs once per item and rebuilds the same array of names each
                // time. The spinner ends with one entry per language in server order, and an empty
                // list sets no adapter at all.
                for (LanguageListing user : arrayList) {
                    Log.d("Languages", user.getLanguage());
                    String[] lang = new String[arrayList.size()];
                    for (int i = 0; i < arrayList.size(); i++)
                        lang[i] = arrayList.get(i).getLanguage();
                    lan_spinner.setAdapter(new ArrayAdapter<String>(getApplicationContext(), R.layout.items_view, lang));
                }
            }
            @Override
            public void onFailure(Call<List<LanguageListing>> call, Throwable t) {
                // A network failure shows the exception message and leaves the spinner empty.
                Toast.makeText(Profile_Activity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        RetrofitClient.getInstance().getApi().getAllSpecialities().enqueue(new Callback<List<SpecialitiesList>>() {
            @Override
            public void onResponse(Call<List<SpecialitiesList>> call, Response<List<SpecialitiesList>> response) {
                //fetch Specialities items
                arrayApecList = response.body();
                // Same null guard. A null list also keeps the speciality listener returning early.
                if (arrayApecList == null) return;
                // Same per-item rebuild as above, using speciality names, so spinner positions
                // line up with arrayApecList.
                for (SpecialitiesList user : arrayApecList) {
                    Log.d("Specialities", user.getName());
                    String[] lang = new String[arrayApecList.size()];
                    for (int i = 0; i < arrayApecList.size(); i++)
                        lang[i] = arrayApecList.get(i).getName();
                    specialities_spinner.setAdapter(new ArrayAdapter<String>(getApplicationContext(), R.layout.items_view, lang));
                }
            }
            @Override
            public void onFailure(Call<List<SpecialitiesList>> call, Throwable t) {
                Toast.makeText(Profile_Activity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reads and trims every field. It then stops at the first required field that is empty, in
     * screen order from first name to short description, marks it with an error and gives it
     * focus.
     */
    public void update_basic() {
        uid = DatabaseUtil.getInstance().getUser().getData().getID();
        String nickname = Nickname.getText().toString().trim();
        String firstname = firstName.getText().toString().trim();
        String lastname = lastName.getText().toString().trim();
        String user_phone = phone.getText().toString().trim();
        String user_fax = Fax.getText().toString().trim();
        String user_website_url = website.getText().toString().trim();
        String user_tagline = Tagline.getText().toString().trim();
        String user_postal_code = postalcode.getText().toString().trim();
        String user_address = address.getText().toString().trim();
        String user_shortdescription = shortDescription.getText().toString().trim();
        String user_latitude = latitude_view.getText().toString().trim();
        String user_longitude = longitude_view.getText().toString().trim();
        if (firstname.isEmpty()) {
            firstName.setError("First Name is Required");
            firstName.requestFocus();
            return;
        }
        if (lastname.isEmpty()) {
            lastName.setError("Last Name is Required");
            lastName.requestFocus();
            return;
        }
        if (user_phone.isEmpty()) {
            phone.setError("Phone Number is Required");
            phone.requestFocus();
            return;
        }
        if (user_fax.isEmpty()) {
            Fax.setError("Fax is Required");
            Fax.requestFocus();
            return;
        }
        if (user_website_url.isEmpty()) {
            website.setError("Website is Required");
            website.requestFocus();
            return;
        }
        if (user_tagline.isEmpty()) {
            Tagline.setError("TagLine is Required");
            Tagline.requestFocus();
            return;
        }
        if (user_postal_code.isEmpty()) {
            postalcode.setError("Postal Code is Required");
            postalcode.requestFocus();
            return;
        }
        if (user_address.isEmpty()) {
            address.setError("Address is Required");
            address.requestFocus();
            return;
        }
        if (user_shortdescription.isEmpty()) {

            shortDescription.setError("Short Description is Required");
            shortDescription.requestFocus();
            return;
        }
        // Latitude and longitude only get an error mark here and do not return. The combined check
        // below is what keeps an empty coordinate from being sent.
        if (user_latitude.isEmpty()) {
            latitude_view.setError("latitude is Required");
            latitude_view.requestFocus();
        }
        if (user_longitude.isEmpty()) {
            longitude_view.setError("Longitude is Required");
            longitude_view.requestFocus();
        }

        // Repeats every emptiness test, so the request goes out only when all eleven values are
        // present. Nickname is the one value sent without being required.
        if (!TextUtils.isEmpty(firstname) && !TextUtils.isEmpty(lastname) && !TextUtils.isEmpty(user_phone) && !TextUtils.isEmpty(user_fax)
                && !TextUtils.isEmpty(user_website_url) && !TextUtils.isEmpty(user_tagline) && !TextUtils.isEmpty(user_postal_code)
                && !TextUtils.isEmpty(user_address) && !TextUtils.isEmpty(user_shortdescription) && !TextUtils.isEmpty(user_latitude) && !TextUtils.isEmpty(user_longitude)) {
            mRegProgress.setTitle("Updating Profile Data");
            mRegProgress.setMessage("Please wait...");
            mRegProgress.setCanceledOnTouchOutside(false);
            mRegProgress.show();
            // Values go in the order the fields were read, with the user id first. Success does
            // not reload the form.
            RetrofitClient.getInstance().getApi().UpdateBasics(uid, nickname, firstname, lastname, user_phone, user_fax, user_website_url, user_tagline, user_postal_code, user_address, user_shortdescription, user_latitude, user_longitude).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    mRegProgress.dismiss();
                    if (!response.isSuccessful()) {
                        Toast.makeText(Profile_Activity.this, "There is some Error sending you Contact Information...", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toast.makeText(Profile_Activity.this, "your Profile Updated Successfully", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    mRegProgress.dismiss();
                    Toast.makeText(Profile_Activity.this, "There is some Error sending you Contact Information...", Toast.LENGTH_SHORT).show();

                }
            });
        }
    }

    /**
     * Handles the three image picks and the place pick, and ignores any result other than
     * RESULT_OK. Each image branch sets name and type, shows the name, converts the picture and
     * only then uploads, so the upload sees the base64_string set just before it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SELECT_PROFILE_PIC:
                if (resultCode == RESULT_OK) {
                    Uri selectedImageURI = data.getData();
                    path = getPath(Profile_Activity.this, selectedImageURI);
                    // name is the text after the last slash: ".../photo.jpg" gives "photo.jpg",
                    // and type then becomes "photo". A name with no dot, such as "scan", keeps
                    // itself as type, and so does ".nomedia", whose dot is at index 0. getPath's
                    // "Not found" has no slash, so name becomes "Not found".
                    name = (path.substring(path.lastIndexOf("/") + 1));
                    // file name without its extension
                    type = name.indexOf(".") > 0 ? name.substring(0, name.lastIndexOf(".")) : name;
                    dd_base64_text_profileimage.setText(name);
                    // Decoding reads from the content URI, not from path, so it does not depend on
                    // getPath finding a file.
                    try {
                        InputStream imageStream = getContentResolver().openInputStream(data.getData());
                        Bitmap bitmapImage = BitmapFactory.decodeStream(imageStream);
                        imageStream.close();
                        // Scaling to the bitmap's own width and height keeps its size. The result
                        // is what gets encoded.
                        Bitmap resized = Bitmap.createScaledBitmap(bitmapImage, bitmapImage.getWidth(), bitmapImage.getHeight(), false);
                        image = ConvertBitmapToString(resized);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // On a read error the method returns before uploading, with name, type and
                        // the label already updated.
                        return;
                    }

                    uploadProfileImage();
                }
                break;
            case SELECT_BANNER_PIC:
                if (resultCode == RESULT_OK) {
                    Uri selectedImageURI = data.getData();
                    path = getPath(Profile_Activity.this, selectedImageURI);
                    name = (path.substring(path.lastIndexOf("/") + 1));
                    // Same name and type rule as in the profile branch.
                    type = name.indexOf(".") > 0 ? name.substring(0, name.lastIndexOf(".")) : name;
                    dd_base64_string_bannerImage.setText(name);
                    try {
                        InputStream imageStream = getContentResolver().openInputStream(data.getData());
                        Bitmap bitmapImage = BitmapFactory.decodeStream(imageStream);
                        imageStream.close();
                        Bitmap resized = Bitmap.createScaledBitmap(bitmapImage, bitmapImage.getWidth(), bitmapImage.getHeight(), false);
                        image = ConvertBitmapToStringforBanner(resized);
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }

                    uploadBannerImage();
                }
                break;

            case SELECT_GALLERY_PIC:
                if (resultCode == RESULT_OK) {
                    Uri selectedImageURI = data.getData();
                    path = getPath(Profile_Activity.this, selectedImageURI);
                    name = (path.substring(path.lastIndexOf("/") + 1));
                    type = name.indexOf(".") > 0 ? name.substring(0, name.lastIndexOf(".")) : name;
                    // The gallery pick reuses the banner label and the banner converter, so it
                    // changes the banner preview too.
                    dd_base64_string_bannerImage.setText(name);
                    try {
                        InputStream imageStream = getContentResolver().openInputStream(data.getData());
                        Bitmap bitmapImage = BitmapFactory.decodeStream(imageStream);
                        imageStream.close();
                        Bitmap resized = Bitmap.createScaledBitmap(bitmapImage, bitmapImage.getWidth(), bitmapImage.getHeight(), false);
                        image = ConvertBitmapToStringforBanner(resized);
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }

                    uploadGalleryImage();
                }
                break;
            case PLACE_PICKER_REQUEST:
                if (resultCode == RESULT_OK) {
                    // Both the address text and the coordinates come from the returned place.
                    Place place = PlacePicker.getPlace(this, data);
                    setLocation(place.getAddress().toString(), place);
                }
                break;
        }
    }

    /**
     * Looks up the file path in the MediaStore DATA column for the given URI. If the query yields
     * no cursor, no row or a null value, it returns "Not found" instead, so the result is never
     * null and callers can use substring on it.
     */
    public static String getPath(Context context, Uri uri) {
        String result = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(proj[0]);
                result = cursor.getString(column_index);
            }
            // The cursor is closed whenever one was returned, whether or not a row was found.
            cursor.close();
        }
        if (result == null) {
            result = "Not found";
        }
        return result;
    }



    /**
     * Shows the loading dialog with the given message unless it is already showing, so repeated
     * calls do not stack. Any exception from showing it is printed and dropped.
     */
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
    protected void hideProgressDialog() {
        // Dismisses only when the dialog is showing, so calling it with nothing on screen, as
        // after a null profile, does nothing.
        try {
            if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
