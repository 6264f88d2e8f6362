package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

/** Stand-in for the legacy Places API's place (play-services-places, not served here). */
public interface Place {
    /**
     * Only two getters are declared; the real Place has more, such as getName.
     */
    LatLng getLatLng();

    CharSequence getAddress();
}
