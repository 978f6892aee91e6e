/*
 * Displays a scrollable list of ten landmarks, each with a name, a description and an image URL
 * string, built in memory and rendered by RichestCountriesAdapter. onCreate first sets up the
 * toolbar with an up arrow. It then tints the link icon and makes the link row open a web page.
 * Last, it builds the list with getListRichests and attaches it through a vertical
 * LinearLayoutManager. The list is built once per onCreate and is not changed afterwards. Pressing
 * the up arrow closes the screen through onOptionsItemSelected.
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

public class WondersActivity extends AppCompatActivity {
    /**
     * Holds the list returned by getListRichests, which onCreate passes to the adapter. Nothing
     * modifies it after setup.
     */
    private ArrayList<Richest> richests;
    private RecyclerView recyclerView;
    private RichestCountriesAdapter adapter;
    private Toolbar mToolbar;
    private ImageView imgLink;
    private LinearLayout llLink;

    /**
     * Builds the screen's fixed content. It creates ten Richest objects, fills each through its
     * setters, and adds them in a fixed order, so the Great Wall is at index 0 and the Roman Baths
     * at index 9. It reads and writes no fields, so it can run before any view exists. Each call
     * returns a new list.
     */
    public ArrayList<Richest> getListRichests() {
        ArrayList<Richest> list = new ArrayList<>();
        // All ten objects are created up front and filled below. Each one must also be added to
        // the list at the end, or it never appears.
        Richest richest1 = new Richest();
        Richest richest2 = new Richest();
        Richest richest3 = new Richest();
        Richest richest4 = new Richest();
        Richest richest5 = new Richest();
        Richest richest6 = new Richest();
        Richest richest7 = new Richest();
        Richest richest8 = new Richest();
        Richest richest9 = new Richest();
        Richest richest10 = new Richest();

        // Every entry is filled the same way: name, region, description text joined with string
        // concatenation, then image URL.
        richest1.setName("The Great Wall of China");
        richest1.setRegion("");
        richest1.setContent("Considered one of the New Seven Wonders of the world, " +
                "the Great Wall of China was constructed 7th century BC. It is a series of fortification built " +
                "to protect the Chinese states and empires against the raids and invasions of the various nomadic groups of the Eurasian Steppe.");
        richest1.setImageLink("https://www.wonderslist.com/wp-content/uploads/2012/09/Great-Wall-of-China-334x250.jpg");

        richest2.setName("Petra");
        richest2.setRegion("");
        // Some descriptions embed literal newlines, including a blank line between paragraphs.
        richest2.setContent("It is an archeological city of Jorden that is famous for its rock-cut architecture and water conduit system. Another name for Petra is the Rose City due to the color of the stone out of which it is carved. Established during 312 BCE as the capital city of the Arab Nabataeans, it is a symbol of Jordan. It lies on the slope of Jebel al-Madhbah in a basin among the mountains which form the eastern flank of Arabah (Wadi Araba), the large valley running from the Dead Sea to the Gulf of Aqaba.\n" +
                "\n" +
                "Petra was named amongst the New 7 Wonders of the World in 2007. It is Jordan’s most-visited tourist attraction and one of the “Places to See Before You Die”.");
        richest2.setImageLink("https://www.wonderslist.com/wp-content/uploads/2012/09/General-view-of-Petra-340x215.jpg");

        richest3.setName("Cristo Redentor Statue");
        richest3.setRegion("");
        richest3.setContent("It is largest Art Deco statue in the world and the 5th largest statue of Jesus in the world. " +
                "A symbol of Christianity across the world, the statue has also become a cultural icon of both Rio de Janeiro and Brazil, " +
                "and is listed as one of the New Seven Wonders of the World. It is made of reinforced concrete and soapstone, " +
                "and was constructed between 1922 and 1931.");
        richest3.setImageLink("https://www.wonderslist.com/wp-content/uploads/2012/09/A-view-of-the-statue-as-seen-from-a-helicopte-306x250.jpg");

        richest4.setName("Taj Mahal of Agra");
        richest4.setRegion("");
        richest4.setContent("It was constructed by famous Mughal ruler Shah Jahan in memory of his beloved wife Mumtaz Mahal. " +
                "The Taj Mahal is regarded as the best example of Mughal architecture and is widely recognized as “the jewel of Muslim art in India”." +
                " It is one of the world’s most celebrated structures and a symbol of India’s rich history. The Taj Mahal attracts more than 3 million visitors a year. " +
                "In 2007 it was declared one of the top 10 Wonders of the World." +
                " See also; 10 Interesting Facts About Taj Mahal.");
        richest4.setImageLink("https://www.wonderslist.com/wp-content/uploads/2012/09/Taj-Mehal-of-Agra-333x250.jpg");

        richest5.setName("Machu Picchu");
        richest5.setRegion("");
        richest5.setContent("Machu Picchu is the pre Columbian, Inca empire site that is located almost 8,000 feet above the sea level." +
                " The site is located on a mountain ridge above the valley of Urubamba in Peru. The city is also called the “lost city of Incas”." +
                " Machu Picchu was built around 1450, at the height of the Inca Empire. It was abandoned just over 100 years later, in 1572," +
                " as a belated result of the Spanish Conquest.\n\nMachu Picchu was declared UNESCO World Heritage Site in 1983. In 2007, it was voted" +
                " one of the New Seven Wonders of the World in a worldwide Internet poll. See also; 10 Most Iconic Places to Photograph in the World.");
        richest5.setImageLink("https://www.wonderslist.com/wp-content/uploads/2013/01/Machu-Picchu.jpg");

        richest6.setName("Hagia Sophia");
        richest6.setRegion("");
        richest6.setContent("he masterpiece of construction, Hagia Sophia is a former Christian patriarchal basilica (church), later an imperial mosque, and now a museum in Istanbul, Turkey. Hagia Sophia is currently the second-most visited museum in Turkey, attracting almost 3.3 million visitors annually.\n" +
                "\n" +
                "From its initial conversion until the construction of the nearby Sultan Ahmed Mosque (Blue Mosque of Istanbul) in 1616, it was the principal mosque of Istanbul. The Hagia Sophia served as inspiration for many other Ottoman mosques, such as the Blue Mosque, the Şehzade Mosque, the Süleymaniye Mosque, the Rüstem Pasha Mosque and the Kılıç Ali Paşa Mosque");
        richest6.setImageLink("https://www.wonderslist.com/wp-content/uploads/2012/09/A-view-of-Ayasofya-%C4%B0stanbul-333x250.jpg");

        richest7.setName("Chichen Itza");
        richest7.setRegion("");
        richest7.setContent("Chichen was founded by the Maya civilization in 400 AD and it is located in " +
                "the north central, north of Yucatan Peninsula now called Mexico. Chichen has a history that is 1500 years old and is located 75 miles from Merida. " +
                "It is said to have been the main regional point for different ceremonies. During the earlier days & time, it was governed by priests. " +
                "Chichen means “At the mouth of the well of Itza”. The word Chi stands for ‘mouth’, Chen for ‘well’ and Itza for ‘the Itza tribe’." +
                " The main belief is that people were thrown from the top as a sacrifice to make their god happy and the ones who could survive were the ones who were believed to be seers.");
        richest7.setImageLink("https://www.wonderslist.com/wp-content/uploads/2013/01/Chichen-Itza.jpg");

        richest8.setName("Colosseum");
        richest8.setRegion("");
        richest8.setContent("The Colosseum, or the Coliseum, originally the Flavian Amphitheatre is an elliptical amphitheatre " +
                "in the centre of the city of Rome, Italy. This is one of the greatest architecture ever built in the history of Rome. " +
                "The Colosseum was originally known as the Flavian Amphitheatre and is the largest amphitheater to have ever been built in the Roman Empire. " +
                "It is a circular structure that occupies a site east of the Roman Forum. This Amphitheater was built to organize gladiator contests," +
                " dramas and games like hunting animals, constructing mock sea battle and the public could also view it in the open, and cheer their favorites. " +
                "See also; 10 Eye-Popping Gorgeous Roman Theatres.");
        richest8.setImageLink("http://www.wonderslist.com/wp-content/uploads/2013/01/Colosseum-of-Rome.jpg");

        richest9.setName("Leaning Tower of Pisa");
        richest9.setRegion("");
        richest9.setContent("This tower is constructed first in Pisa a city of Italy in August 14, 1173." +
                "It is know due to its inclinations towards right side. Till now it is stable and nothing happened to it instead of its tilt.");
        richest9.setImageLink("https://www.wonderslist.com/wp-content/uploads/2013/01/Tower-of-Pisa-Italy.jpg");

        richest10.setName("Roman Baths");
        richest10.setRegion("");
        richest10.setContent("The famous Roman Baths complex is a site of historical interest in Somerset. " +
                "The house is a well-preserved Roman site for public bathing. It’s a reconstruction of the previously destroyed baths. " +
                "It was destroyed in the 6th century, reconstruction of the baths occurred over time with the last additions being done in the late 1800s.\n" +
                "\n" +
                "The Baths are a major tourist attraction and, receive more than one million visitors a year. " +
                "It was featured on the 2005 TV program Seven Natural Wonders as one of the wonders of the West Country. Visitors can see the Baths and Museum but cannot enter the water.");
        richest10.setImageLink("http://www.wonderslist.com/wp-content/uploads/2012/09/roman-baths-340x191.jpg");

        // The order of these add calls sets each entry's index in the returned list. Reordering
        // the calls reorders the list.
        list.add(richest1);
        list.add(richest2);
        list.add(richest3);
        list.add(richest4);
        list.add(richest5);
        list.add(richest6);
        list.add(richest7);
        list.add(richest8);
        list.add(richest9);
        list.add(richest10);
        return list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass must initialise the activity before any views are inflated or looked up.
        super.onCreate(savedInstanceState);
        // This layout must contain the toolbar, img_link, ll_link and recycler_list ids. If any is
        // missing, findViewById returns null and the calls that follow throw NullPointerException.
        setContentView(R.layout.activity_largest_beaches);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar must become the support action bar before the up arrow is enabled below.
        // Otherwise getSupportActionBar would not refer to this toolbar.
        setSupportActionBar(mToolbar);

        // Pressing this up arrow arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        imgLink = (ImageView) findViewById(R.id.img_link);
        // ContextCompat resolves the colour the same way on every API level, and the icon is
        // tinted with it.
        imgLink.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary));

        llLink = (LinearLayout) findViewById(R.id.ll_link);
        // The listener sits on the whole row, so a tap anywhere on it opens the page, not only a
        // tap on the icon.
        llLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With ACTION_VIEW and an http Uri, the system picks an app that can show the
                // page, such as a browser. If no app can handle it, startActivity throws
                // ActivityNotFoundException.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://www.wonderslist.com/top-10-wonders-of-the-world/"));
                startActivity(intent);
            }
        });
        // The list is built before the adapter is created, so the adapter receives the full
        // content when it is constructed.
        richests = getListRichests();
        recyclerView = (RecyclerView) findViewById(R.id.recycler_list);
        // setHasFixedSize(true) lets RecyclerView skip re-measuring itself when adapter content
        // changes. That fits here because the list never changes after setup.
        recyclerView.setHasFixedSize(true);
        // This lays the rows out in a single vertical column, one row per list entry, in index
        // order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new RichestCountriesAdapter(this, richests);
        // The adapter is attached after the layout manager is set, so the first layout pass has
        // both.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in onCreate reports this system id.
        if (id == android.R.id.home) {
            // finish closes this activity and returns to whatever screen is below it on the back
            // stack.
            finish();
        }
        // The superclass handler still runs for every item, including home. Its result is what
        // gets returned.
        return super.onOptionsItemSelected(item);
    }
}
