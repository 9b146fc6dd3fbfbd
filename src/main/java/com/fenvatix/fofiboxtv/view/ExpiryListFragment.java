/*
 * Fetches the user's expiring channels from the server and lists them. onCreateView binds the
 * views, gives the fragment's own channel list to a new adapter and calls init. init shows a
 * spinner, styles the empty-state text from the saved size, and sends a request tagged 1023.
 * Servermanager answers through requestFinished or requestFailed. A reply with error code 0 fills
 * the shared list through showChannels; any other code, or a failure, shows the no-records text
 * instead.
 */
package com.fenvatix.fofiboxtv.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvatix.fofiboxtv.R;
import com.fenvatix.fofiboxtv.data.local.SessionManager;
import com.fenvatix.fofiboxtv.data.remote.ExpiryChannelListRequest;
import com.fenvatix.fofiboxtv.data.remote.ExpiryListChannelResponse;
import com.fenvatix.fofiboxtv.data.remote.Servermanager;

import java.util.ArrayList;
import java.util.List;

public class ExpiryListFragment extends Fragment implements Servermanager.ServerResponseHandler {
    RecyclerView recyclerView;
    TextView noRecordsText;
    ExpiringChannelListAdapter adapter;
    /**
     * Created once with the fragment and passed to the adapter, which reads its rows from this
     * same list.
     */
    List<ExpiryListChannelResponse.BodyBean.ChannelsBean> channels= new ArrayList<>();
    /**
     * Gets this fragment as its response handler, so replies come back through requestFinished and
     * requestFailed.
     */
    Servermanager serverManager;
    View progressView;
    SessionManager sessionManager;

    @SuppressLint("NewApi")
    private void init() {
        // The spinner stays visible until a 1023 response or a failure arrives.
        progressView.setVisibility(View.VISIBLE);
        sessionManager = new SessionManager(getContext());
        // Only the empty-state text is restyled here; the adapter styles the rows when it binds
        // them.
        if (sessionManager.getFontSize() != null) {
            if (sessionManager.getFontSize().equals("small")) {
                noRecordsText.setTextAppearance(R.style.FontSizeSmall);
            } else if (sessionManager.getFontSize().equals("normal")) {
                noRecordsText.setTextAppearance(R.style.FontSizeMedium);
            } else if (sessionManager.getFontSize().equals("high")) {
                noRecordsText.setTextAppearance(R.style.FontSizeLarge);
            }
        }
        serverManager = new Servermanager(getContext(), this);
        ExpiryChannelListRequest request = new ExpiryChannelListRequest();
        // User id and mobile come from the stored user, and GetUser() is called once for each
        // field.
        request.setUserid(sessionManager.GetUser().getUserid());
        request.setMobile(sessionManager.GetUser().getMobile());
        request.setBcid("");
        request.setGrid("");
        request.setLangid("");
        // 1023 tags this request; requestFinished ignores replies that carry any other code.
        serverManager.EXPIRY_CHANNEL_REQUEST(request, 1023);
    }

    /**
     * Replaces the kept list's rows, so a response for a recreated view lists each channel once.
     * This calls notifyDataSetChanged once per item; a single call after the loop would give the
     * same result.
     */
    private void showChannels(List<ExpiryListChannelResponse.BodyBean.ChannelsBean> channels) {
        this.channels.clear();

        for( ExpiryListChannelResponse.BodyBean.ChannelsBean channel : channels) {
            this.channels.add(channel);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.expiry_list, container, false);
        progressView = view.findViewById(R.id.playback_progress);
        noRecordsText = view.findViewById(R.id.norecords_tv);
        recyclerView = view.findViewById(R.id.my_recycler_view);
        // The adapter must exist before init runs, since a reply reaches showChannels, which
        // notifies it.
        adapter = new ExpiringChannelListAdapter( getActivity(), channels );
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        init();
        return view;
    }

    @Override
    public void requestFailed(String errorMessage, int requestCode) {
        progressView.setVisibility(View.GONE);
        noRecordsText.setText(errorMessage);
        noRecordsText.setVisibility(View.VISIBLE);
    }

    @Override
    public void requestFinished(Object response, int requestCode) {
        if (requestCode == 1023) {
            progressView.setVisibility(View.GONE);
            ExpiryListChannelResponse expiryResponse = (ExpiryListChannelResponse) response;
            if (expiryResponse.getStatus().getErr_code() == 0) {
               // Only the first body entry is read, and its channel list replaces the rows on
               // screen.
               List<ExpiryListChannelResponse.BodyBean.ChannelsBean> expiringChannels = expiryResponse.getBody().get(0).getChannels();
                noRecordsText.setVisibility(View.GONE);
                showChannels(expiringChannels);

            } else {
                // No text is set here, so the label keeps its layout text or the last error
                // message shown.
                noRecordsText.setVisibility(View.VISIBLE);
            }
        }
    }
}
