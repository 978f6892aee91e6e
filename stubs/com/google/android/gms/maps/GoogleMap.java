// Stand-in for Google Maps' GoogleMap: no renderer here; it keeps what the app sets (map type,
// camera, markers, routes, click listener) and draws nothing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    private int mMapType = MAP_TYPE_NORMAL;
    private CameraPosition mCamera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2f);
    private final UiSettings mUiSettings = new UiSettings();
    private final List<Marker> mMarkers = new ArrayList<>();
    private final List<Polyline> mPolylines = new ArrayList<>();
    private OnMapClickListener mOnMapClickListener;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    GoogleMap() {
    }

    public void setMapType(int type) {
        mMapType = type;
    }

    public int getMapType() {
        return mMapType;
    }

    public void clear() {
        mMarkers.clear();
        mPolylines.clear();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        mMarkers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        mPolylines.add(polyline);
        return polyline;
    }

    public void moveCamera(CameraUpdate update) {
        // Only the target and zoom are kept, and the zoom is not clamped to a zoom range as in
        // Google Maps; tilt and bearing are not modelled.
        mCamera = CameraPosition.fromLatLngZoom(update.target, Float.isNaN(update.zoom) ? mCamera.zoom : update.zoom);
    }

    // Nothing is drawn, so the camera just moves.
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return mCamera;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        // The listener is stored but never called, since this stub takes no taps; Google Maps
        // calls it when the user taps the map.
        mOnMapClickListener = listener;
    }

    // Read-back only (the stand-in has no screen to look at).
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(mMarkers);
    }

    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(mPolylines);
    }
}
