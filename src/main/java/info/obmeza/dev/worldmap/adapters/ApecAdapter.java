/*
 * Turns a list of Apec records into RecyclerView rows inflated from row_apec. onCreateViewHolder
 * inflates a row, and ApecViewHolder looks up its five text views and flag image once per row.
 * onBindViewHolder then copies one record's fields into those views. Flag images are read from the
 * app's assets under images/ and decoded again on every bind.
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
import info.obmeza.dev.worldmap.models.Apec;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ApecAdapter extends RecyclerView.Adapter<ApecAdapter.ApecViewHolder>{
    private ArrayList<Apec> apecs;
    private Context context;

    public ApecAdapter (Context context, ArrayList<Apec> apecs){
        this.apecs = apecs;
        this.context = context;
    }

    /**
     * Opens strName relative to the assets root, decodes the stream into a Bitmap, then closes the
     * stream. If the open fails, the stack trace is printed and the decoder receives a null
     * stream. In that case the close step is skipped.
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
        // The row count is the list size, so the list passed to the constructor must not be null.
        return apecs.size();
    }

    @Override
    public void onBindViewHolder(ApecViewHolder holder, int position) {
        // RecyclerView only binds positions from 0 to getItemCount() - 1, so this get stays in
        // range.
        Apec apec = apecs.get(position);
        holder.tvCountryName.setText(apec.getCountryName());
        holder.tvNameUsed.setText(apec.getUsedName());
        holder.tvGPP.setText(apec.getGpp());
        holder.tvRegion.setText(apec.getRegion());
        holder.tvDate.setText(apec.getDate());
        // A flag value such as x.png becomes the asset path images/x.png.
        holder.imgFlag.setImageBitmap(getBitmapFromAsset("images/"+apec.getFlag()));
    }

    @Override
    public ApecAdapter.ApecViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_apec, parent, false);
        return new ApecAdapter.ApecViewHolder(itemView);
    }

    static class ApecViewHolder extends RecyclerView.ViewHolder{
        private TextView tvCountryName, tvNameUsed, tvRegion, tvDate, tvGPP;
        private ImageView imgFlag;
        public ApecViewHolder(View v) {
            super(v);
            tvCountryName = (TextView) v.findViewById(R.id.tv_country);
            tvNameUsed = (TextView) v.findViewById(R.id.tv_name_used);
            tvRegion = (TextView) v.findViewById(R.id.tv_region);
            tvDate = (TextView) v.findViewById(R.id.tv_date);
            tvGPP = (TextView) v.findViewById(R.id.tv_gpp);
            imgFlag = (ImageView) v.findViewById(R.id.img_flag);
        }
    }
}
