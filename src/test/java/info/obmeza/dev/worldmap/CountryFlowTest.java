/*
 * Drives the country screens under Robolectric, using the shipped database. The first test follows
 * the path home, list, search, details, then to the link and the map. The others cover the map
 * marker and map-type dialog, the rating prompt, and the street view screen. The rating prompt
 * depends on the IS_RATE flag in the RATE_5STARS preferences, so each test sets or clears that
 * flag before building ViewMapActivity.
 */
package info.obmeza.dev.worldmap;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.StreetViewPanoramaFragment;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import info.obmeza.dev.worldmap.activities.CountryActivity;
import info.obmeza.dev.worldmap.activities.DetailsCountryActivity;
import info.obmeza.dev.worldmap.activities.StreetViewActivity;
import info.obmeza.dev.worldmap.activities.ViewMapActivity;
import info.obmeza.dev.worldmap.adapters.DatabaseAdapter;
import info.obmeza.dev.worldmap.models.Country;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CountryFlowTest {
    /**
     * Set by setUp from the country list. It stays null if no row is named exactly "South Korea",
     * and the map tests then fail when they use it.
     */
    private Country korea;

    @Before
    public void setUp() {
        // createDatabase runs before any query so the file exists. The loop has no break, so it
        // keeps the last row with that name.
        DatabaseAdapter db = new DatabaseAdapter(RuntimeEnvironment.getApplication());
        db.createDatabase();
        for (Object c : db.getListCountry())
            if (((Country) c).getName().equals("South Korea"))
                korea = (Country) c;
    }

    @Test
    public void homeListSearchOpensDetailsWithLinkAndMapButtons() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.idle();
        main.findViewById(R.id.btn_all_countries).performClick();
        // getNextStartedActivity pops the intent the click started, so each intent can be read
        // only once. A null here means the click started nothing.
        Intent toList = shadowOf(main).getNextStartedActivity();
        assertEquals(CountryActivity.class.getName(), toList.getComponent().getClassName());

        // Building the list from the intent the home button sent means any extras reach
        // CountryActivity as they would in the app.
        CountryActivity list = Robolectric.buildActivity(CountryActivity.class, toList).setup().get();
        RecyclerView recycler = (RecyclerView) list.findViewById(R.id.recycler_country);
        // 32 is the row count of the shipped country table. Typing "KOREA" in upper case must
        // narrow it to one row, which shows that the search ignores case.
        assertEquals(32, recycler.getAdapter().getItemCount());
        ((EditText) list.findViewById(R.id.et_search_country)).setText("KOREA");
        Ui.waitFor(() -> recycler.getAdapter().getItemCount() == 1);
        Ui.idle();
        // The child count checks the row that was actually laid out, not only the adapter size.
        assertEquals(1, recycler.getChildCount());
        assertEquals("South Korea", ((TextView) recycler.getChildAt(0).findViewById(R.id.tv_country)).getText().toString());
        Ui.tapRow(recycler, 0);
        // The row tap must start DetailsCountryActivity carrying the chosen Country as a
        // Serializable under EXTRA_KEY_COUNTRY.
        Intent toDetails = shadowOf(list).getNextStartedActivity();
        assertEquals(DetailsCountryActivity.class.getName(), toDetails.getComponent().getClassName());
        assertEquals("South Korea", ((Country) toDetails.getSerializableExtra("EXTRA_KEY_COUNTRY")).getName());

        DetailsCountryActivity details = Robolectric.buildActivity(DetailsCountryActivity.class, toDetails).setup().get();
        assertEquals("South Korea", text(details, R.id.tv_country));
        // Label and value are joined with no space: "Capital:" plus "Seoul". The map snippet
        // checked later has a space.
        assertEquals("Capital:Seoul", text(details, R.id.tv_capital));
        assertEquals("Phone code:+82", text(details, R.id.tv_phone_code));
        String url = "https://en.wikipedia.org/wiki/South_Korea";
        assertEquals(url, text(details, R.id.tv_link));
        ImageView flag = (ImageView) details.findViewById(R.id.img_flag);
        // If no drawable were set, getBitmap would throw. So this checks that a bitmap flag is
        // shown.
        assertNotNull(((BitmapDrawable) flag.getDrawable()).getBitmap());

        // The link button must send ACTION_VIEW with exactly the link text shown. The map button
        // must pass the same country to ViewMapActivity.
        details.findViewById(R.id.btn_open_link).performClick();
        Intent open = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(url, open.getDataString());
        details.findViewById(R.id.btn_view_map).performClick();
        Intent toMap = shadowOf(details).getNextStartedActivity();
        assertEquals(ViewMapActivity.class.getName(), toMap.getComponent().getClassName());
        assertEquals("South Korea", ((Country) toMap.getSerializableExtra("EXTRA_KEY_COUNTRY")).getName());
    }

    @Test
    public void viewMapMarksCountryChangesMapTypeAndOpensStreetView() {
        // Marking the app as rated first keeps the rating dialog away, so the latest dialog below
        // is the map-type one.
        rated();
        ViewMapActivity activity = Robolectric.buildActivity(ViewMapActivity.class, mapIntent()).setup().get();
        Ui.idle();
        GoogleMap map = map(activity);
        // get(0) takes the first marker. Its title, its snippet ("Capital: " followed by the
        // capital) and its position all come from the Country.
        Marker marker = map.getMarkers().get(0);
        assertEquals("South Korea", marker.getTitle());
        assertEquals("Capital: Seoul", marker.getSnippet());
        assertEquals(new LatLng(korea.getLatitube(), korea.getLongtube()), marker.getPosition());
        // The camera must be centred on the marker at zoom 4, compared with no tolerance.
        assertEquals(marker.getPosition(), map.getCameraPosition().target);
        assertEquals(4f, map.getCameraPosition().zoom, 0f);

        // Calling onOptionsItemSelected directly skips menu inflation; the item id alone opens the
        // map-type dialog.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings_map));
        Dialog types = ShadowDialog.getLatestDialog();
        assertTrue(types instanceof AlertDialog && types.isShowing());
        // Choosing satellite must both set the map type and dismiss the dialog.
        types.findViewById(R.id.tv_satelite).performClick();
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapType());
        assertFalse(types.isShowing());

        // Street view gets the country coordinates as LATITUDE and LONGITUDE doubles. 0 is only
        // the default used when an extra is absent.
        activity.findViewById(R.id.ll_street_view).performClick();
        Intent street = shadowOf(activity).getNextStartedActivity();
        assertEquals(StreetViewActivity.class.getName(), street.getComponent().getClassName());
        assertEquals(korea.getLatitube(), street.getDoubleExtra("LATITUDE", 0), 0);
        assertEquals(korea.getLongtube(), street.getDoubleExtra("LONGITUDE", 0), 0);
    }

    @Test
    public void ratingFacesSendMailOrOpenMarketAndStopThePrompt() {
        // Each of the five faces is tried on a fresh activity after the preferences are cleared,
        // because a stored IS_RATE would stop the dialog appearing. Faces 0 to 2 lead to a mail
        // chooser and faces 3 and 4 to the store page.
        for (int face = 0; face < 5; face++) {
            prefs().edit().clear().commit();
            ViewMapActivity activity = Robolectric.buildActivity(ViewMapActivity.class, mapIntent()).setup().get();
            Dialog rating = ShadowDialog.getLatestDialog();
            assertTrue(rating.isShowing());
            ((ViewGroup) rating.findViewById(R.id.smile_rating)).getChildAt(face).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (face < 3) {
                // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT. message/rfc822 is
                // the MIME type for mail.
                assertEquals(Intent.ACTION_CHOOSER, started.getAction());
                Intent mail = started.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals(Intent.ACTION_SEND, mail.getAction());
                assertEquals("message/rfc822", mail.getType());
            } else {
                assertEquals(Intent.ACTION_VIEW, started.getAction());
                // The store link is the market scheme followed by this app's package name.
                assertEquals("market://details?id=" + activity.getPackageName(), started.getDataString());
            }
            // Both outcomes must close the dialog and store IS_RATE as true.
            assertFalse(rating.isShowing());
            assertTrue(prefs().getBoolean("IS_RATE", false));
        }
        // reset clears the latest dialog. A null afterwards therefore shows that the stored flag
        // stopped the prompt, rather than an older dialog being found.
        ShadowDialog.reset();
        Robolectric.buildActivity(ViewMapActivity.class, mapIntent()).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void ratingRemindLaterKeepsThePromptAndAskStoresIt() {
        // Each test starts with empty preferences, so the prompt shows here.
        Robolectric.buildActivity(ViewMapActivity.class, mapIntent()).setup();
        Dialog rating = ShadowDialog.getLatestDialog();
        // Remind later only closes the dialog. IS_RATE stays absent, so the next activity shows a
        // new prompt.
        rating.findViewById(R.id.btn_remid).performClick();
        assertFalse(rating.isShowing());
        assertFalse(prefs().contains("IS_RATE"));

        Robolectric.buildActivity(ViewMapActivity.class, mapIntent()).setup();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != rating && again.isShowing());
        // The ask button stores IS_RATE as true, just as the faces do.
        again.findViewById(R.id.btn_ask).performClick();
        assertFalse(again.isShowing());
        assertTrue(prefs().getBoolean("IS_RATE", false));
    }

    @Test
    public void streetViewMovesMapAndPanoramaToEachPlaceAndSwitchesMapType() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StreetViewActivity.class)
                .putExtra("LATITUDE", 21.0285).putExtra("LONGITUDE", 105.8542);
        StreetViewActivity activity = Robolectric.buildActivity(StreetViewActivity.class, intent).setup().get();
        Ui.idle();
        GoogleMap map = map(activity);
        StreetViewPanoramaFragment panoramaFragment = (StreetViewPanoramaFragment)
                activity.getFragmentManager().findFragmentById(R.id.streetviewpanorama);
        // A one-element array lets the lambda hand the panorama out, because a lambda may only
        // capture effectively final locals.
        final Object[] panorama = new Object[1];
        panoramaFragment.getStreetViewPanoramaAsync(p -> panorama[0] = p);
        Ui.idle();
        LatLng hanoi = new LatLng(21.0285, 105.8542);
        // At start, the map is centred on the given point at zoom 15 in hybrid mode, and the
        // panorama is on the same point.
        assertEquals(hanoi, map.getCameraPosition().target);
        assertEquals(15f, map.getCameraPosition().zoom, 0f);
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.getMapType());
        assertEquals(hanoi, ((com.google.android.gms.maps.StreetViewPanorama) panorama[0]).getLocation().position);

        LatLng paris = new LatLng(48.8566, 2.3522);
        // PlaceLocation moves both views to the new point and writes "lat,lng" into tv_sub:
        // 48.8566 and 2.3522 give "48.8566,2.3522".
        activity.PlaceLocation(paris);
        assertEquals(paris, map.getCameraPosition().target);
        assertEquals(paris, ((com.google.android.gms.maps.StreetViewPanorama) panorama[0]).getLocation().position);
        assertEquals("48.8566,2.3522", text(activity, R.id.tv_sub));

        // rows and types are paired by index, and each row click must set the matching type. The
        // loop ends back in hybrid.
        int[] rows = {R.id.ll_normal, R.id.ll_satellite, R.id.ll_terrain, R.id.ll_hybrid};
        int[] types = {GoogleMap.MAP_TYPE_NORMAL, GoogleMap.MAP_TYPE_SATELLITE, GoogleMap.MAP_TYPE_TERRAIN, GoogleMap.MAP_TYPE_HYBRID};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            assertEquals(types[i], map.getMapType());
        }
    }

    /**
     * Each map test starts ViewMapActivity with the Korea row chosen in setUp.
     */
    private Intent mapIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), ViewMapActivity.class).putExtra("EXTRA_KEY_COUNTRY", korea);
    }

    /**
     * The rating flag lives in the RATE_5STARS preferences file under IS_RATE. The tests read and
     * write that file directly.
     */
    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("RATE_5STARS", Context.MODE_PRIVATE);
    }

    /**
     * Stores IS_RATE as true so that the next ViewMapActivity shows no rating prompt.
     */
    private static void rated() {
        prefs().edit().putBoolean("IS_RATE", true).commit();
    }

    /**
     * getMapAsync hands over the map through a callback, and the array carries it out. The result
     * is null if the callback has not run by the time this returns.
     */
    static GoogleMap map(android.support.v4.app.FragmentActivity activity) {
        final GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        Ui.idle();
        return map[0];
    }

    /**
     * Reads a TextView's text as a String. It is package-visible so CountryListRulesTest can share
     * it.
     */
    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
