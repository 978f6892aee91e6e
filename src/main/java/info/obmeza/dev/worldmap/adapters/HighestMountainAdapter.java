/*
 * Lists mountains in the given order, with each row showing the name, the height in metres and a
 * rank drawn inside an oval badge. The rank is the position plus one, so it follows list order and
 * no stored field. Each bind picks a random color for the badge from a string-array resource.
 * Tapping any row starts the same detail activity, with an intent that carries no extras.
 */
package info.obmeza.dev.worldmap.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import info.obmeza.dev.worldmap.R;
import info.obmeza.dev.worldmap.activities.DetailHighestMountainActivity;
import info.obmeza.dev.worldmap.models.Mountain;

import java.util.ArrayList;
import java.util.Random;

public class HighestMountainAdapter extends RecyclerView.Adapter<HighestMountainAdapter.MountainViewHolder>{
    private ArrayList<Mountain> mountains;
    private Context             context;
    public HighestMountainAdapter(Context context,ArrayList<Mountain> mountains) {
        this.mountains = mountains;
        this.context = context;
    }

    class MountainViewHolder extends RecyclerView.ViewHolder{
        private TextView tvName;
        private TextView tvHighest;
        private TextView tvRank;
        private Button btnDetail;

        public MountainViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvHighest = (TextView) view.findViewById(R.id.tv_hight);
            tvRank = (TextView) view.findViewById(R.id.tv_rank);
            // The listener is set once for each holder, not on each bind. It reads no position, so
            // it never needs resetting.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DetailHighestMountainActivity.class);
                    context.startActivity(intent);
                }
            });
        }
    }
    @Override
    public int getItemCount() {
        return mountains.size();
    }

    @Override
    public void onBindViewHolder(MountainViewHolder holder, int position) {
        Mountain mountain = mountains.get(position);
        holder.tvName.setText(mountain.getName());
        holder.tvHighest.setText(mountain.getHeight() + " m");
        // Position 0 shows "1" and position 4 shows "5".
        holder.tvRank.setText((position + 1) + "");

        // Every entry is passed to Color.parseColor, so each one must be a color string such as
        // "#FF5722". An entry that cannot be parsed throws IllegalArgumentException.
        String[] arrColors = context.getResources().getStringArray(R.array.colors);
        // A new color is chosen on every bind, so a row that scrolls off and comes back may get a
        // different badge color.
        Random random = new Random();
        String color = arrColors[random.nextInt(arrColors.length)];

        final GradientDrawable imageGradient = new GradientDrawable();
        imageGradient.setShape(GradientDrawable.OVAL);
        imageGradient.setColor(Color.parseColor(color));

        // setBackground needs API 16, so older versions use setBackgroundDrawable instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            holder.tvRank.setBackgroundDrawable(imageGradient);
        }
        else {
            holder.tvRank.setBackground(imageGradient);
        }
    }

    @Override
    public MountainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_highest_mountains, parent, false);
        return new MountainViewHolder(view);
    }
    
}
