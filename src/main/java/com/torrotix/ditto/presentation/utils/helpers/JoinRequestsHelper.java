/*
 * Shows pending join requests one at a time in a paged dialog and passes each accept or reject
 * choice to a callback. The constructor binds the dialog's views, links the tab dots to the pager
 * and stretches the dialog window to full width. bind() must run next: it builds the pager
 * adapter, shows the dialog through SampleDialogFragment and wires the two buttons. A click
 * disables both buttons until removeItem() turns them back on, drops the request from the list
 * handed to the adapter, and closes the dialog when none are left.
 */
package com.torrotix.ditto.presentation.utils.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.responses.GetJoinRequestResponse.ReceivedJoinRequestModel;
import com.torrotix.ditto.presentation.ui.adapters.JoinRequestsPagerAdapter;
import com.torrotix.ditto.presentation.ui.adapters.callbacks.JoinRequestsFragmentCallback;
import com.torrotix.ditto.presentation.utils.SampleDialogFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class JoinRequestsHelper {

    /**
     * ButterKnife fills these four views from the dialog in the constructor; they are null before
     * that.
     */
    @BindView(R.id.join_requests_view_pager)
    public ViewPager requestsViewPager;
    @BindView(R.id.join_requests_tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.join_requests_accept_btn)
    public TextView acceptBtn;
    @BindView(R.id.join_requests_cancel_btn)
    public TextView cancelBtn;

    public Dialog dialog;
    /**
     * The caller's list is stored as given, not copied, so removeItem() also shrinks the caller's
     * list.
     */
    public ArrayList<ReceivedJoinRequestModel> joinRequestModels;
    public JoinRequestsFragmentCallback joinRequestsFragmentCallback;
    public JoinRequestsPagerAdapter adapter;
    public Context context;

    public JoinRequestsHelper(Dialog dialog,
                              ArrayList<ReceivedJoinRequestModel> joinRequestModels,
                              JoinRequestsFragmentCallback joinRequestsFragmentCallback,
                              Context context) {

        // Binding must come first, because tabLayout and requestsViewPager are null until
        // ButterKnife fills them.
        ButterKnife.bind(this, dialog);
        // The true argument makes the tabs follow later adapter changes, so the dots keep up when
        // bind() sets the adapter and removeItem() shrinks the list.
        tabLayout.setupWithViewPager(requestsViewPager, true);
        this.dialog = dialog;
        this.joinRequestModels = joinRequestModels;
        this.joinRequestsFragmentCallback = joinRequestsFragmentCallback;
        this.context = context;

        // One request, or none, needs no page dots.
        if (joinRequestModels.size() <= 1) {
            tabLayout.setVisibility(View.GONE);
        }

        // Copying the current attributes keeps the window's other settings while only the size
        // changes: full screen width, and as tall as the content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = this.dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    public void bind() {
        // 40 dp in pixels; at a density of 2.0 this is 80, so the page margin becomes -80 px.
        int pageMargin =
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                        context.getResources().getDisplayMetrics());
        // Negative margin lets the neighbouring pages overlap the current one
        requestsViewPager.setPageMargin(-pageMargin);

        // The pager's index matches the list index, which the button listeners rely on to find the
        // request on screen.
        adapter = new JoinRequestsPagerAdapter(dialog.getContext(), joinRequestModels, joinRequestsFragmentCallback);
        requestsViewPager.setAdapter(adapter);

        SampleDialogFragment sampleFragment = SampleDialogFragment.newInstance(dialog);
        // The casts need an Activity context. If the activity is finishing or destroyed, nothing
        // is shown and the buttons get no listeners.
        if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
            sampleFragment.show(((Activity) context).getFragmentManager(), "");

            acceptBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both the id of the request on screen and its page index go to the callback;
                    // disabling the buttons blocks a second answer until removeItem() runs.
                    int request_id = joinRequestModels.get(requestsViewPager.getCurrentItem()).getJoin_request_id();
                    joinRequestsFragmentCallback.acceptJoinRequest(request_id, requestsViewPager.getCurrentItem());
                    acceptBtn.setEnabled(false);
                    cancelBtn.setEnabled(false);
                }
            });

            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same as accept, but calls rejectJoinRequest with the id and index of the
                    // visible request.
                    int request_id = joinRequestModels.get(requestsViewPager.getCurrentItem()).getJoin_request_id();
                    joinRequestsFragmentCallback.rejectJoinRequest(request_id, requestsViewPager.getCurrentItem());
                    cancelBtn.setEnabled(false);
                    acceptBtn.setEnabled(false);
                }
            });
        }
    }

    /**
     * Does nothing when no dialog was given.
     */
    public void dismissDialog() {
        if (dialog != null)
            dialog.dismiss();
    }

    public ArrayList<ReceivedJoinRequestModel> getJoinRequestModels() {
        return joinRequestModels;
    }

    /**
     * Moves the pager to a neighbour before removing: the next page if one exists, else the
     * previous. After removing, a request that followed has shifted down to position, and the
     * pager is set back there. With 3 requests, removing position 2 moves to page 1.
     */
    public void removeItem(int position) {
        // Undoes the disabling done by the accept and cancel clicks.
        cancelBtn.setEnabled(true);
        acceptBtn.setEnabled(true);
        if (position + 1 < joinRequestModels.size()) {
            requestsViewPager.setCurrentItem(position + 1, true);
        } else if (joinRequestModels.size() != 0) {
            // Reached only when position is the last index of a non-empty list.
            requestsViewPager.setCurrentItem(position - 1, true);
        }

        // A position past the end leaves the list as it is.
        if (joinRequestModels.size() > position) {
            joinRequestModels.remove(position);
            // Every remaining request's ride loses one available seat
            for (int i = 0; i < joinRequestModels.size(); i++) {
                // Seat counts stop at zero: a ride with 3 seats drops to 2, one with 0 stays at 0.
                int seats = joinRequestModels.get(i).getRide().getAvailable_seats();
                if (seats > 0)
                    joinRequestModels.get(i).getRide().setAvailable_seats(seats - 1);

            }
        }

        // adapter is still null if bind() was never called, so the pager is not touched then.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            // The following requests shifted down by one, so the next one now sits at position.
            if (position < joinRequestModels.size()) {
                requestsViewPager.setCurrentItem(position, false);
            }
        }

        // With one request, removeItem(0) empties the list and closes the dialog.
        if (joinRequestModels.size() == 0) {
            dialog.dismiss();
        }

    }

    public int getSize() {
        return joinRequestModels.size();
    }
}
