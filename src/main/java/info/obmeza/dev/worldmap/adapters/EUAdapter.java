/*
 * Shows a list of EU models in a RecyclerView, one row_eu row per entry, with text fields and a
 * flag image read from the app's assets. onCreateViewHolder inflates a row into an EUViewHolder,
 * and onBindViewHolder fills its views from the entry at that position, decoding images/ plus the
 * flag name through getBitmapFromAsset on every bind.
 */
package info.obmeza.dev.worldmap.adapters;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import info.obmeza.dev.worldmap.R;
import info.obmeza.dev.worldmap.models.EU;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public  class EUAdapter extends RecyclerView.Adapter<EUAdapter.EUViewHolder> {

    /**
     * Held by reference and read by position in onBindViewHolder and getItemCount; a caller that
     * changes this list must notify the adapter for rows to update.
     */
    private ArrayList<EU> lsteus;
    private Context context;

    public EUAdapter(Context context, ArrayList<EU> lsteus){
        this.context = context;
        this.lsteus = lsteus;
    }
    @Override
    public EUViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_eu,parent, false);
        return new EUViewHolder(v);
    }

    @Override
    public void onBindViewHolder(EUViewHolder holder, int position) {
        EU eu =lsteus.get(position);
        holder.tvCountryName.setText(eu.getCountryName());
        holder.tvRegion.setText(eu.getRegion());
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.N)
             Html.fromHtml(eu.getArea(), Html.FROM_HTML_MODE_LEGACY);
        else
            Html.fromHtml(eu.getArea());
        // fromHtml renders tags in the area string, such as <sup>, instead of showing them as
        // text.
        holder.tvKm.setText(Html.fromHtml(eu.getArea()));
        holder.tvPeople.setText(eu.getPopulation());
        holder.tvDate.setText(eu.getDate());
        holder.tvCapital.setText(eu.getCapital());
        // The flag value is a path under the assets' images folder, so a flag of de.png loads
        // images/de.png.
        String urlImg = "images/" + eu.getFlag();
        holder.imgFlag.setImageBitmap(getBitmapFromAsset(urlImg));
    }

    /**
     * Opens, decodes and closes the asset on each call, with no bitmap cached, so a row scrolled
     * back into view decodes its flag again. A missing asset is only logged; istr then stays null
     * and its close is skipped.
     */
    private Bitmap getBitmapFromAsset(String strName) {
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


    @Override
    public int getItemCount() {
        return lsteus.size();
    }

   /**
    * Static, so holders keep no reference to the adapter. The views are looked up once when the
    * row is inflated and reused on every bind.
    */
   static class  EUViewHolder extends RecyclerView.ViewHolder {

        private TextView tvCountryName;
        private TextView tvRegion;
        private TextView tvDate;
        private TextView tvKm;
        private TextView tvPeople;
        private TextView tvCapital;
        private ImageView imgFlag;
        public EUViewHolder(View itemView) {
           super(itemView);
            tvCountryName = (TextView) itemView.findViewById(R.id.tv_country);
            tvCapital = (TextView) itemView.findViewById(R.id.tv_capital);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            tvRegion = (TextView) itemView.findViewById(R.id.tv_region);
            tvPeople = (TextView) itemView.findViewById(R.id.tv_people);
            tvKm = (TextView) itemView.findViewById(R.id.tv_km);
            imgFlag = (ImageView) itemView.findViewById(R.id.img_flag);
       }
    }

}
