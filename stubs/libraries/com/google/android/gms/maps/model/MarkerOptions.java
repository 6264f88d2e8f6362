package com.google.android.gms.maps.model;

/** Stand-in for Google Maps' marker description (see SupportMapFragment). */
public class MarkerOptions {
    private LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
