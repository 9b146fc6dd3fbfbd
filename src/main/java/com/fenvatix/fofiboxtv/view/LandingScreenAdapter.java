/*
 * Shows language categories as tiles. Each tile has its title, a logo loaded by Glide from the
 * item's logo value, and text styled by the stored font size. The adapter does not act on clicks
 * itself: each holder forwards the view and its adapter position to an OnItemStateListener
 * registered through setOnItemStateListener.
 */
package com.fenvatix.fofiboxtv.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.data.local.SessionManager;
import com.fenvatix.fofiboxtv.data.remote.ChannelCategoryResponse;

import java.util.List;

public class LandingScreenAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    SessionManager sessionManager;

    List<ChannelCategoryResponse.BodyBean.LanguagesBean> languages;

    private OnItemStateListener mListener;

    LandingScreenAdapter(Context context, List<ChannelCategoryResponse.BodyBean.LanguagesBean> languages) {
        this.mContext = context;
        this.languages = languages;
    }

    @Override
    public int getItemCount() {
        // A null language list is caught here and shown as zero items.
        int count = 0;
        try {
            count = languages.size();
        } catch (Exception e) {

        }
        return count;
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerViewHolder viewholder = (RecyclerViewHolder) holder;
        final ChannelCategoryResponse.BodyBean.LanguagesBean item = languages.get(position);
        viewholder.tipText.setText(item.getLangtitle());
        // Glide loads the logo asynchronously into the recycled image view and replaces any
        // earlier request on that view.
        Glide.with(mContext).load(item.getLanglogo()).into(viewholder.itemImage);
        // sessionManager is set in onCreateViewHolder, which RecyclerView always calls before
        // binding.
        if (sessionManager.getFontSize() != null) {
            if (sessionManager.getFontSize().equals("small"))
                viewholder.tipText.setTextAppearance(R.style.FontSizeSmall);
            else if (sessionManager.getFontSize().equals("normal")) {
                viewholder.tipText.setTextAppearance(R.style.FontSizeMedium);
            } else if (sessionManager.getFontSize().equals("high")) {
                viewholder.tipText.setTextAppearance(R.style.FontSizeLarge);
            }
        }
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // A new SessionManager is made for every new holder, and binding reads the font size
        // through the latest one.
        sessionManager = new SessionManager(mContext);
        // Inflating with a null parent drops the layout_ attributes of the item's root, so
        // RecyclerView gives the tile its default layout params.
        return new RecyclerViewHolder(View.inflate(mContext,
                R.layout.item_recyclerview_auto, null));
    }


    /**
     * Until a listener is set, clicks on tiles do nothing.
     */
    public void setOnItemStateListener(OnItemStateListener listener) {
        mListener = listener;
    }

    private class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tipText;
        FrameLayout mainLayout;
        ImageView itemImage;
        RecyclerViewHolder(View view) {
            super(view);
            tipText = view.findViewById(R.id.tv_item_tip);
            mainLayout = view.findViewById(R.id.fl_main_layout);
            itemImage = view.findViewById(R.id.iv_item);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can return NO_POSITION (-1) while the item is being removed or
            // the data awaits layout, and the listener receives that value unchanged.
            if (mListener != null) {
                mListener.onItemClick(view, getAdapterPosition());
            }
        }
    }


    /**
     * Callback for tile clicks; position is the adapter position at the moment of the click.
     */
    public interface OnItemStateListener {

        void onItemClick(View view, int position);
    }

}
