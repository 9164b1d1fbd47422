/*
 * Lists all pending join requests at once in a dialog, with a scrolling list, a reject-all button
 * and a close button. The constructor binds the views, copies the given requests into a list of
 * its own and calls bind(), which builds the adapter, shows the dialog through
 * SampleDialogFragment and wires the buttons. removeItem() drops one request from that copy,
 * refreshes the list and closes the dialog once it is empty.
 */
package com.torrotix.ditto.presentation.utils.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.responses.GetJoinRequestResponse.ReceivedJoinRequestModel;
import com.torrotix.ditto.presentation.ui.adapters.ManyJoinRequestsAdapter;
import com.torrotix.ditto.presentation.ui.adapters.callbacks.JoinRequestsFragmentCallback;
import com.torrotix.ditto.presentation.utils.SampleDialogFragment;

import java.util.ArrayList;

public class ManyJoinRequestsHelper {

    @BindView(R.id.join_requests_recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.join_requests_reject_all_btn)
    public TextView rejectAllButton;
    @BindView(R.id.join_requests_close_btn)
    public TextView closeButton;

    public ArrayList<ReceivedJoinRequestModel> joinRequestModels;
    public Dialog dialog;
    public JoinRequestsFragmentCallback joinRequestsFragmentCallback;
    public ManyJoinRequestsAdapter adapter;
    public Context context;

    public ManyJoinRequestsHelper(Dialog dialog, ArrayList<ReceivedJoinRequestModel> joinRequestModels,
                                  JoinRequestsFragmentCallback joinRequestsFragmentCallback,
                                  Context context) {
        ButterKnife.bind(this, dialog);
        this.dialog = dialog;
        // A copy: removals here leave the caller's list alone, though the request objects in both
        // lists are the same.
        this.joinRequestModels = new ArrayList<>();
        this.joinRequestModels.addAll(joinRequestModels);
        this.joinRequestsFragmentCallback = joinRequestsFragmentCallback;
        this.context = context;

        bind();
    }

    public void bind() {
        adapter = new ManyJoinRequestsAdapter(joinRequestModels, context, joinRequestsFragmentCallback);
        recyclerView.setAdapter(adapter);
        // A layout manager set from the layout file is kept; a vertical list is added only when
        // none exists.
        if (recyclerView.getLayoutManager() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
        }

        SampleDialogFragment sampleFragment = SampleDialogFragment.newInstance(dialog);
        // The casts need an Activity context; a finishing or destroyed activity gets no dialog and
        // the buttons get no listeners.
        if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
            sampleFragment.show(((Activity) context).getFragmentManager(), "");
            closeButton.setOnClickListener(view -> {
                sampleFragment.dismiss();
            });
            rejectAllButton.setOnClickListener(view -> {
                // Every request is rejected with its index in list order at click time, so three
                // requests go out as indices 0, 1 and 2.
                int i = 0;
                for (ReceivedJoinRequestModel jr : joinRequestModels) {
                    joinRequestsFragmentCallback.rejectJoinRequest(jr.getJoin_request_id(), i);
                    i++;
                }
                // The dialog closes as soon as the callback calls return, without waiting for
                // removeItem().
                sampleFragment.dismiss();
            });
        }
    }

    public void removeItem(int position) {
        try {
            // An out-of-range position throws here and is caught and logged, leaving the list
            // unchanged.
            joinRequestModels.remove(position);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            Log.e("ManyJoinRequestsHelper", e.getMessage().toString());
        }

        // Checked even when removal failed, so an already empty list also closes the dialog.
        if (joinRequestModels.size() < 1) {
            dialog.dismiss();
        }
    }
}
