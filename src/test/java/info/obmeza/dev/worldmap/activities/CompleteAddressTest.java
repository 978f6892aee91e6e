package info.obmeza.dev.worldmap.activities;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;

import info.obmeza.dev.worldmap.R;
import info.obmeza.dev.worldmap.Ui;
import info.obmeza.dev.worldmap.adapters.HistoryDatabaseAdapter;
import info.obmeza.dev.worldmap.stubs.WebApiServer;
import info.obmeza.dev.worldmap.untils.VolleySingleTon;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CompleteAddressTest {
    private static final String OPERA = "Hanoi Opera House, Hanoi, Vietnam";
    /**
     * Passed in as EXTRA_API_KEY; pendingRequests only counts URLs ending in this key, which shows
     * the screen sends the caller's key.
     */
    private static final String KEY = "key-from-caller";
    private WebApiServer server;
    private HistoryDatabaseAdapter history;

    @Before
    public void setUp() {
        server = WebApiServer.start();
        history = new HistoryDatabaseAdapter(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void suggestionsFromSevenCharsArePickedAndKeptInHistory() throws Exception {
        // An empty ADDRESS extra opens with no text, so the count reads "(0)" and the history
        // block is hidden.
        CompleteAddressActivity a = open(new Intent().putExtra("ADDRESS", "").putExtra("EXTRA_API_KEY", KEY));
        EditText et = (EditText) a.findViewById(R.id.et_address);
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recycler_address);
        assertEquals("(0)", text(a, R.id.tv_item));
        assertEquals(View.GONE, a.findViewById(R.id.ll_history).getVisibility());

        // Eight characters but only six once trimmed, and no request follows, so the surrounding
        // spaces do not count toward the length.
        et.setText(" Hanoi, ");
        // Counted before any idling, while Volley still holds the request and no answer has been
        // delivered.
        assertEquals(0, pendingRequests());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.GONE, a.findViewById(R.id.img_icon).getVisibility());

        // Thirteen characters, so exactly one request is queued.
        et.setText("Hanoi Vietnam");
        assertEquals(1, pendingRequests());
        assertEquals(View.VISIBLE, a.findViewById(R.id.img_icon).getVisibility());
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("Hanoi, Vietnam", rowText(list, 0, R.id.autocompleteText));
        assertEquals(OPERA, rowText(list, 1, R.id.autocompleteText));

        Ui.tapRow(list, 1);
        assertResult(a, OPERA);

        // A bare intent opens with no address and shows the stored history; "(1)" proves the
        // tapped suggestion was saved.
        CompleteAddressActivity b = open(new Intent());
        RecyclerView historyList = (RecyclerView) b.findViewById(R.id.recycler_view_history);
        assertEquals("(1)", text(b, R.id.tv_item));
        assertEquals(View.VISIBLE, b.findViewById(R.id.ll_history).getVisibility());
        assertEquals(OPERA, rowText(historyList, 0, R.id.tv_name));
        Ui.tapRow(historyList, 0);
        assertResult(b, OPERA);
        // Still one entry: picking from history does not store the address a second time.
        assertEquals(1, history.getListHistories().size());
    }

    @Test
    public void removeAllEmptiesHistory() {
        // Two rows written straight into the database, so the screen must read "(2)" on opening.
        history.insertData("Hanoi, Vietnam", "t1");
        history.insertData(OPERA, "t2");
        CompleteAddressActivity a = open(new Intent());
        assertEquals("(2)", text(a, R.id.tv_item));
        // The clear icon only asks; the history is emptied when the dialog's positive button is
        // clicked.
        a.findViewById(R.id.img_clear).performClick();
        Ui.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Ui.idle();
        assertEquals("(0)", text(a, R.id.tv_item));
        assertEquals(View.GONE, a.findViewById(R.id.ll_history).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.img_clear).getVisibility());
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.recycler_view_history)).getAdapter().getItemCount());
        assertTrue(history.getListHistories().isEmpty());
    }

    @Test
    public void searchKeyReturnsTrimmedTextAndNothingWhenEmpty() {
        // The trailing spaces stay in the field as given, but the result is trimmed to "Hanoi".
        CompleteAddressActivity a = open(new Intent().putExtra("ADDRESS", "Hanoi  "));
        EditText et = (EditText) a.findViewById(R.id.et_address);
        assertEquals("Hanoi  ", et.getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.img_icon).getVisibility());
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertResult(a, "Hanoi");
        // An address returned by the search key is not added to history.
        assertTrue(history.getListHistories().isEmpty());

        CompleteAddressActivity b = open(new Intent());
        EditText empty = (EditText) b.findViewById(R.id.et_address);
        empty.setText("   ");
        // Blank text after trimming: the screen stays open and its result stays RESULT_CANCELED.
        empty.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertFalse(b.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(b).getResultCode());
    }

    private static CompleteAddressActivity open(Intent intent) {
        // Points the intent at the activity so the same intent can be passed into buildActivity.
        intent.setClass(RuntimeEnvironment.getApplication(), CompleteAddressActivity.class);
        return Robolectric.buildActivity(CompleteAddressActivity.class, intent).setup().get();
    }

    /** Requests to the stand-in, with the caller's key, that Volley still holds (a request leaves once its answer is delivered). */
    private int pendingRequests() {
        // A one-element array, because a lambda can only capture effectively final locals.
        int[] count = {0};
        // cancelAll hands every queued request to the filter; returning false cancels none, so it
        // serves only as a count.
        VolleySingleTon.getInstance().getRequestQueue().cancelAll((Request<?> r) -> {
            if (r.getUrl().startsWith(server.baseUrl()) && r.getUrl().endsWith("&key=" + KEY)) count[0]++;
            return false;
        });
        return count[0];
    }

    private static void assertResult(Activity a, String address) {
        ShadowActivity shadow = shadowOf(a);
        // The activity must have called finish, with RESULT_OK and the address in EXTRA_ADDRESS.
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(address, shadow.getResultIntent().getStringExtra("EXTRA_ADDRESS"));
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // Measuring and laying out at 480 by 800 makes the layout manager create row views; before
        // that, findViewByPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
