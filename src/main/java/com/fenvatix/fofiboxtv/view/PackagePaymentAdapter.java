package com.fenvatix.fofiboxtv.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.data.remote.PackagePaymentResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Package grid of PackagePaymentActivty. Positions follow the flat list: a String is a category
 * header (view type 0, spanning the row), a PackagesBean a tile (view type 1) with name, price,
 * channel count and a mark when its pkgid is among the selected ids. Clicks and focus are reported
 * by the TvRecyclerView.
 */
public class PackagePaymentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    List<Object> items;
    /**
     * Starts empty, so no tile is marked before setSelectedPackageIds.
     */
    List<String> selectedIds = new ArrayList<>();

    PackagePaymentAdapter(List<PackagePaymentResponse.BodyBean> body, List<Object> items, Context context) {
        this.items = items;
        this.mContext = context;
    }

    /**
     * The caller's list is kept by reference; marks change only when tiles rebind.
     */
    public void setSelectedPackageIds(List<String> pkgIds) {
        selectedIds = pkgIds;
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a String is treated as a PackagesBean; any other type fails the
        // cast in onBindViewHolder.
        return items.get(position) instanceof String ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        // A header's layout root is the TextView itself.
        if (getItemViewType(position) == 0) {
            ((TextView) view).setText((String) items.get(position));
            return;
        }
        // The currency string is joined straight to the price text from the backend. A tile is
        // marked when its pkgid equals one of the selected ids exactly.
        PackagePaymentResponse.BodyBean.PackagesBean pkg = (PackagePaymentResponse.BodyBean.PackagesBean) items.get(position);
        ((TextView) view.findViewById(R.id.pkg_tile_name)).setText(pkg.getPkgname());
        ((TextView) view.findViewById(R.id.pkg_tile_price)).setText(mContext.getString(R.string.Rs) + pkg.getPkgprice());
        ((TextView) view.findViewById(R.id.pkg_tile_channels)).setText("Channels: " + pkg.getTotchnls());
        ((ImageView) view.findViewById(R.id.pkg_tile_selected)).setImageResource(
                selectedIds.contains(pkg.getPkgid()) ? R.drawable.ic_subscribe : R.drawable.ic_unsubscribe);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 0 and 1 match getItemViewType: header layout or package tile.
        View view = LayoutInflater.from(mContext).inflate(viewType == 0 ? R.layout.package_payment_header : R.layout.package_payment_item, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }
}
