/*
 * Binds a list of History entries to row_history rows, putting each entry's name and time into two
 * text views. The adapter keeps the list it is given rather than a copy, so the caller's later
 * changes to that list show once it calls a notify method.
 */
package info.obmeza.dev.worldmap.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import info.obmeza.dev.worldmap.R;
import info.obmeza.dev.worldmap.models.History;

import java.util.ArrayList;

/**
 * One row per saved search: the address and the time it was picked.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.MyViewHolder> {
    /**
     * The caller's list is kept as is. Its size is the row count, and its indexes are the row
     * positions.
     */
    private ArrayList<History> histories;
    private Context context;

    public HistoryAdapter(Context context, ArrayList<History> histories) {
        this.context = context;
        this.histories = histories;
    }

    @Override
    public int getItemCount() {
        return histories.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The position ranges from 0 to getItemCount() - 1, so it always indexes an existing
        // entry.
        History history = histories.get(position);
        holder.tvName.setText(history.getName());
        holder.tvTime.setText(history.getTime());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_history, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Looks up the two text views once per created row, so that rebinding a recycled row does not
     * search the view tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName, tvTime;

        public MyViewHolder(View v) {
            super(v);
            tvName = (TextView) v.findViewById(R.id.tv_name);
            tvTime = (TextView) v.findViewById(R.id.tv_time);
        }
    }
}
