/*
 * Shows a list of Step entries, one row each with a duration, a distance, a maneuver and
 * instructions. The instructions arrive as HTML and are turned into styled text with Html.fromHtml
 * before display. The other values are set as they are. Rows come from row_item_step_recyclerview,
 * and each holder looks up its four text views once.
 */
package info.obmeza.dev.worldmap.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import info.obmeza.dev.worldmap.R;
import info.obmeza.dev.worldmap.models.Step;

import java.util.ArrayList;

public class StepsAdapter extends RecyclerView.Adapter<StepsAdapter.MyViewHolder> {
    private ArrayList<Step> steps;
    private Context context;

    public StepsAdapter(Context context, ArrayList<Step> steps) {
        this.context = context;
        this.steps = steps;
    }

    @Override
    public int getItemCount() {
        return steps.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Step step = steps.get(position);
        holder.tvDuration.setText(step.getDuration());
        // An empty maneuver stays empty and any other value is shown unchanged. Because equals is
        // called on the value, getManeuver must not return null.
        holder.tvManeuver.setText(step.getManeuver().equals("") ? "" : step.getManeuver());
        // Non-empty instructions are parsed, so tags become styling: "Turn <b>left</b>" shows
        // "left" in bold. Empty text skips parsing. The same non-null requirement applies.
        holder.tvInstructions.setText(step.getHtml_instructions().equals("") ?
                "" : Html.fromHtml(step.getHtml_instructions()));
        holder.tvDistance.setText(step.getDistance());

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_item_step_recyclerview, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDuration, tvInstructions, tvDistance, tvManeuver;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvDuration = (TextView) itemView.findViewById(R.id.tv_duration);
            tvDistance = (TextView) itemView.findViewById(R.id.tv_distance);
            // The instructions are shown in the row's tv_address view.
            tvInstructions = (TextView) itemView.findViewById(R.id.tv_address);
            tvManeuver = (TextView) itemView.findViewById(R.id.tv_maneuver);
        }
    }
}
