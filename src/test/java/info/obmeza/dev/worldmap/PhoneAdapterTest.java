/*
 * Exercises PhoneAdapter with three contacts in a bare RecyclerView hosted by a plain
 * AppCompatActivity. One test shows that filtering narrows rows by name or number, ignoring case,
 * and that an empty filter brings every row back. The other shows that the invite button first
 * asks in a dialog, sends the invite text by SMS to that row's number only after the positive
 * button, and that each send's delivery report shows exactly one toast. Both tests start from
 * showContacts, so each gets a fresh list and adapter.
 */
package info.obmeza.dev.worldmap;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.SmsManager;
import android.widget.TextView;

import info.obmeza.dev.worldmap.adapters.PhoneAdapter;
import info.obmeza.dev.worldmap.models.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static info.obmeza.dev.worldmap.DatabaseScreensTest.rowText;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhoneAdapterTest {
    /**
     * Expected both as the dialog's message and as the SMS body, so any change to the app's invite
     * text must be mirrored here.
     */
    private static final String INVITE = "Link download World Map\nhttps://play.google.com/store/apps/details?id=info.obmeza.dev.worldmap";

    private static RecyclerView showContacts() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        // Without a layout manager the RecyclerView lays out no rows, and rowText would find
        // nothing.
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The contacts go in as a resizable ArrayList copy rather than the fixed-size
        // Arrays.asList view.
        list.setAdapter(new PhoneAdapter(activity, new ArrayList<>(Arrays.asList(new Phone("Anna Le", "0912 345"),
                new Phone("Binh Tran", "+84 987"), new Phone("Chris", "555 0100")))));
        return list;
    }

    @Test
    public void filterMatchesNameOrNumberIgnoringCaseAndEmptyRestoresAll() {
        RecyclerView list = showContacts();
        PhoneAdapter adapter = (PhoneAdapter) list.getAdapter();
        // The expected string gives the row's name, number and button label between bars.
        assertEquals("|Anna Le|0912 345|Invite|", rowText(list, 0));
        // Upper-case "BINH" still matches "Binh Tran", so name matching ignores case.
        adapter.filter("BINH");
        assertEquals(1, adapter.getItemCount());
        assertEquals("|Binh Tran|+84 987|Invite|", rowText(list, 0));
        // "555" appears only in Chris's number, so numbers are searched as well as names.
        adapter.filter("555");
        assertEquals(1, adapter.getItemCount());
        assertEquals("|Chris|555 0100|Invite|", rowText(list, 0));
        // "n" matches "Anna Le" and "Binh Tran" but neither of Chris's fields, giving 2.
        adapter.filter("n");
        assertEquals(2, adapter.getItemCount());
        adapter.filter("nobody");
        assertEquals(0, adapter.getItemCount());
        // Chris back at position 2 shows the full list returns in its first order.
        adapter.filter("");
        assertEquals(3, adapter.getItemCount());
        assertEquals("|Chris|555 0100|Invite|", rowText(list, 2));
    }

    @Test
    public void inviteAsksThenTextsTheStoreLinkToTheRowsNumber() throws Exception {
        RecyclerView list = showContacts();
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder is made and bound by hand at position 1, Binh Tran, so the SMS must go to
        // "+84 987".
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, 1);
        row.itemView.findViewById(R.id.btn_invite).performClick();
        // The dialog is shown through the main looper, so it exists only after idling.
        Ui.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(INVITE, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        // Nothing may be sent while the dialog is only asking.
        assertNull(sms.getLastSentTextMessageParams());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Ui.idle();
        // Sending alone shows no toast; a toast comes only from the sent report below.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("+84 987", sms.getLastSentTextMessageParams().getDestinationAddress());
        assertEquals(INVITE, sms.getLastSentTextMessageParams().getText());

        // each send's report is shown once, however many invites went before
        sms.getLastSentTextMessageParams().getSentIntent().send(Activity.RESULT_OK);
        Ui.idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Transmission successful", ShadowToast.getTextOfLatestToast());
        // A second invite from the same row; the count of 2 below means its report added exactly
        // one toast.
        row.itemView.findViewById(R.id.btn_invite).performClick();
        Ui.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Ui.idle();
        sms.getLastSentTextMessageParams().getSentIntent().send(Activity.RESULT_OK);
        Ui.idle();
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
