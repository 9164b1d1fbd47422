/*
 * Finds the list and the two buttons of ManyJoinRequestsHelper by id in a source view, assigns
 * them to the helper's public fields, and sets them back to null in unbind(). Each lookup fails
 * when the id is missing from the view or the view found has another type.
 */
package com.torrotix.ditto.presentation.utils.helpers;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;

public class ManyJoinRequestsHelper_ViewBinding implements Unbinder {
    public ManyJoinRequestsHelper target;

    @UiThread
    public ManyJoinRequestsHelper_ViewBinding(ManyJoinRequestsHelper target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.join_requests_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.rejectAllButton = Utils.findRequiredViewAsType(source, R.id.join_requests_reject_all_btn, "field 'rejectAllButton'", TextView.class);
        target.closeButton = Utils.findRequiredViewAsType(source, R.id.join_requests_close_btn, "field 'closeButton'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManyJoinRequestsHelper target = this.target;
        // Unbinding twice throws; target is cleared before the fields so that a repeated call is
        // caught here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.rejectAllButton = null;
        target.closeButton = null;
    }
}
