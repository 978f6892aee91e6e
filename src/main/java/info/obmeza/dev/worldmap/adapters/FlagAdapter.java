/*
 * Shows countries in a RecyclerView, one row each with a flag image read from the app's assets,
 * the country name, capital, calling code and a region label worked out from a numeric code. The
 * constructor copies the list it is given and keeps that copy as the unfiltered source. filter
 * rebuilds the shown list, which is the caller's own list object, from that copy. getItemCount and
 * onBindViewHolder both read the shown list. filter only changes the list contents, so rows
 * refresh when the adapter is next notified of a data change.
 */
package info.obmeza.dev.worldmap.adapters;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import info.obmeza.dev.worldmap.R;
import info.obmeza.dev.worldmap.models.Country;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

public class FlagAdapter extends RecyclerView.Adapter<FlagAdapter.MyViewHolder>{
    private Context context;
    /**
     * This is the same list object the caller passed in, so the clear and add calls in filter
     * change the caller's list too.
     */
    private ArrayList<Country> flags;
    /**
     * Holds every country as it was at construction. filter always searches this copy, so text
     * that narrows the list can later widen it again.
     */
    private ArrayList<Country> arrayList;

    public FlagAdapter(Context context, ArrayList<Country> flags) {
        this.context = context;
        this.flags = flags;
        arrayList = new ArrayList<>();
        arrayList.addAll(flags);
    }

    /**
     * Looks up the five row views once for each inflated row, so binding does not search the view
     * tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        private ImageView imgCountry;
        private TextView  tvCountryName;
        private TextView  tvCapital;
        private TextView  tvRegon;
        private TextView  tvCallingCode;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgCountry = (ImageView) itemView.findViewById(R.id.img_flag);
            tvCountryName = (TextView) itemView.findViewById(R.id.tv_country);
            tvCapital = (TextView) itemView.findViewById(R.id.tv_capital);
            tvRegon = (TextView) itemView.findViewById(R.id.tv_regon);
            tvCallingCode = (TextView) itemView.findViewById(R.id.tv_calling_code);
        }
    }

    /**
     * Opens the named asset, decodes it into a Bitmap and then closes the stream. If opening
     * fails, the error is printed and decoding still runs with a null stream. The stream is closed
     * after decoding whether or not a bitmap was produced.
     */
    private Bitmap getBitmapFromAsset(String strName)
    {
        AssetManager assetManager = context.getAssets();
        InputStream istr = null;
        try {
            istr = assetManager.open(strName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeStream(istr);
        try {
            if (istr != null) istr.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    /**
     * Matching is a case-insensitive substring test under the default locale: "an" keeps both
     * "Canada" and "Japan". Empty text restores the whole copy. Matches keep the order they have
     * in the copy.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        // The list must be cleared before adding, so that it holds only the current matches.
        flags.clear();
        if (charText.length() == 0) {
            flags.addAll(arrayList);
        }
        else
        {
            for (Country country : arrayList) {
                if (country.getName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    flags.add(country);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return flags.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Country country = flags.get(position);
        // Flag names are taken relative to the assets "images/" folder, so a flag value "vn.png"
        // loads "images/vn.png".
        Bitmap bitmap = getBitmapFromAsset("images/" + country.getFlag());
        holder.imgCountry.setImageBitmap(bitmap);
        holder.tvCountryName.setText(country.getName());
        holder.tvCapital.setText("Capital:" + country.getCapital());
        holder.tvCallingCode.setText("+" + country.getPhoneCode());
        // The label starts empty, so codes outside 1 to 5 show a blank region. The code string is
        // trimmed before parsing, so " 2 " gives 2 and shows Europe. A code that is not a number
        // throws NumberFormatException.
        String strTypeCountry = "";
        // Region code of the country
        int TypeCountry = Integer.parseInt(country.getTypeCountry().trim());
        switch (TypeCountry){
            case 1:
                strTypeCountry = "Asia";
                break;
            case 2:
                strTypeCountry = "Europe";
                break;
            case 3:
                strTypeCountry = "America";
                break;
            case 4:
                strTypeCountry = "Africa";
                break;
            case 5:
                strTypeCountry = "Oceania";
                break;
        }
        holder.tvRegon.setText(strTypeCountry);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the row itself while the row still uses
        // the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_flag, parent, false);
        return new MyViewHolder(view);
    }
    
}
