/*
 * Binds movie entries to channel_list_item tiles. Each bind sets the title text and starts a Glide
 * load of the image URL into the tile. The adapter sets no listeners of its own.
 */
package com.fenvatix.fofiboxtv.view;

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
import com.fenvatix.fofiboxtv.data.remote.MovieListResponse;

import java.util.List;

/**
 * Movie grid tiles: poster and title. Clicks and focus are reported by the TvRecyclerView.
 */
public class ChannelListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Shared with the caller, not copied; a null list counts as empty in getItemCount. Changes to
     * the list show only after the adapter is notified.
     */
    List<MovieListResponse.BodyBean> movies;

    ChannelListAdapter(Context context, List<MovieListResponse.BodyBean> movies) {
        this.mContext = context;
        this.movies = movies;
    }

    @Override
    public int getItemCount() {
        return movies == null ? 0 : movies.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Views are looked up by id on every bind, because the holder caches none. A recycled tile
        // gets a new Glide load into the same ImageView, which replaces that view's earlier
        // request.
        MovieListResponse.BodyBean movie = movies.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_item_tip)).setText(movie.getMvtitle());
        Glide.with(mContext).load(movie.getMvimg()).into((ImageView) holder.itemView.findViewById(R.id.iv_item));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.channel_list_item, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough here.
        return new RecyclerView.ViewHolder(view) {
        };
    }
}
