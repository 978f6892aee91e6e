/*
 * Shows a summary of a directions response that arrives as JSON text, and collects its steps for a
 * follow-on screen. onCreate parses the extras and walks routes, then legs, then steps. For each
 * leg it writes the start and end address, distance, duration and travel mode into the text views,
 * and it appends every step to one shared list. The steps button later hands that list to
 * GoStepDetailActivity, and the toolbar's up arrow closes the screen through
 * onOptionsItemSelected.
 */
package info.obmeza.dev.worldmap.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import info.obmeza.dev.worldmap.R;
import info.obmeza.dev.worldmap.models.Leg;
import info.obmeza.dev.worldmap.models.Step;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailMyLocationActivity extends AppCompatActivity {

    private TextView tvStartAddress, tvEndAddress, tvDistance, tvDuration, tvTravelMode;
    private Button btnGoStep;
    /**
     * Replaced for every leg, so after parsing it holds the last leg read; it only carries parsed
     * values to the views.
     */
    private Leg leg;
    /**
     * Mode of the most recently read step, reset to empty when a step has none; it is shown after
     * each leg's steps.
     */
    private String travelMode = "";
    private Toolbar mToolbar;
    /**
     * Caller-supplied end address. It stays empty unless the JSON extra parsed, because it is read
     * in the same try, after the parse.
     */
    private String endAdress = "";
    /**
     * Steps of every leg of every route, in reading order, flattened into one list that the button
     * passes on.
     */
    private ArrayList<Step> steps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_current_location_activity);

        tvStartAddress = (TextView) findViewById(R.id.tv_start_address);
        tvEndAddress = (TextView) findViewById(R.id.tv_end_address);
        tvDistance = (TextView) findViewById(R.id.tv_distance);
        tvDuration = (TextView) findViewById(R.id.tv_duration);
        tvTravelMode = (TextView) findViewById(R.id.tv_travel_mode);
        btnGoStep = (Button) findViewById(R.id.btn_go_steps);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // The up arrow's tap reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle extras = getIntent().getExtras();
        steps = new ArrayList<>();
        // Stays null when there are no extras or the string fails to parse; the null check below
        // then skips all parsing, so the views keep their layout text.
        JSONObject json = null;
        if (extras != null) {
            String jsonString = extras.getString("KEY_OBJECT");
            try {
                json = new JSONObject(jsonString);
                endAdress = extras.getString("END_ADDRESS");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // One try covers the whole walk: a JSONException at any depth stops it and keeps the steps
        // added and the texts set up to that point.
        try {
            if (json != null && json.has("routes")) {
                JSONArray routesArr = json.getJSONArray("routes");
                for (int i = 0; i < routesArr.length(); i++) {
                    JSONObject obRoutes = routesArr.getJSONObject(i);
                    if (obRoutes.has("legs")) {
                        JSONArray legArr = obRoutes.getJSONArray("legs");
                        for (int j1 = 0; j1 < legArr.length(); j1++) {
                            JSONObject obj = legArr.getJSONObject(j1);
                            // Each leg repeats the setText calls, so the views end up showing the
                            // last leg that has each key. For example, one route with legs of 3
                            // and 4 steps shows the second leg's distance and duration and yields
                            // 7 steps.
                            leg = new Leg();
                            if (obj.has("start_address")) {
                                String start_address = obj.getString("start_address");
                                leg.setStart_address(start_address);
                                tvStartAddress.setText(leg.getStart_address());
                            }
                            if (obj.has("end_address")) {
                                // A nonempty caller address wins over the JSON one; in that case
                                // the leg's end address is left unset.
                                if (!endAdress.equals("")) {
                                    tvEndAddress.setText(endAdress);
                                } else {
                                    leg.setEnd_address(obj.getString("end_address"));
                                    tvEndAddress.setText(leg.getEnd_address());
                                }
                            }
                            if (obj.has("distance")) {
                                JSONObject objDis = obj.getJSONObject("distance");
                                // Only the readable "text" member of distance is kept. getString
                                // throws if it is absent, and that ends the whole parse.
                                leg.setDistance(objDis.getString("text"));
                                tvDistance.setText(leg.getDistance());
                            }

                            if (obj.has("duration")) {
                                JSONObject objDur = obj.getJSONObject("duration");
                                leg.setDuration(objDur.getString("text"));
                                tvDuration.setText(leg.getDuration());
                            }
                            if (obj.has("steps")) {
                                JSONArray stepArr = obj.getJSONArray("steps");
                                for (int k = 0; k < stepArr.length(); k++) {
                                    // Each missing field except travel_mode is stored as an empty
                                    // string; travel_mode is only set on the Step when present.
                                    Step st = new Step();
                                    JSONObject obStep = stepArr.getJSONObject(k);
                                    if (obStep.has("html_instructions")) {
                                        String simple_instruction = obStep.getString("html_instructions");
                                        st.setHtml_instructions(simple_instruction);
                                    } else {
                                        st.setHtml_instructions("");
                                    }
                                    //Travel mode
                                    if (obStep.has("travel_mode")) {
                                        st.setTravel_mode(obStep.getString("travel_mode"));
                                        travelMode = obStep.getString("travel_mode");
                                    } else {
                                        travelMode = "";
                                    }
                                    if (obStep.has("duration")) {
                                        JSONObject objDurationStep = obStep.getJSONObject("duration");
                                        String durationStep = objDurationStep.getString("text");
                                        st.setDuration(durationStep);
                                    }else {
                                        st.setDuration("");
                                    }
                                    if (obStep.has("distance")) {
                                        JSONObject objDisStep = obStep.getJSONObject("distance");
                                        String distanceStep = objDisStep.getString("text");
                                        st.setDistance(distanceStep);
                                    }else{
                                        st.setDistance("");
                                    }
                                    if (obStep.has("maneuver")) {
                                        st.setManeuver(obStep.getString("maneuver"));
                                    }else{
                                        st.setManeuver("");
                                    }
                                    // The list is never cleared between legs or routes, so steps
                                    // accumulate across all of them.
                                    steps.add(st);
                                }
                            }
                            // Empty means the last step had no mode, or no step was read yet, and
                            // the view keeps whatever it showed before.
                            if (!travelMode.equals(""))
                                tvTravelMode.setText(travelMode);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        btnGoStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing when no step was parsed.
                if (steps != null && steps.size()>0) {
                    Intent i = new Intent(DetailMyLocationActivity.this, GoStepDetailActivity.class);
                    Bundle b = new Bundle();
                    // The list goes as a Serializable extra under "STEPS", the key the next screen
                    // must read.
                    b.putSerializable("STEPS", steps);
                    i.putExtras(b);
                    startActivity(i);
                }
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this activity; every other item is left to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
