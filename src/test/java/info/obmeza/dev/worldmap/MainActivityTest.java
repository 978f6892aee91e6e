/*
 * Drives the main screen under Robolectric, with a fresh MainActivity set up before every test and
 * fine-location permission granted. Tests check that the bottom bar and the pager stay in step,
 * with a bar colour per tab. Others cover the options menu items and the intents they start, the
 * feedback dialog's validation and email chooser, the two-step back exit, and the drawer's eight
 * rows. Started intents are read back from the activity's shadow in start order, and dialogs
 * through the latest-dialog record.
 */
package info.obmeza.dev.worldmap;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import info.obmeza.dev.worldmap.activities.GroupCountriesActivity;
import info.obmeza.dev.worldmap.activities.HighestMountainsActivity;
import info.obmeza.dev.worldmap.activities.LargestAreaActivity;
import info.obmeza.dev.worldmap.activities.OtherActivityPlaces;
import info.obmeza.dev.worldmap.activities.PrivacyPolicyActivity;
import info.obmeza.dev.worldmap.activities.RainestPlacesActivity;
import info.obmeza.dev.worldmap.activities.SeasActivity;
import info.obmeza.dev.worldmap.activities.TopPopulationActivity;
import info.obmeza.dev.worldmap.activities.TopRiverActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Tab item ids in pager order: TABS[i] is the item for page i, and COLOURS[i] is the ARGB bar
     * colour expected while that page is shown.
     */
    private static final int[] TABS = {R.id.action_tab1, R.id.action_tab2, R.id.action_tab3, R.id.action_tab4};
    private static final int[] COLOURS = {0xFFE91E63, 0xFF0F9200, 0xFFFF0000, 0xFFFF9908};

    private MainActivity activity;

    @Before
    public void setUp() {
        // Permission is granted before the activity is built, so the screen already sees it
        // granted while it is created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.idle();
    }

    @Test
    public void opensOnMyLocationAndTabsAndSwipesSwitchPagesAndBarColour() {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        BottomNavigationView bar = (BottomNavigationView) activity.findViewById(R.id.bottom_navigation);
        // The screen opens on page 1, the second tab, not on page 0.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.id.action_tab2, bar.getSelectedItemId());
        // The order 0, 3, 2, 1 moves forward, back and across pages, and ends on the page the
        // screen started on.
        for (int i : new int[]{0, 3, 2, 1}) {
            bar.setSelectedItemId(TABS[i]);
            Ui.idle();
            assertEquals(i, pager.getCurrentItem());
            assertEquals(TABS[i], bar.getSelectedItemId());
            assertEquals(COLOURS[i], ((ColorDrawable) bar.getBackground()).getColor());
        }
        // This loop drives the pager instead of the bar, so the link is checked in the other
        // direction, including the checked menu item.
        for (int i : new int[]{3, 0, 2}) {
            pager.setCurrentItem(i);
            Ui.idle();
            assertEquals(TABS[i], bar.getSelectedItemId());
            assertTrue(bar.getMenu().getItem(i).isChecked());
            assertEquals(COLOURS[i], ((ColorDrawable) bar.getBackground()).getColor());
        }
        View ad = activity.findViewById(R.id.adBottomView);
        // After five seconds of simulated time the ad view must be gone and no task may remain.
        // getNextScheduledTaskTime returns Duration.ZERO when the main looper's queue is empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, ad.getVisibility());
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void menuShowsAboutAndStartsPrivacyShareAndRate() {
        shadowOf(activity).clickMenuItem(R.id.menu_about);
        Ui.idle();
        TextView about = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("World Map is free software.\nCurrent version:3.4.6\nDevelop by team Example Apps.",
                about.getText().toString());

        // getNextStartedActivity consumes each intent, so every later check sees only the intent
        // of its own menu item.
        shadowOf(activity).clickMenuItem(R.id.menu_privacy_policy);
        assertEquals(PrivacyPolicyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        shadowOf(activity).clickMenuItem(R.id.menu_share);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=info.obmeza.dev.worldmap",
                share.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(activity).clickMenuItem(R.id.menu_rate);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=info.obmeza.dev.worldmap", rate.getDataString());
    }

    @Test
    public void rateWithoutAStoreShowsToast() {
        // With checkActivities(true), starting an intent that no activity resolves throws
        // ActivityNotFoundException, as on a device without a store app. The test expects no
        // started intent and this exact toast, leading space included.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(activity).clickMenuItem(R.id.menu_rate);
        Ui.idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(" Sorry, Not able to open!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackWithSubjectAndMessageStartsEmailChooserAndStaysOpen() {
        AlertDialog dialog = openFeedback();
        ((EditText) dialog.findViewById(R.id.et_to)).setText("me@example.com");
        ((EditText) dialog.findViewById(R.id.et_subject)).setText(" Hello ");
        ((EditText) dialog.findViewById(R.id.et_message)).setText("Nice app");
        // With all three fields filled, the positive button must start a chooser that wraps a SEND
        // intent carrying them.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Ui.idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("message/rfc822", send.getType());
        // The subject is trimmed: " Hello " is sent as "Hello".
        assertEquals("Hello", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Nice app", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("me@example.com", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The dialog stays open after sending, so the positive button does not dismiss it here.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void feedbackRejectsBlankSubjectThenBlankMessageAndClearsErrorsOnText() {
        AlertDialog dialog = openFeedback();
        TextInputLayout subjectLayout = (TextInputLayout) dialog.findViewById(R.id.text_input_layout_subject);
        TextInputLayout messageLayout = (TextInputLayout) dialog.findViewById(R.id.text_input_layout_message);
        EditText subject = (EditText) dialog.findViewById(R.id.et_subject);
        EditText message = (EditText) dialog.findViewById(R.id.et_message);
        View confirm = dialog.getButton(AlertDialog.BUTTON_POSITIVE);

        // An empty form reports only the subject error. The message is validated only once the
        // subject passes.
        confirm.performClick();
        assertEquals(activity.getString(R.string.err_msg_subject), String.valueOf(subjectLayout.getError()));
        assertNull(messageLayout.getError());
        // A subject made only of spaces counts as blank, and nothing is started.
        subject.setText("   ");
        confirm.performClick();
        assertEquals(activity.getString(R.string.err_msg_subject), String.valueOf(subjectLayout.getError()));
        assertNull(shadowOf(activity).getNextStartedActivity());

        subject.setText("Hi");
        // Typing text clears the error at once, without another click.
        assertNull(subjectLayout.getError());
        // A message of spaces and a newline is blank as well. It is rejected with its own error
        // while the subject is valid.
        message.setText(" \n ");
        confirm.performClick();
        assertEquals(activity.getString(R.string.err_msg_message), String.valueOf(messageLayout.getError()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        message.setText("Text");
        assertNull(messageLayout.getError());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void backAsksFirstThenExitsWithinTwoSecondsAndAsksAgainAfter() {
        // The first back press only shows a dialog and leaves the activity running.
        activity.onBackPressed();
        Ui.idle();
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you Exit or Rate 5 stars ?",
                ((TextView) first.findViewById(android.R.id.message)).getText().toString());
        assertFalse(activity.isFinishing());

        // After two full seconds the earlier press no longer counts. A new dialog replaces the
        // first one, and the screen stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.onBackPressed();
        Ui.idle();
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());

        // This press comes 1.5 s after the previous one, inside the two-second window, so it
        // finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerItemsOpenTheirScreensInOrder() {
        Class<?>[] screens = {TopPopulationActivity.class, TopRiverActivity.class, HighestMountainsActivity.class,
                RainestPlacesActivity.class, SeasActivity.class, LargestAreaActivity.class,
                GroupCountriesActivity.class, OtherActivityPlaces.class};
        RecyclerView drawer = (RecyclerView) activity.findViewById(R.id.fragment_navigation_drawer);
        // The drawer must have one row per screen, and row i must start screens[i]. Queue order
        // makes the check per tap.
        assertEquals(screens.length, drawer.getAdapter().getItemCount());
        for (int i = 0; i < screens.length; i++) {
            Ui.tapRow(drawer, i);
            assertEquals(screens[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * Opens the feedback dialog from the menu and returns the latest dialog, which callers read
     * the fields and buttons from.
     */
    private AlertDialog openFeedback() {
        shadowOf(activity).clickMenuItem(R.id.menu_feedback);
        Ui.idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
