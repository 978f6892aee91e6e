/*
 * Lists Richest entries with a rank, a name, a region, descriptive text and a remote image. A bind
 * fills the texts and numbers the row by position from 1, over an oval in a random colour from
 * R.array.colors. It then hands the image link to Picasso, which loads it asynchronously into the
 * row's ImageView. The constructor's list is read on every call and defines both the row count and
 * the ranking.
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
import info.obmeza.dev.worldmap.models.Richest;

import java.util.ArrayList;
import java.util.Random;

public class RichestCountriesAdapter extends
        RecyclerView.Adapter<RichestCountriesAdapter.MyViewHolder> {
    /**
     * Backing list; the index of each item plus one is its shown rank.
     */
    private ArrayList<Richest> richests;
    private Context context;

    public RichestCountriesAdapter(Context context, ArrayList<Richest> richests) {
        this.context = context;
        this.richests = richests;
    }

    @Override
    public int getItemCount() {
        return richests.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Richest richest = richests.get(position);
        holder.tvName.setText(richest.getName());
        holder.tvRegion.setText(richest.getRegion());
        // Position 0 shows "1". The "" turns the int into text so setText does not treat it as a
        // resource id.
        holder.tvRank.setText((position + 1) + "");
        String[] colors = context.getResources().getStringArray(R.array.colors);
        // A new colour is drawn per bind. The array must be non-empty, and each entry must parse
        // with Color.parseColor.
        String randomColor = colors[new Random().nextInt(colors.length)];
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(Color.parseColor(randomColor));
        // setBackground was added in API 16; earlier versions need setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            holder.tvRank.setBackgroundDrawable(shape);
        } else {
            holder.tvRank.setBackground(shape);
        }
        holder.tvContent.setText(richest.getContent());
        // Picasso shows R.drawable.loading until the image arrives, scales it to 120 by 120 pixels
        // and centre-crops it to fill that box. Binding the same ImageView again replaces the
        // earlier request for that view.
        Picasso.with(context)
                .load(richest.getImageLink())
                .placeholder(R.drawable.loading)
                .resize(120, 120)
                .centerCrop()
                .into(holder.imgRichers);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_single_richest, parent, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName, tvRank, tvRegion, tvContent;
        private ImageView imgRichers;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvRegion = (TextView) itemView.findViewById(R.id.tv_region);
            tvRank = (TextView) itemView.findViewById(R.id.tv_rank);
            // The image view is bound to img_richest in row_single_richest.
            imgRichers = (ImageView) itemView.findViewById(R.id.img_richest);
        }
    }
}
