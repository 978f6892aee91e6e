/*
 * Shows a fixed list of ten deserts in a RecyclerView, each with a name, region, descriptive text
 * and image address, plus a row that opens a source web page. getListRichests builds all the data
 * in code as Richest objects, with no database or network read, and onCreate passes the resulting
 * list to RichestCountriesAdapter. onCreate also installs the toolbar with an Up arrow, which
 * onOptionsItemSelected handles by finishing the activity.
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

public class DesertActivity extends AppCompatActivity {

    /**
     * Holds the list returned by getListRichests, on which the adapter is built.
     */
    private ArrayList<Richest> richests;
    private RecyclerView recyclerView;
    private Toolbar mToolbar;
    private RichestCountriesAdapter adapter;
    private LinearLayout llLink;
    private ImageView imgLink;

    /**
     * Builds the ten entries in a fixed-size array and then copies them into a new ArrayList in
     * index order, so entry 0 becomes the first element of the list. Each call creates fresh
     * objects, and nothing is kept between calls.
     */
    public ArrayList<Richest> getListRichests() {
        ArrayList<Richest> richestCountries = new ArrayList<>();
        // The array length fixes the count at ten. Adding an eleventh entry needs this size
        // raised, or writing to index 10 throws ArrayIndexOutOfBoundsException.
        Richest[] richests = new Richest[10];
        // A new array holds only nulls, so every slot has to be filled here before the setters
        // below run. Otherwise the first setName throws NullPointerException.
        for (int i = 0; i < richests.length; i++) {
            richests[i] = new Richest();
        }
        // Entry 0 is the only one given a non-empty region, and its several countries go into one
        // comma-separated string rather than a list.
        richests[0].setName("Sahara Desert");
        richests[0].setRegion("Egypt, Tunisia, Algeria, Sudan, Morocco and several others.");
        // The content is one string built from many pieces. The \n marks a paragraph break inside
        // it, and each piece carries its own leading or trailing space because + joins pieces with
        // no separator.
        richests[0].setContent("This is the world’s largest desert and " +
                "could very well be termed as the most impressive desert in " +
                "the world as well. Only one single country cannot be allocated with the desert, but" +
                " it includes the countries of Egypt, Tunisia, Algeria, Sudan, Morocco and several" +
                " others.\n" +
                "There is indeed here, miles and miles of sand with very " +
                "little rainfall and slight plantation and creatures; however the Sahara "
                + "desert is definitely an icon for the African continent and a brilliant " +
                "natural phenomenon no matter how inhospitable that it might seem.");
        // The image is kept only as an address string and this class never loads it, so a wrong
        // address goes unnoticed here.
        richests[0]
                .setImageLink("http://i2.wp.com/besttoppers.com/wp-content/uploads/2011/09/image221-Copy.jpg?resize=300%2C199");

        richests[1].setName("Arabian Desert");
        // Entries 1 to 9 all set an empty region explicitly rather than leaving the field at its
        // Richest default.
        richests[1].setRegion("");
        richests[1].setContent("Arabian Desert, arid region, eastern Egypt, " +
                "lying between the Mediterranean Sea on the north, the Red Sea" +
                " and the Gulf of Suez on the east, the Nubian Desert (along latitude" +
                " 22° N) on the south, and the Nile River on the west." +
                " The western edge of the desert is demarcated by cliffs " +
                "that rise steeply from the Nile Valley. To " +
                "the east the terrain, mostly a rugged plateau, slopes upward " +
                "to a range of jagged volcanic mountains bordering the Red Sea." +
                " Elevations in the range, which descends abruptly to the sea, exceed " +
                "2135 m (7000 ft). Aridity makes human habitation difficult, " +
                "but a few small agricultural villages subsist in little basins in " +
                "the plateau and mountains. Deposits of turquoise, phosphate rock, " +
                "nitrates, petroleum, salt, and building stone are here, but are of " +
                "limited economic significance.\n" +
                "The name Arabian Desert is also applied popularly to the Rub’ al Khali" +
                " (Empty Quarter), also called the Great Sandy Desert, of the Arabian" +
                " Peninsula, one of the hottest and most sparsely inhabited sand dune" +
                " deserts of the world.");
        richests[1]
                .setImageLink("http://i2.wp.com/besttoppers.com/wp-content/uploads/2011/09/Arabian-Desert.jpg?resize=287%2C215");

        // Each entry makes the same four setter calls. The copy loop at the end adds every slot
        // whether or not all four fields were set.
        richests[2].setName("Gobi Desert");
        richests[2].setRegion("");
        richests[2].setContent("This desert is located in Mongolia and stands " +
                "for one of the most incredible sights in the world. The desert " +
                "is also often called “The Flaming Cliffs”. This term originates " +
                "from the fact that the desert is covered in sand dunes with the " +
                "existence of a lot of orange high rocks and cliffs.\n" +
                "So the cliffs and rocks with their flaming orange color " +
                "appear to be on fire as compared to the vast expanse of sand " +
                "dunes in the rest of the landscape. The sight therefore is definitely" +
                " worth a visit.");
        richests[2]
                .setImageLink("http://i0.wp.com/besttoppers.com/wp-content/uploads/2011/09/image219-Copy.jpg?resize=300%2C200");

        richests[3].setName("Kalahari Desert");
        richests[3].setRegion("");
        richests[3].setContent("The Kalahari Desert is again one of the most" +
                " fascinating destinations in the world and is located in Botswana. " +
                "Many might not even call it a true desert in the way that most deserts" +
                " are described. The Kalahari experiences lots of rainfall but what makes" +
                " it a desert is that the rainfall is sporadic and it never settles on the " +
                "surface making vegetation and the survival of the tribes of the Kalahari and" +
                " animals a grave challenge.\n" +
                "The beauty of the golden sand and sand dunes are utterly beautiful and make it" +
                " one of the most splendid deserts in the world.");
        richests[3]
                .setImageLink("http://i0.wp.com/besttoppers.com/wp-content/uploads/2011/09/image218-Copy.jpg?resize=300%2C199");

        richests[4].setName("Patagonia Desert");
        richests[4].setRegion("");
        richests[4].setContent("This desert is located in Argentina and is " +
                "also among the list of some of the largest deserts in the world" +
                " though it is the largest desert in South America. The desert is" +
                " actually a cold desert but a visit would betray to you the ancient" +
                " mystique about the desert with lots of caves and ancient man made " +
                "paintings inside them.\n" +
                "As expected the desert is vast with brownish red earth and the foxes that" +
                " one encounters in the desert make a travel to the desert rather fascinating. " +
                "Another feature that would strike one in this desert is that it is indeed quite" +
                " windy here!");
        richests[4]
                .setImageLink("http://i0.wp.com/besttoppers.com/wp-content/uploads/2011/09/image197-Copy.jpg?resize=250%2C200");

        richests[5].setName("Great Victoria Desert");
        richests[5].setRegion("");
        // Entry 5 is a single paragraph with no \n, as are entries 8 and 9. All the other entries
        // have two paragraphs.
        richests[5].setContent("A vast, sparsely populated region covered by " +
                "dunefields and gibber plains, the Great Victoria Desert receives " +
                "little rain and experiences extreme temperatures. A highly desert-adapted " +
                "fauna lives here and the area is known for its lizard diversity. Climate " +
                "and isolation render pastoralism and agriculture inviable, so the region " +
                "has suffered few direct effects of European settlement. The presence of a weapons " +
                "testing range and nuclear weapons test sites has further isolated the region and " +
                "means that this is one of the least populated areas of Australia.");
        richests[5]
                .setImageLink("http://i1.wp.com/besttoppers.com/wp-content/uploads/2011/09/Great-Victoria-Desert.jpg?resize=300%2C202");

        richests[6].setName("Great Basin Desert");
        richests[6].setRegion("");
        // Entry 6 puts its whole expression inside the call's parentheses starting on the next
        // line. Only the layout differs from the other entries, and the result is the same kind of
        // joined string.
        richests[6].setContent(
                "Great Basin is a cold desert bioregion represented by a small section in " +
                        "the NE corner of Kern County. Pinyon/Juniper and sagebrush scrub are habitats " +
                        "within this bioregion. Great Basin comprises the southern Great Basin in " +
                        "the Basin and Range geomorphic province. Great Basin Desert is widely " +
                        "separated by short mountain ranges in desert plains. Isolation is the key" +
                        " as the region contains many isolated mountains, plateaus, alluvial fans, " +
                        "playas, basins and dunes.\n" +
                        "Typically Great Basin Desert experiences a long, cold winter and a " +
                        "significant proportion of its precipitation falls as snow. This " +
                        "desert is one of the several communities comprising Merriam’s Upper Sonoran Life Zone.");
        richests[6]
                .setImageLink("http://i0.wp.com/besttoppers.com/wp-content/uploads/2011/09/image215-Copy.jpg?resize=300%2C199");

        richests[7].setName("Chihuahua Desert");
        richests[7].setRegion("");
        // Entry 7 holds the longest text. Non-ASCII characters such as the dash and ñ sit directly
        // in the literals, so the source file's encoding has to be kept when it is edited or
        // built.
        richests[7].setContent("The Chihuahuan Desert is the easternmost, southernmost," +
                " and largest North American desert. Most of it is located in the " +
                "states of Chihuahua and Coahuila in Mexico, but fingers of the " +
                "Chihuahuan reach up into western Arizona, southern New Mexico, " +
                "and Texas, and down to the states of Zacatecas, and San Luis Potosi" +
                " in Mexico. This desert is quite large – about 175,000 square miles – " +
                "making it bigger than the entire state of California.\n" +
                "The Chihuahuan is usually called a rain shadow desert. That is because" +
                " two massive mountain ranges, the Sierra Madre Occidental on the west " +
                "and the Sierra Madre Oriental on the east, border the Mexican portion" +
                " of the Chihuahuan. These mountains block most of the moisture from the " +
                "Gulf of Mexico and the Pacific Ocean from reaching the land, and are the " +
                "main reason that this desert developed. One important characteristic of " +
                "the Chihuahuan Desert is the many small mountain ranges which run through it," +
                " including the Franklins in Texas, and the San Andres and Doña Anas in New Mexico." +
                " Between these mountains are valleys of lower elevation. In fact, the elevation" +
                " changes in the Chihuahuan from about 1970 feet to about 5500 feet above sea level." +
                " There are also river valleys, formed by the Rio Grande and the Pecos rivers, " +
                "creating large riparian areas within the desert. The presence of these river valleys" +
                " and the changes in elevation produce a variety of habitats in the Chihuahuan that " +
                "are not present in many other deserts. This means that diverse plants and animals" +
                " can live within its boundaries. For example, in Big Bend in Texas where the " +
                "elevation is low, there are many lizards which could not survive the cool winters " +
                "of the desert mountains. And although fish are usually not thought of as desert dwellers, " +
                "there are many in the Chihuahuan’s aquatic habitats.");
        richests[7]
                .setImageLink("http://i1.wp.com/besttoppers.com/wp-content/uploads/2011/09/Chihuahua-Desert-Copy.jpg?resize=166%2C200");

        richests[8].setName("Great Sandy Desert");
        richests[8].setRegion("");
        // Figures such as the area in km2 and square miles are plain text inside the string and
        // are never parsed.
        richests[8].setContent("The Great Sandy Desert is a 360,000 km2" +
                " (140,000 sq mi) expanse in northwestern Australia." +
                " Roughly the same size as Japan, it forms part of a larger " +
                "desert area known as the Western Desert. The vast region" +
                " of Western Australia is sparsely populated, without significant " +
                "settlements. The Great Sandy Desert is a flat area between the " +
                "rocky ranges of the Pilbara and the Kimberley. To the southeast " +
                "is the Gibson Desert and to the east is the Tanami Desert. " +
                "The Rudall River National Park and Lake Dora are located in" +
                " the southwest while Lake Mackay is located in the southeast.");
        richests[8]
                .setImageLink("http://i0.wp.com/besttoppers.com/wp-content/uploads/2011/09/image213-Copy.jpg?resize=236%2C200");

        richests[9].setName("Kara-Kum Desert");
        richests[9].setRegion("");
        // The pieces R and epublic are joined with no space, giving one word. A split inside a
        // word must not add spaces at either edge.
        richests[9].setContent("The sparsely populated Karakum Desert " +
                "occupies about 80 to 90% of the total area of the R" +
                "epublic of Turkmenistan. Not surprisingly sandstorms and dust storms " +
                "are very common in the country. The karakum possesses  large reserves of " +
                " oil, natural gas, and the third largest deposits of " +
                "sulphur in the world. Compared to other deserts it has" +
                " limited but adequate rainfall for ephemeral vegetation" +
                " growth, a factor that allows for nomadic pastoralism." +
                " Moreover, ample irrigation water, allowing even  the growing" +
                " of Cotton, is provided by the Murghab and Hari rivers flowing " +
                "into the desert, as well as by the soviet constructed Karakum " +
                "Canal,  the largest irrigation canal in the world which connects" +
                " the Amu Darya River with the Caspian sea. Seepage from the " +
                "Karakum canal has led to the creation of numerous lakes and " +
                "ponds along its course, a source of natural beauty but also " +
                "increasing salinization due to rising  groundwater levels.");
        richests[9]
                .setImageLink("http://i0.wp.com/besttoppers.com/wp-content/uploads/2011/09/image212-Copy.jpg?resize=300%2C200");
        // Copying element by element yields a growable ArrayList of exactly the ten entries, as
        // the ArrayList return type requires.
        for (int i = 0; i < richests.length; i++) {
            richestCountries.add(richests[i]);
        }
        return richestCountries;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the toolbar, img_link, ll_link and recycler_list ids.
        // findViewById returns null for a missing one, and the next call on it throws.
        setContentView(R.layout.activity_largest_beaches);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // This works because setSupportActionBar on the line above made the toolbar the action bar
        // that getSupportActionBar returns.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        imgLink = (ImageView) findViewById(R.id.img_link);
        // Tints the link icon with the primary color. ContextCompat.getColor resolves the color
        // the same way on old and new API levels.
        imgLink.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary));

        llLink = (LinearLayout) findViewById(R.id.ll_link);
        llLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW with a web address lets the system choose an app to open it. If no
                // installed app can handle it, startActivity throws ActivityNotFoundException.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("http://besttoppers.com/top-10-deserts-in-the-world/"));
                startActivity(i);
            }
        });

        // The list is built before the adapter is created, so the adapter starts with all ten
        // entries.
        richests = getListRichests();
        recyclerView = (RecyclerView) findViewById(R.id.recycler_list);
        // Declares that item changes do not resize the RecyclerView, which lets it skip
        // re-measuring. The ten items are never changed after this point.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RichestCountriesAdapter(this, richests);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's Up arrow arrives as android.R.id.home and finishes this activity. The
        // superclass result is still returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
