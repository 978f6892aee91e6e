// Stand-in for Google Maps' StreetViewPanoramaLocation: the point a panorama stands at.
package com.google.android.gms.maps.model;

public class StreetViewPanoramaLocation {
    public final LatLng position;

    public StreetViewPanoramaLocation(LatLng position) {
        this.position = position;
    }
}
