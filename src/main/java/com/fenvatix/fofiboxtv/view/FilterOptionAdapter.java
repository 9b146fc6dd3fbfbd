/*
 * Row adapter shared by the channel filter lists. Subclasses say how to read an option's id and
 * title and which AllChannelListActivity method receives a pick. Each bind sets the title, applies
 * the text size stored in SessionManager, swaps the background on focus and wires the click.
 */
package com.fenvatix.fofiboxtv.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.data.local.SessionManager;

import java.util.List;

/**
 * Lists filter options as focusable rows, like GeneresFIlterAdapter. A click passes the option's id
 * and title back to the hosting AllChannelListActivity through pick.
 */
abstract class FilterOptionAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    List<T> items;
    /**
     * Created once per adapter; its font size is read again on every bind.
     */
    SessionManager sessionManager;

    FilterOptionAdapter(Context context, List<T> items) {
        this.items = items;
        this.mContext = context;
        sessionManager = new SessionManager(mContext);
    }

    abstract String getId(T item);

    abstract String getTitle(T item);

    /**
     * Receives the chosen option. Implementations forward id and title to one of the activity's
     * filter methods.
     */
    abstract void pick(AllChannelListActivity activity, String id, String title);

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * setTextAppearance(int) exists only from API 23 onward; this annotation silences the lint
     * check for that call.
     */
    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final T item = items.get(position);
        TextView label = holder.itemView.findViewById(R.id.lblListItem);
        label.setText(getTitle(item));
        // A font size other than small, normal or high leaves the label with whatever appearance
        // it already has, which may be one set for a previous item.
        if ("small".equals(sessionManager.getFontSize())) {
            label.setTextAppearance(R.style.FontSizeSmall);
        } else if ("normal".equals(sessionManager.getFontSize())) {
            label.setTextAppearance(R.style.FontSizeMedium);
        } else if ("high".equals(sessionManager.getFontSize())) {
            label.setTextAppearance(R.style.FontSizeLarge);
        }
        // Set again on each bind, replacing the listener left from the view's previous item.
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                holder.itemView.setBackgroundResource(hasFocus ? R.drawable.transparent_border : R.color.empty);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Casts the context to AllChannelListActivity, so the adapter must be built with
                // that activity. Any other context throws ClassCastException on click.
                pick((AllChannelListActivity) mContext, String.valueOf(getId(item)), String.valueOf(getTitle(item)));
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.list_item, parent, false);
        // Sets explicit params so each row fills the list's width and wraps its height, whatever
        // the inflated root specified.
        rootView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(rootView) {
        };
    }
}
