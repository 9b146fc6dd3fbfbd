/*
 * Adapts a list of stream filter beans into RecyclerView rows built from the list_item layout.
 * Each bound row shows the bean's title in the style picked by the saved font-size setting. It
 * swaps its background as it gains or loses focus, and on click passes the bean's id and title as
 * text to the hosting AllChannelListActivity. The adapter reads the list it was given directly, so
 * the caller's list is what gets counted and shown.
 */
package com.fenvatix.fofiboxtv.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.data.local.SessionManager;
import com.fenvatix.fofiboxtv.data.remote.FilterOptionsResponse;

import java.util.List;

public class StreamFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Assigned by reference in the constructor; may be null, which getItemCount turns into zero
     * rows.
     */
    List<FilterOptionsResponse.BodyBean.StreamBean> streamList;
    private Context mContext;
    SessionManager sessionManager;



    /**
     * Package-private, so only classes in this package build it. The context must be an
     * AllChannelListActivity for row clicks to work, because the click handler casts it.
     */
    StreamFilterAdapter(Context context, List<FilterOptionsResponse.BodyBean.StreamBean> streamList) {
        this.streamList = streamList;
        this.mContext = context;
        this.sessionManager = new SessionManager(mContext);
    }

    @Override
    public int getItemCount() {

        // A null list throws here and the exception is caught, so the RecyclerView shows no rows
        // instead of crashing.
        try {
            return streamList.size();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final RecyclerViewHolder vh = (RecyclerViewHolder) holder;
        final FilterOptionsResponse.BodyBean.StreamBean bean = streamList.get(position);

        vh.label.setText(bean.getTitle());

        // small maps to FontSizeSmall, normal to FontSizeMedium and high to FontSizeLarge. A null
        // or any other setting leaves the row with the appearance it already had, which for a
        // recycled row is the style from its last bind.
        if (sessionManager.getFontSize() != null) {
            if (sessionManager.getFontSize().equals("small")) {
                vh.label.setTextAppearance(R.style.FontSizeSmall);

            } else if (sessionManager.getFontSize().equals("normal")) {
                vh.label.setTextAppearance(R.style.FontSizeMedium);

            } else if (sessionManager.getFontSize().equals("high")) {
                vh.label.setTextAppearance(R.style.FontSizeLarge);

            }
        }


        // A new listener is set on every bind, replacing the one from the row's previous item, so
        // a recycled row never keeps an earlier item's listener.
        vh.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    vh.itemView.setBackgroundResource(R.drawable.transparent_border);
                } else{
                    vh.itemView.setBackgroundResource(R.color.empty);
                }
            }
        });


        // Replaces the listener the holder set on itemView in its constructor, since a View keeps
        // a single OnClickListener. It captures this bind's bean, so a click reports the item the
        // row currently shows.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The numeric id is turned into text and handed with the title to the activity.
                // The cast that follows throws ClassCastException if the adapter was built with
                // any other kind of context.
                String streamId = String.valueOf(bean.getId());
                String streamTitle = String.valueOf(bean.getTitle());

                ((AllChannelListActivity) mContext).getStreamId(streamId , streamTitle);
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.list_item, parent, false);
        // Overrides the layout params from inflation so each row fills the list's width and is
        // only as tall as its content.
        v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerViewHolder(v);
    }

    private class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView label;

        RecyclerViewHolder(View itemView) {
            super(itemView);

            label = itemView.findViewById(R.id.lblListItem);
            itemView.setOnClickListener(this);
        }



        @Override
        public void onClick(View v) {

            sessionManager = new SessionManager(mContext);

        }

    }

}
