/*
 * Runs the app's main screen: a four-page ViewPager kept in step with a bottom navigation bar, a
 * navigation drawer that opens list screens, a bottom banner ad, an options menu and a back-press
 * dialog. Page changes flow both ways: tapping a bottom item moves the pager, and the pager's page
 * listener checks the matching bottom item and sets its color. The ad listener and onDestroy share
 * the retry timer and its one-shot flag. The feedback dialog stores its input views in fields that
 * the validators and the text watcher read later, so those validators only work after the dialog
 * has been built.
 */
package info.obmeza.dev.worldmap;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ShareCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import info.obmeza.dev.worldmap.activities.GroupCountriesActivity;
import info.obmeza.dev.worldmap.activities.HighestMountainsActivity;
import info.obmeza.dev.worldmap.activities.LargestAreaActivity;
import info.obmeza.dev.worldmap.activities.OtherActivityPlaces;
import info.obmeza.dev.worldmap.activities.PrivacyPolicyActivity;
import info.obmeza.dev.worldmap.activities.RainestPlacesActivity;
import info.obmeza.dev.worldmap.activities.SeasActivity;
import info.obmeza.dev.worldmap.activities.TopPopulationActivity;
import info.obmeza.dev.worldmap.activities.TopRiverActivity;
import info.obmeza.dev.worldmap.adapters.ViewPagerAdapter;
import info.obmeza.dev.worldmap.fragments.FragmentDrawer;
import info.obmeza.dev.worldmap.fragments.FragmentHome;
import info.obmeza.dev.worldmap.fragments.NearbyFragment;
import info.obmeza.dev.worldmap.fragments.TabFragmentFlagCountry;
import info.obmeza.dev.worldmap.fragments.TabFragmentMyLocation;

public class MainActivity extends AppCompatActivity implements FragmentDrawer.FragmentDrawerListener {
    private BottomNavigationView bottomNavigationView;
    private ViewPager viewPager;
    /**
     * Bottom item last checked by the page listener; null until the first page change, when item 0
     * is unchecked in its place.
     */
    private MenuItem prevMenuItem;
    private FragmentHome fragmentHome;
    private TabFragmentMyLocation tabFragmentMyLocation;
    private TabFragmentFlagCountry tabFragmentFlagCountry;
    private NearbyFragment nearbyFragment;
    private Toolbar mToolbar;
    private FragmentDrawer drawerFragment;
    /**
     * Set only in showDialogFeedback, and replaced on every call; they are null before the first
     * feedback dialog, so validateSubject and validateMessage must not run earlier.
     */
    private EditText etToEmail, etSubject, etMessage;
    private TextInputLayout textInputLayoutSubject, textInputLayoutMessage;
    private AdView admobAdview;
    /**
     * Created on the first failed ad load and read again by onDestroy, which cancels it if a retry
     * is still pending.
     */
    CountDownTimer cTimer = null;
    /**
     * One-shot flag, never set back to true, so each activity instance retries a failed ad load at
     * most once.
     */
    boolean retryAllowed = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The banner starts hidden and becomes visible only in onAdLoaded; closing or a failed
        // load hides it again.
        admobAdview = (AdView) findViewById(R.id.adBottomView);
        admobAdview.setVisibility(View.GONE);
        AdRequest adRequest = new AdRequest.Builder().build();
        admobAdview.loadAd(adRequest);

        admobAdview.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                admobAdview.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                admobAdview.setVisibility(View.GONE);
                // retry loading the ad once, after five seconds
                if (retryAllowed) {
                    // The flag is cleared before the timer starts, so a second failure, including
                    // one from the retried load itself, schedules no further timer.
                    retryAllowed = false;
                    // Runs 5000 ms in 1000 ms ticks; onTick does nothing, so only onFinish matters
                    // and the ticks only set how often the timer wakes.
                    cTimer = new CountDownTimer(5000, 1000) {

                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            admobAdview.loadAd(new AdRequest.Builder().build());
                            if (cTimer != null)
                                cTimer.cancel();

                        }
                    };

                    cTimer.start();
                }
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdLoaded() {
                // This is the only place the banner is made visible, so a screen whose ad never
                // loads shows no ad space.
                admobAdview.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {
            }
        });

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        bottomNavigationView = (BottomNavigationView) findViewById(R.id.bottom_navigation);

        // Returning false tells the view not to mark the item selected itself; the checked state
        // is set instead by the page-change listener below when setCurrentItem changes the page.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // The four colors must match the ones in onPageSelected, since tapping sets them
                // here and swiping sets them there; change both tables together.
                switch (item.getItemId()) {
                    case R.id.action_tab1:
                        viewPager.setCurrentItem(0);
                        bottomNavigationView.setBackgroundColor(Color.parseColor("#E91E63"));
                        break;
                    case R.id.action_tab2:
                        viewPager.setCurrentItem(1);
                        bottomNavigationView.setBackgroundColor(Color.parseColor("#0f9200"));
                        break;
                    case R.id.action_tab3:
                        viewPager.setCurrentItem(2);
                        bottomNavigationView.setBackgroundColor(Color.parseColor("#FF0000"));
                        break;
                    case R.id.action_tab4:
                        viewPager.setCurrentItem(3);
                        bottomNavigationView.setBackgroundColor(Color.parseColor("#FF9908"));
                        break;
                }
                return false;
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With no earlier item recorded, item 0 is treated as the one to uncheck, whatever
                // page was showing before.
                if (prevMenuItem != null) {
                    prevMenuItem.setChecked(false);
                } else {
                    bottomNavigationView.getMenu().getItem(0).setChecked(false);
                }

                // getItem(position) needs the bottom menu to hold at least as many items as the
                // pager has pages; four pages are added in setupViewPager, so a fifth page without
                // a fifth menu item would throw.
                bottomNavigationView.getMenu().getItem(position).setChecked(true);
                prevMenuItem = bottomNavigationView.getMenu().getItem(position);

                //setup color for bottombar
                if (position == 0) {
                    bottomNavigationView.setBackgroundColor(Color.parseColor("#E91E63"));
                } else if (position == 1) {
                    bottomNavigationView.setBackgroundColor(Color.parseColor("#0f9200"));
                } else if (position == 2) {
                    bottomNavigationView.setBackgroundColor(Color.parseColor("#FF0000"));
                } else if (position == 3) {
                    bottomNavigationView.setBackgroundColor(Color.parseColor("#FF9908"));
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // setUp ties the drawer fragment to the drawer layout and toolbar; the listener routes
        // drawer taps through onDrawerItemSelected to displayView.
        drawerFragment = (FragmentDrawer) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        drawerFragment.setUp(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), mToolbar);
        drawerFragment.setDrawerListener(this);

        // Does nothing when no view has focus.
        hideSoftKeyboard();
        setupViewPager(viewPager);
        // The green used for page 1, matching the start page chosen in setupViewPager rather than
        // page 0's color.
        bottomNavigationView.setBackgroundColor(Color.parseColor("#0f9200"));

    }

    /**
     * The order of addFragment calls fixes the page indices 0 to 3 that the bottom navigation
     * switch, the page colors and getItem(position) rely on.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        fragmentHome = new FragmentHome();
        tabFragmentMyLocation = new TabFragmentMyLocation();
        tabFragmentFlagCountry = new TabFragmentFlagCountry();
        nearbyFragment = new NearbyFragment();

        adapter.addFragment(fragmentHome);
        adapter.addFragment(tabFragmentMyLocation);
        adapter.addFragment(tabFragmentFlagCountry);
        adapter.addFragment(nearbyFragment);

        viewPager.setAdapter(adapter);
        // Opens on the second page, not the first; this must agree with the initial bar color set
        // after this call.
        viewPager.setCurrentItem(1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    /**
     * Returns true for every item, including ids the switch does not handle, so no menu event is
     * passed on to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.menu_about:
                showAbout();
                break;
            case R.id.menu_feedback:
                showDialogFeedback();
                break;
            case R.id.menu_privacy_policy:
                Intent intent = new Intent(MainActivity.this, PrivacyPolicyActivity.class);
                startActivity(intent);
                break;
            case R.id.menu_share:
                shareApp();
                break;
            case R.id.menu_rate:
                launchMarketRate();
                break;
        }
        return true;
    }

    /**
     * Drawer positions 0 to 7 each open one activity; any other position is ignored and nothing
     * starts.
     */
    private void displayView(int position) {
        String title = getString(R.string.app_name);
        Intent intent;
        switch (position) {
            case 0:
                intent = new Intent(MainActivity.this, TopPopulationActivity.class);
                startActivity(intent);
                break;
            case 1:
                intent = new Intent(MainActivity.this, TopRiverActivity.class);
                startActivity(intent);
                break;
            case 2:
                intent = new Intent(MainActivity.this, HighestMountainsActivity.class);
                startActivity(intent);
                break;
            case 3:
                intent = new Intent(MainActivity.this, RainestPlacesActivity.class);
                startActivity(intent);
                break;
            case 4:
                intent = new Intent(MainActivity.this, SeasActivity.class);
                startActivity(intent);
                break;
            case 5:
                intent = new Intent(MainActivity.this, LargestAreaActivity.class);
                startActivity(intent);
                break;
            case 6:
                intent = new Intent(MainActivity.this, GroupCountriesActivity.class);
                startActivity(intent);
                break;
            case 7:
                intent = new Intent(MainActivity.this, OtherActivityPlaces.class);
                startActivity(intent);
                break;
            default:
                break;
        }


    }

    @Override
    public void onDrawerItemSelected(View view, int position) {
        displayView(position);
    }

    /**
     * The soft keyboard is forced visible only when the view actually took focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * A subject that is empty after trimming, for example "   " which trims to "", sets the error
     * text, moves focus to the field and returns false; otherwise the error is switched off, which
     * also removes the old message.
     */
    private boolean validateSubject() {
        if (etSubject.getText().toString().trim().isEmpty()) {
            textInputLayoutSubject.setError(getResources().getString(R.string.err_msg_subject));
            requestFocus(etSubject);
            return false;
        } else {
            textInputLayoutSubject.setErrorEnabled(false);
        }
        return true;
    }

    /**
     * Same rule as validateSubject, applied to the message field and its own error text.
     */
    private boolean validateMessage() {
        if (etMessage.getText().toString().trim().isEmpty()) {
            textInputLayoutMessage.setError(getResources().getString(R.string.err_msg_message));
            requestFocus(etMessage);
            return false;
        } else {
            textInputLayoutMessage.setErrorEnabled(false);
        }
        return true;
    }

    /**
     * The parameters hide the fields of the same names, so only the passed strings are used; the
     * rfc822 type makes the chooser offer mail apps, and the recipient is passed on unchecked,
     * even when empty.
     */
    protected void sendEmail(String etToEmail, String etSubject, String etMessage) {
        ShareCompat.IntentBuilder.from(MainActivity.this)
                .setType("message/rfc822")
                .addEmailTo(etToEmail)
                .setSubject(etSubject)
                .setText(etMessage)
                .setChooserTitle("Chooser")
                .startChooser();
    }

    /**
     * The focused view's window token is needed to hide the keyboard, hence the null check on the
     * current focus.
     */
    public void hideSoftKeyboard() {
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager)
                    getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Re-runs the matching validator after each edit, so errors appear and clear as the user
     * types; a view whose id is neither field is ignored.
     */
    private class MyTextWatcher implements TextWatcher {
        private View view;

        private MyTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            switch (view.getId()) {
                case R.id.et_message:
                    validateMessage();
                    break;
                case R.id.et_subject:
                    validateSubject();
                    break;
            }
        }
    }

    /**
     * Opens the store page for this app's own package; if no installed app handles the market URI,
     * the ActivityNotFoundException is caught and a short toast is shown instead.
     */
    public void launchMarketRate() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " Sorry, Not able to open!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the store web link for this package as plain text, started directly without a chooser.
     */
    public void shareApp() {
        String url = "https://play.google.com/store/apps/details?id=";
        String appPackageName = getPackageName();

        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_SUBJECT, "Link Install World Map");
        share.putExtra(Intent.EXTRA_TEXT, url + appPackageName);
        share.setType("text/plain");
        startActivity(share);
    }

    /**
     * The version shown is a literal in the message, not read from the installed package, so it
     * must be edited by hand.
     */
    public void showAbout() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setMessage("World Map is free software.\n"
                + "Current version:" + "3.4.6"
                + "\nDevelop by team Example Apps.");
        builder.setPositiveButton("OK", null);
        builder.setTitle("About us");
        builder.create().show();
    }

    /**
     * Each call inflates a fresh view, rebinds the input fields to it and adds new watchers, so
     * earlier dialogs' fields are no longer referenced.
     */
    public void showDialogFeedback() {
        View viewInflated = getLayoutInflater().inflate(R.layout.dialog_feedback, null);
        // Set up the input
        etToEmail = (EditText) viewInflated.findViewById(R.id.et_to);
        etSubject = (EditText) viewInflated.findViewById(R.id.et_subject);
        etMessage = (EditText) viewInflated.findViewById(R.id.et_message);

        textInputLayoutSubject = (TextInputLayout) viewInflated.findViewById(R.id.text_input_layout_subject);
        textInputLayoutMessage = (TextInputLayout) viewInflated.findViewById(R.id.text_input_layout_message);

        etSubject.addTextChangedListener(new MyTextWatcher(etSubject));
        etMessage.addTextChangedListener(new MyTextWatcher(etMessage));

        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle("Send Feedback");
        builder.setView(viewInflated);

        // A null listener here; the real click handlers are installed in onShow because the
        // buttons exist only after show, and replacing the button's own listener stops the dialog
        // from closing on its own when validation fails.
        builder.setPositiveButton("Comfirm", null);
        builder.setNegativeButton("Cancel", null);

        final AlertDialog alertDialog = builder.create();
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                // Override button click event
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The subject is checked first and a failure returns early, so the message
                        // is not validated then and only one field gets the error and focus at a
                        // time.
                        if (!validateSubject()) {
                            return;
                        }
                        if (!validateMessage()) {
                            return;
                        }
                        String toEmail = etToEmail.getText().toString().trim();
                        String subject = etSubject.getText().toString().trim();
                        String message = etMessage.getText().toString().trim();
                        // The dialog stays open after the chooser starts; only the Cancel handler
                        // below dismisses it.
                        sendEmail(toEmail, subject, message);
                    }
                });

                // Cancel is overridden too, so that closing goes through this handler; isShowing
                // keeps a second tap from dismissing twice.
                Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }

                    }
                });
            }
        });
        alertDialog.show();
    }

    /**
     * Set by the first back press and cleared 2000 ms later by a posted runnable; a press while it
     * is set goes to the default back handling.
     */
    private boolean doubleBackToExitPressedOnce;

    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        // Set before the dialog shows, so the timed window starts at the first press, not when the
        // user answers the dialog.
        this.doubleBackToExitPressedOnce = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setMessage("Are you Exit or Rate 5 stars ?");
        builder.setPositiveButton("Rate", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                launchMarketRate();
            }
        });

        builder.setNegativeButton("Exit", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Exit ends the whole process at once, so nothing after this call can be counted
                // on to run.
                android.os.Process.killProcess(android.os.Process.myPid());
                onDestroy();
            }
        });

        // Cancel only closes the dialog; the flag still clears after the delay, and a later press
        // shows the dialog again.
        builder.setNeutralButton("Cancel", null);
        builder.create().show();
        // The Handler is created on the thread running onBackPressed, so the reset runs there
        // after 2000 ms.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * A retry still pending is cancelled, so it neither keeps this screen alive nor loads an ad
     * for it.
     */
    @Override
    protected void onDestroy() {
        if (cTimer != null) {
            cTimer.cancel();
        }
        super.onDestroy();
    }
}
