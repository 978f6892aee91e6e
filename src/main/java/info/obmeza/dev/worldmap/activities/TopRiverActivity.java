/*
 * Lists rivers read from the local database in a vertical RecyclerView under a bold header label,
 * with a link row that opens an external web page. onCreate loads two font files and then calls
 * initView. initView must run after that step, because it puts the bold font on the header. It
 * then wires the toolbar, link row and list, and fills the list from DatabaseAdapter.getRivers
 * through a RiverAdapter. The up arrow in the toolbar finishes the activity.
 */
package info.obmeza.dev.worldmap.activities;

import android.content.Intent;
import android.graphics.Typeface;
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
import android.widget.TextView;

import info.obmeza.dev.worldmap.R;
import info.obmeza.dev.worldmap.adapters.DatabaseAdapter;
import info.obmeza.dev.worldmap.adapters.RiverAdapter;
import info.obmeza.dev.worldmap.models.River;

import java.util.ArrayList;

public class TopRiverActivity extends AppCompatActivity {

    /**
     * Opened with an ACTION_VIEW intent when the link row is tapped.
     */
    private static final String URL_LINK = "http://www.mapsofworld.com/world-top-ten/world-map-longest-rivers.html";
    private RecyclerView recyclerRiver;
    private ArrayList<River> rivers;
    private RiverAdapter adapter;
    private DatabaseAdapter dbAdapter;
    private Typeface typefaceBold, typefaceRegular;
    private ImageView imgLink;
    private TextView tvTop;
    private Toolbar mToolbar;
    private LinearLayout llLink;

    public void initView(){
        mToolbar= (Toolbar) findViewById(R.id.toolbar);
        // Setting the support action bar here is what lets getSupportActionBar below return the
        // toolbar and show the up arrow.
        setSupportActionBar(mToolbar);
        imgLink= (ImageView) findViewById(R.id.img_link);
        llLink= (LinearLayout) findViewById(R.id.ll_link);
        imgLink.setColorFilter(ContextCompat.getColor(this,R.color.colorPrimary));
        // The listener is on the row, so a tap on either the icon or its text opens the page.
        llLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(URL_LINK));
                startActivity(intent);
            }
        });
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerRiver = (RecyclerView) findViewById(R.id.recycler_rivers);
        // This empty list is replaced two lines later by the list returned from the database,
        // which is the one the adapter gets.
        rivers=new ArrayList<>();
        // The RecyclerView keeps its size when items change, so it can skip a full relayout.
        recyclerRiver.setHasFixedSize(true);
        recyclerRiver.setLayoutManager(new LinearLayoutManager(this));
        dbAdapter=new DatabaseAdapter(this);
        rivers= dbAdapter.getRivers();
        adapter=new RiverAdapter(this,rivers);
        tvTop= (TextView) findViewById(R.id.tv_top);
        // Only the header gets the bold font; typefaceRegular is loaded in onCreate but not
        // applied anywhere in this class.
        tvTop.setTypeface(typefaceBold);
        recyclerRiver.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_river);
        // Both fonts are read from the app's assets before initView, which reads typefaceBold.
        typefaceBold= Typeface.createFromAsset(getAssets(),"fonts/Roboto-Bold.ttf");
        typefaceRegular =Typeface.createFromAsset(getAssets(),"fonts/Roboto-Regular.ttf");
        initView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity; any other item is left to the superclass.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
