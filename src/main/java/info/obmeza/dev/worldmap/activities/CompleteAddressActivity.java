/*
 * Lets the user search for an address and returns the chosen text to the caller as the
 * "EXTRA_ADDRESS" result. When the trimmed input is longer than six characters, it requests
 * suggestions over the network and shows them in one list. A saved search history, read from a
 * local database, is shown in a second list. Picking a suggestion records it in the history before
 * returning. Picking a history row, or pressing the keyboard's search key, returns without
 * recording. The suggestion list and the history list are changed in place and then their adapters
 * are notified, so neither field is reassigned after onCreate.
 */
package info.obmeza.dev.worldmap.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import info.obmeza.dev.worldmap.R;
import info.obmeza.dev.worldmap.adapters.AutoCompleteAdapter;
import info.obmeza.dev.worldmap.adapters.HistoryAdapter;
import info.obmeza.dev.worldmap.adapters.HistoryDatabaseAdapter;
import info.obmeza.dev.worldmap.customviews.DividerItemDecoration;
import info.obmeza.dev.worldmap.customviews.RecyclerTouchListener;
import info.obmeza.dev.worldmap.interfaces.ClickListener;
import info.obmeza.dev.worldmap.models.AutoComplete;
import info.obmeza.dev.worldmap.models.History;
import info.obmeza.dev.worldmap.untils.PlaceAPI;
import info.obmeza.dev.worldmap.untils.VolleySingleTon;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompleteAddressActivity extends AppCompatActivity {
    private Toolbar mToolbar;
    private RecyclerView recyclerAddress, recyclerHistory;
    private EditText etAddress;
    private String apiKey;
    /**
     * The suggestions on display. It is cleared and refilled by the response callback and cleared
     * by the text watcher, with notifyDataSetChanged after each change.
     */
    private ArrayList<AutoComplete> autoCompletes;

    private ArrayList<History> histories;

    private ImageView imgClear;
    private TextView tvItem, tvHr;

    /**
     * Initial text from the caller's "ADDRESS" extra. It is only read in onCreate.
     */
    private String address;

    private HistoryDatabaseAdapter historyDatabaseAdapter;

    private LinearLayout llHistory;

    private HistoryAdapter historyAdapter;

    private AutoCompleteAdapter adapter;

    /**
     * Builds the request URL from the query and apiKey, then sends a GET through the shared Volley
     * queue. Volley delivers the reply on the main thread, so the callback can touch views and the
     * list directly. Example: typing "Bangkok" then "Bangkok T" sends two requests. A reply for
     * "Bangkok" that arrives after the second keystroke fails the equality check and is ignored.
     */
    private void getAutoCompleteAddress(final String query) {
        PlaceAPI placeAPI = new PlaceAPI();

        String url = placeAPI.makeAutoCompleteURL(query, apiKey);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A reply for text no longer in the field is dropped.
                if (response != null && query.equals(etAddress.getText().toString().trim()))
                    try {
                        JSONObject object = new JSONObject(response);
                        // The list is replaced only when status is "OK" and predictions are
                        // present. Any other status leaves the previous suggestions on screen.
                        if (object.getString("status").equals("OK") && object.has("predictions")) {
                            autoCompletes.clear();
                            JSONArray array = object.getJSONArray("predictions");
                            int size = array.length();
                            for (int i = 0; i < size; i++) {
                                JSONObject prediction = array.getJSONObject(i);
                                AutoComplete autoComplete = new AutoComplete();
                                // Only each prediction's "description" is kept. A missing key
                                // throws JSONException, which is caught below.
                                autoComplete.setName(prediction.getString("description"));
                                autoCompletes.add(autoComplete);
                            }

                            adapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        try {
            VolleySingleTon.getInstance().getRequestQueue().add(stringRequest);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_address);

        llHistory = (LinearLayout) findViewById(R.id.ll_history);
        historyDatabaseAdapter = new HistoryDatabaseAdapter(this);

        // Loaded once. The same list object is given to HistoryAdapter and later cleared in place
        // by the remove-all dialog.
        histories = historyDatabaseAdapter.getListHistories();

        recyclerHistory = (RecyclerView) findViewById(R.id.recycler_view_history);
        recyclerHistory.setHasFixedSize(true);
        recyclerHistory.setLayoutManager(new LinearLayoutManager(this));

        historyAdapter = new HistoryAdapter(this, histories);
        recyclerHistory.setAdapter(historyAdapter);

        imgClear = (ImageView) findViewById(R.id.img_clear);

        tvItem = (TextView) findViewById(R.id.tv_item);
        tvHr = (TextView) findViewById(R.id.tv_hr);

        // The count appears as "(n)", for example "(3)" for three rows. With zero rows, the clear
        // button, the history block and the rule are all hidden.
        int size = histories.size();
        tvItem.setText("(" + size + ")");

        if (size == 0) {
            imgClear.setVisibility(View.GONE);
            llHistory.setVisibility(View.GONE);
            tvHr.setVisibility(View.GONE);
        } else {
            imgClear.setVisibility(View.VISIBLE);
            llHistory.setVisibility(View.VISIBLE);
            tvHr.setVisibility(View.VISIBLE);
        }

        etAddress = (EditText) findViewById(R.id.et_address);

        // Clears the typed text. Its listener sets the text to "", which fires afterTextChanged
        // with an empty query, and that empties the suggestions.
        imgIcon = (ImageView) findViewById(R.id.img_icon);
        imgIcon.setVisibility(View.GONE);
        imgIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgIcon.setVisibility(View.GONE);
                etAddress.setText("");
            }
        });

        try {
            // With no extras, or no "ADDRESS" key, an exception is thrown and caught, and the
            // field stays empty. The text watcher is only attached further down, so this preset
            // text does not start a request.
            address = getIntent().getExtras().getString("ADDRESS");

            if (!address.equals("")) {
                etAddress.setText(address);
                // Puts the cursor after the trimmed length. With "Hanoi " (6 characters) it lands
                // at 5, before the trailing space.
                etAddress.setSelection(etAddress.getText().toString().trim().length());
                imgIcon.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }

        imgClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(CompleteAddressActivity.this);
                builder.setTitle("Remove All History");
                builder.setMessage("Do you remove all history?");
                builder.setPositiveButton("Remove", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // A result above -1 counts as success. Only then is the in-memory list
                        // cleared and the view reset to the same state onCreate uses for zero
                        // rows.
                        int removeAll = historyDatabaseAdapter.deleteAll();

                        if (removeAll > -1) {
                            histories.clear();
                            tvItem.setText("(" + histories.size() + ")");
                            imgClear.setVisibility(View.GONE);
                            llHistory.setVisibility(View.GONE);
                            historyAdapter.notifyDataSetChanged();
                            tvHr.setVisibility(View.GONE);
                        }
                    }
                });
                builder.setNegativeButton("Cancel", null);
                builder.create().show();
            }
        });

        try {
            // Read after the text preset above. If the extra is missing, apiKey stays null and
            // that null goes into every request URL.
            apiKey = getIntent().getExtras().getString("EXTRA_API_KEY");
        } catch (Exception e) {

        }

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Search Address");

        recyclerAddress = (RecyclerView) findViewById(R.id.recycler_address);
        recyclerAddress.setLayoutManager(new LinearLayoutManager(this));
        recyclerAddress.setHasFixedSize(true);

        autoCompletes = new ArrayList<>();

        adapter = new AutoCompleteAdapter(this, autoCompletes);

        recyclerAddress.setAdapter(adapter);

        recyclerAddress.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerAddress, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // This local variable hides the address field. The history row is stamped with the
                // current date and time in the device locale's default format, then the text is
                // returned with RESULT_OK.
                String address = autoCompletes.get(position).getName();
                Intent intent = new Intent();
                intent.putExtra("EXTRA_ADDRESS", address);
                historyDatabaseAdapter.insertData(address, DateFormat.getDateTimeInstance().format(Calendar.getInstance().getTime()));
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // History picks return straight away without inserting, so choosing a past address does
        // not add another row for it.
        recyclerHistory.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerHistory, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                String add = histories.get(position).getName();
                Intent intent = new Intent();
                intent.putExtra("EXTRA_ADDRESS", add);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        recyclerAddress.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                try {
                    String query = editable.toString().trim();

                    // Needs more than six characters after trimming: "Bangkok" (7) sends a
                    // request, while "Hanoi" (5) hides the clear icon and empties the suggestions.
                    // Every edit that stays above the threshold sends its own request.
                    if (!query.equals("") && query.length() > 6) {
                        imgIcon.setVisibility(View.VISIBLE);
                        getAutoCompleteAddress(editable.toString().trim());
                    } else {
                        imgIcon.setVisibility(View.GONE);
                        autoCompletes.clear();
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {

                }

            }
        });

        etAddress.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The search key returns the raw trimmed text without a history row. Returning
                // false for other actions, or for empty text, leaves them to the default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    String query = etAddress.getText().toString().trim();
                    if (!query.equals("")) {
                        Intent intent = new Intent();
                        intent.putExtra("EXTRA_ADDRESS", query);
                        setResult(RESULT_OK, intent);
                        finish();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Declared after onCreate. Java field order does not matter, and the field is assigned in
     * onCreate before any listener uses it.
     */
    private ImageView imgIcon;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the screen without setting a result. Other items go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }
}
