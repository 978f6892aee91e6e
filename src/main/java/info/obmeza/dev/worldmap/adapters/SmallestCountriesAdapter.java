/*
 * Lists SmallestCountry entries with a rank, a name, a region, descriptive content, an area and a
 * remote image. onCreateViewHolder inflates row_smallest_countries, and the static holder looks up
 * its six views once. onBindViewHolder fills the texts and numbers the row from position plus one,
 * over a randomly coloured oval. It then lets Picasso fetch the image asynchronously into the
 * row's ImageView.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import info.obmeza.dev.worldmap.R;
import info.obmeza.dev.worldmap.models.SmallestCountry;

import java.util.ArrayList;
import java.util.Random;

public class SmallestCountriesAdapter extends
        RecyclerView.Adapter<SmallestCountriesAdapter.MyViewHolder> {
    /**
     * Backing list; its order decides the ranks and its size the row count.
     */
    private ArrayList<SmallestCountry> smallestCountries;
    private Context context;

    public SmallestCountriesAdapter(Context context,
                                    ArrayList<SmallestCountry> smallestCountries) {
        this.context = context;
        this.smallestCountries = smallestCountries;
    }

    @Override
    public int getItemCount() {
        return smallestCountries.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        SmallestCountry country = smallestCountries.get(position);
        holder.tvName.setText(country.getName());
        holder.tvContent.setText(country.getContent());
        holder.tvRegion.setText(country.getRegion());
        // Position 0 shows "1". The "" keeps setText from treating the int as a string resource
        // id.
        holder.tvRank.setText((position + 1) + "");
        String[] colors = context.getResources().getStringArray(R.array.colors);
        // The colour is picked anew on each bind, so it may differ after recycling. An empty
        // colors array would make nextInt throw.
        String randomColor = colors[new Random().nextInt(colors.length)];
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(Color.parseColor(randomColor));
        // setBackground requires API 16; older devices use setBackgroundDrawable instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            holder.tvRank.setBackgroundDrawable(shape);
        } else {
            holder.tvRank.setBackground(shape);
        }
        holder.tvArea.setText(country.getArea());
        // Picasso shows R.drawable.loading while fetching, then resizes the image to 120 by 120
        // pixels and centre-crops it to fill the box.
        Picasso.with(context)
                .load(country.getImageLink())
                .placeholder(R.drawable.loading)
                .resize(120, 120)
                .centerCrop()
                .into(holder.imgRichers);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_smallest_countries, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * A static nested class, so a holder keeps no reference to the adapter.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName, tvRank, tvRegion, tvContent, tvArea;
        private ImageView imgRichers;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvRegion = (TextView) itemView.findViewById(R.id.tv_region);
            tvRank = (TextView) itemView.findViewById(R.id.tv_rank);
            // The image field is bound to img_smallest in this row layout.
            imgRichers = (ImageView) itemView.findViewById(R.id.img_smallest);
            tvArea = (TextView) itemView.findViewById(R.id.tv_area);
        }
    }
}
