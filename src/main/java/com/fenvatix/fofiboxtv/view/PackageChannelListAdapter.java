/*
 * Shows the channels of a package as logo tiles. Each ResultBean's logo file name is appended to a
 * fixed base address, and Glide loads the result into a tile. The holder turns focus off for each
 * tile, so D-pad navigation does not stop on these tiles.
 */
package com.fenvatix.fofiboxtv.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.common.LogUtil;
import com.fenvatix.fofiboxtv.data.remote.PackageChannelResponse;

import java.util.List;

public class PackageChannelListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<PackageChannelResponse.BodyBean.ResultBean> items;
    private Context mContext;
    public static OnItemStateListener mListener;

    PackageChannelListAdapter(Context context, List<PackageChannelResponse.BodyBean.ResultBean> items) {
        this.items = items;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        // A null list is caught here and shown as zero tiles.
        try {
            return items.size();
        } catch (Exception e) {
            return 0;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecyclerViewHolder viewHolder = (RecyclerViewHolder) holder;
        PackageChannelResponse.BodyBean.ResultBean channel = items.get(position);
        // Logs the first entry on every bind. Index 0 exists whenever a bind runs, because a bind
        // needs at least one entry.
        LogUtil.Logs("recycler","recycler"+items.get(0));

        // Only the logo is bound. The stored value is a file name, so a value such as "a.png"
        // becomes the base address followed by a.png.
        Glide.with(mContext).load("https://logos.example/prod/"+channel.getChlogo()).into(viewHolder.logo);

    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View viewItem = View.inflate(mContext, R.layout.package_cate_list, null);
        return new RecyclerViewHolder(viewItem);
    }

    private class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView logo;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            // Focus is cleared and turned off for both D-pad and touch mode, so these tiles never
            // hold focus.
            itemView.clearFocus();
            itemView.setFocusableInTouchMode(false);
            itemView.setFocusable(false);
            logo = itemView.findViewById(R.id.iv_item);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }

    public interface OnItemStateListener {
        void onItemClick(View v, int position);

    }

    public void setOnItemStateListener(OnItemStateListener listener) {
        mListener = listener;
    }
}
