/*
 * Shows a fixed list of ten seas using the same RichestCountriesAdapter and Richest model as the
 * richest-countries screen, filling only name, region and image address. onCreate installs the
 * toolbar with an up arrow, tints the link icon, makes the link row open the source article, then
 * builds the list and binds it to a vertical RecyclerView. This screen has no ad view, so it needs
 * no pause, resume or destroy callbacks.
 */
package info.obmeza.dev.worldmap.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import info.obmeza.dev.worldmap.R;
import info.obmeza.dev.worldmap.adapters.RichestCountriesAdapter;
import info.obmeza.dev.worldmap.models.Richest;

import java.util.ArrayList;

public class SeasActivity extends AppCompatActivity {
    private Toolbar mToolbar;
    private RecyclerView recyclerView;
    private RichestCountriesAdapter adapter;
    private ImageView imgLink;
    private LinearLayout llLink;
    private ArrayList<Richest> richests;

    /**
     * Creates the array first and fills every slot with a new Richest, so the setter calls below
     * never hit a null slot. The array is then added to an ArrayList in index order, so index 0 is
     * shown first.
     */
    public ArrayList<Richest> getListRichests(){
        ArrayList<Richest> arr = new ArrayList<>();
        // The size of 10 must equal the highest index set below plus one: setting index 10 would
        // throw ArrayIndexOutOfBoundsException, and a slot left unset would still be added to the
        // list with no name.
        Richest[] largests_countrys = new Richest[10];
        for(int i=0;i<largests_countrys.length;i++){
            largests_countrys[i] = new Richest();
        }
        largests_countrys[0].setName("Philipine Sea");
        largests_countrys[0].setRegion("");
        largests_countrys[0].setImageLink("http://www.factofun.com/wp-content/uploads/2013/12/philipine-sea-180x120.jpg");
        largests_countrys[1].setName("Coral Sea");
        largests_countrys[1].setRegion("");
        largests_countrys[1].setImageLink("http://www.factofun.com/wp-content/uploads/2013/12/coral-sea-180x120.jpg");
        largests_countrys[2].setName("Arabian Sea");
        largests_countrys[2].setRegion("");
        largests_countrys[2].setImageLink("http://www.factofun.com/wp-content/uploads/2013/12/arabian-sea-533x400.jpg");
        largests_countrys[3].setName("South China Sea");
        largests_countrys[3].setRegion("");
        largests_countrys[3].setImageLink("http://www.factofun.com/wp-content/uploads/2013/12/south-china-sea-600x391.jpg");
        largests_countrys[4].setName("Weddell Sea");
        largests_countrys[4].setRegion("");
        largests_countrys[4].setImageLink("http://www.factofun.com/wp-content/uploads/2013/12/meddell-sea-180x120.jpg");
        largests_countrys[5].setName("Carribean Sea");
        largests_countrys[5].setRegion("");
        largests_countrys[5].setImageLink("http://www.factofun.com/wp-content/uploads/2013/12/carribean-sea-180x120.jpg");
        largests_countrys[6].setName("Mediterranean Sea");
        largests_countrys[6].setRegion("");
        largests_countrys[6].setImageLink("http://www.factofun.com/wp-content/uploads/2013/12/mediterranean-sea-180x120.jpg");
        largests_countrys[7].setName("Tasman Sea");
        largests_countrys[7].setRegion("");
        largests_countrys[7].setImageLink("http://www.factofun.com/wp-content/uploads/2013/12/tasman-sea-180x120.jpg");
        largests_countrys[8].setName("The Bering Sea");
        largests_countrys[8].setRegion("");
        largests_countrys[8].setImageLink("http://www.factofun.com/wp-content/uploads/2013/12/bering-sea-575x400.jpg");
        largests_countrys[9].setName("The Bay of Bengal");
        largests_countrys[9].setRegion("");
        largests_countrys[9].setImageLink("http://www.factofun.com/wp-content/uploads/2013/12/The-Bay-of-Bengal-589x400.jpg");
        // Adds references, not copies, in array order; only the ArrayList is returned.
        for(int i=0;i<largests_countrys.length;i++){
            arr.add(largests_countrys[i]);
        }
        return arr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must provide the same toolbar, img_link, ll_link and recycler_list ids as
        // the other screen, since the same lookups follow and a missing id leads to a null view.
        setContentView(R.layout.activity_largest_beaches);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        // Shows the up arrow; its tap is handled in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        imgLink = (ImageView)findViewById(R.id.img_link);
        imgLink.setColorFilter(ContextCompat.getColor(this,R.color.colorPrimary));
        llLink = (LinearLayout)findViewById(R.id.ll_link);
        llLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The system picks an app for the address; startActivity throws
                // ActivityNotFoundException if none can handle it.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("http://www.factofun.com/top-10-largest-seas-in-the-world/"));
                startActivity(i);
            }
        });
        // Built before the adapter so all ten items are present when it is attached.
        richests = getListRichests();
        recyclerView = (RecyclerView)findViewById(R.id.recycler_list);
        // The list never changes after setup, so RecyclerView can skip re-measuring itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RichestCountriesAdapter(this,richests);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            // Closes this screen on up, and the base class still handles the item and supplies the
            // return value.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
