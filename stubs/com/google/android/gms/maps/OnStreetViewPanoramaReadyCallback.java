// Stand-in for Google Maps' OnStreetViewPanoramaReadyCallback: receives the stand-in panorama.
package com.google.android.gms.maps;

public interface OnStreetViewPanoramaReadyCallback {
    void onStreetViewPanoramaReady(StreetViewPanorama panorama);
}
