package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for the legacy Places API's place picker (play-services-places, not served here): shows no picker of its
 * own. Its Intent asks the host for a place; the host answers with the place's address, latitude and longitude as
 * the result's extras "address", "latitude" and "longitude".
 */
public class PlacePicker {

    public static class IntentBuilder {
        public Intent build(Activity activity) {
            return new Intent("com.google.android.gms.location.places.ui.PlacePicker.PICK");
        }
    }

    public static Place getPlace(Context context, final Intent data) {
        return new Place() {
            @Override
            public LatLng getLatLng() {
                return new LatLng(data.getDoubleExtra("latitude", 0), data.getDoubleExtra("longitude", 0));
            }

            @Override
            public CharSequence getAddress() {
                return data.getStringExtra("address");
            }
        };
    }
}
