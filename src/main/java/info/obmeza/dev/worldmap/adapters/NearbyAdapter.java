/*
 * Lists nearby place categories, each with a name and a drawable icon tinted white. Each bind
 * picks one random color from a string-array resource. That color is used for the icon background,
 * the arrow tint and the name text, so the whole row is drawn in one color. The color array is
 * read once in the constructor and reused for every bind.
 */
package info.obmeza.dev.worldmap.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import info.obmeza.dev.worldmap.R;
import info.obmeza.dev.worldmap.models.Nearby;

import java.util.ArrayList;
import java.util.Random;

public class NearbyAdapter extends RecyclerView.Adapter<NearbyAdapter.ViewHolder>{
    private Context          context;
    private ArrayList<Nearby>nearbies;
    private String []        arrColors;

    public NearbyAdapter(Context context, ArrayList<Nearby> nearbies) {
        this.context = context;
        this.nearbies = nearbies;
        // Each entry must be parseable by Color.parseColor, such as "#3F51B5", or binding throws
        // IllegalArgumentException.
        arrColors = context.getResources().getStringArray(R.array.colors);
    }

    @Override
    public int getItemCount() {
        return nearbies.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tvName;
        private ImageView imgIcon;
        private ImageView imgNext;

        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            imgIcon = (ImageView) view.findViewById(R.id.img_icon);
            imgNext = (ImageView) view.findViewById(R.id.img_next);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Nearby nearby = nearbies.get(position);
        holder.tvName.setText(nearby.getName());
        // getImage must return a drawable resource id, since it is resolved through
        // ContextCompat.getDrawable.
        holder.imgIcon.setImageDrawable(ContextCompat.getDrawable(context,nearby.getImage()));
        holder.imgIcon.setColorFilter(ContextCompat.getColor(context,R.color.white));

        // A new color is picked on each bind, so the same row may change color when it is rebound.
        Random rand = new Random();
        String randomColor = arrColors[rand.nextInt(arrColors.length)];
        holder.imgIcon.setBackgroundColor(Color.parseColor(randomColor));
        holder.imgNext.setColorFilter(Color.parseColor(randomColor));
        holder.tvName.setTextColor(Color.parseColor(randomColor));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.
                from(parent.getContext()).inflate(R.layout.row_nearby,parent,false);
        return new ViewHolder(view);
    }
    
}
