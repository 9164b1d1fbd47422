/*
 * Connects SearchResultsFragment's annotated fields to views in the inflated layout and sends
 * clicks from six views to the fragment's single onClick. The constructor looks up each view by
 * id, fills the typed fields, and wraps each click in a DebouncingOnClickListener. It keeps every
 * clickable view in its own field so unbind can detach the listener later. unbind clears target
 * first, so it works once and a second call throws IllegalStateException.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;

public class SearchResultsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  public SearchResultsFragment target;

  /**
   * Each of these fields keeps one clickable view so unbind can remove its listener. Two of them,
   * for the back button and the text spacer, have no matching field in the fragment.
   */
  public View view7f0904c2;

  public View view7f0904c0;

  public View view7f0904b9;

  public View view7f090097;

  public View view7f0904bb;

  public View view7f090098;

  @UiThread
  public SearchResultsFragment_ViewBinding(final SearchResultsFragment target, View source) {
    this.target = target;

    View view;
    target.resultsRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_results_recycler_view, "field 'resultsRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_results_rides_btn, "field 'backButton' and method 'onClick'");
    target.backButton = Utils.castView(view, R.id.search_results_rides_btn, "field 'backButton'", ImageView.class);
    view7f0904c2 = view;
    // Every listener sends its click to the same onClick, which tells the views apart by id; the
    // debouncing wrapper drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_results_list_control, "field 'listControlButton' and method 'onClick'");
    target.listControlButton = Utils.castView(view, R.id.search_results_list_control, "field 'listControlButton'", ImageView.class);
    view7f0904c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_results_arrange_by_btn, "field 'arrangeBtn' and method 'onClick'");
    target.arrangeBtn = Utils.castView(view, R.id.search_results_arrange_by_btn, "field 'arrangeBtn'", ImageView.class);
    view7f0904b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arrange_by_text, "field 'arrangeTxt' and method 'onClick'");
    target.arrangeTxt = Utils.castView(view, R.id.arrange_by_text, "field 'arrangeTxt'", TextView.class);
    view7f090097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.arrangeRadioGp = Utils.findRequiredViewAsType(source, R.id.search_results_arrange_by_radio_group, "field 'arrangeRadioGp'", RadioGroup.class);
    target.emptyResulttxt = Utils.findRequiredViewAsType(source, R.id.search_results_empty_results, "field 'emptyResulttxt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_results_back_btn, "method 'onClick'");
    view7f0904bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arrange_by_text_space, "method 'onClick'");
    view7f090098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the fragment's view fields, then detaches and drops each stored listener, so no view
   * keeps a reference to the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchResultsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultsRecyclerView = null;
    target.backButton = null;
    target.listControlButton = null;
    target.arrangeBtn = null;
    target.arrangeTxt = null;
    target.arrangeRadioGp = null;
    target.emptyResulttxt = null;

    view7f0904c2.setOnClickListener(null);
    view7f0904c2 = null;
    view7f0904c0.setOnClickListener(null);
    view7f0904c0 = null;
    view7f0904b9.setOnClickListener(null);
    view7f0904b9 = null;
    view7f090097.setOnClickListener(null);
    view7f090097 = null;
    view7f0904bb.setOnClickListener(null);
    view7f0904bb = null;
    view7f090098.setOnClickListener(null);
    view7f090098 = null;
  }
}
