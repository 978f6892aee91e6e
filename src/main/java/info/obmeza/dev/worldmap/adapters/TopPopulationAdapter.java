/*
 * Lists TopPopulation entries with a rank, a country, old and new population, a percentage change,
 * a continental region and a statistical region. The rank comes from each entry's own rank value
 * rather than its list position. The oval behind the rank is recoloured at random from
 * R.array.colors on every bind. Each holder looks up its seven text views once, when the row is
 * created from row_single_top_population.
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
import info.obmeza.dev.worldmap.models.TopPopulation;

import java.util.ArrayList;
import java.util.Random;

public class TopPopulationAdapter extends RecyclerView.Adapter<TopPopulationAdapter.MyViewHolder> {
    private ArrayList<TopPopulation> topPopulations;
    private Context context;

    public TopPopulationAdapter(Context context, ArrayList<TopPopulation> topPopulations) {
        this.topPopulations = topPopulations;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return topPopulations.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        TopPopulation population = topPopulations.get(position);
        // Appends a percent sign to the change value, so 1.5 becomes "1.5%".
        holder.tvChange.setText(population.getChange() + "%");
        holder.tvCountry.setText(population.getCoutry());
        // The new population goes to tv_new_population and the old one to tv_old_population.
        holder.tvNewYear.setText(population.getNewPopulation());
        holder.tvOldYear.setText(population.getOldPopulation());
        // The rank comes from the model; concatenating "" makes it text before setText.
        holder.tvRank.setText(population.getRank() + "");
        // The continental value fills tv_region, while the statistical value goes to
        // tv_statis_region.
        holder.tvRegion.setText(population.getContinental());
        holder.tvStaticRegion.setText(population.getStatistical());
        String[] colors = context.getResources().getStringArray(R.array.colors);
        // A colour is drawn per bind. The array must be non-empty, and each entry must be accepted
        // by Color.parseColor.
        String randomColor = colors[new Random().nextInt(colors.length)];
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(Color.parseColor(randomColor));
        // setBackground exists from API 16 on; older versions use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            holder.tvRank.setBackgroundDrawable(shape);
        } else {
            holder.tvRank.setBackground(shape);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_single_top_population, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * As an inner class, each holder keeps a reference to its adapter, though its constructor
     * reads only the row view.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvChange, tvRank, tvRegion, tvCountry, tvOldYear, tvNewYear,tvStaticRegion;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvChange=(TextView) itemView.findViewById(R.id.tv_change);
            tvRank=(TextView) itemView.findViewById(R.id.tv_rank);
            tvRegion=(TextView) itemView.findViewById(R.id.tv_region);
            tvCountry=(TextView) itemView.findViewById(R.id.tv_country);
            tvOldYear=(TextView) itemView.findViewById(R.id.tv_old_population);
            tvNewYear=(TextView) itemView.findViewById(R.id.tv_new_population);
            tvStaticRegion=(TextView) itemView.findViewById(R.id.tv_statis_region);
        }
    }
}
