/*
 * Links ChatListFragment's fields and handlers to views found under a root view, and detaches them
 * in unbind. The constructor fills the two recycler views, search button, search bar, empty-state
 * text and header layout on the target. It sends search-button clicks to onSearchClicked,
 * search-bar text changes to onSearchTextChanged, and back-button clicks to backClicked. The three
 * views with listeners are also kept in this object's fields so unbind can remove those listeners.
 * unbind may run only once, and a second call throws.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;

public class ChatListFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment until unbind; null afterwards, which marks the bindings as cleared.
     */
    public ChatListFragment target;

    public View view7f09013a;
    public View view7f090138;
    public TextWatcher view7f090138TextWatcher;
    public View view7f090134;

    @UiThread
    public ChatListFragment_ViewBinding(final ChatListFragment target, View source) {
        this.target = target;
        View view;
        // Every lookup here is required: an id missing from the inflated layout throws at bind
        // time with the quoted field name in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.chat_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.chat_search_recycler_view, "field 'searchRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.chat_search_btn, "field 'searchBtn' and method 'onSearchClicked'");
        target.searchBtn = Utils.castView(view, R.id.chat_search_btn, "field 'searchBtn'", ImageView.class);
        view7f09013a = view;
        view7f09013a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.chat_list_search_bar, "field 'searchEditText' and method 'onSearchTextChanged'");
        target.searchEditText = Utils.castView(view, R.id.chat_list_search_bar, "field 'searchEditText'", EditText.class);
        view7f090138 = view;
        // Each edit reaches the fragment once, through onTextChanged; the fragment reads the full
        // text from the field, so the range arguments only pass through.
        view7f090138TextWatcher = new TextWatcher() {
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
        ((TextView) view).addTextChangedListener(view7f090138TextWatcher);
        target.emptyChatText = Utils.findRequiredViewAsType(source, R.id.empty_chat_text, "field 'emptyChatText'", TextView.class);
        target.headerActionBarLayout = Utils.findRequiredViewAsType(source, R.id.headerActionBarLayout, "field 'headerActionBarLayout'", RelativeLayout.class);
        // The back button is not stored on the fragment, only wired to backClicked, so
        // view7f090134 is its sole reference here.
        view = Utils.findRequiredView(source, R.id.chat_back_button, "method 'backClicked'");
        view7f090134 = view;
        view7f090134.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatListFragment target = this.target;
        // Capturing target locally lets its fields be nulled after this.target is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.searchRecyclerView = null;
        target.searchBtn = null;
        target.searchEditText = null;
        target.emptyChatText = null;
        target.headerActionBarLayout = null;

        // Listeners are removed from the stored views, since the fragment's own fields are already
        // null at this point.
        view7f09013a.setOnClickListener(null);
        view7f09013a = null;
        ((TextView) view7f090138).removeTextChangedListener(view7f090138TextWatcher);
        view7f090138TextWatcher = null;
        view7f090138 = null;
        view7f090134.setOnClickListener(null);
        view7f090134 = null;
    }
}
