/*
 * Fetches the signed-in user's orders each time the view is created and shows them as rows of a
 * vertical list, or a text message in place of rows. onCreateView attaches an inner adapter that
 * reads the fragment's own orders list, then sends the request. Servermanager answers through
 * requestFinished or requestFailed. Both hide the progress view. A good reply appends to orders
 * and refreshes the adapter; anything else writes to the message view. The adapter and the
 * callbacks share that one list, so rows appear only after notifyDataSetChanged.
 */
package com.fenvatix.fofiboxtv.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.data.local.SessionManager;
import com.fenvatix.fofiboxtv.data.remote.PaymentHistoryRequest;
import com.fenvatix.fofiboxtv.data.remote.PaymentHistoryResponse;
import com.fenvatix.fofiboxtv.data.remote.Servermanager;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the stored user's orders (ordersList, request code 1028): order number, date, amount,
 * status and payment mode per row. An error reply shows its err_msg instead of rows.
 */
public class PaymentHistoryFragment extends Fragment implements Servermanager.ServerResponseHandler {
    /**
     * Read by OrdersAdapter by position and filled only by requestFinished, which appends rather
     * than replaces, so a second good reply would add its rows after the first.
     */
    List<PaymentHistoryResponse.BodyBean.ResultBean> orders = new ArrayList<>();
    RecyclerView recyclerView;
    TextView messageText;
    View progressView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_history, container, false);
        recyclerView = view.findViewById(R.id.payment_history_rv);
        messageText = view.findViewById(R.id.payment_history_msg);
        progressView = view.findViewById(R.id.playback_progress);
        // The adapter is set before the request goes out, so requestFinished can reach it through
        // getAdapter to refresh it.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new OrdersAdapter());
        PaymentHistoryRequest request = new PaymentHistoryRequest();
        // The user id comes from the user SessionManager stored at sign-in.
        request.setUserid(new SessionManager(getContext()).GetUser().getUserid());
        // 1028 is passed back to both callbacks as requestCode; neither callback here looks at it.
        new Servermanager(getContext(), this).getOrdersList(request, 1028);
        return view;
    }

    @Override
    public void requestFailed(String message, int requestCode) {
        // On failure the message is shown as it arrives, and the list stays empty.
        progressView.setVisibility(View.GONE);
        messageText.setText(message);
    }

    @Override
    public void requestFinished(Object response, int requestCode) {
        progressView.setVisibility(View.GONE);
        PaymentHistoryResponse historyResponse = (PaymentHistoryResponse) response;
        // Rows are shown only when err_code is 0 and the result list has entries; an empty result
        // with err_code 0 falls to the else branch.
        if (historyResponse.getStatus().getErr_code() == 0 && !historyResponse.getBody().getResult().isEmpty()) {
            messageText.setVisibility(View.GONE);
            orders.addAll(historyResponse.getBody().getResult());
            recyclerView.getAdapter().notifyDataSetChanged();
        } else {
            // For example, err_code 0 with no results shows "No records found", while any non-zero
            // code shows the server's own err_msg.
            messageText.setText(historyResponse.getStatus().getErr_code() == 0 ? "No records found" : historyResponse.getStatus().getErr_msg());
        }
    }

    /**
     * Keeps no state of its own: its count and its rows come straight from the enclosing
     * fragment's orders list.
     */
    private class OrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.payment_history_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Each row shows one order: its number, its date, the amount after the Rs string
            // resource, and status and payment mode joined as "success / online", for example.
            PaymentHistoryResponse.BodyBean.ResultBean order = orders.get(position);
            ((TextView) holder.itemView.findViewById(R.id.order_number)).setText(order.getOrdernumber());
            ((TextView) holder.itemView.findViewById(R.id.order_date)).setText(order.getOrderdate());
            ((TextView) holder.itemView.findViewById(R.id.order_amount)).setText(getString(R.string.Rs) + order.getTotalamount());
            ((TextView) holder.itemView.findViewById(R.id.order_status)).setText(order.getTxnstatus() + " / " + order.getPaymentmode());
        }

        /**
         * Size of the shared list, so this is 0 until a good reply has been appended.
         */
        @Override
        public int getItemCount() {
            return orders.size();
        }
    }
}
