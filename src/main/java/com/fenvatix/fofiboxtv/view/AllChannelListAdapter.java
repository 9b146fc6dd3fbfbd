/*
 * Binds channel results to packagelist_item rows in a RecyclerView, showing each channel's name,
 * price, HD tag, subscribed marker and a logo loaded with Glide. Selection comes from AppManager's
 * pay-channel and direct-subscription sets, keyed by channel id. A channel in either set is marked
 * selected, but its checkbox is checked only for ids in the pay set. onCreateViewHolder creates
 * the SessionManager that onBindViewHolder reads for font size, so a holder must be created before
 * any bind.
 */
package com.fenvatix.fofiboxtv.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvatix.fofiboxtv.AppManager;
import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.common.LogUtil;
import com.fenvatix.fofiboxtv.data.local.SessionManager;
import com.fenvatix.fofiboxtv.data.remote.AllChannelListResponse;

import java.util.List;

public class AllChannelListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    SessionManager sessionManager;
    public static OnItemStateListener mListener;
    /**
     * Held by reference, so changes made to the caller's list show after notifyDataSetChanged.
     */
    List<AllChannelListResponse.BodyBean.ResultBean> channels;
    private Context mContext;

    AllChannelListAdapter(Context context, List<AllChannelListResponse.BodyBean.ResultBean> channels) {
        this.channels = channels;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        try {
            return channels.size();
        } catch (Exception e) {
            return 0;
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
        final AllChannelListResponse.BodyBean.ResultBean channel = channels.get(position);
        LogUtil.Logs("recycler", "recycler" + String.valueOf(channels.get(0)));
        recyclerViewHolder.channelName.setText(channel.getChtitle());
        recyclerViewHolder.priceText.setText(channel.getChmrp());
        // Only the exact type "hd" shows the tag, with that text; every other type hides it.
        if (channel.getChtype().equals("hd")) {
            recyclerViewHolder.subImg.setVisibility(View.VISIBLE);
            recyclerViewHolder.subImg.setText(channel.getChtype());
        } else {
            recyclerViewHolder.subImg.setVisibility(View.GONE);
        }
        // Only "yes" shows the marker; INVISIBLE keeps the marker's space in the row.
        if (channel.getIssubscribed().equals("yes")) {
            recyclerViewHolder.subscriptionImg.setVisibility(View.VISIBLE);
        } else {
            recyclerViewHolder.subscriptionImg.setVisibility(View.INVISIBLE);
        }
        // The channel's logo path is appended to a fixed media base URL.
        Glide.with(mContext).load("https://media.example/prod/" + channel.getChlogo()).into(recyclerViewHolder.logoView);
        // setSelected is only ever set to true here, so a channel marked once stays marked even
        // after leaving both sets. Both sets must be non-null, even when the id is in only one.
        if (AppManager.getPayChannelBean() != null) {
            if (AppManager.getSubscribedChannelDirect() != null) {
                if (AppManager.getSubscribedChannelDirect().contains(channel.getChid()) || AppManager.getPayChannelBean().contains(channel.getChid())) {
                    channel.setSelected(true);
                }
            }
        }
        // When the pay set is null, the checkbox is cleared, so a recycled holder shows no stale
        // check.
        if (AppManager.getPayChannelBean() != null) {
            if (AppManager.getPayChannelBean().contains(channel.getChid())) {
                recyclerViewHolder.selectCheckBox.setChecked(true);
            } else {
                recyclerViewHolder.selectCheckBox.setChecked(false);
            }
        } else {
            recyclerViewHolder.selectCheckBox.setChecked(false);
        }
        // Same mapping as elsewhere: "small", "normal" and "high" pick the small, medium and large
        // styles, and other values leave the layout styles.
        if (sessionManager.getFontSize() != null) {
            if (sessionManager.getFontSize().equals("small")) {
                recyclerViewHolder.channelName.setTextAppearance(R.style.FontSizeSmall);
                recyclerViewHolder.priceText.setTextAppearance(R.style.FontSizeSmall);
                recyclerViewHolder.subImg.setTextAppearance(R.style.FontSizeSmall);
                recyclerViewHolder.rupeeSign.setTextAppearance(R.style.FontSizeSmall);
            } else if (sessionManager.getFontSize().equals("normal")) {
                recyclerViewHolder.channelName.setTextAppearance(R.style.FontSizeMedium);
                recyclerViewHolder.priceText.setTextAppearance(R.style.FontSizeMedium);
                recyclerViewHolder.subImg.setTextAppearance(R.style.FontSizeMedium);
                recyclerViewHolder.rupeeSign.setTextAppearance(R.style.FontSizeMedium);
            } else if (sessionManager.getFontSize().equals("high")) {
                recyclerViewHolder.channelName.setTextAppearance(R.style.FontSizeLarge);
                recyclerViewHolder.priceText.setTextAppearance(R.style.FontSizeLarge);
                recyclerViewHolder.subImg.setTextAppearance(R.style.FontSizeLarge);
                recyclerViewHolder.rupeeSign.setTextAppearance(R.style.FontSizeLarge);
            }
        }
        // A row click redraws every row, so any change to AppManager's sets shows on all
        // checkboxes.
        recyclerViewHolder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyDataSetChanged();
                LogUtil.Logs("getItemcount", "getItemcount" + channel.getChid());
            }
        });

        recyclerViewHolder.selectCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Recreated for each new holder; binding reads whichever instance was made last.
        sessionManager = new SessionManager(mContext);
        return new RecyclerViewHolder(View.inflate(mContext, R.layout.packagelist_item, null));
    }

    public void setOnItemStateListener(OnItemStateListener listener) {
        mListener = listener;
    }

    public interface OnItemStateListener {
        void onItemClick(View view, int position);
    }

    private class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        FrameLayout mainLayout;
        TextView channelName, priceText, subImg, rupeeSign;
        TextView subscriptionImg;
        CheckBox selectCheckBox;
        ImageView logoView;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            mainLayout = itemView.findViewById(R.id.fl_main_layout);
            channelName = itemView.findViewById(R.id.channel_name);
            priceText = itemView.findViewById(R.id.channel_number);
            logoView = itemView.findViewById(R.id.iv_item);
            selectCheckBox = itemView.findViewById(R.id.check_select);
            subImg = itemView.findViewById(R.id.sub_img);
            subscriptionImg = itemView.findViewById(R.id.subscription_img);
            rupeeSign = itemView.findViewById(R.id.ruppe_sign);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
        }
    }
}
