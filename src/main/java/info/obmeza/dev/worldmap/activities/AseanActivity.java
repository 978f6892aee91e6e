/*
 * Shows the ten member countries in a vertical list, plus a dialog with a two-column grid of their
 * current leaders. Both lists are built in memory from literals each time they are asked for, and
 * are then handed to their adapters. An image opens an external page in a browser. The toolbar's
 * up arrow closes the screen. onCreate must inflate the layout before initView runs, because every
 * view lookup in initView depends on it.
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
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import info.obmeza.dev.worldmap.R;
import info.obmeza.dev.worldmap.adapters.AseanAdapter;
import info.obmeza.dev.worldmap.adapters.LeaderAdapter;
import info.obmeza.dev.worldmap.customviews.DividerItemDecoration;
import info.obmeza.dev.worldmap.models.Asean;
import info.obmeza.dev.worldmap.models.Leader;

import java.util.ArrayList;

public class AseanActivity extends AppCompatActivity {
    private Toolbar mToolbar;

    /**
     * The list behind the main RecyclerView. It is built once in initView and never changes
     * afterwards.
     */
    private ArrayList<Asean> lstAsean;
    private AseanAdapter aseanAdapter;

    private RecyclerView recyclerView;

    private ImageView imgLink;

    private TextView tvLeader;

    /**
     * Builds a new ten-item list on every call. The order of the add calls sets the display order:
     * index 0 is Brunei and index 9 is Vietnam. Flags are file-name strings and dates are plain
     * day/month/year text. Nothing here parses or checks either value, so a bad string only shows
     * up where the adapter uses it.
     */
    private ArrayList<Asean> getAseans(){
        ArrayList<Asean> lst = new ArrayList<>();
        Asean asean1 = new Asean();
        Asean asean2 = new Asean();
        Asean asean3 = new Asean();
        Asean asean4 = new Asean();
        Asean asean5 = new Asean();
        Asean asean6 = new Asean();
        Asean asean7 = new Asean();
        Asean asean8 = new Asean();
        Asean asean9 = new Asean();
        Asean asean10 = new Asean();
        asean1.setName("Brunei");
        asean1.setCapital("Bandar Seri Begawan");
        asean1.setFlag("flag_brunei.png");
        asean1.setRegion("ASIA");
        asean1.setDate("07/01/1984");

        asean2.setName("Cambodia");
        asean2.setRegion("ASIA");
        asean2.setDate("30/04/1999");
        asean2.setCapital("Phnom Penh");
        asean2.setFlag("flag_cambodia.png");

        asean3.setName("Indonesia");
        asean3.setCapital("Jakarta");
        asean3.setFlag("flag_indonesia.png");
        asean3.setDate("08/08/1967");
        asean3.setRegion("ASIA");

        asean4.setName("Laos");
        asean4.setFlag("flag_laos.png");
        asean4.setCapital("Vientiane");
        asean4.setDate("23/07/1997");
        asean4.setRegion("ASIA");

        asean5.setName("Malaysia");
        asean5.setCapital("Kuala Lumpur");
        asean5.setDate("08/08/1967");
        asean5.setRegion("ASIA");
        asean5.setFlag("flag_malaysia.png");

        asean6.setName("Myanmar");
        asean6.setCapital("Naypyidaw");
        asean6.setDate("23/07/1997");
        asean6.setRegion("ASIA");
        asean6.setFlag("flag_myanmar.png");

        asean7.setName("Philippines");
        asean7.setCapital("Manila");
        asean7.setDate("08/08/1967");
        asean7.setRegion("ASIA");
        asean7.setFlag("flag_philippines.png");

        asean8.setName("Singapore");
        asean8.setCapital("Singapore");
        asean8.setDate("08/08/1967");
        asean8.setRegion("ASIA");
        asean8.setFlag("flag_singapore.png");

        asean9.setName("Thailand");
        asean9.setCapital("Bangkok");
        asean9.setDate("08/08/1967");
        asean9.setRegion("ASIA");
        asean9.setFlag("flag_thailand.png");

        asean10.setName("Vietnam");
        asean10.setCapital("Hanoi");
        asean10.setDate("28/07/1995");
        asean10.setRegion("ASIA");
        asean10.setFlag("flag_vietnam.png");

        // The list follows the order of these calls, not the numbering of the variables. Leaving
        // an entry out drops that country from the screen.
        lst.add(asean1);
        lst.add(asean2);
        lst.add(asean3);
        lst.add(asean4);
        lst.add(asean5);
        lst.add(asean6);
        lst.add(asean7);
        lst.add(asean8);
        lst.add(asean9);
        lst.add(asean10);
        return lst;

    }

    /**
     * Builds the ten leader entries that the dialog shows, in the same country order as getAseans.
     * Nothing links the two lists except matching country-name and flag strings, so a country
     * added to or renamed in one list needs the same edit here. imgLeader holds remote image
     * addresses. This method runs on every tap of the bottom text, so each dialog gets a new list.
     */
    private ArrayList<Leader> getLeaders(){
        ArrayList<Leader> lst = new ArrayList<>();
        Leader leader1 = new Leader();
        Leader leader2 = new Leader();
        Leader leader3 = new Leader();
        Leader leader4 = new Leader();
        Leader leader5 = new Leader();
        Leader leader6 = new Leader();
        Leader leader7 = new Leader();
        Leader leader8 = new Leader();
        Leader leader9 = new Leader();
        Leader leader10 = new Leader();
        leader1.setCountryName("Brunei");
        leader1.setImgLeader("https://upload.wikimedia.org/wikipedia/commons/e/e1/Hassanal_Bolkiah_2013.jpg");
        leader1.setFlag("flag_brunei.png");
        leader1.setNameLeader("Sultan Hassanal Bolkiah");

        leader2.setCountryName("Cambodia");
        leader2.setImgLeader("https://upload.wikimedia.org/wikipedia/commons/thumb/a/ac/Hun_Sen_%282016%29_cropped.jpg/177px-Hun_Sen_%282016%29_cropped.jpg");
        leader2.setFlag("flag_cambodia.png");
        leader2.setNameLeader("Prime Minister Hun Sen");

        leader3.setCountryName("Indonesia");
        leader3.setImgLeader("https://upload.wikimedia.org/wikipedia/commons/thumb/1/1c/Joko_Widodo_2014_official_portrait.jpg/93px-Joko_Widodo_2014_official_portrait.jpg");
        leader3.setFlag("flag_indonesia.png");
        leader3.setNameLeader("President Joko Widodo");

        leader4.setCountryName("Laos");
        leader4.setImgLeader("https://upload.wikimedia.org/wikipedia/commons/thumb/a/af/Bounnhang_Vorachith_2016_%28cropped%29.jpg/124px-Bounnhang_Vorachith_2016_%28cropped%29.jpg");
        leader4.setFlag("flag_laos.png");
        leader4.setNameLeader("President Bounnhang Vorachith");

        leader5.setCountryName("Malaysia");
        leader5.setImgLeader("https://upload.wikimedia.org/wikipedia/commons/thumb/a/a7/Najib_Razak_2008-08-21.jpg/132px-Najib_Razak_2008-08-21.jpg");
        leader5.setFlag("flag_malaysia.png");
        leader5.setNameLeader("Prime Minister Najib Razak");

        leader6.setCountryName("Myanmar");
        leader6.setImgLeader("https://upload.wikimedia.org/wikipedia/commons/thumb/d/da/President_Htin_Kyaw.jpg/139px-President_Htin_Kyaw.jpg");
        leader6.setFlag("flag_myanmar.png");
        leader6.setNameLeader("President of Myanmar Htin Kyaw");

        leader7.setCountryName("Philippines");
        leader7.setImgLeader("https://upload.wikimedia.org/wikipedia/commons/thumb/3/37/Rodrigo_Duterte_and_Laotian_President_Bounnhang_Vorachith_%28cropped%29.jpg/134px-Rodrigo_Duterte_and_Laotian_President_Bounnhang_Vorachith_%28cropped%29.jpg");
        leader7.setFlag("flag_philippines.png");
        leader7.setNameLeader("President Rodrigo Roa Duterte");

        leader8.setCountryName("Singapore");
        leader8.setImgLeader("https://upload.wikimedia.org/wikipedia/commons/thumb/e/e3/Lee_Hsien-Loong_-_World_Economic_Forum_Annual_Meeting_2012_cropped.jpg/119px-Lee_Hsien-Loong_-_World_Economic_Forum_Annual_Meeting_2012_cropped.jpg");
        leader8.setFlag("flag_singapore.png");
        leader8.setNameLeader("Prime Minister Lee Hsien Loong");

        leader9.setCountryName("Thailand");
        leader9.setImgLeader("https://upload.wikimedia.org/wikipedia/commons/thumb/6/69/General_Prayut_Chan-o-cha_%28cropped%29.jpg/145px-General_Prayut_Chan-o-cha_%28cropped%29.jpg");
        leader9.setFlag("flag_thailand.png");
        leader9.setNameLeader("Prime Minister Prayuth Chan-ocha");

        leader10.setCountryName("Vietnam");
        leader10.setImgLeader("https://upload.wikimedia.org/wikipedia/commons/thumb/d/d1/Nguyen_Xuan_Phuc.jpg/135px-Nguyen_Xuan_Phuc.jpg");
        leader10.setFlag("flag_vietnam.png");
        leader10.setNameLeader("Prime Minister Nguyễn Xuân Phúc");

        lst.add(leader1);
        lst.add(leader2);
        lst.add(leader3);
        lst.add(leader4);
        lst.add(leader5);
        lst.add(leader6);
        lst.add(leader7);
        lst.add(leader8);
        lst.add(leader9);
        lst.add(leader10);
        return lst;
    }

    /**
     * Wires up all the views. It has to run after setContentView, because findViewById returns
     * null for ids that are missing from the current layout, and the first dereference would then
     * throw.
     */
    private void initView(){
        imgLink = (ImageView) findViewById(R.id.img_link);
        imgLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An implicit ACTION_VIEW intent with a web URI lets any installed browser handle
                // the link. startActivity throws ActivityNotFoundException when no app can handle
                // it.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://en.wikipedia.org/wiki/Association_of_Southeast_Asian_Nations"));
                startActivity(i);
            }
        });

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // setSupportActionBar must come before getSupportActionBar. Otherwise getSupportActionBar
        // returns null and the next call throws.
        setSupportActionBar(mToolbar);
        // The up arrow reports itself as android.R.id.home, which onOptionsItemSelected handles.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        tvLeader = (TextView) findViewById(R.id.tv_bottom);

        lstAsean = getAseans();
        aseanAdapter = new AseanAdapter(this, lstAsean);
        // The list content is fixed, so the RecyclerView can skip re-measuring itself when items
        // change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(aseanAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        tvLeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The builder takes the activity rather than the application context, because a
                // dialog needs an activity window to attach to.
                final AlertDialog.Builder builder = new AlertDialog.Builder(AseanActivity.this);
                final LayoutInflater inflater = getLayoutInflater();
                // The view is inflated with a null parent. Its root therefore gets no layout
                // parameters from a container until the dialog installs it.
                View dialogView = inflater.inflate(R.layout.dialog_leader_asean, null);

                ArrayList<Leader> leaders = getLeaders();
                LeaderAdapter leaderAdapter = new LeaderAdapter(getApplicationContext(), leaders);

                RecyclerView recyclerDialog = (RecyclerView) dialogView.findViewById(R.id.recycler_dialog);
                recyclerDialog.setHasFixedSize(true);
                // Two columns, so the ten leaders fill five rows.
                recyclerDialog.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
                recyclerDialog.setAdapter(leaderAdapter);

                builder.setTitle("Current leaders of ASEAN");
                builder.setView(dialogView);
                // A null listener makes Close only dismiss the dialog.
                builder.setNegativeButton("Close", null);
                builder.create().show();
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asean);
        initView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return true;
    }
}
