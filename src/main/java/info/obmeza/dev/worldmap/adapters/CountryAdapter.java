/*
 * Shows a list of countries in a RecyclerView and narrows it by name as the user types. The
 * constructor keeps the caller's list as the live data the rows are drawn from, and also takes a
 * snapshot copy of it. filter rebuilds the live list from that snapshot and tells the RecyclerView
 * to redraw. onCreateViewHolder inflates a row and onBindViewHolder fills it from the live entry
 * at that position, using the two bundled fonts loaded once in the constructor.
 */
package info.obmeza.dev.worldmap.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import info.obmeza.dev.worldmap.R;
import info.obmeza.dev.worldmap.activities.DetailsCountryActivity;
import info.obmeza.dev.worldmap.models.Country;

import java.util.ArrayList;
import java.util.Locale;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.MyViewHolder> implements View.OnClickListener {

    private Context context;
    /**
     * The list the rows are drawn from. It is the caller's own list object, not a copy, so filter
     * changes what the caller holds too.
     */
    private ArrayList<Country> countries;
    private Typeface typeface;
    private Typeface typefaceBold;
    /**
     * Snapshot of every country given at construction. filter searches this list and never the
     * live one, so a narrowed search can be widened again.
     */
    private ArrayList<Country> arraylist;


    public CountryAdapter(Context context, ArrayList<Country> country){
        this.countries = country;
        this.context = context;
        // Both fonts are loaded once here and reused for every row, rather than being read from
        // the assets on each bind.
        typeface = Typeface.createFromAsset(context.getAssets(),"fonts/Roboto-Regular.ttf");
        typefaceBold = Typeface.createFromAsset(context.getAssets(),"fonts/Roboto-Bold.ttf");
        arraylist = new ArrayList<>();
        arraylist.addAll(countries);
    }

    /**
     * Matching is a case-insensitive substring test in the default locale: "Ger" becomes "ger" and
     * keeps Germany, Algeria and Niger. An empty string restores the whole snapshot, and a null
     * one throws on toLowerCase.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        countries.clear();
        if (charText.length() == 0) {
            countries.addAll(arraylist);
        } else {
            for (Country wp : arraylist) {
                if (wp.getName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    countries.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    @Override
    public void onBindViewHolder(CountryAdapter.MyViewHolder holder, int position) {
         // The position indexes the live list, so after filter it refers to the filtered order,
         // not the snapshot's.
         Country country = countries.get(position);
        // format data
        holder.tvCountry.setText(country.getName().trim());
        holder.tvCurrency.setText("Currency: " + country.getCurrencyCode().trim());
        holder.tvCapital.setText("Capital: " + country.getCapital());
        // The phone code is shown after a fixed plus sign, so a stored code of 44 reads "Calling
        // Code: +44".
        holder.tvCode.setText("Calling Code: +" + country.getPhoneCode());

        // set Typeface
        holder.tvCountry.setTypeface(typefaceBold);
        holder.tvCurrency.setTypeface(typeface);
        holder.tvCapital.setTypeface(typeface);
        holder.tvCurrency.setTypeface(typeface);
        holder.tvCode.setTypeface(typeface);


    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(context, DetailsCountryActivity.class);
        context.startActivity(intent);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgFlag;
        private TextView tvCountry;
        private TextView tvCurrency;
        private TextView tvCapital;
        private TextView tvCode;
        private TextView tvZoneTime;

        public MyViewHolder(View itemView) {
            super(itemView);

            tvCountry = (TextView) itemView.findViewById(R.id.tv_country);
            tvCapital = (TextView) itemView.findViewById(R.id.tv_capital);
            tvCode = (TextView) itemView.findViewById(R.id.tv_code);
            tvCurrency = (TextView) itemView.findViewById(R.id.tv_currency);
            imgFlag = (ImageView) itemView.findViewById(R.id.img_flag);

        }
    }

    @Override
    public CountryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the row's layout params are taken from it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_single_flag, parent, false);
        CountryAdapter.MyViewHolder viewHolder = new CountryAdapter.MyViewHolder(itemView);
        return viewHolder;
    }
}
