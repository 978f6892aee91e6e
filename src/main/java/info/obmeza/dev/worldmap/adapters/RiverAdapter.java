/*
 * Lists River entries with a rank, a name, a location and a length. The rank shown comes from each
 * River's own rank value, so the badge does not depend on where the entry sits in the list. Only
 * the badge colour is random; it is drawn from R.array.colors again on every bind.
 */
package info.obmeza.dev.worldmap.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import info.obmeza.dev.worldmap.R;
import info.obmeza.dev.worldmap.models.River;

import java.util.ArrayList;
import java.util.Random;

public class RiverAdapter extends RecyclerView.Adapter<RiverAdapter.MyViewHolder> {
    private ArrayList<River> rivers;
    private Context context;

    public RiverAdapter(Context context, ArrayList<River> rivers) {
        this.context = context;
        this.rivers = rivers;
    }

    @Override
    public int getItemCount() {
        return rivers.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        River river = rivers.get(position);
        // The rank is taken from the model, not the position. Concatenating "" makes it a string,
        // so setText receives text.
        holder.tvRank.setText(river.getRank() + "");
        // The location value fills the tv_region view.
        holder.tvRegion.setText(river.getLocation());
        // The length is shown as bare text with no unit added.
        holder.tvLength.setText(river.getLength() + "");
        holder.tvRiver.setText(river.getName());
        String[] colors = context.getResources().getStringArray(R.array.colors);
        // The colour changes each time the row is bound. R.array.colors must be non-empty and
        // parseable by Color.parseColor.
        String randomColor = colors[new Random().nextInt(colors.length)];
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(Color.parseColor(randomColor));
        // setBackground is available from API 16 only; below that, setBackgroundDrawable is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            holder.tvRank.setBackgroundDrawable(shape);
        } else {
            holder.tvRank.setBackground(shape);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_item_river, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * As an inner class, each holder carries a reference to the adapter, though the constructor
     * reads only the row view.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvRiver, tvRank, tvLength, tvRegion;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvRiver = (TextView) itemView.findViewById(R.id.tv_river);
            tvRank = (TextView) itemView.findViewById(R.id.tv_rank);
            tvLength = (TextView) itemView.findViewById(R.id.tv_length);
            tvRegion = (TextView) itemView.findViewById(R.id.tv_region);
        }
    }
}
