/*
 * Full profile details of one provider as parsed by Gson. It holds contact and location strings,
 * settings such as appointments, opening_hours and contact_form kept as plain strings, nested
 * privacy and schedule objects, and lists for education, experience, awards, prices, articles,
 * gallery, videos and qa. Getters return the stored objects themselves, so a caller that changes a
 * returned list changes this object. A key missing from the JSON leaves its field null, lists
 * included, so callers must check for null before iterating.
 */
package com.app.amento.holybloodhealthservices.Model.provider;

import com.app.amento.holybloodhealthservices.Model.ArticleListing;
import com.app.amento.holybloodhealthservices.Model.ScheduleService;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization of an instance needs every non-null object it references to be Serializable
 * too. ArticleListing and ScheduleService are; the other nested and element types must be as well.
 */
public class All implements Serializable {
    @SerializedName("address")
    private String address;
    @SerializedName("user_address")
    private String userAddress;
    @SerializedName("phone_number")
    private String phoneNumber;
    @SerializedName("email")
    private String email;
    @SerializedName("fax")
    private String fax;
    @SerializedName("description")
    private String description;
    /**
     * The coordinates arrive as strings and must be parsed before any map or distance work, for
     * example Double.parseDouble("51.5"). Expect null when a coordinate is absent.
     */
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("tagline")
    private String tagline;
    @SerializedName("zip")
    private String zip;
    @SerializedName("professional_statements")
    private String professionalStatements;
    @SerializedName("appointments")
    private String appointments;
    @SerializedName("opening_hours")
    private String openingHours;
    @SerializedName("contact_form")
    private String contactForm;
    @SerializedName("items_privacy")
    private ItemsPrivacy itemsPrivacy;
    @SerializedName("privacy")
    private Privacy privacy;
    /**
     * The weekly hours object that ProviderBusinessHoursAdapter turns into seven rows.
     */
    @SerializedName("schedules")
    private Schedules schedules;
    @SerializedName("languages")
    private ArrayList<String> languages;
    @SerializedName("insurance")
    private ArrayList<String> insurance;
    @SerializedName("education")
    private ArrayList<Education> education;
    @SerializedName("experience")
    private ArrayList<Experience> experience;
    @SerializedName("awards")
    private ArrayList<Award> awards;
    @SerializedName("prices_list")
    private ArrayList<ScheduleService> pricesList;
    @SerializedName("articles")
    private ArrayList<ArticleListing> articles;
    @SerializedName("user_gallery")
    private ArrayList<UserGallery> userGallery;
    /**
     * An ArrayList<String>, the type Bundle.putStringArrayList takes, so it can go straight into a
     * Bundle.
     */
    @SerializedName("videos")
    private ArrayList<String> videos;
    /**
     * The field and its element type share the name qa. In a type position, qa still means the
     * class, because Java keeps type names and variable names apart.
     */
    @SerializedName("qa")
    private ArrayList<qa> qa;

    public String getAddress() {
        return address;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getFax() {
        return fax;
    }

    public String getDescription() {
        return description;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getTagline() {
        return tagline;
    }

    public String getZip() {
        return zip;
    }

    public String getProfessionalStatements() {
        return professionalStatements;
    }

    public String getAppointments() {
        return appointments;
    }

    public String getOpeningHours() {
        return openingHours;
    }

    public String getContactForm() {
        return contactForm;
    }

    public ItemsPrivacy getItemsPrivacy() {
        return itemsPrivacy;
    }

    public Privacy getPrivacy() {
        return privacy;
    }

    public Schedules getSchedules() {
        return schedules;
    }

    public ArrayList<String> getLanguages() {
        return languages;
    }

    public ArrayList<String> getInsurance() {
        return insurance;
    }

    public ArrayList<Education> getEducation() {
        return education;
    }

    public ArrayList<Experience> getExperience() {
        return experience;
    }

    public ArrayList<Award> getAwards() {
        return awards;
    }

    public ArrayList<ScheduleService> getPricesList() {
        return pricesList;
    }

    public ArrayList<ArticleListing> getArticles() {
        return articles;
    }

    public ArrayList<UserGallery> getUserGallery() {
        return userGallery;
    }

    public ArrayList<String> getVideos() {
        return videos;
    }

    public ArrayList<qa> getQa() {
        return qa;
    }
}
