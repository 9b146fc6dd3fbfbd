/*
 * Binds a list of channel results into grid items showing title, price, an "hd" badge, a logo
 * fetched with Glide, and a checkbox that mirrors each channel's selected flag. A click marks the
 * channel selected, either through the item layout's listener, which redraws the whole list, or
 * through the holder's own listener, which ticks the box directly. The SessionManager used for
 * font sizes is created in onCreateViewHolder and read in onBindViewHolder. This works because
 * RecyclerView always creates a holder before binding it.
 */
package com.fenvatix.fofiboxtv.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.common.LogUtil;
import com.fenvatix.fofiboxtv.data.local.SessionManager;
import com.fenvatix.fofiboxtv.data.remote.AllChannelListResponse;

import java.util.List;

public class SelectedChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;

    /**
     * Null until the first onCreateViewHolder, and replaced by a new instance on each later one.
     */
    SessionManager sessionManager;

    /**
     * The caller's list itself, not a copy, so selected flags set here land on the same objects
     * the caller holds.
     */
    List<AllChannelListResponse.BodyBean.ResultBean> channels;
    public interface OnItemStateListener {
        void onItemClick(View view, int position);

    }

    /**
     * Package-private, so only classes in this package can construct it.
     */
    SelectedChannelAdapter(Context context, List<AllChannelListResponse.BodyBean.ResultBean> pChannels) {
        channels = pChannels;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // A null list throws here and is caught, giving zero items.
        try {
            return channels.size();
        } catch (Exception ex) {

        }
        return 0;
    }


    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        RecyclerViewHolder viewHolder = (RecyclerViewHolder) holder;
        final AllChannelListResponse.BodyBean.ResultBean channel = channels.get(position);
        LogUtil.Logs("recycler", "recycler" + String.valueOf(channels.get(0)));
        viewHolder.nameText.setText(channel.getChtitle());
        viewHolder.priceText.setText(channel.getChmrp());
        // Only an exact "hd" type shows the badge, with the type as its text; any other type makes
        // it INVISIBLE, which still keeps its space in the item.
        if (channel.getChtype().equals("hd")) {
            viewHolder.subImageText.setVisibility(View.VISIBLE);
            viewHolder.subImageText.setText(channel.getChtype());
        } else {
            viewHolder.subImageText.setVisibility(View.INVISIBLE);
        }
        String imageid = channel.getChlogo();


        // The logo id is appended to a fixed CDN prefix, e.g. id "a.png" becomes that prefix
        // followed by "a.png".
        String imageURL = "https://cdn.example/prod/"+imageid;
        // Glide loads the image asynchronously into the view, tied to mContext.
        Glide.with(mContext).load(imageURL).into(viewHolder.logoImage);

        // The same three font settings as the activity, applied to the name, price and badge.
        if (sessionManager.getFontSize() != null) {
            if (sessionManager.getFontSize().equals("small")) {
                viewHolder.nameText.setTextAppearance(R.style.FontSizeSmall);
                viewHolder.priceText.setTextAppearance(R.style.FontSizeSmall);
                viewHolder.subImageText.setTextAppearance(R.style.FontSizeSmall);
            } else if (sessionManager.getFontSize().equals("normal")) {
                viewHolder.nameText.setTextAppearance(R.style.FontSizeMedium);
                viewHolder.priceText.setTextAppearance(R.style.FontSizeMedium);
                viewHolder.subImageText.setTextAppearance(R.style.FontSizeMedium);
            } else if (sessionManager.getFontSize().equals("high")) {
                viewHolder.nameText.setTextAppearance(R.style.FontSizeLarge);
                viewHolder.priceText.setTextAppearance(R.style.FontSizeLarge);
                viewHolder.subImageText.setTextAppearance(R.style.FontSizeLarge);
            }
        }
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the bind-time position; once the list changes without a rebind, a click
                // can mark the wrong item. The flag is only ever set true, never cleared.
                channels.get(position).setSelected(true);
                notifyDataSetChanged();
                LogUtil.Logs("getItemcount", "getItemcount" + channel.getChid());

            }
        });

        // Set before setChecked below, so re-checking a recycled box calls this empty listener and
        // not one left from an earlier bind.
        viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
        // The tick is bound from the channel's selected flag, so a recycled view shows this
        // channel's state and not the last one's.
        viewHolder.checkBox.setChecked(channel.isSelected());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        sessionManager = new SessionManager(mContext);
        // Inflating against the parent (not attached) keeps the root's declared width and height.
        return new RecyclerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.selected_pgchnl_item, parent, false));
    }

    /**
     * Looks up the item views once per inflated view and handles clicks on the whole item view.
     */
    private class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView nameText;
        TextView priceText;
        TextView subImageText;
        ImageView logoImage;
        CheckBox checkBox;
        FrameLayout itemLayout;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.fl_main_layout);
            nameText = itemView.findViewById(R.id.channel_name);
            priceText = itemView.findViewById(R.id.channel_number);
            logoImage = itemView.findViewById(R.id.iv_item);
            checkBox = itemView.findViewById(R.id.check_select);
            subImageText = itemView.findViewById(R.id.sub_img);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A click on the whole item marks its channel selected and ticks the box, and never
            // clears either; the box's change listener does nothing.
            channels.get(getAdapterPosition()).setSelected(true);
            checkBox.setChecked(true);
        }
    }
}
