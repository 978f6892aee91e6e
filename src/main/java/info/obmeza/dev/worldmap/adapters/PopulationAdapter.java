/*
 * Shows a ranked list of Population entries in a RecyclerView. onCreateViewHolder inflates one
 * row_population row, and its holder looks up the four text views once. onBindViewHolder then
 * fills those views for a list index and numbers the rows from 1 by position, over an oval in a
 * random colour. The list given to the constructor is read on every call, so its order sets the
 * ranks.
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
import info.obmeza.dev.worldmap.models.Population;

import java.util.ArrayList;
import java.util.Random;

public class PopulationAdapter extends RecyclerView.Adapter<PopulationAdapter.MyViewHolder> {
    /**
     * Backing list: its size is the row count and its order is the displayed ranking.
     */
    private ArrayList<Population> populations;
    private Context context;

    public PopulationAdapter(Context context, ArrayList<Population> populations) {
        this.context = context;
        this.populations = populations;
    }

    @Override
    public int getItemCount() {
        return populations.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Population population = populations.get(position);
        // The rank comes from the position, not the model, so position 0 shows "1". Adding ""
        // turns the int into text, because setText with a bare int would look it up as a string
        // resource id.
        holder.tvRank.setText((position + 1) + "");
        String[] colors = context.getResources().getStringArray(R.array.colors);
        // A colour is picked again on every bind, so a recycled row can change colour when it is
        // scrolled back. R.array.colors must not be empty, since nextInt would throw, and every
        // entry must be a string Color.parseColor accepts.
        String randomColor = colors[new Random().nextInt(colors.length)];
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(Color.parseColor(randomColor));
        // setBackground exists only from API 16 (Jelly Bean), so older devices fall back to the
        // deprecated setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            holder.tvRank.setBackgroundDrawable(shape);
        } else {
            holder.tvRank.setBackground(shape);
        }
        holder.tvName.setText(population.getTitle());
        holder.tvPopulation.setText(population.getPopulation());
        holder.tvRegion.setText(population.getRegion());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_population, parent, false);

        return new MyViewHolder(view);
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName, tvPopulation, tvRegion, tvRank;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPopulation = (TextView) itemView.findViewById(R.id.tv_population);
            tvRank = (TextView) itemView.findViewById(R.id.tv_rank);
            tvRegion = (TextView) itemView.findViewById(R.id.tv_region);
        }
    }
}
