/*
 * Lists Rain entries with a rank badge, a name, an average rainfall label and a picture read from
 * the app's assets. On each bind, getBitmapFromAsset decodes the row's image from "mountain/" plus
 * the entry's image name. It opens the asset stream, decodes it and closes it, all on the calling
 * thread. The rank is the position plus one, shown over an oval whose colour is drawn at random
 * from R.array.colors each time.
 */
package info.obmeza.dev.worldmap.adapters;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import info.obmeza.dev.worldmap.R;
import info.obmeza.dev.worldmap.models.Rain;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

public class RainestAdapter extends RecyclerView.Adapter<RainestAdapter.RainViewHolder> {
    private ArrayList<Rain> rains;
    private Context context;

    public RainestAdapter(Context context, ArrayList<Rain> rains) {
        this.context = context;
        this.rains = rains;
    }

    /**
     * Returns the bitmap decoded from an asset path such as "mountain/" followed by the image
     * name. If opening fails, the IOException is printed and istr stays null, so the decode step
     * gets no stream. The null check then keeps close from being called on it, and a close failure
     * is only printed.
     */
    private Bitmap getBitmapFromAsset(String imgName) {
        AssetManager assetManager = context.getAssets();
        InputStream istr = null;
        try {
            istr = assetManager.open(imgName);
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
    public int getItemCount() {
        return rains.size();
    }

    @Override
    public void onBindViewHolder(RainViewHolder holder, int position) {
        Rain rain = rains.get(position);
        holder.tvName.setText(rain.getName());
        // Position 0 shows "1". The "" makes the int into text, so setText does not read it as a
        // resource id.
        holder.tvRank.setText((position + 1) + "");
        // Wraps the model value in fixed text; a value of 250 gives "Average annual rainfall: 250
        // mm".
        holder.tvRainFall.setText("Average annual rainfall: " + rain.getRainFail() + " mm");
        // The asset is decoded again every time a row is bound, including when a recycled row is
        // reused.
        holder.imgRain.setImageBitmap(getBitmapFromAsset("mountain/" + rain.getImgName()));
        String[] colors = context.getResources().getStringArray(R.array.colors);
        // The colour is chosen anew per bind. R.array.colors must be non-empty and hold strings
        // that Color.parseColor can parse.
        String randomColor = colors[new Random().nextInt(colors.length)];
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(Color.parseColor(randomColor));
        // setBackground needs API 16, so earlier versions use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            holder.tvRank.setBackgroundDrawable(shape);
        } else {
            holder.tvRank.setBackground(shape);
        }
    }

    @Override
    public RainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_single_rain, parent, false);
        return new RainViewHolder(view);
    }

    /**
     * As an inner (non-static) class, each holder keeps a reference to its enclosing adapter,
     * though its constructor uses only the row view.
     */
    class RainViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName, tvRainFall, tvRank;
        private ImageView imgRain;

        public RainViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvRainFall = (TextView) itemView.findViewById(R.id.tv_average_rainfall);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            imgRain = (ImageView) itemView.findViewById(R.id.img_rain);
            tvRank = (TextView) itemView.findViewById(R.id.tv_rank);
        }
    }
}
