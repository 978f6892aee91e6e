/*
 * Shows a Google map with a marker at the device's last known location. When the user picks an
 * address in CompleteAddressActivity, a driving-directions request goes out through Volley, and
 * DataParser turns the answer into paths drawn as polylines. The details button opens
 * DetailMyLocationActivity with the raw JSON. mMap is set in onMapReady, myLatLng is refreshed
 * from getLastLocation, and routes, jsonDirections and endAddress are replaced together on each
 * successful reply. drawRoute redraws everything from these fields and is called when the map is
 * ready, when permission is granted and when a route arrives. It does nothing until mMap is set,
 * so the order of those events does not matter.
 */
package info.obmeza.dev.worldmap.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import info.obmeza.dev.worldmap.R;
import info.obmeza.dev.worldmap.activities.CompleteAddressActivity;
import info.obmeza.dev.worldmap.activities.DetailMyLocationActivity;
import info.obmeza.dev.worldmap.parser.DataParser;
import info.obmeza.dev.worldmap.untils.PlaceAPI;
import info.obmeza.dev.worldmap.untils.VolleySingleTon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Map of the device's last known location. A chosen address gets a driving route from there,
 * and the route's details open in DetailMyLocationActivity.
 */
public class TabFragmentMyLocation extends Fragment implements OnMapReadyCallback {
    private static final String API_KEY = "YOUR_API_KEY";
    /**
     * The two request codes differ, so an address result and a permission result cannot be
     * confused.
     */
    private static final int REQUEST_ADDRESS = 1;
    private static final int REQUEST_LOCATION = 2;
    private GoogleMap mMap;
    /**
     * Null when there is no fix or no permission. drawRoute then leaves out the marker.
     */
    private LatLng myLatLng;
    private EditText etAddress;
    private Button btnDetails;
    private String endAddress = "";
    private String jsonDirections;
    /**
     * Each inner list is one path, and each map is one point with "lat" and "lng" as strings. It
     * starts empty, so the button is hidden and no line is drawn until a route arrives.
     */
    private List<List<HashMap<String, String>>> routes = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_location, container, false);
        etAddress = (EditText) view.findViewById(R.id.et_address);
        btnDetails = (Button) view.findViewById(R.id.btn_details);
        // routes is a field of the fragment, so if the view is created again the button's
        // visibility is restored from the last route.
        btnDetails.setVisibility(routes.isEmpty() ? View.GONE : View.VISIBLE);

        etAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CompleteAddressActivity.class);
                // The current text is sent so the picker can start from it. The API key goes along
                // as an extra.
                intent.putExtra("ADDRESS", etAddress.getText().toString());
                intent.putExtra("EXTRA_API_KEY", API_KEY);
                // Started from the fragment, so the result comes back to onActivityResult here.
                startActivityForResult(intent, REQUEST_ADDRESS);
            }
        });

        btnDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DetailMyLocationActivity.class);
                // The raw response text is passed, not the parsed routes.
                intent.putExtra("KEY_OBJECT", jsonDirections);
                intent.putExtra("END_ADDRESS", endAddress);
                startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // From Android 6 the location permission is granted at run time.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Asked through the fragment, so the answer arrives in onRequestPermissionsResult
            // here.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
        }
        // Runs without waiting for the answer. If permission is not yet granted, getLastLocation
        // returns null and the map shows no marker until the grant repeats these two calls.
        myLatLng = getLastLocation();
        drawRoute();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults can be empty when the request is interrupted. Only one permission was asked
        // for, so only the first result is checked. A denial leaves the map as it is.
        if (requestCode == REQUEST_LOCATION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            myLatLng = getLastLocation();
            drawRoute();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed with back returns RESULT_CANCELED, so the field and the route stay
        // unchanged.
        if (requestCode == REQUEST_ADDRESS && resultCode == Activity.RESULT_OK && data != null) {
            String address = data.getStringExtra("EXTRA_ADDRESS");
            // The address shows in the field before the route arrives.
            etAddress.setText(address);
            getDirections(address);
        }
    }

    /**
     * GPS first, then the network. Null when neither has a fix or the permission is missing.
     */
    private LatLng getLastLocation() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        try {
            // Returns a cached fix that may be old. No new fix is requested here.
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (location != null) {
                return new LatLng(location.getLatitude(), location.getLongitude());
            }
        } catch (SecurityException e) {
            // Thrown when the location permission is missing. It is swallowed, and null is
            // returned.
            e.printStackTrace();
        }
        return null;
    }

    private void getDirections(final String address) {
        // Re-read for each request, so the origin is the latest cached fix rather than the one
        // from when the map opened.
        myLatLng = getLastLocation();
        if (myLatLng == null) {
            Toast.makeText(getActivity(), "Your location is not available", Toast.LENGTH_SHORT).show();
            return;
        }
        // The origin is "lat,lng" from the doubles' string form, so 48.85 and 2.35 give
        // "48.85,2.35". The travel mode is driving.
        String url = new PlaceAPI().makeDirectionsURL(myLatLng.latitude + "," + myLatLng.longitude, address, "driving", API_KEY);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Only a reply that parses replaces the state. On JSONException the earlier
                    // routes, JSON and end address are kept and nothing is redrawn.
                    routes = new DataParser().parse(new JSONObject(response));
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                jsonDirections = response;
                endAddress = address;
                // Hidden when the reply parses to no paths, so the details screen only opens with
                // a route.
                btnDetails.setVisibility(routes.isEmpty() ? View.GONE : View.VISIBLE);
                drawRoute();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        // Volley runs the request off the main thread and calls onResponse on the main thread, so
        // touching the views there is allowed.
        VolleySingleTon.getInstance().getRequestQueue().add(request);
    }

    /**
     * Redraws the device marker and the last route, if any. Nothing happens before the map is
     * ready or once the fragment has left its activity.
     */
    private void drawRoute() {
        // A reply can arrive after the fragment has left its activity. getActivity() is also
        // needed for the line color.
        if (mMap == null || getActivity() == null) {
            return;
        }
        // Removes the earlier marker and polylines, so each call redraws from the fields alone.
        mMap.clear();
        if (myLatLng != null) {
            mMap.addMarker(new MarkerOptions().position(myLatLng).title("My location"));
            // The camera jumps to the position without animating.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myLatLng, 14f));
        }
        for (List<HashMap<String, String>> path : routes) {
            ArrayList<LatLng> points = new ArrayList<>();
            for (HashMap<String, String> point : path) {
                // The "lat" and "lng" strings are parsed to doubles, so "48.8566" becomes 48.8566.
                points.add(new LatLng(Double.parseDouble(point.get("lat")), Double.parseDouble(point.get("lng"))));
            }
            // Every path is drawn 10 px wide in the app's primary color.
            mMap.addPolyline(new PolylineOptions().addAll(points).width(10f)
                    .color(ContextCompat.getColor(getActivity(), R.color.colorPrimary)));
        }
    }
}
