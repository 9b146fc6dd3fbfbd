/*
 * Shows a mixed list in which String entries become non-focusable section headers and ChannelsBean
 * entries become focusable channel rows with title, number, logo and a subscription icon.
 * getItemViewType picks the kind from the runtime class of each entry. onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder casts the holder back after the same test. A click on
 * a channel row goes to the listener set through setOnItemStateListener, together with the row's
 * adapter position; header rows have no click handler.
 */
package com.fenvatix.fofiboxtv.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.data.remote.ChannelListResponse;

import java.util.List;

public class ModifiedChannelListAdapter extends RecyclerView.Adapter {
/**
 * Entries are String headers or ChannelsBean rows, in display order. The list reference is kept as
 * passed, so later changes by the caller show only after a RecyclerView notify call.
 */
List<Object> items;
private Context mContext;
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder. For example, a header at position 0 and a channel at position 1 give types
     * 0 and 1.
     */
    public static final int HEADER_ITEM = 0;
    public static final int CONTENT_ITEM = 1;

    /**
     * Set per adapter, so a listener reaches only the clicks of its own adapter.
     */
    public OnItemStateListener mListener;

    public ModifiedChannelListAdapter(List<Object> items, Context context) {
        this.items = items;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // A null list makes size() throw; the exception is caught, so the adapter reports zero
        // rows instead of failing.
        try {
            return items.size();
        } catch (Exception e) {
            return 0;
        }

    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);


    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the entry's class alone, so the list needs no separate flag. An
        // entry "News" gives HEADER_ITEM.
        Object item = items.get(position);
        if (item instanceof String) {
            return HEADER_ITEM;
        } else if (item instanceof ChannelListResponse.BodyBean.ChannelsBean) {
            return CONTENT_ITEM;
        }
        return super.getItemViewType(position);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        Object item = items.get(position);
        // Headers are made non-focusable on every bind, so D-pad navigation passes over them to
        // the channel rows.
        if (getItemViewType(position) == HEADER_ITEM) {
            holder.itemView.setFocusable(false);

            ContentHeaderViewHolder head = (ContentHeaderViewHolder) holder;
            head.headerText.setText(item.toString());
            head.itemView.setFocusable(false);
        } else if (getItemViewType(position) == CONTENT_ITEM) {

            // Channel rows are made focusable again on each bind, so every bound row can take
            // D-pad focus and the clicks its holder forwards.
            holder.itemView.setFocusable(true);
        ContentRecyclerViewHolder row = (ContentRecyclerViewHolder) holder;
        ChannelListResponse.BodyBean.ChannelsBean data = (ChannelListResponse.BodyBean.ChannelsBean) item;
        row.channelName.setText(data.getChtitle());
        row.channelNumber.setText(data.getChno());
        // Glide loads the logo URL into the row's ImageView asynchronously and replaces the image
        // left from the row's earlier binding.
        Glide.with(mContext).load(data.getChlogo()).into(row.channelLogo);


        // The subscribed flag is a string. Only the exact text "true" picks the subscribe icon;
        // any other value picks the unsubscribe icon.
        if (data.getSubscribed().equals("true")) {

            row.subscribeIcon.setImageDrawable(mContext.getDrawable(R.drawable.ic_subscribe));
        } else {

            row.subscribeIcon.setImageDrawable(mContext.getDrawable(R.drawable.ic_unsubscribe));
        }
        }


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder result = null;

        if (viewType == HEADER_ITEM) {

            // Both layouts are inflated with mContext and no parent, so the layout parameters of
            // the XML root are not resolved against the RecyclerView.
            View viewHeader = View.inflate(mContext, R.layout.recycler_view_header_item, null);
            return new ContentHeaderViewHolder(viewHeader);
        } else if (viewType == CONTENT_ITEM) {
            View viewContent = View.inflate(mContext, R.layout.item_recyclerview, null);
            return new ContentRecyclerViewHolder(viewContent);

        }

        return result;
    }

    public class ContentHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView headerText;

        public ContentHeaderViewHolder(@NonNull View view) {
            super(view);
            view.setFocusable(false);
            headerText = view.findViewById(R.id.header_et);

            view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {

                }
            });
        }
    }

    private class ContentRecyclerViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {

         ImageView channelLogo,subscribeIcon;
        TextView channelName,channelNumber;

        ContentRecyclerViewHolder(View itemView) {
            super(itemView);
            channelName =itemView.findViewById(R.id.channel_name);
            channelNumber= itemView.findViewById(R.id.channel_number);
            channelLogo = itemView.findViewById(R.id.iv_item);
            subscribeIcon = itemView.findViewById(R.id.sub_img);
            // The holder is its own click listener. It forwards a click only when a listener is
            // set and passes getAdapterPosition(), which is RecyclerView.NO_POSITION while the row
            // is being removed.
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            if (mListener != null) {
                mListener.onItemClick(view, getAdapterPosition());
            }
        }
    }




    public interface OnItemStateListener {
        void onItemClick(View v, int position);

    }

    /**
     * Replaces any earlier listener; passing null stops click forwarding.
     */
    public void setOnItemStateListener(OnItemStateListener listener) {
        mListener = listener;
    }
}
