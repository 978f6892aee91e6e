/*
 * Lists Country entries with a name, a capital, a coordinate line and a flag image. On every bind,
 * getBitmapFromAsset decodes the flag from the "images/" asset folder. It opens the asset, decodes
 * it and closes the stream on the calling thread. Rows are inflated with the inflater service of
 * the context passed to the constructor, not the parent's context.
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

public class RegionAdapter extends RecyclerView.Adapter<RegionAdapter.RegionViewHolder> {
    private ArrayList<Country> countries;
    private Context context;

    public RegionAdapter(Context context, ArrayList<Country> countries) {
        this.context = context;
        this.countries = countries;
    }

    /**
     * Decodes an asset path into a bitmap. An IOException on open is printed and leaves istr null,
     * so BitmapFactory receives no stream. The null check then skips close, and a failure while
     * closing is only printed.
     */
    private Bitmap getBitmapFromAsset(String imgName) {
        AssetManager assetManager = context.getAssets();
        InputStream istr = null;
        try {
            istr = assetManager.open(imgName);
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
        return countries.size();
    }

    @Override
    public void onBindViewHolder(RegionViewHolder holder, int position) {
        Country country = countries.get(position);
        holder.tvName.setText(country.getName());
        holder.tvCapital.setText(country.getCapital());
        // Joins the coordinates with no spaces: latitude 10.5 and longitude -3.2 give
        // "GPS:10.5,-3.2".
        holder.tvGps.setText("GPS:" + country.getLatitube() + "," + country.getLongtube());
        // The flag path is "images/" plus the model's flag value. Decoding is repeated for each
        // bind, including rebinds of recycled rows.
        holder.imgFlag.setImageBitmap(getBitmapFromAsset("images/" + country.getFlag()));
    }

    @Override
    public RegionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the stored adapter context rather than parent.getContext(), so
        // the row is built with that context's theme.
        LayoutInflater layoutInflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.row_region, parent, false);
        return new RegionViewHolder(view);
    }

    static class RegionViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName, tvCapital, tvGps;
        private ImageView imgFlag;

        public RegionViewHolder(View itemView) {
            super(itemView);
            // The name field is bound to the tv_country view of row_region.
            tvName = (TextView) itemView.findViewById(R.id.tv_country);
            tvCapital = (TextView) itemView.findViewById(R.id.tv_capital);
            tvGps = (TextView) itemView.findViewById(R.id.tv_gps);
            imgFlag = (ImageView) itemView.findViewById(R.id.img_flag);
        }
    }
}
