/*
 * Shows a list of packages: each row gets the package name, the price and an icon fetched with
 * Glide, and the adapter tracks which rows the user has ticked. RecyclerView calls
 * onCreateViewHolder before onBindViewHolder, and creation is where the SessionManager used during
 * binding is built, so binding relies on that order. Ticked positions live in the adapter's own
 * set. A row click in the holder adds its position, and each bind restores the checkbox from that
 * set, so ticks follow the position rather than the recycled view. The font size stored in the
 * session sets the text style of the row's three text views.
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
import com.fenvatix.fofiboxtv.data.remote.SelectedPackageResponse;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SelectedPackageAdapter extends RecyclerView.Adapter < RecyclerView.ViewHolder > {
    /**
     * Backing list from the constructor, used as given; a null list shows up as zero rows through
     * getItemCount's catch.
     */
    List < SelectedPackageResponse.BodyBean > packageList;
    /**
     * Positions whose box the user has ticked; the ticks are bound from here on every bind.
     */
    Set < Integer > checkedPositions = new HashSet < > ();
    /**
     * Built anew in every onCreateViewHolder call and read during binding.
     */
    SessionManager sessionManager;
    private Context mContext;

    /**
     * Package-private, so only classes in this package can build the adapter; the list is kept by
     * reference, so later changes to it appear after a notify call.
     */
    SelectedPackageAdapter(Context context, List < SelectedPackageResponse.BodyBean > pkList) {
        packageList = pkList;
        mContext = context;

    }

    /**
     * The one-argument setTextAppearance is an API 23 call, which the NewApi lint suppression on
     * this method covers.
     */
    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
        final SelectedPackageResponse.BodyBean selectedPackage = packageList.get(position);
        // Logs the first element on every bind; an empty list never reaches this line because
        // getItemCount would be zero.
        LogUtil.Logs("recycler", "recycler" + packageList.get(0));
        recyclerViewHolder.nameText.setText(selectedPackage.getPkgname());
        recyclerViewHolder.priceText.setText(selectedPackage.getPkgprice());

        // The package's icon field is appended to a fixed base URL, and Glide loads the result
        // asynchronously into the row image.
        Glide.with(mContext)
                .load("https://media.example/prod/" + selectedPackage.getPkgicon())
                .into(recyclerViewHolder.itemImage);

        // Maps the stored size to a style: "small" to FontSizeSmall, "normal" to FontSizeMedium
        // and "high" to FontSizeLarge; null or any other value leaves the text views' appearance
        // untouched.
        if (sessionManager.getFontSize() != null) {
            if (sessionManager.getFontSize().equals("small")) {
                recyclerViewHolder.nameText.setTextAppearance(R.style.FontSizeSmall);
                recyclerViewHolder.priceText.setTextAppearance(R.style.FontSizeSmall);
                recyclerViewHolder.subImage.setTextAppearance(R.style.FontSizeSmall);
            } else if (sessionManager.getFontSize().equals("normal")) {
                recyclerViewHolder.nameText.setTextAppearance(R.style.FontSizeMedium);
                recyclerViewHolder.priceText.setTextAppearance(R.style.FontSizeMedium);
                recyclerViewHolder.subImage.setTextAppearance(R.style.FontSizeMedium);
            } else if (sessionManager.getFontSize().equals("high")) {
                recyclerViewHolder.nameText.setTextAppearance(R.style.FontSizeLarge);
                recyclerViewHolder.priceText.setTextAppearance(R.style.FontSizeLarge);
                recyclerViewHolder.subImage.setTextAppearance(R.style.FontSizeLarge);
            }
        }
        recyclerViewHolder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyDataSetChanged();
            }
        });
        // The listener is replaced before the check state is restored below, so setting the state
        // fires this row's listener rather than one left over from the view's earlier row.
        recyclerViewHolder.selectCheckBox.setOnCheckedChangeListener(new
                                                                             CompoundButton.OnCheckedChangeListener() {
                                                                                 @Override
                                                                                 public void
                                                                                 onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                                                                                 }
                                                                             }
        );
        // Restores the tick from the set. For example, a view recycled from ticked position 3 and
        // rebound to unticked position 9 is unchecked here.
        recyclerViewHolder.selectCheckBox.setChecked(checkedPositions.contains(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        sessionManager = new SessionManager(mContext);
        // Inflating against the parent (not attached) keeps the item root's declared width and
        // height.
        View view = LayoutInflater.from(mContext).inflate(R.layout.selected_pgchnl_item, parent, false);
        return new SelectedPackageAdapter.RecyclerViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null packageList throws inside the try and is reported as zero rows.
        try {
            return packageList.size();
        } catch (Exception e) {
            return 0;
        }
    }

    public interface OnItemStateListener {
        void onItemClick(View view, int Id);
    }

    /**
     * Looks up the row's views once at creation and registers itself as the click handler on the
     * item root.
     */
    private class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView nameText, priceText,
                subImage;

        ImageView itemImage;
        FrameLayout mainLayout;

        CheckBox selectCheckBox;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            mainLayout = itemView.findViewById(R.id.fl_main_layout);
            nameText = itemView.findViewById(R.id.channel_name);
            priceText = itemView.findViewById(R.id.channel_number);
            itemImage = itemView.findViewById(R.id.iv_item);
            selectCheckBox = itemView.findViewById(R.id.check_select);
            subImage = itemView.findViewById(R.id.sub_img);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Only ever checks the box and saves the tick; clicking the row again never unchecks
            // it.
            checkedPositions.add(getAdapterPosition());
            selectCheckBox.setChecked(true);

        }
    }

}
