/*
 * Declares the app's backend calls as a Retrofit service. Each method maps to one relative
 * endpoint path, and Retrofit builds the request from the annotations: @Query arguments go in the
 * URL, @Field arguments go in a form-encoded body, and @Body objects go through the configured
 * converter. Calling a method only creates a Call; nothing is sent until the caller runs execute
 * or enqueue, and one Call runs only once. Several methods share the same endpoint, above all
 * listing/get_listings and security/setting, and their requests differ only in the query values
 * passed, such as listing_type, key or process.
 */
package com.app.amento.holybloodhealthservices.Interface;

import com.app.amento.holybloodhealthservices.Model.ApiResponse;
import com.app.amento.holybloodhealthservices.Model.ArticleListing;
import com.app.amento.holybloodhealthservices.Model.BookingList;
import com.app.amento.holybloodhealthservices.Model.BookingSlot;
import com.app.amento.holybloodhealthservices.Model.InsuranceListing;
import com.app.amento.holybloodhealthservices.Model.LanguageListing;
import com.app.amento.holybloodhealthservices.Model.MarkFavouriteParams;
import com.app.amento.holybloodhealthservices.Model.ReviewProvider;
import com.app.amento.holybloodhealthservices.Model.Reviews.ReviewModel;
import com.app.amento.holybloodhealthservices.Model.ScheduleCategory;
import com.app.amento.holybloodhealthservices.Model.ScheduleService;
import com.app.amento.holybloodhealthservices.Model.SpecialitiesList;
import com.app.amento.holybloodhealthservices.Model.TopCategories.TopCategory;
import com.app.amento.holybloodhealthservices.Model.catagories.Example;
import com.app.amento.holybloodhealthservices.Model.provider.Answer;
import com.app.amento.holybloodhealthservices.Model.login.RetrofitClientLogin;
import com.app.amento.holybloodhealthservices.Model.provider.ProviderModel;
import com.app.amento.holybloodhealthservices.Model.provider.Schedules;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface Api {
    /**
     * Interface fields are implicitly public static final, so both addresses are compile-time
     * constants. BASE_URL ends with a slash, which Retrofit requires of a base URL so that the
     * relative paths below resolve under its last segment instead of replacing it.
     */
    String BASE_SITE = "https://clinicsite.example/";
    String BASE_URL = "https://clinicsite.example/wp-json/api/v1/";

    //User authentication API
    @FormUrlEncoded
    @POST("user/do_login")
    Call<RetrofitClientLogin> userLogin(@Field("username") String username, @Field("password") String password);

    /**
     * Sign-up sends nine form fields. directory_type is an int and so is always sent, while
     * Retrofit leaves a null String field out of the body. The reply comes back as a raw
     * ResponseBody, so the caller must read and parse it itself and close it afterwards.
     */
    @FormUrlEncoded
    @POST("user/do_signup")
    Call<ResponseBody> createUser(@Field("user_type") String user_type,
                                  @Field("directory_type") int directory_type,
                                  @Field("username") String username,
                                  @Field("email") String email,
                                  @Field("first_name") String first_name,
                                  @Field("last_name") String last_name,
                                  @Field("phone") String phone,
                                  @Field("password") String password,
                                  @Field("confirm_password") String confirm_password);

    /**
     * Only the email is sent, and the result is unparsed, as with the other ResponseBody calls.
     */
    @FormUrlEncoded
    @POST("user/forgot_password")
    Call<ResponseBody> forgotPassword(@Field("email") String email);


    @POST("user/do_logout")
    Call<ResponseBody> logout(@Query("user_id") int user_id);


    //Common APIs
    @GET("listing/get_listings")
    Call<List<ProviderModel>> getLatestProvider(@Query("page_number") int page_number,
                                                @Query("show_users") int show_users,
                                                @Query("listing_type") String listing_type);


    /**
     * Same endpoint and parameters as getLatestProvider, so both methods build identical requests
     * for identical arguments. Only the page, count and listing_type values the caller passes
     * change what comes back.
     */
    @GET("listing/get_listings")
    Call<List<ProviderModel>> getProviderListing(@Query("page_number") int page_number,
                                                 @Query("show_users") int show_users,
                                                 @Query("listing_type") String listing_type);


    @GET("top_categories/get_top_categories")
    Call<List<TopCategory>> getTopCategories();

    @GET("configs/insurance_list")
    Call<List<InsuranceListing>> getInsuranceList();

    @GET("configs/get_languages")
    Call<List<LanguageListing>> getLanguages();

    /**
     * Sends only id and listing_type; page_number and show_users are left out of the query
     * entirely.
     */
    @GET("listing/get_listings")
    Call<List<ProviderModel>> getProviderCategories(@Query("id") int id,
                                                    @Query("listing_type") String list_type);


    @GET("specialities/specialities_setting")
    Call<List<SpecialitiesList>> getAllSpecialities();

    @GET("listing/get_listings")
    Call<List<ProviderModel>> searchProvider(@Query("page_number") int page_numbers,
                                             @Query("show_users") int Show_users,
                                             @Query("listing_type") String listing_type,
                                             @Query("by_name") String by_name,
                                             @Query("insurance") String insurance,
                                             @Query("geo_location") String geo_location,
                                             @Query("appointments") String appointments,
                                             @Query("photos") String photos,
                                             @Query("directory_type") int dir_type,
                                             @Query("sub_category") String sub_categories,
                                             @Query("speciality") String specialities,
                                             @Query("languages") String languages,
                                             @Query("sort_by") String sort_by,
                                             @Query("city") String city,
                                             @Query("zip") String zip,
                                             @Query("latitude") String latitude,
                                             @Query("longitude") String longitude);


    @POST("wishlist/user_wishlist")
    Call<ApiResponse> updateFavourite(@Body MarkFavouriteParams markFavouriteParams);

    /**
     * Same listing endpoint, but the reply is parsed as one ProviderModel rather than a list, so
     * the response must hold a single object, not an array, for the converter to succeed.
     */
    @GET("listing/get_listings")
    Call<ProviderModel> getUserProfile(@Query("user_id") int user_id,
                                       @Query("listing_type") String list_type);

    /**
     * Identical in request shape to getProviderCategories; the two differ only in the method name
     * callers use.
     */
    @GET("listing/get_listings")
    Call<List<ProviderModel>> getteam(@Query("id") int id,
                                      @Query("listing_type") String list_type);


    @GET("reviews/user_reviews")
    Call<List<ReviewModel>> getProviderReviews(@Query("user_id") int user_id);

    /**
     * Avatar upload sends the image as text, not multipart. The bracketed field names form a
     * nested profile_base64 entry with name, type and base64_string, while the user id goes in the
     * query. Base64 is about four thirds the size of the raw bytes, so a 3 MB photo becomes
     * roughly 4 MB of form data.
     */
    @FormUrlEncoded
    @POST("media/upload_avatar")
    Call<ResponseBody> UpdateProfileImage(@Query("user_id") int user_id,
                                          @Field("profile_base64[name]") String name,
                                          @Field("profile_base64[type]") String type,
                                          @Field("profile_base64[base64_string]") String base64_string);

    /**
     * Same three-part base64 scheme as UpdateProfileImage, keyed under banner_base64 instead.
     */
    @FormUrlEncoded
    @POST("media/upload_banner")
    Call<ResponseBody> UpdateBannerImage(@Query("user_id") int user_id,
                                         @Field("banner_base64[name]") String banner_base64,
                                         @Field("banner_base64[type]") String banner_type,
                                         @Field("banner_base64[base64_string]") String banner_string);

    /**
     * Basic profile save: the user id goes in the query and twelve profile values go in the form
     * body, and any null value is dropped. The form keys come from the annotations, so the phone
     * argument is sent as phone_number and address as user_address.
     */
    @FormUrlEncoded
    @POST("profile_setting/basic_setting")
    Call<ResponseBody> UpdateBasics(@Query("user_id") int user_id,
                                    @Field("nickname") String nickname,
                                    @Field("first_name") String first_name,
                                    @Field("last_name") String last_name,
                                    @Field("phone_number") String phone,
                                    @Field("fax") String fax,
                                    @Field("user_url") String user_url,
                                    @Field("tagline") String tagline,
                                    @Field("zip") String zip,
                                    @Field("user_address") String address,
                                    @Field("description") String description,
                                    @Field("latitude") String latitude,
                                    @Field("longitude") String longitude);

    /**
     * Posts to the same endpoint as UpdateBasics; the extra key query value is what sets a
     * schedule save apart from a basic-profile save. Fourteen fields carry a start and an end for
     * each day from Monday to Sunday, and a day passed as null is left out of the body altogether.
     * Form keys come from the annotations, so the mixed casing of the Java parameter names has no
     * effect.
     */
    @FormUrlEncoded
    @POST("profile_setting/basic_setting")
    Call<ResponseBody> UpdateSchedules(@Query("user_id") int user_id,
                                       @Query("key") String key,
                                       @Field("mon_start") String mon_Start,
                                       @Field("mon_end") String mon_end,
                                       @Field("tue_start") String tue_Start,
                                       @Field("tue_end") String tue_end,
                                       @Field("wed_start") String wed_Start,
                                       @Field("wed_end") String wed_end,
                                       @Field("thu_start") String thu_Start,
                                       @Field("thu_end") String thu_end,
                                       @Field("fri_start") String fri_Start,
                                       @Field("fri_end") String fri_end,
                                       @Field("sat_start") String sat_Start,
                                       @Field("sat_end") String sat_end,
                                       @Field("sun_start") String sun_Start,
                                       @Field("sun_end") String sun_end);

    /**
     * No body at all; the chosen speciality goes as the slug query value.
     */
    @POST("profile_setting/speciality_setting")
    Call<ResponseBody> updateSpecialities(@Query("user_id") int user_id,
                                          @Query("slug") String slug);

    /**
     * As with updateSpecialities, the whole update is one query value, here named key.
     */
    @POST("profile_setting/language_setting")
    Call<ResponseBody> updateLanguage(@Query("user_id") int user_id,
                                      @Query("key") String key);

    /**
     * The segment Rand is fixed text in every field name, so each call uploads exactly one gallery
     * entry under that same key, and several images need several calls.
     */
    @FormUrlEncoded
    @POST("media/upload_gallery")
    Call<ResponseBody> UpdateAlbum(@Query("user_id") int user_id,
                                   @Field("profile_gallery[Rand][name]") String name,
                                   @Field("profile_gallery[Rand][type]") String type,
                                   @Field("profile_gallery[Rand][base64_string]") String base64_string);

    /**
     * The Java names don't match the form keys: the name argument becomes title and the id
     * argument becomes company, so callers must pass them in that order.
     */
    @FormUrlEncoded
    @POST("profile_setting/experience_setting")
    Call<ResponseBody> UpdateExperience(@Query("user_id") int user_id,
                                        @Field("title") String name,
                                        @Field("company") String id,
                                        @Field("start_date") String start_date,
                                        @Field("end_date") String end_date,
                                        @Field("description") String desc);

    /**
     * Same title, dates and description layout as UpdateExperience, with institute in place of
     * company.
     */
    @FormUrlEncoded
    @POST("profile_setting/qualification_setting")
    Call<ResponseBody> UpdateQualification(@Query("user_id") int user_id,
                                           @Field("title") String title,
                                           @Field("institute") String institute,
                                           @Field("start_date") String start_date,
                                           @Field("end_date") String end_date,
                                           @Field("description") String description);

    /**
     * Unlike the neighbouring methods, user_id is the last parameter. Retrofit binds arguments by
     * annotation, so this only changes the order in which callers must pass them.
     */
    @FormUrlEncoded
    @POST("profile_setting/awards_setting")
    Call<ResponseBody> UpdateAwards(@Field("name") String name,
                                    @Field("date") String date,
                                    @Field("description") String description,
                                    @Query("user_id") int user_id);

    /**
     * price is a String, so any number formatting is left to the caller.
     */
    @FormUrlEncoded
    @POST("profile_setting/price_setting")
    Call<ResponseBody> UpdateServices(@Query("user_id") int user_id,
                                      @Field("title") String title,
                                      @Field("price") String price,
                                      @Field("description") String description);

    /**
     * The password change sends no process query, which is how it differs on the wire from
     * DeactivateAccount and DeleteAccount on the same endpoint.
     */
    @FormUrlEncoded
    @POST("security/setting")
    Call<ResponseBody> UpdatePassword(@Query("user_id") int user_id,
                                      @Field("old_password") String old_password,
                                      @Field("new_password") String new_password,
                                      @Field("confirm_password") String confirm_password);

    /**
     * Here process is the second argument, while DeleteAccount takes it last. Both send the same
     * query names and fields, so their requests differ only by the process string the caller
     * passes.
     */
    @FormUrlEncoded
    @POST("security/setting")
    Call<ResponseBody> DeactivateAccount(@Query("user_id") int user_id,
                                         @Query("process") String key,
                                         @Field("old_password") String old_password,
                                         @Field("confirm_password") String confirm_password,
                                         @Field("message") String message);


    /**
     * Builds the same request shape as DeactivateAccount, with the process argument placed last.
     */
    @FormUrlEncoded
    @POST("security/setting")
    Call<ResponseBody> DeleteAccount(@Query("user_id") int user_id,
                                     @Field("old_password") String old_password,
                                     @Field("confirm_password") String confirm_password,
                                     @Field("message") String message,
                                     @Query("process") String key);

    /**
     * Each privacy option is a String form value, and a null one is left out of the body rather
     * than sent empty. The form argument maps to contact_form and openingHours maps to
     * opening_hours.
     */
    @FormUrlEncoded
    @POST("privacy/setting")
    Call<ResponseBody> updatePrivacySettings(@Query("user_id") int user_id,
                                             @Field("phone") String phone,
                                             @Field("email") String email,
                                             @Field("contact_form") String form,
                                             @Field("appointments") String appointments,
                                             @Field("opening_hours") String openingHours);

    //Search APIs

    @GET("post_type/get_categories")
    Call<List<Example>> getCatagories();

    //Reviews API
    @POST("review/make_review")
    Call<ApiResponse> saveProviderRating(@Body ReviewProvider reviewProvider);

    //Wishlist APIs

    @GET("listing/get_listings")
    Call<List<ProviderModel>> getFavouriteProvider(@Query("user_id") int user_id,
                                                   @Query("listing_type") String list_type);

    /**
     * Removal sends both ids as query values with an empty POST body, and the reply is read as one
     * ProviderModel.
     */
    @POST("listing/remove_favorite")
    Call<ProviderModel> Remove_fav(@Query("user_id") int user_id, @Query("favourite_id") int fav_id);

    //Article APIs

    @FormUrlEncoded
    @POST("articles/create_article")
    Call<ResponseBody> Add_Article(
            @Query("user_id") int user_id,
            @Query("submit_type") String submit_type,
            @Field("article_title") String article_title,
            @Field("article_detail") String article_detail,
            @Field("article_tags") String article_tags,
            @Field("categories") String categories,
            @Field("article_base64[name]") String name,
            @Field("article_base64[type]") String type,
            @Field("article_base64[base64_string]") String base64_string
    );


    /**
     * The order and orderby strings are passed straight through, and a null in either one drops
     * that parameter from the query.
     */
    @GET("articles/user_articles")
    Call<List<ArticleListing>> getArticleListing(@Query("user_id") int user_id,
                                                 @Query("order") String _order,
                                                 @Query("orderby") String orderby);

    /**
     * The deletion result is parsed as a single ArticleListing object.
     */
    @POST("articles/delete_article")
    Call<ArticleListing> deleteArticle(@Query("user_id") int user_id,
                                       @Query("article_id") int article_id);

    /**
     * Business hours come back as one Schedules object for the given user id.
     */
    @GET("providers/business-hours")
    Call<Schedules> getBusinessHour(@Query("user_id") int user_id);

    //Question Answer

    @POST("sp_question/view_answers")
    Call<List<Answer>> ViewAnswers(@Query("question_id") int question_id);

    /**
     * The user_id argument is sent under the query name current_user, alongside author_id; the
     * title and content go in the form body.
     */
    @FormUrlEncoded
    @POST("sp_question/submit_question")
    Call<ResponseBody> postQuestion(@Query("current_user") int user_id,
                                    @Query("author_id") int author_id,
                                    @Field("question_title") String que_title,
                                    @Field("question_content") String que_description);

    /**
     * question_id and current_user go in the query and the answer text goes in the form body, with
     * the same current_user naming as postQuestion.
     */
    @FormUrlEncoded
    @POST("sp_question/submit_answer")
    Call<ResponseBody> SubmitAnswer(@Query("question_id") int question_id,
                                    @Query("current_user") int user_id,
                                    @Field("answer_description") String answer_description);

    //BOOKING APIS
    @GET("booking_schedule/services_list")
    Call<List<ScheduleService>> getScheduleServices(@Query("user_id") int user_id);

    @GET("booking_schedule/bookings_list")
    Call<List<BookingList>> getBookingList(@Query("user_id") int user_id);

    @GET("booking_schedule/category_list")
    Call<List<ScheduleCategory>> getScheduleCategories(@Query("user_id") int user_id);

    /**
     * The new category's title is the only form field.
     */
    @FormUrlEncoded
    @POST("booking_schedule/add_category")
    Call<ResponseBody> AddScheduleCategory(@Query("user_id") int user_id,
                                           @Field("title") String catTitle);

    /**
     * The Java parameters id and type map to the query names user_id and key.
     */
    @POST("booking_schedule/delete_service_category")
    Call<ResponseBody> DeleteCategory(@Query("user_id") int id,
                                      @Query("key") String type);

    /**
     * ApproveBooking and RemoveBooking build identical requests to the same endpoint. The status
     * change asked for depends only on the type string the caller passes, so swapping the methods
     * while keeping the same string changes nothing on the wire.
     */
    @POST("booking_schedule/change_appointment_status")
    Call<BookingList> ApproveBooking(@Query("user_id") int providerId,
                                     @Query("id") int bookingId,
                                     @Query("type") String appointment_status);

    @POST("booking_schedule/change_appointment_status")
    Call<BookingList> RemoveBooking(@Query("user_id") int user_id,
                                    @Query("id") int booking_id,
                                    @Query("type") String appointment_status);

    /**
     * The provider id is sent under the query name data_id, not user_id; getAppointemntCategory
     * below does the same.
     */
    @GET("booking_schedule/provider_services_list")
    Call<List<ScheduleService>> getAppointemntServices(@Query("data_id") int provider_id);

    @GET("booking_schedule/provider_category_list")
    Call<List<ScheduleCategory>> getAppointemntCategory(@Query("data_id") int provider_id);

    /**
     * slot_date is a plain String, so the caller must format the date before passing it.
     */
    @GET("booking_schedule/get_timeslots")
    Call<List<BookingSlot>> getSlotsOfDate(@Query("user_id") int user_id,
                                           @Query("slot_date") String slot_date);

    /**
     * The booking mixes both parameter kinds: user_id, payment and data_id go in the query string,
     * and the nine booking details go in the form body, whatever their position in the parameter
     * list.
     */
    @FormUrlEncoded
    @POST("booking_schedule/appointment")
    Call<ResponseBody> UpdateAppointmentDetail(@Query("user_id") int user_id,
                                               @Field("bk_category") String bk_category,
                                               @Field("bk_service") String bk_service,
                                               @Field("slot_date") String slot_date,
                                               @Field("slot_time") String slot_time,
                                               @Field("subject") String subject,
                                               @Field("username") String username,
                                               @Field("userphone") String userphone,
                                               @Field("useremail") String useremail,
                                               @Query("payment") String payment,
                                               @Query("data_id") int data_id,
                                               @Field("booking_note") String booking_note);

    /**
     * The contact mail carries no user id; all five values are form fields.
     */
    @FormUrlEncoded
    @POST("mail/send_contact_mail")
    Call<ResponseBody> ContactUs(@Field("username") String username,
                                 @Field("useremail") String useremail,
                                 @Field("userphone") String userphone,
                                 @Field("usersubject") String usersubject,
                                 @Field("user_description") String description);


}
