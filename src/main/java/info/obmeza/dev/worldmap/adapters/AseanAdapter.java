/*
 * Turns a list of Asean records into RecyclerView rows inflated from row_asean. onCreateViewHolder
 * inflates a row, and AseanViewHolder caches its four text views and flag image. onBindViewHolder
 * fills them from one record. The flag is decoded from assets under images/ each time a row is
 * bound.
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
import info.obmeza.dev.worldmap.models.Asean;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class AseanAdapter extends RecyclerView.Adapter<AseanAdapter.AseanViewHolder> {
    private Context context;
    private ArrayList<Asean> lstAsean;

    public AseanAdapter(Context context, ArrayList<Asean> lstAsean) {
        this.context = context;
        this.lstAsean = lstAsean;
    }
    /**
     * Opens strName relative to the assets root, decodes it into a Bitmap, and closes the stream
     * afterwards. If the open fails, the error is printed and a null stream is passed to the
     * decoder. The close is skipped when the stream is null.
     */
    private Bitmap getBitmapFromAsset(String strName){
        AssetManager assetManager = context.getAssets();
        InputStream inputStream = null;
        try {
            inputStream = assetManager.open(strName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        try {
            if (inputStream != null) inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public int getItemCount() {
        // The row count equals the list size, so the list given to the constructor must be
        // non-null.
        return lstAsean.size();
    }

    @Override
    public void onBindViewHolder(AseanViewHolder holder, int position) {
        // RecyclerView binds only positions below getItemCount(), so this index is always valid.
        Asean asean = lstAsean.get(position);
        holder.tvName.setText(asean.getName());
        holder.tvCapital.setText(asean.getCapital());
        holder.tvDate.setText(asean.getDate());
        holder.tvRegion.setText(asean.getRegion());
        // A flag value such as x.png is loaded from the asset path images/x.png.
        holder.imgFlag.setImageBitmap(getBitmapFromAsset("images/"+asean.getFlag()));
    }

    @Override
    public AseanAdapter.AseanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_asean, parent, false);
        return new AseanAdapter.AseanViewHolder(itemView);
    }

    static class AseanViewHolder extends RecyclerView.ViewHolder{
        private TextView tvName, tvCapital, tvDate, tvRegion;
        private ImageView imgFlag;
        public AseanViewHolder(View v) {
            super(v);
            tvName = (TextView) v.findViewById(R.id.tv_country);
            tvCapital = (TextView) v.findViewById(R.id.tv_capital);
            tvDate = (TextView) v.findViewById(R.id.tv_date);
            tvRegion = (TextView) v.findViewById(R.id.tv_region);
            imgFlag = (ImageView) v.findViewById(R.id.img_flag);
        }
    }
}
