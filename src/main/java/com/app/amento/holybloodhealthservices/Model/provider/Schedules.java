/*
 * Weekly opening hours: Gson maps seven start/end pairs from keys such as "mon_start" and
 * "mon_end". Times stay the strings the server sent, with no parsing, ordering check or time-zone
 * handling. A day the response leaves out has both of its getters return null, so callers must
 * treat null as no hours for that day. Each pair is independent, so a start can be present while
 * its matching end is null.
 */
package com.app.amento.holybloodhealthservices.Model.provider;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Schedules implements Serializable {
    /**
     * Format is whatever the server sends; compare or parse it with the same pattern used to
     * produce it.
     */
    @SerializedName("mon_start")
    private String monStart;
    @SerializedName("mon_end")
    private String monEnd;
    @SerializedName("tue_start")
    private String tueStart;
    @SerializedName("tue_end")
    private String tueEnd;
    @SerializedName("wed_start")
    private String wedStart;
    @SerializedName("wed_end")
    private String wedEnd;
    @SerializedName("thu_start")
    private String thuStart;
    @SerializedName("thu_end")
    private String thuEnd;
    @SerializedName("fri_start")
    private String friStart;
    @SerializedName("fri_end")
    private String friEnd;
    @SerializedName("sat_start")
    private String satStart;
    @SerializedName("sat_end")
    private String satEnd;
    @SerializedName("sun_start")
    private String sunStart;
    @SerializedName("sun_end")
    private String sunEnd;

    public String getMonStart() {
        return monStart;
    }

    public String getMonEnd() {
        return monEnd;
    }

    public String getTueStart() {
        return tueStart;
    }

    public String getTueEnd() {
        return tueEnd;
    }

    public String getWedStart() {
        return wedStart;
    }

    public String getWedEnd() {
        return wedEnd;
    }

    public String getThuStart() {
        return thuStart;
    }

    public String getThuEnd() {
        return thuEnd;
    }

    public String getFriStart() {
        return friStart;
    }

    public String getFriEnd() {
        return friEnd;
    }

    public String getSatStart() {
        return satStart;
    }

    public String getSatEnd() {
        return satEnd;
    }

    public String getSunStart() {
        return sunStart;
    }

    public String getSunEnd() {
        return sunEnd;
    }
}
