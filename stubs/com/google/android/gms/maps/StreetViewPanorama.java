// Stand-in for Google Maps' StreetViewPanorama: no imagery here; it keeps the position it is given
// and tells its change listener of each new location.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

public class StreetViewPanorama {
    private StreetViewPanoramaLocation mLocation;
    private OnStreetViewPanoramaChangeListener mChangeListener;

    public interface OnStreetViewPanoramaChangeListener {
        void onStreetViewPanoramaChange(StreetViewPanoramaLocation location);
    }

    StreetViewPanorama() {
    }

    // A null position leaves no location.
    public void setPosition(LatLng position) {
        mLocation = position == null ? null : new StreetViewPanoramaLocation(position);
        if (mChangeListener != null)
            mChangeListener.onStreetViewPanoramaChange(mLocation);
    }

    public StreetViewPanoramaLocation getLocation() {
        return mLocation;
    }

    public void setOnStreetViewPanoramaChangeListener(OnStreetViewPanoramaChangeListener listener) {
        mChangeListener = listener;
    }
}
