/*
 * One booking record filled by Gson and exposed only through getters. There are no setters, so it
 * holds exactly what was parsed. Every value except id is a string, including the fee, the date
 * and the times, so they must be parsed before arithmetic or comparison. It does not implement
 * Serializable, so it cannot be passed to putSerializable.
 */
package com.app.amento.holybloodhealthservices.Model;

import com.google.gson.annotations.SerializedName;

public class BookingList {
    @SerializedName("id")
    private Integer id;
    /**
     * Keys with the bk_ prefix map to Bk-prefixed fields only through these annotations. Renaming
     * a field is harmless, but changing an annotation string stops that key from being read.
     */
    @SerializedName("bk_code")
    private String bkCode;
    @SerializedName("bk_subject")
    private String bkSubject;
    @SerializedName("bk_useremail")
    private String bkUseremail;
    @SerializedName("bk_phone")
    private String bkPhone;
    @SerializedName("notes")
    private String notes;
    @SerializedName("bk_service")
    private String bkService;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("booking_date")
    private String bookingDate;
    /**
     * status and payment_status are free strings; this class enforces no set of allowed values.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("appointment_fee")
    private String appointmentFee;
    @SerializedName("bk_category")
    private String bkCategory;
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("end_time")
    private String endTime;
    @SerializedName("payment_type")
    private String paymentType;
    @SerializedName("payment_status")
    private String paymentStatus;

    public Integer getId() {
        return id;
    }

    public String getBkCode() {
        return bkCode;
    }

    public String getBkSubject() {
        return bkSubject;
    }

    public String getBkUseremail() {
        return bkUseremail;
    }

    public String getBkPhone() {
        return bkPhone;
    }

    public String getNotes() {
        return notes;
    }

    public String getBkService() {
        return bkService;
    }

    public String getUserName() {
        return userName;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public String getStatus() {
        return status;
    }

    public String getAppointmentFee() {
        return appointmentFee;
    }

    public String getBkCategory() {
        return bkCategory;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }
}
