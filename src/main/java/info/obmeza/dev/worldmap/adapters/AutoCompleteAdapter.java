/*
 * Shows a list of AutoComplete entries as rows from autocomplete_list_item. Each row holds the
 * entry's name and an icon whose background is recoloured into a circle with a colour chosen at
 * random from the colors string array. The ViewHolder caches the text and icon views once per
 * inflated row, and onBindViewHolder fills them for each position.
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

import info.obmeza.dev.worldmap.R;
import info.obmeza.dev.worldmap.models.AutoComplete;

import java.util.ArrayList;
import java.util.Random;

public class AutoCompleteAdapter extends RecyclerView.Adapter<AutoCompleteAdapter.MyViewHolder> {
    private ArrayList<AutoComplete> arrAutoComple;
    private Context context;

    public AutoCompleteAdapter(Context context,ArrayList<AutoComplete> arrAutoComple) {
            this.arrAutoComple = arrAutoComple;
            this.context = context;
    }

    @Override
    public int getItemCount() {
        return arrAutoComple.size();
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position, so ids follow positions rather than the items at them.
        return i;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int pos) {
        AutoComplete autoComplete = arrAutoComple.get(pos);
        holder.autoCompleteText.setText(autoComplete.getName());

        // The array must be non-empty, because nextInt(0) throws. Each entry must also parse with
        // Color.parseColor.
        String[] colors = context.getResources().getStringArray(R.array.colors);
        // A new colour is drawn on every bind, so the same entry can change colour when its row is
        // rebound.
        String color = colors[new Random().nextInt(colors.length)];

        // The icon background in autocomplete_list_item must be a GradientDrawable; any other
        // background makes this cast throw ClassCastException. Unlike AreaAdapter, this edits the
        // existing background instead of creating a new one, mutated first, as rows inflated from
        // one layout share its drawable state.
        GradientDrawable gradientDrawable = (GradientDrawable) holder.imgIcon.getBackground().mutate();
        gradientDrawable.setColor(Color.parseColor(color));
        gradientDrawable.setShape(GradientDrawable.OVAL);

        // setBackground is available from Jelly Bean on. Older versions fall back to
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            holder.imgIcon.setBackgroundDrawable(gradientDrawable);
        } else {
            holder.imgIcon.setBackground(gradientDrawable);
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.autocomplete_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        private TextView autoCompleteText;
        private ImageView imgIcon;
        public MyViewHolder(View v) {
            super(v);
            // These ids must exist in autocomplete_list_item. If one is missing, the field is null
            // and binding throws NullPointerException.
            autoCompleteText = (TextView) v.findViewById(R.id.autocompleteText);
            imgIcon = (ImageView) v.findViewById(R.id.img_icon);
        }
    }
}
