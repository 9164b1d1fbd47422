/*
 * Binds a FriendsActivity's two buttons, pager, tab bar and search field, sending both button
 * clicks to onClick and every text change in the search field to onSearchTextChanged. The
 * listened-to views and the watcher are kept in fields so that unbind can detach exactly what was
 * attached before it nulls the activity's fields. The one-argument constructor uses the window's
 * decor view, so the content view must already be set, and unbind may run only once.
 */
package com.torrotix.ditto.presentation.ui.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.utils.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

public class FriendsActivity_ViewBinding implements Unbinder {
    public FriendsActivity target;

    public View view7f0900aa;

    public View view7f0904b0;

    /**
     * The search field and its watcher are stored as a pair, because removeTextChangedListener
     * needs the same watcher instance that was added.
     */
    public View view7f09023d;

    public TextWatcher view7f09023dTextWatcher;

    @UiThread
    public FriendsActivity_ViewBinding(FriendsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FriendsActivity_ViewBinding(final FriendsActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming the field and method if the root has no view with this
        // id. The same applies to each required lookup below.
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'back_btn' and method 'onClick'");
        target.back_btn = Utils.castView(view, R.id.back_btn, "field 'back_btn'", ImageButton.class);
        view7f0900aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                // Both buttons call the same onClick, which distinguishes them by the clicked
                // view's id.
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_btn, "field 'search_btn' and method 'onClick'");
        target.search_btn = Utils.castView(view, R.id.search_btn, "field 'search_btn'", ImageButton.class);
        view7f0904b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", NonSwipeableViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.friends_list_search_bar, "field 'searchEditText' and method 'onSearchTextChanged'");
        target.searchEditText = Utils.castView(view, R.id.friends_list_search_bar, "field 'searchEditText'", EditText.class);
        view7f09023d = view;
        // Only onTextChanged forwards, passing its four arguments through unchanged. The before
        // and after callbacks do nothing.
        this.view7f09023dTextWatcher = new TextWatcher() {
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onSearchTextChanged(p0, p1, p2, p3);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(this.view7f09023dTextWatcher);
    }

    @CallSuper
    public void unbind() {
        FriendsActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.back_btn = null;
            target.search_btn = null;
            target.viewPager = null;
            target.tabLayout = null;
            target.searchEditText = null;

            // Listeners are detached before their views are nulled. Nulling a view first would
            // leave its listener attached and still referencing the activity.
            this.view7f0900aa.setOnClickListener(null);
            this.view7f0900aa = null;
            this.view7f0904b0.setOnClickListener(null);
            this.view7f0904b0 = null;
            ((TextView) this.view7f09023d).removeTextChangedListener(this.view7f09023dTextWatcher);
            // The watcher is removed by instance before this field is cleared. Clearing it first
            // would leave the watcher attached to the field.
            this.view7f09023dTextWatcher = null;
            this.view7f09023d = null;
            return;
        }
        // Reached only when target is already null, that is, on a second unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
