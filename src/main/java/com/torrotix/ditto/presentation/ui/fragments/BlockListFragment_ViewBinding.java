/*
 * Links BlockListFragment's fields and handlers to views found under a given root view, and
 * detaches them again in unbind. The constructor looks up the recycler view, search bar, search
 * button and back button, and stores the fields on the target. It forwards text changes in the
 * search bar to onSearchTextChanged, and clicks on the two buttons to searchClicked and
 * backClicked. Each view that gets a listener is also kept in a field here so that unbind can
 * remove that listener. unbind may run only once: it clears everything, and a second call throws.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;

public class BlockListFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind; null afterwards, which is how unbind tells that the
     * bindings are already cleared.
     */
    public BlockListFragment target;

    public View view7f0900c3;
    public TextWatcher view7f0900c3TextWatcher;
    public View view7f0900c4;
    public View view7f0900c0;

    @UiThread
    public BlockListFragment_ViewBinding(final BlockListFragment target, View source) {
        this.target = target;
        // Required lookups throw when the id is absent from the layout, and the quoted description
        // goes into the error message, so a layout without these views fails at bind time rather
        // than leaving a null field.
        target.blockListRecyclerView = Utils.findRequiredViewAsType(source, R.id.block_list_recycler_view, "field 'blockListRecyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.block_list_search_bar, "field 'searchEditText' and method 'onSearchTextChanged'");
        target.searchEditText = Utils.castView(view, R.id.block_list_search_bar, "field 'searchEditText'", EditText.class);
        view7f0900c3 = view;
        // Only onTextChanged forwards to the fragment, with the changed text, start, replaced
        // length and inserted length; the before and after callbacks do nothing.
        view7f0900c3TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
                target.onSearchTextChanged(p1, p2, p3, p4);
            }

            @Override
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }

            @Override
            public void afterTextChanged(Editable p1) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f0900c3TextWatcher);
        view = Utils.findRequiredView(source, R.id.block_list_search_button, "field 'searchBtn' and method 'searchClicked'");
        target.searchBtn = Utils.castView(view, R.id.block_list_search_button, "field 'searchBtn'", ImageView.class);
        view7f0900c4 = view;
        view7f0900c4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchClicked();
            }
        });
        // The back button has no field on the fragment, only a click handler, so it is kept solely
        // in view7f0900c0 for unbind.
        view = Utils.findRequiredView(source, R.id.block_list_back_button, "method 'backClicked'");
        view7f0900c0 = view;
        view7f0900c0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BlockListFragment target = this.target;
        // Reading target into a local first lets the fields be cleared after this.target is
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.blockListRecyclerView = null;
        target.searchEditText = null;
        target.searchBtn = null;

        ((TextView) view7f0900c3).removeTextChangedListener(view7f0900c3TextWatcher);
        view7f0900c3TextWatcher = null;
        view7f0900c3 = null;
        view7f0900c4.setOnClickListener(null);
        view7f0900c4 = null;
        view7f0900c0.setOnClickListener(null);
        view7f0900c0 = null;
    }
}
