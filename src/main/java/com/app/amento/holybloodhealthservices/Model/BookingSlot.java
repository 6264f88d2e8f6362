/*
 * A bookable time slot from the server plus a local selection flag. selected is transient, so Gson
 * neither reads nor writes it, and it is false after parsing.
 */
package com.app.amento.holybloodhealthservices.Model;

import com.google.gson.annotations.SerializedName;

public class BookingSlot {
    @SerializedName("key")
    private String key;
    @SerializedName("slot_time")
    private String slotTime;
    private transient boolean selected;

    public String getKey() {
        return key;
    }

    public String getSlotTime() {
        return slotTime;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
