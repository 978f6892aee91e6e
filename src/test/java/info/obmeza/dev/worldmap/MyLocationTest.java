/*
 * Tests the My Location page of the main screen against a local web API stub that is started
 * before each test and stopped after it. With a last known GPS position set, choosing an address
 * through the search screen must draw a route and fill the details chain. The details screen reads
 * the route JSON passed as an extra, and its steps button opens a step list sized from the same
 * JSON. Without a position, choosing an address must only show a toast. A third test builds the
 * details screen straight from hand-made JSON, including a truncated one.
 */
package info.obmeza.dev.worldmap;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import info.obmeza.dev.worldmap.activities.CompleteAddressActivity;
import info.obmeza.dev.worldmap.activities.DetailMyLocationActivity;
import info.obmeza.dev.worldmap.activities.GoStepDetailActivity;
import info.obmeza.dev.worldmap.fragments.TabFragmentMyLocation;
import info.obmeza.dev.worldmap.stubs.WebApiServer;
import info.obmeza.dev.worldmap.untils.VolleySingleTon;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyLocationTest {
    /**
     * The address the faked search screen returns. It must reach the address field and both
     * end-address views.
     */
    private static final String OPERA = "Hanoi Opera House, Hanoi, Vietnam";
    private WebApiServer server;
    private Application app;
    private MainActivity activity;

    @Before
    public void setUp() {
        // A fresh server for every test, stopped in tearDown even when the test fails.
        server = WebApiServer.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void chosenAddressDrawsRouteAndDetailsListTheSteps() throws Exception {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(21.0285);
        here.setLongitude(105.8542);
        // The last known location is set before the activity exists, so the page can find it as
        // soon as it starts.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        TabFragmentMyLocation tab = startTab();
        GoogleMap map = mapOf(tab);
        assertEquals(1, map.getMarkers().size());
        // One marker is placed at the current position.
        assertNear(new LatLng(21.0285, 105.8542), map.getMarkers().get(0).getPosition(), 1e-9);

        Intent search = chooseAddress(tab);
        assertEquals(CompleteAddressActivity.class.getName(), search.getComponent().getClassName());
        // The search screen is started with an empty address and a non-empty API key.
        assertEquals("", search.getStringExtra("ADDRESS"));
        assertFalse(search.getStringExtra("EXTRA_API_KEY").isEmpty());
        // The route is drawn only after its request completes. Its first and last points are
        // compared within 1e-5, looser than the marker's 1e-9.
        Ui.waitFor(() -> !map.getPolylines().isEmpty());
        List<LatLng> route = map.getPolylines().get(0).getPoints();
        assertNear(new LatLng(21.0285, 105.8542), route.get(0), 1e-5);
        assertNear(new LatLng(21.0245, 105.8575), route.get(route.size() - 1), 1e-5);
        // Still one marker after the route is drawn, so drawing the route adds no marker.
        assertEquals(1, map.getMarkers().size());
        assertEquals(OPERA, ((TextView) tab.getView().findViewById(R.id.et_address)).getText().toString());

        View details = tab.getView().findViewById(R.id.btn_details);
        assertEquals(View.VISIBLE, details.getVisibility());
        details.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailMyLocationActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(OPERA, detail.getStringExtra("END_ADDRESS"));
        // The leg is read back from the JSON the page passed on, so the detail checks compare
        // against whatever the stub served rather than fixed values.
        JSONObject leg = new JSONObject(detail.getStringExtra("KEY_OBJECT")).getJSONArray("routes")
                .getJSONObject(0).getJSONArray("legs").getJSONObject(0);

        DetailMyLocationActivity screen = Robolectric.buildActivity(DetailMyLocationActivity.class, detail).setup().get();
        assertEquals(leg.getString("start_address"), text(screen, R.id.tv_start_address));
        assertEquals(OPERA, text(screen, R.id.tv_end_address));
        assertEquals(leg.getJSONObject("distance").getString("text"), text(screen, R.id.tv_distance));
        assertEquals(leg.getJSONObject("duration").getString("text"), text(screen, R.id.tv_duration));
        assertEquals("DRIVING", text(screen, R.id.tv_travel_mode));

        screen.findViewById(R.id.btn_go_steps).performClick();
        Intent stepsIntent = shadowOf(screen).getNextStartedActivity();
        assertEquals(GoStepDetailActivity.class.getName(), stepsIntent.getComponent().getClassName());
        GoStepDetailActivity steps = Robolectric.buildActivity(GoStepDetailActivity.class, stepsIntent).setup().get();
        RecyclerView list = (RecyclerView) steps.findViewById(R.id.recycler_view);
        // The step list must hold one row per step of the first leg.
        assertEquals(leg.getJSONArray("steps").length(), list.getAdapter().getItemCount());
    }

    @Test
    public void withoutLocationChosenAddressOnlyToasts() throws Exception {
        // No last known location is set here, so the map starts with no marker.
        TabFragmentMyLocation tab = startTab();
        GoogleMap map = mapOf(tab);
        assertTrue(map.getMarkers().isEmpty());
        chooseAddress(tab);
        assertEquals("Your location is not available", ShadowToast.getTextOfLatestToast());
        int[] requests = {0};
        // cancelAll visits every queued request with this filter. The filter counts those aimed at
        // the stub and returns false, so nothing is cancelled. A count of zero means no route
        // request was queued.
        VolleySingleTon.getInstance().getRequestQueue().cancelAll((Request<?> r) -> {
            if (r.getUrl().startsWith(server.baseUrl())) requests[0]++;
            return false;
        });
        assertEquals(0, requests[0]);
        assertTrue(map.getPolylines().isEmpty());
        assertEquals(View.GONE, tab.getView().findViewById(R.id.btn_details).getVisibility());
    }

    @Test
    public void detailsPreferResponseEndAddressWhenNoneGivenAndBearLegsWithoutStepsAndBadJson() {
        // With END_ADDRESS empty, the end address comes from the response's leg, and the travel
        // mode from its first step.
        String json = "{\"routes\":[{\"legs\":[{\"start_address\":\"A\",\"end_address\":\"B\","
                + "\"steps\":[{\"travel_mode\":\"WALKING\"}]}]}]}";
        DetailMyLocationActivity screen = Robolectric.buildActivity(DetailMyLocationActivity.class,
                new Intent(app, DetailMyLocationActivity.class).putExtra("KEY_OBJECT", json).putExtra("END_ADDRESS", ""))
                .setup().get();
        assertEquals("B", text(screen, R.id.tv_end_address));
        assertEquals("WALKING", text(screen, R.id.tv_travel_mode));

        // A leg with no steps must still show its end address.
        screen = Robolectric.buildActivity(DetailMyLocationActivity.class, new Intent(app, DetailMyLocationActivity.class)
                .putExtra("KEY_OBJECT", "{\"routes\":[{\"legs\":[{\"end_address\":\"B\"}]}]}").putExtra("END_ADDRESS", ""))
                .setup().get();
        assertEquals("B", text(screen, R.id.tv_end_address));

        // Truncated JSON leaves the end address empty even though END_ADDRESS is "C", and the
        // steps button then starts nothing.
        screen = Robolectric.buildActivity(DetailMyLocationActivity.class,
                new Intent(app, DetailMyLocationActivity.class).putExtra("KEY_OBJECT", "{\"routes\":[").putExtra("END_ADDRESS", "C"))
                .setup().get();
        assertEquals("", text(screen, R.id.tv_end_address));
        screen.findViewById(R.id.btn_go_steps).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    private TabFragmentMyLocation startTab() {
        // Stores the activity in the field because chooseAddress and the detail checks read
        // started intents from its shadow.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabFragmentMyLocation) return (TabFragmentMyLocation) f;
        }
        throw new AssertionError("no My Location page");
    }

    private static GoogleMap mapOf(TabFragmentMyLocation tab) {
        // A one-element array lets the lambda hand back the map.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) tab.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        Ui.idle();
        return map[0];
    }

    /** Taps the address field and answers the search screen with the opera house (the tab's request is left pending). */
    private Intent chooseAddress(TabFragmentMyLocation tab) {
        tab.getView().findViewById(R.id.et_address).performClick();
        // Robolectric records a for-result start in both the plain started queue and the
        // for-result queue. This read drops it from the plain queue, so later started-intent
        // checks do not see it.
        shadowOf(activity).getNextStartedActivity();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Delivers RESULT_OK with the chosen address as though the search screen had answered the
        // request.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("EXTRA_ADDRESS", OPERA));
        return request.intent;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Latitude and longitude are compared separately, each within delta.
     */
    private static void assertNear(LatLng expected, LatLng actual, double delta) {
        assertEquals(expected.latitude, actual.latitude, delta);
        assertEquals(expected.longitude, actual.longitude, delta);
    }
}
