/*
 * Shows a fixed privacy text under a toolbar whose up arrow closes the screen. The text is a
 * compile-time constant put into a TextView in onCreate.
 */
package info.obmeza.dev.worldmap.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import info.obmeza.dev.worldmap.R;

/**
 * Shows what the app uses and why, as plain text.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {
    /**
     * Paragraphs are separated by "\n\n", which shows as a blank line in the TextView. Because the
     * text is a code constant and not a string resource, it reads the same in every locale.
     */
    private static final String POLICY = "World Map needs no account and has no server of its own that keeps data about you.\n\n"
            + "Internet: used to show maps and street views, to search for addresses and to get directions.\n\n"
            + "Location: your position is used only to show where you are on the My Location tab and as the start "
            + "of a directions request. It is not stored, and it is not sent anywhere other than with that request.\n\n"
            + "Search history: the addresses you pick are kept only on your device, and you can remove them all "
            + "from the search screen.\n\n"
            + "Ads: the app shows ads, such as banners. The ad service may use your device's advertising id; you can reset "
            + "it or limit its use in your device settings.\n\n"
            + "SMS: a text message is sent only when you choose to invite a friend, to the number you pick.";

    private Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Privacy Policy");
        ((TextView) findViewById(R.id.tv_policy)).setText(POLICY);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled, by finishing this screen. Every other item goes to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
