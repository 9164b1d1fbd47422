/*
 * Finds the list and OK button of MutualListHelper by id in a source view, assigns them to the
 * helper's public fields and nulls them in unbind(). A lookup fails when the id is missing or the
 * view found has a different type.
 */
package com.torrotix.ditto.presentation.utils.helpers;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;

public class MutualListHelper_ViewBinding implements Unbinder {

    public MutualListHelper target;

    @UiThread
    public MutualListHelper_ViewBinding(MutualListHelper target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mutual_list_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.okayButton = Utils.findRequiredViewAsType(source, R.id.mutual_list_okay_button, "field 'okayButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MutualListHelper target = this.target;
        // A second unbind() call throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.okayButton = null;
    }
}
