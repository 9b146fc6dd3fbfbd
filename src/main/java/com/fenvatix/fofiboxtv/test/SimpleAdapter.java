package com.fenvatix.fofiboxtv.test;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvatix.fofiboxtv.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of 100 integer rows, each showing its own id rather than its current position.
 */
public class SimpleAdapter extends RecyclerView.Adapter<SimpleAdapter.SimpleViewHolder> {

    /**
     * Define the number of items in adapter
     */
    private static final int COUNT = 100;

    /**
     * Current unique ID of items
     */
    private int mCurrentItemId = 0;

    /**
     * List of row data
     */
    private final List<Integer> mItems;

    /**
     * Context of the current activity
     */
    private final Context mContext;

    public SimpleAdapter(Context context) {

        // Init with the current context
        mContext = context;

        // The data are just numbers between 0 and 99
        mItems = new ArrayList<>(COUNT);

        // Generate items fill adapter
        for (int i = 0; i < COUNT; i++) {
            addItem(i);
        }
    }

    /**
     * position must be in 0..size; otherwise ArrayList throws before notifying.
     */
    public void addItem(int position) {

        // Get unique ID
        final int id = mCurrentItemId++;
        // Ids come from a counter that only grows, so they stop matching positions once the list
        // changes. Removing position 5 and then calling addItem(5) puts 100 at position 5.
        mItems.add(position, id);

        // Notify about inserted data
        notifyItemInserted(position);
    }

    public void removeItem(int position) {
        // With an int argument, List<Integer>.remove removes by index, not by value.
        mItems.remove(position);

        // Notify about updated data
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {

        // Bind the data to the view
        holder.title.setText(mItems.get(position).toString());
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Create a view holder instance with a inflated layout
        View v = LayoutInflater.from(mContext).inflate(R.layout.item, parent, false);

        return new SimpleViewHolder(v);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        public final TextView title;

        public SimpleViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title);
        }
    }
}
