/*
 * Renders a list of Area records as ranked rows from row_single_lagerest_area. Each bound row
 * shows country, capital, continent and area text. It also shows a rank of position + 1 inside a
 * circle whose fill colour is picked at random from the colors string array. Both the circle and
 * the area label are built with API-level checks so they work on older and newer Android versions.
 */
package info.obmeza.dev.worldmap.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import info.obmeza.dev.worldmap.R;
import info.obmeza.dev.worldmap.models.Area;

import java.util.ArrayList;
import java.util.Random;

public class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.AreaViewHolder> {
    private ArrayList<Area> areas;
    private Context context;

    public AreaAdapter(Context context, ArrayList<Area> areas){
        this.areas = areas;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return areas.size();
    }

    @Override
    public void onBindViewHolder(AreaViewHolder holder, int position) {
        Area area = areas.get(position);
        holder.tvCountry.setText(area.getCountry());
        holder.tvCapital.setText(area.getCapital());
        // Position 0 shows "1" and position 9 shows "10". Appending "" makes this a String, so
        // setText treats it as text rather than as a resource id.
        holder.tvRank.setText((position + 1) + "");

        // The array must be non-empty, because nextInt(0) throws. Every entry must also be a
        // colour string that Color.parseColor accepts, such as "#RRGGBB".
        String[] colors = context.getResources().getStringArray(R.array.colors);
        // The colour is picked anew on every bind, so it is not tied to the item.
        String color = colors[new Random().nextInt(colors.length)];

        // A new drawable is created per bind, so rows never share one background instance.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColor(Color.parseColor(color));

        // setBackground exists from Jelly Bean on. Older versions use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            holder.tvRank.setBackgroundDrawable(gradientDrawable);
        } else {
            holder.tvRank.setBackground(gradientDrawable);
        }

        Spanned spanned;
        // The two-argument fromHtml exists from API level N on. Older versions use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            // The sup and small tags render the 2 as a small raised exponent, so an area of 100
            // shows as 100 km².
            spanned = Html.fromHtml(area.getArea()+" km<sup><small> 2 </small></sup>", Html.FROM_HTML_MODE_LEGACY);
        }else {
            spanned = Html.fromHtml(area.getArea()+" km<sup><small> 2 </small></sup>");
        }
        holder.tvArea.setText(spanned);
        holder.tvContinent.setText(area.getContinent());
    }

    @Override
    public AreaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_single_lagerest_area, parent, false);
        return new AreaViewHolder(itemView);
    }

    class AreaViewHolder extends RecyclerView.ViewHolder {
        private TextView tvCountry, tvArea, tvRank, tvContinent, tvCapital;
        public AreaViewHolder(View v) {
            super(v);
            tvCountry = (TextView) v.findViewById(R.id.tv_country);
            tvArea = (TextView) v.findViewById(R.id.tv_area);
            tvRank = (TextView) v.findViewById(R.id.tv_rank);
            tvContinent = (TextView) v.findViewById(R.id.tv_continent);
            tvCapital = (TextView) v.findViewById(R.id.tv_capital);
        }
    }
}
