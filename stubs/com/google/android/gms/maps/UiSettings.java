// Stand-in for Google Maps' UiSettings: keeps the switches the app sets; nothing is drawn.
package com.google.android.gms.maps;

public class UiSettings {
    private boolean mZoomControls, mZoomGestures, mScrollGestures, mRotateGestures, mCompass, mMapToolbar;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        mZoomControls = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return mZoomControls;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        mZoomGestures = enabled;
    }

    public boolean isZoomGesturesEnabled() {
        return mZoomGestures;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        mScrollGestures = enabled;
    }

    public boolean isScrollGesturesEnabled() {
        return mScrollGestures;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        mRotateGestures = enabled;
    }

    public boolean isRotateGesturesEnabled() {
        return mRotateGestures;
    }

    public void setCompassEnabled(boolean enabled) {
        mCompass = enabled;
    }

    public boolean isCompassEnabled() {
        return mCompass;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mMapToolbar = enabled;
    }

    public boolean isMapToolbarEnabled() {
        return mMapToolbar;
    }
}
