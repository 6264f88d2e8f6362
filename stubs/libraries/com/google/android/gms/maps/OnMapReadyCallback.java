package com.google.android.gms.maps;

/** Stand-in for Google Maps (see SupportMapFragment). */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
