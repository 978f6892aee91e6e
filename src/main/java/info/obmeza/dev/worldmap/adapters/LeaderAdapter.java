/*
 * Shows leaders as rows with the country name, the leader name and a flag bitmap read from the
 * app's images asset folder. Each row's icon view is hidden. The list is kept as passed in and
 * read directly by getItemCount and onBindViewHolder. The view holder is static because it uses
 * nothing from the adapter. The asset loader, by contrast, needs the stored context.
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
import info.obmeza.dev.worldmap.models.Leader;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class LeaderAdapter extends RecyclerView.Adapter<LeaderAdapter.LeaderViewHolder>{

    private ArrayList<Leader> leaders;
    private Context context;

    public LeaderAdapter(Context context , ArrayList<Leader> leaders) {
        this.context = context;
        this.leaders = leaders;
    }

    @Override
    public int getItemCount() {
        return leaders.size();
    }

    /**
     * Opens the named asset, decodes it and closes the stream. If opening fails, the error is
     * printed and decoding still runs with a null stream.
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

    @Override
    public void onBindViewHolder(LeaderViewHolder holder, int position) {
        Leader leader = leaders.get(position);
        holder.tvCountryName.setText(leader.getCountryName());
        holder.tvLeaderName.setText(leader.getNameLeader());
        // The icon is hidden on every bind, so leader rows show only the flag image.
        holder.imgIcon.setVisibility(View.GONE);
        // The flag is decoded from assets each time a row is bound. No bitmap is cached between
        // binds.
        holder.imgFlag.setImageBitmap(getBitmapFromAsset("images/" + leader.getFlag()));
    }

    @Override
    public LeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.
                from(parent.getContext()).inflate(R.layout.row_dialog_leader_asean, parent,false);
        return new LeaderViewHolder(view);
    }

    /**
     * The holder is static and touches no adapter fields, so it holds no reference to the adapter.
     */
    static class LeaderViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgFlag;
        private ImageView imgIcon;
        private TextView  tvLeaderName;
        private TextView  tvCountryName;
        public LeaderViewHolder(View itemView) {
            super(itemView);
            tvCountryName = (TextView) itemView.findViewById(R.id.tv_country);
            tvLeaderName = (TextView) itemView.findViewById(R.id.tv_name);
            imgIcon = (ImageView) itemView.findViewById(R.id.img_icon);
            imgFlag = (ImageView) itemView.findViewById(R.id.img_flag);
        }
    }
}
