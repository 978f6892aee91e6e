/*
 * Shows navigation drawer entries as title-only rows, taken from the list passed in, and hides
 * each row's icon. delete removes an entry from that same list and tells the RecyclerView about
 * that one removal, so it can animate it.
 */
package info.obmeza.dev.worldmap.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import info.obmeza.dev.worldmap.R;
import info.obmeza.dev.worldmap.models.NavDrawerItem;

import java.util.Collections;
import java.util.List;

public class NavigationOthersAdapter extends RecyclerView.Adapter<NavigationOthersAdapter.MyViewHolder>{
    private LayoutInflater inflater;
    private Context        context;
    /**
     * Starts as an empty immutable list and is replaced by the constructor's argument.
     */
    List<NavDrawerItem> data = Collections.emptyList();

    public NavigationOthersAdapter(Context context , List<NavDrawerItem> data){
        this.context = context;
        // The inflater comes from the construction context and is reused for every row.
        inflater     = LayoutInflater.from(context);
        this.data    = data;
    }


    /**
     * position must lie between 0 and size-1, or remove throws IndexOutOfBoundsException, and the
     * list must support removal. The item is removed before notifying, so getItemCount already
     * matches the new size when the RecyclerView reacts.
     */
    public void delete(int position){

        data.remove(position);
        notifyItemRemoved(position);

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView  title;
        ImageView imgIcon;

        public MyViewHolder( View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            imgIcon = (ImageView) itemView.findViewById(R.id.img_icon);
        }
    }
    @Override
    public int getItemCount() {
        return data.size();

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        NavDrawerItem current = data.get(position);
        holder.title.setText(current.getTitle());
        holder.imgIcon.setVisibility(View.GONE);
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.nav_drawer_row,parent,false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }
    
}
