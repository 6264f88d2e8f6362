/*
 * Carries five privacy settings as strings, each set through its own setter. The class has no
 * getters, so the shown code only writes these values.
 */
package com.app.amento.holybloodhealthservices.Model;

public class UpdatePrivacy {
    private String appointments;
    private String phone;
    private String email;
    private String contact_form;
    private String opening_hours;

    public void setAppointments(String appointments) {
        this.appointments = appointments;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setContact_form(String contact_form) {
        this.contact_form = contact_form;
    }

    public void setOpening_hours(String opening_hours) {
        this.opening_hours = opening_hours;
    }
}
