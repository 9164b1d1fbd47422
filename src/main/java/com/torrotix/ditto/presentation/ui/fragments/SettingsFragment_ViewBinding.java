/*
 * Connects a SettingsFragment to its inflated layout. The constructor looks up two label views and
 * seven clickable views in source, stores the labels on the fragment, and sets a listener on each
 * clickable view that calls the matching fragment method. Each clickable view is kept in a field
 * so unbind can detach its listener later. The required-view helpers fail if a view is missing or
 * has the wrong type.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.utils.autofittextview.RobotoRegularAutofittextview;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses null as its already-unbound check.
   */
  public SettingsFragment target;

  public View view2131297294;

  public View view2131297111;

  public View view2131297843;

  public View view2131297501;

  public View view2131296447;

  public View view2131297016;

  public View view2131296986;

  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    target.selectedLanguage = Utils.findRequiredViewAsType(source, R.id.selected_language, "field 'selectedLanguage'", RobotoRegularAutofittextview.class);
    target.selectedTune = Utils.findRequiredViewAsType(source, R.id.selected_tune, "field 'selectedTune'", RobotoRegularAutofittextview.class);
    // The description string names the target method for the lookup's error message if the view is
    // absent.
    view = Utils.findRequiredView(source, R.id.rate_app, "method 'rateApp'");
    view2131297294 = view;
    // DebouncingOnClickListener drops a click that follows too closely on another, so a double tap
    // does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rateApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.notification, "method 'showNotificationPopup'");
    view2131297111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNotificationPopup();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_profile, "method 'viewProfile'");
    view2131297843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.show_rates, "method 'showRate'");
    view2131297501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRate();
      }
    });
    view = Utils.findRequiredView(source, R.id.block_list, "method 'showBlockList'");
    view2131296447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBlockList();
      }
    });
    view = Utils.findRequiredView(source, R.id.logo_out, "method 'logout'");
    view2131297016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    view = Utils.findRequiredView(source, R.id.language, "method 'changeLanguage'");
    view2131296986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeLanguage();
      }
    });
  }

  /**
   * May be called only once, since a second call throws IllegalStateException; it nulls the
   * fragment's label fields and removes every listener, so neither the views nor the fragment stay
   * referenced from here.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any repeat call fails at the check above.
    this.target = null;

    target.selectedLanguage = null;
    target.selectedTune = null;

    view2131297294.setOnClickListener(null);
    view2131297294 = null;
    view2131297111.setOnClickListener(null);
    view2131297111 = null;
    view2131297843.setOnClickListener(null);
    view2131297843 = null;
    view2131297501.setOnClickListener(null);
    view2131297501 = null;
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
    view2131297016.setOnClickListener(null);
    view2131297016 = null;
    view2131296986.setOnClickListener(null);
    view2131296986 = null;
  }
}
