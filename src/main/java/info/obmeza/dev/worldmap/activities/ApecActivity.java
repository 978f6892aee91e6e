/*
 * Shows a scrolling list of member economies, each with a joining date, a figure stored as
 * formatted text, a flag file name and a region, and offers a dialog that lists one leader per
 * member. Both data sets are built in memory from fixed entries each time they are requested, with
 * nothing loaded from storage or the network. onCreate sets the layout and toolbar, then calls
 * initView, which looks up the views, attaches the click handlers and binds the member list to its
 * adapter. The leader data is built only when the bottom text is tapped, and each tap makes a
 * fresh dialog and adapter.
 */
package info.obmeza.dev.worldmap.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import info.obmeza.dev.worldmap.R;
import info.obmeza.dev.worldmap.adapters.ApecAdapter;
import info.obmeza.dev.worldmap.adapters.LeaderAdapter;
import info.obmeza.dev.worldmap.customviews.DividerItemDecoration;
import info.obmeza.dev.worldmap.models.Apec;
import info.obmeza.dev.worldmap.models.Leader;

import java.util.ArrayList;

public class ApecActivity extends AppCompatActivity {

    /**
     * Main vertical list. The dialog's click handler declares a local of the same name, which
     * shadows this field inside that handler.
     */
    private RecyclerView recyclerView;

    /**
     * Filled from getLstApecs in initView and handed to the adapter. Inside getLstApecs, a local
     * array of the same name shadows this field.
     */
    private ArrayList<Apec> apecs;

    private ApecAdapter apecAdapter;

    private ImageView imgLink;

    /**
     * Set in onCreate and installed as the support action bar. It must be installed before
     * getSupportActionBar is called, or that call returns null.
     */
    private Toolbar mToolbar;

    private TextView tvLeader;

    /**
     * Builds 21 leader entries in alphabetical order of country and returns them as a new list,
     * with new objects on every call. Its order differs from getLstApecs, which runs by joining
     * date, and the country names do not always match ("Republic of Korea" here against "South
     * Korea" there). The flag file name is the one field whose values form the same set of 21 in
     * both lists.
     */
    private ArrayList<Leader> getLeaders() {
        ArrayList<Leader> list = new ArrayList<>();
        // The array length fixes the entry count. It must equal the highest index set below plus
        // one: index 21 would throw ArrayIndexOutOfBoundsException, and an unset slot would keep
        // an entry with no data.
        Leader[] leaders = new Leader[21];
        // Each slot is constructed before any setter runs. A new object array holds only nulls, so
        // calling a setter on an unfilled slot would throw NullPointerException.
        for (int i = 0; i < leaders.length; i++) {
            leaders[i] = new Leader();
        }
        leaders[0].setCountryName("Australia");
        // Only a portrait of the named leader is set; where none is held, it stays null.
        leaders[0].setImgLeader(null);
        // Flags are held as file-name strings, not as resource ids.
        leaders[0].setFlag("flag_australia.png");
        leaders[0].setNameLeader("Prime Minister Malcolm Turnbull");
        leaders[1].setCountryName("Brunei");
        // Six of the 21 entries (Brunei, Indonesia, Malaysia, Philippines, Singapore, Thailand)
        // carry a full image address as a string; the others keep null.
        leaders[1].setImgLeader("https://upload.wikimedia.org/wikipedia/commons/e/e1/Hassanal_Bolkiah_2013.jpg");
        leaders[1].setFlag("flag_brunei.png");
        leaders[1].setNameLeader("Sultan Hassanal Bolkiah");
        leaders[2].setCountryName("Canada");
        leaders[2].setImgLeader(null);
        leaders[2].setFlag("flag_canada.png");
        leaders[2].setNameLeader("Prime Minister Justin Trudeau");
        leaders[3].setCountryName("Chile");
        leaders[3].setImgLeader(null);
        leaders[3].setFlag("flag_chile.png");
        leaders[3].setNameLeader("President Michelle Bachelet");
        leaders[4].setCountryName("People's Republic of China");
        leaders[4].setImgLeader(null);
        leaders[4].setFlag("flag_china.png");
        leaders[4].setNameLeader("President Xi Jinping");
        leaders[5].setCountryName("Chinese Taipei(Republic of China)");
        leaders[5].setImgLeader(null);
        leaders[5].setFlag("flag_republic_china.png");
        leaders[5].setNameLeader("Representative James Soong");
        leaders[6].setCountryName("Hong Kong, China");
        leaders[6].setImgLeader(null);
        leaders[6].setFlag("flag_hong_kong.png");
        leaders[6].setNameLeader("Chief Executive CY Leung");
        leaders[7].setCountryName("Indonesia");
        leaders[7].setImgLeader("https://upload.wikimedia.org/wikipedia/commons/thumb/1/1c/Joko_Widodo_2014_official_portrait.jpg/93px-Joko_Widodo_2014_official_portrait.jpg");
        leaders[7].setFlag("flag_indonesia.png");
        leaders[7].setNameLeader("President Joko Widodo");
        leaders[8].setCountryName("Japan");
        leaders[8].setImgLeader(null);
        leaders[8].setFlag("flag_japan.png");
        leaders[8].setNameLeader("Prime Minister Shinzō Abe");
        leaders[9].setCountryName("Republic of Korea");
        leaders[9].setImgLeader(null);
        leaders[9].setFlag("flag_south_korea.png");
        leaders[9].setNameLeader("Acting President Hwang Kyo-ahn");
        leaders[10].setCountryName("Malaysia");
        leaders[10].setImgLeader("https://upload.wikimedia.org/wikipedia/commons/thumb/a/a7/Najib_Razak_2008-08-21.jpg/132px-Najib_Razak_2008-08-21.jpg");
        leaders[10].setFlag("flag_malaysia.png");
        leaders[10].setNameLeader("Prime Minister Najib Razak");
        leaders[11].setCountryName("Mexico");
        leaders[11].setImgLeader(null);
        leaders[11].setFlag("flag_mexico.png");
        leaders[11].setNameLeader("President Enrique Peña Nieto");
        leaders[12].setCountryName("New Zealand");
        leaders[12].setImgLeader(null);
        leaders[12].setFlag("flag_new_zealand.png");
        leaders[12].setNameLeader("Prime Minister Bill English");
        leaders[13].setCountryName("Papua New Guinea");
        leaders[13].setImgLeader(null);
        leaders[13].setFlag("flag_papua_new_guinea.png");
        leaders[13].setNameLeader("Prime Minister Peter O'Neill");
        leaders[14].setCountryName("Peru");
        leaders[14].setImgLeader(null);
        leaders[14].setFlag("flag_peru.png");
        leaders[14].setNameLeader("President Pedro Pablo Kuczynski");
        leaders[15].setCountryName("Philippines");
        leaders[15].setImgLeader("https://upload.wikimedia.org/wikipedia/commons/thumb/3/37/Rodrigo_Duterte_and_Laotian_President_Bounnhang_Vorachith_%28cropped%29.jpg/134px-Rodrigo_Duterte_and_Laotian_President_Bounnhang_Vorachith_%28cropped%29.jpg");
        leaders[15].setFlag("flag_philippines.png");
        leaders[15].setNameLeader("President Rodrigo Roa Duterte");
        leaders[16].setCountryName("Russia");
        leaders[16].setImgLeader(null);
        leaders[16].setFlag("flag_russia.png");
        leaders[16].setNameLeader("President Vladimir Putin");
        leaders[17].setCountryName("Singapore");
        leaders[17].setImgLeader("https://upload.wikimedia.org/wikipedia/commons/thumb/e/e3/Lee_Hsien-Loong_-_World_Economic_Forum_Annual_Meeting_2012_cropped.jpg/119px-Lee_Hsien-Loong_-_World_Economic_Forum_Annual_Meeting_2012_cropped.jpg");
        leaders[17].setFlag("flag_singapore.png");
        leaders[17].setNameLeader("Prime Minister Lee Hsien Loong");
        leaders[18].setCountryName("Thailand");
        leaders[18].setImgLeader("https://upload.wikimedia.org/wikipedia/commons/thumb/6/69/General_Prayut_Chan-o-cha_%28cropped%29.jpg/145px-General_Prayut_Chan-o-cha_%28cropped%29.jpg");
        leaders[18].setFlag("flag_thailand.png");
        leaders[18].setNameLeader("Prime Minister Prayuth Chan-ocha");
        leaders[19].setCountryName("United States");
        leaders[19].setImgLeader(null);
        leaders[19].setFlag("flag_united_states.png");
        leaders[19].setNameLeader("President Donald Trump");
        leaders[20].setCountryName("Vietnam");
        leaders[20].setImgLeader(null);
        leaders[20].setFlag("flag_vietnam.png");
        leaders[20].setNameLeader("President Trần Đại Quang");

        // Copies the array into the list in index order, so the dialog receives the entries in the
        // order set above.
        for (Leader l : leaders) {
            list.add(l);
        }
        return list;
    }

    /**
     * Builds 21 member entries grouped by joining date, alphabetical within the first group only,
     * and returns them as a new list. Each call creates new objects, so edits made to one result
     * are not seen in the next.
     */
    public ArrayList<Apec> getLstApecs() {
        ArrayList<Apec> list = new ArrayList<>();
        // This local array shadows the field of the same name; the field is assigned only from the
        // returned list in initView.
        Apec[] apecs = new Apec[21];
        for (int i = 0; i < apecs.length; i++) {
            apecs[i] = new Apec();
        }
        apecs[0].setCountryName("Australia");
        apecs[0].setUsedName("Australia");
        // The joining date is kept as display text, and nothing here parses it.
        apecs[0].setDate("November 1989");
        // The figure is stored as text with thousands separators, so text order differs from
        // numeric order. For example, "454,346" sorts after "1,099,771" because '4' is greater
        // than '1', although it is the smaller number. Remove the commas and parse the value
        // before any numeric comparison.
        apecs[0].setGpp("1,099,771");
        apecs[0].setFlag("flag_australia.png");
        // Region labels are not in one case ("Oceania", "America", "ASIA"), so grouping or
        // filtering by region has to allow for the mixed spelling.
        apecs[0].setRegion("Oceania");

        apecs[1].setCountryName("Brunei");
        apecs[1].setUsedName("Brunei Darussalam");
        apecs[1].setDate("November 1989");
        apecs[1].setGpp("32,958");
        apecs[1].setFlag("flag_brunei.png");
        apecs[1].setRegion("ASIA");

        apecs[2].setCountryName("Canada");
        apecs[2].setUsedName("Canada");
        apecs[2].setDate("November 1989");
        apecs[2].setGpp("1,595,975");
        apecs[2].setFlag("flag_canada.png");
        apecs[2].setRegion("America");

        apecs[3].setCountryName("Indonesia");
        apecs[3].setUsedName("Indonesia");
        apecs[3].setDate("November 1989");
        apecs[3].setGpp("2,685,893");
        apecs[3].setFlag("flag_indonesia.png");
        apecs[3].setRegion("ASIA");

        apecs[4].setCountryName("Japan");
        apecs[4].setUsedName("Japan");
        apecs[4].setDate("November 1989");
        apecs[4].setGpp("4,767,157");
        apecs[4].setFlag("flag_japan.png");
        apecs[4].setRegion("ASIA");

        apecs[5].setCountryName("South Korea");
        apecs[5].setUsedName("Republic of Korea");
        apecs[5].setDate("November 1989");
        apecs[5].setGpp("1,783,950");
        apecs[5].setFlag("flag_south_korea.png");
        apecs[5].setRegion("ASIA");

        apecs[6].setCountryName("Malaysia");
        apecs[6].setUsedName("Malaysia");
        apecs[6].setDate("November 1989");
        apecs[6].setGpp("769,448");
        apecs[6].setFlag("flag_malaysia.png");
        apecs[6].setRegion("ASIA");

        apecs[7].setCountryName("New Zealand");
        apecs[7].setUsedName("New Zealand");
        apecs[7].setDate("November 1989");
        apecs[7].setGpp("160,801");
        apecs[7].setFlag("flag_new_zealand.png");
        apecs[7].setRegion("Oceania");

        apecs[8].setCountryName("Philippines");
        apecs[8].setUsedName("The Philippines");
        apecs[8].setDate("November 1989");
        apecs[8].setGpp("857,457");
        apecs[8].setFlag("flag_philippines.png");
        apecs[8].setRegion("ASIA");

        apecs[9].setCountryName("Singapore");
        apecs[9].setUsedName("Singapore");
        apecs[9].setDate("November 1989");
        apecs[9].setGpp("454,346");
        apecs[9].setFlag("flag_singapore.png");
        apecs[9].setRegion("ASIA");

        apecs[10].setCountryName("Thailand");
        apecs[10].setUsedName("Thailand");
        apecs[10].setDate("November 1989");
        apecs[10].setGpp("1,069,569");
        apecs[10].setFlag("flag_thailand.png");
        apecs[10].setRegion("ASIA");

        apecs[11].setCountryName("United States");
        apecs[11].setUsedName("The United States");
        apecs[11].setDate("November 1989");
        apecs[11].setGpp("17,348,075");
        apecs[11].setFlag("flag_united_states.png");
        apecs[11].setRegion("America");

        apecs[12].setCountryName("Republic of China");
        apecs[12].setUsedName("Chinese Taipei");
        apecs[12].setDate("November 1991");
        apecs[12].setGpp("1,078,792");
        apecs[12].setFlag("flag_republic_china.png");
        apecs[12].setRegion("ASIA");

        apecs[13].setCountryName("Hong Kong");
        apecs[13].setUsedName("Hong Kong, China");
        apecs[13].setDate("November 1991");
        apecs[13].setGpp("400,362");
        apecs[13].setFlag("flag_hong_kong.png");
        apecs[13].setRegion("ASIA");

        apecs[14].setCountryName("People's Republic of China");
        apecs[14].setUsedName("People's Republic of China");
        apecs[14].setDate("November 1991");
        apecs[14].setGpp("18,088,054");
        apecs[14].setFlag("flag_china.png");
        apecs[14].setRegion("ASIA");

        apecs[15].setCountryName("Mexico");
        apecs[15].setUsedName("Mexico");
        apecs[15].setDate("November 1993");
        apecs[15].setGpp("2,148,884");
        apecs[15].setFlag("flag_mexico.png");
        apecs[15].setRegion("America");

        apecs[16].setCountryName("Papua New Guinea");
        apecs[16].setUsedName("Papua New Guinea");
        apecs[16].setDate("November 1993");
        apecs[16].setGpp("18,595");
        apecs[16].setFlag("flag_papua_new_guinea.png");
        apecs[16].setRegion("Oceania");

        apecs[17].setCountryName("Chile");
        apecs[17].setUsedName("Chile");
        apecs[17].setDate("November 1994");
        apecs[17].setGpp("410,853");
        apecs[17].setFlag("flag_chile.png");
        apecs[17].setRegion("America");

        apecs[18].setCountryName("Peru");
        apecs[18].setUsedName("Peru");
        apecs[18].setDate("November 1998");
        apecs[18].setGpp("372,694");
        apecs[18].setFlag("flag_peru.png");
        apecs[18].setRegion("America");

        apecs[19].setCountryName("Russia");
        apecs[19].setUsedName("Russia");
        apecs[19].setDate("November 1998");
        apecs[19].setGpp("3,576,841");
        apecs[19].setFlag("flag_russia.png");
        // This entry holds two regions in one string joined by " | ", so an exact match against
        // "ASIA" would miss it.
        apecs[19].setRegion("ASIA | EUROPE");

        apecs[20].setCountryName("Vietnam");
        apecs[20].setUsedName("Viet Nam");
        apecs[20].setDate("November 1998");
        apecs[20].setGpp("512,582");
        apecs[20].setFlag("flag_vietnam.png");
        apecs[20].setRegion("ASIA");

        // Copies the array into the list in index order, which is the order the adapter receives.
        for (Apec a : apecs) {
            list.add(a);
        }
        return list;
    }

    /**
     * Must run after setContentView, because each findViewById here searches that layout. Without
     * it the lookups return null and the setOnClickListener calls throw. It wires the link image,
     * then the leader dialog, then the member list.
     */
    public void initView() {

        imgLink = (ImageView) findViewById(R.id.img_link);
        imgLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the address in whichever app handles ACTION_VIEW for web links. If no such
                // app is installed, startActivity throws ActivityNotFoundException.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://en.wikipedia.org/wiki/Asia-Pacific_Economic_Cooperation"));
                startActivity(intent);
            }
        });

        tvLeader = (TextView) findViewById(R.id.tv_bottom);
        tvLeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is rebuilt on every tap, so the leader data, adapter and inflated
                // view are new each time, and nothing is kept between openings.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(ApecActivity.this);
                // Passing a null parent is needed because the view's real parent is the dialog,
                // which does not exist yet. As a result, layout parameters on the root of the
                // layout file are ignored.
                View subView = ApecActivity.this.getLayoutInflater().inflate(R.layout.dialog_leader_asean, null);

                ArrayList<Leader> leaders = getLeaders();
                LeaderAdapter leaderAdapter = new LeaderAdapter(getApplicationContext(), leaders);
                // This list lives inside the inflated dialog view and shadows the activity's field
                // of the same name; the member list is left untouched.
                RecyclerView recyclerView = (RecyclerView) subView.findViewById(R.id.recycler_dialog);

                TextView tvSubTitle = (TextView) subView.findViewById(R.id.tv_subtitle);
                tvSubTitle.setText("Current leaders of APEC" + " In the year 2017");

                recyclerView.setHasFixedSize(true);
                // Two columns, so the 21 leaders fill eleven rows, and the last row holds a single
                // entry.
                recyclerView.setLayoutManager(new GridLayoutManager(ApecActivity.this.getApplicationContext(), 2));
                recyclerView.setAdapter(leaderAdapter);

                alertDialog.setTitle("Current leaders of APEC");
                alertDialog.setView(subView);
                // A null listener still closes the dialog, because AlertDialog buttons dismiss it
                // after a click.
                alertDialog.setNegativeButton("Close", null);
                alertDialog.create().show();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        apecs = getLstApecs();
        apecAdapter = new ApecAdapter(ApecActivity.this, apecs);

        // One entry per row, with a vertical divider decoration between rows. setHasFixedSize
        // tells RecyclerView that adapter content does not change the list's own size. That holds
        // here because the list is built once and never modified in this class.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(apecAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apec);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // Must come before getSupportActionBar, which returns null until an action bar is set;
        // swapping these lines would throw NullPointerException.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Called last so the layout and toolbar exist before any views are looked up.
        initView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is what the up arrow enabled in onCreate sends. finish closes this screen
        // and returns to the previous one on the back stack.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, including ones not handled here, so each selection is
        // reported as consumed.
        return true;
    }
}
