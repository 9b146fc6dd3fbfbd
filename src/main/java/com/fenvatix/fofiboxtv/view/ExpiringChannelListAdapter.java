/*
 * Shows channels as RecyclerView rows, each with a number, title, expiry date and logo. The list
 * is held by reference, so its owner can change the contents and then notify the adapter.
 * onCreateViewHolder inflates a row and creates the SessionManager that onBindViewHolder reads to
 * pick a text style for the row's three values and three headings. Each bound row also gets a
 * focus listener that gives it a border background while focused.
 */
package com.fenvatix.fofiboxtv.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.data.local.SessionManager;
import com.fenvatix.fofiboxtv.data.remote.ExpiryListChannelResponse;

import java.util.List;

public class ExpiringChannelListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * The same list object the caller passed in, so rows the caller adds show up after it calls a
     * notify method.
     */
    List<ExpiryListChannelResponse.BodyBean.ChannelsBean> channels;
    /**
     * Set in onCreateViewHolder rather than in the constructor; RecyclerView creates a holder
     * before binding it, so onBindViewHolder finds this set.
     */
    SessionManager sessionManager;
    ExpiringChannelListAdapter( Context context,  List<ExpiryListChannelResponse.BodyBean.ChannelsBean> channels) {
        this.channels = channels;
        this.mContext = context;
    }
    @Override
    public int getItemCount() {
        // A null list makes size() throw, and the catch turns that into zero rows, so the adapter
        // can exist before any data arrives.
        int size = 0;
        try {
            size = channels.size();
        } catch (Exception e){size = 0;}

        return size;
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final RecyclerViewHolder viewHolder = (RecyclerViewHolder) holder;
        // The channel is looked up on every bind, so a recycled holder shows the data for its new
        // position.
        final ExpiryListChannelResponse.BodyBean.ChannelsBean channel = channels.get(position);

            viewHolder.channelNumberText.setText(channel.getChno());
            viewHolder.channelTitleText.setText(channel.getChtitle());
            viewHolder.expiryDateText.setText(channel.getExpirydate());

        // Glide is tied to mContext, the context given to the constructor, and loads the logo from
        // the channel's logo value.
        Glide.with(mContext)
                .load(channel.getChlogo())
                .into(viewHolder.logoImage);

        // Uses the same keys as the text size screen: "small", "normal" and "high" give
        // FontSizeSmall, FontSizeMedium and FontSizeLarge. Because this runs on every bind, a
        // recycled row takes the size stored now. A null or unknown key leaves the row's earlier
        // styles in place.
        if (sessionManager.getFontSize() != null) {

            if (sessionManager.getFontSize().equals("small")) {
                viewHolder.channelNumberText.setTextAppearance(R.style.FontSizeSmall);
                viewHolder.channelTitleText.setTextAppearance(R.style.FontSizeSmall);
                viewHolder.expiryDateText.setTextAppearance(R.style.FontSizeSmall);
                viewHolder.chnameHead.setTextAppearance(R.style.FontSizeSmall);
                viewHolder.chnoHead.setTextAppearance(R.style.FontSizeSmall);
                viewHolder.expireHead.setTextAppearance(R.style.FontSizeSmall);

            } else if (sessionManager.getFontSize().equals("normal")) {
                viewHolder.channelNumberText.setTextAppearance(R.style.FontSizeMedium);
                viewHolder.channelTitleText.setTextAppearance(R.style.FontSizeMedium);
                viewHolder.expiryDateText.setTextAppearance(R.style.FontSizeMedium);
                viewHolder.chnameHead.setTextAppearance(R.style.FontSizeMedium);
                viewHolder.chnoHead.setTextAppearance(R.style.FontSizeMedium);
                viewHolder.expireHead.setTextAppearance(R.style.FontSizeMedium);

            } else if (sessionManager.getFontSize().equals("high")) {
                viewHolder.channelNumberText.setTextAppearance(R.style.FontSizeLarge);
                viewHolder.channelTitleText.setTextAppearance(R.style.FontSizeLarge);
                viewHolder.expiryDateText.setTextAppearance(R.style.FontSizeLarge);
                viewHolder.chnameHead.setTextAppearance(R.style.FontSizeLarge);
                viewHolder.chnoHead.setTextAppearance(R.style.FontSizeLarge);
                viewHolder.expireHead.setTextAppearance(R.style.FontSizeLarge);

            }
        }

        // A new listener replaces any listener from an earlier bind of this holder. A focused row
        // gets the transparent_border background, and an unfocused row gets R.color.empty.
        viewHolder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    viewHolder.itemView.setBackgroundResource(R.drawable.transparent_border);
                } else{
                    viewHolder.itemView.setBackgroundResource(R.color.empty);
                }
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // A new SessionManager is made for each created holder and stored in the one shared field.
        sessionManager = new SessionManager(mContext);

        // Inflated with a null root, so the row is not attached here; RecyclerView adds it to the
        // list itself.
        return new RecyclerViewHolder(View.inflate(mContext, R.layout.expirylist_item, null));
    }

    /**
     * Looks up the row's views once, so binding does no findViewById calls.
     */
    private class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView channelNumberText, channelTitleText, expiryDateText, chnameHead, chnoHead, expireHead;
        ImageView logoImage;
        @Override
        public void onClick(View v) {

        }

        RecyclerViewHolder(View itemView) {
            super(itemView);
            channelNumberText = itemView.findViewById(R.id.textview_one);
            channelTitleText = itemView.findViewById(R.id.textview_two);
            expiryDateText = itemView.findViewById(R.id.textview_three);
            logoImage = itemView.findViewById(R.id.user_id);
            chnoHead = itemView.findViewById(R.id.chno_head);
            chnameHead = itemView.findViewById(R.id.chname_head);
            expireHead = itemView.findViewById(R.id.expire_head);

            // Registering this holder as the click listener makes the whole row clickable.
            itemView.setOnClickListener(this);

        }

    }

}
