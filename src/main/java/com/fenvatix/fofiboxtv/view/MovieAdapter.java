/*
 * Shows movie categories as a grid of tiles, each with the category's language title and an image
 * that Glide loads from the category's image URL. The Context passed to the constructor is used
 * both to inflate tiles and to load images. A click on a tile goes to the listener set with
 * setOnItemStateListener, together with the tile's adapter position.
 */
package com.fenvatix.fofiboxtv.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.common.LogUtil;
import com.fenvatix.fofiboxtv.data.remote.MovieCategoryResponse;

import java.util.List;

public class MovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<MovieCategoryResponse.BodyBean> items;
    private Context mContext;
    private  OnItemStateListener mListener;

    MovieAdapter(Context context, List<MovieCategoryResponse.BodyBean> items) {
        this.mContext = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // Logs the size on every call. A null list is caught and reported as zero tiles.
        try {
            LogUtil.Logs("oyocount","oyocount"+items.size());
            return items.size();
        } catch (Exception e) {
            return 0;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder creates only RecyclerViewHolder, so this cast holds for every
        // position.
        RecyclerViewHolder viewHolder = (RecyclerViewHolder) holder;
        MovieCategoryResponse.BodyBean category = items.get(position);
        viewHolder.tipText.setText(category.getLangtitle());

        Glide.with(mContext).load(category.getLangimg()).into(viewHolder.itemImage);

    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItem = View.inflate(mContext, R.layout.item_recyclerview_auto, null);
        return new RecyclerViewHolder(viewItem);
    }

    private class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView tipText;
        FrameLayout mainLayout;
        ImageView itemImage;

        RecyclerViewHolder(View itemView) {
            super(itemView);
            tipText = itemView.findViewById(R.id.tv_item_tip);
            mainLayout = itemView.findViewById(R.id.fl_main_layout);
            itemImage = itemView.findViewById(R.id.iv_item);
            // A click is forwarded only while a listener is set; without one it is dropped.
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
     * Keeps one listener for this adapter; a later call replaces it.
     */
    public void setOnItemStateListener(OnItemStateListener listener) {
        mListener = listener;
    }
}
