// Stand-in for Google Maps' Marker: a marker on the stand-in map (made by GoogleMap.addMarker).
package com.google.android.gms.maps.model;

public class Marker {
    private final LatLng mPosition;
    private final String mTitle;
    private final String mSnippet;

    public Marker(MarkerOptions options) {
        mPosition = options.getPosition();
        mTitle = options.getTitle();
        mSnippet = options.getSnippet();
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSnippet() {
        return mSnippet;
    }

    public void showInfoWindow() {
    }
}
