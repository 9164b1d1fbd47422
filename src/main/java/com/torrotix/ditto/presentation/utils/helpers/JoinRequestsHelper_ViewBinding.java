/*
 * Looks up the four views of JoinRequestsHelper by id in a source view, stores them in the
 * helper's public fields, and clears those fields again in unbind(). Each lookup fails, naming the
 * field in its message, when the id is absent or the view has another type.
 */
package com.torrotix.ditto.presentation.utils.helpers;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;
import com.google.android.material.tabs.TabLayout;

public class JoinRequestsHelper_ViewBinding implements Unbinder {
    public JoinRequestsHelper target;

    @UiThread
    public JoinRequestsHelper_ViewBinding(JoinRequestsHelper target, View source) {
        this.target = target;

        target.requestsViewPager = Utils.findRequiredViewAsType(source, R.id.join_requests_view_pager, "field 'requestsViewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.join_requests_tab_layout, "field 'tabLayout'", TabLayout.class);
        target.acceptBtn = Utils.findRequiredViewAsType(source, R.id.join_requests_accept_btn, "field 'acceptBtn'", TextView.class);
        target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.join_requests_cancel_btn, "field 'cancelBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JoinRequestsHelper target = this.target;
        // A second unbind() call throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the views be released even while the helper itself
        // stays reachable.
        target.requestsViewPager = null;
        target.tabLayout = null;
        target.acceptBtn = null;
        target.cancelBtn = null;
    }
}
