/*
 * Shows genre filter options as a list of titles and hands the chosen genre back to the hosting
 * activity. Each bound row gets its title, the stored font size, a border while focused, and a
 * click handler. That handler passes the genre id and title, both as strings, to
 * AllChannelListActivity.getGenreId.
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
import com.fenvatix.fofiboxtv.data.remote.FilterOptionsResponse;

import java.util.List;

public class GeneresFIlterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    List<FilterOptionsResponse.BodyBean.GenresBean> genres;
    SessionManager sessionManager;

    /**
     * The context must be an AllChannelListActivity, because row clicks cast it to that type.
     */
    GeneresFIlterAdapter(Context context, List<FilterOptionsResponse.BodyBean.GenresBean> genres) {
        this.genres = genres;
        this.mContext = context;
        sessionManager=new SessionManager(mContext);
    }

    @Override
    public int getItemCount() {
        // A null genre list makes size() throw; the exception is swallowed and the list shows no
        // rows.
        int count = 0;
        try {
            count = genres.size();
        } catch (Exception e) {

        }
        return count;
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final RecyclerViewHolder rowHolder = (RecyclerViewHolder) holder;
        final FilterOptionsResponse.BodyBean.GenresBean item = genres.get(position);
        rowHolder.label.setText(item.getTitle());
        // Only "small", "normal" and "high" change the label style; any other value or null keeps
        // the layout's style.
        if(sessionManager.getFontSize() != null) {
            if (sessionManager.getFontSize().equals("small")) {
                rowHolder.label.setTextAppearance(R.style.FontSizeSmall);
            } else if (sessionManager.getFontSize().equals("normal")) {
                rowHolder.label.setTextAppearance(R.style.FontSizeMedium);
            } else if (sessionManager.getFontSize().equals("high")) {
                rowHolder.label.setTextAppearance(R.style.FontSizeLarge);
            }
        }
       // Focus swaps the row background between a bordered drawable and an empty color, which
       // marks the focused row.
       rowHolder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    rowHolder.itemView.setBackgroundResource(R.drawable.transparent_border);
                } else {
                    rowHolder.itemView.setBackgroundResource(R.color.empty);
                }
            }
        });

        // A view keeps a single click listener, so this one replaces the listener the holder set
        // in its constructor.
        rowHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // String.valueOf turns the id into text, for example 7 into "7", and turns a null
                // title into "null".
                String genre_id=String.valueOf(item.getId());
                String genre_title=String.valueOf(item.getTitle());
                ((AllChannelListActivity) mContext).getGenreId(genre_id,genre_title);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.list_item, parent, false);
        // The row width matches the parent and its height wraps its content, whatever the inflated
        // layout declares.
        rootView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerViewHolder(rootView);
    }

    private class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        TextView label;

        RecyclerViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.lblListItem);
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {

            sessionManager=new SessionManager(mContext);
        }
    }
}
