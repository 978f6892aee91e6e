// Stand-in for Google Places' PlacePicker (its screen needs the device's Play services). The
// picker's result intent carries the picked point as the Serializable LatLng extra "LAT_LNG".
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

public class PlacePicker {

    public static class IntentBuilder {
        public Intent build(Activity activity) throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            return new Intent("com.google.android.gms.location.places.ui.PICK_PLACE");
        }
    }

    // Null when the intent holds no point.
    public static Place getPlace(Context context, Intent intent) {
        final LatLng latLng = (LatLng) intent.getSerializableExtra("LAT_LNG");
        if (latLng == null)
            return null;
        return new Place() {
            @Override
            public LatLng getLatLng() {
                return latLng;
            }
        };
    }
}
