// Stand-in for Google Maps' Polyline: a route line on the stand-in map (made by GoogleMap.addPolyline).
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public class Polyline {
    private final List<LatLng> mPoints;

    public Polyline(PolylineOptions options) {
        mPoints = new ArrayList<>(options.getPoints());
    }

    public List<LatLng> getPoints() {
        return mPoints;
    }
}
