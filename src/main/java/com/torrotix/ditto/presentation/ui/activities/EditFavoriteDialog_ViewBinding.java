/*
 * Wires EditFavoriteDialog's fields and click handlers to views found under the dialog's window,
 * as ButterKnife.bind does. Five views are looked up by id. The top image, cancel button and add
 * button get debounced listeners that call imageClick, onCancelClicked and onAddClicked. The
 * binding keeps those three views so that unbind can detach their listeners after nulling the
 * fields.
 */
package com.torrotix.ditto.presentation.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;
import com.google.android.material.textfield.TextInputLayout;

public class EditFavoriteDialog_ViewBinding implements Unbinder {
  public EditFavoriteDialog target;

  /**
   * Holds the top_image view so unbind can remove its click listener; the next two fields do the
   * same for the cancel and add buttons.
   */
  public View view2131297641;

  public View view2131296376;

  public View view2131296375;

  @UiThread
  public EditFavoriteDialog_ViewBinding(EditFavoriteDialog target) {
    // Searches from the dialog's decor view, so setContentView must already have run when binding
    // happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditFavoriteDialog_ViewBinding(final EditFavoriteDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.images_list, "field 'recyclerView'", RecyclerView.class);
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", EditText.class);
    target.location_text = Utils.findRequiredViewAsType(source, R.id.location_text, "field 'location_text'", EditText.class);
    target.text_input_location = Utils.findRequiredViewAsType(source, R.id.text_input_location, "field 'text_input_location'", TextInputLayout.class);
    // top_image is both a field and a click target, so it is found once, then cast for the field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.top_image, "field 'top_image' and method 'imageClick'");
    target.top_image = Utils.castView(view, R.id.top_image, "field 'top_image'", ImageView.class);
    view2131297641 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.addFav_cancel_btn, "method 'onCancelClicked'");
    view2131296376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.addFav_add_btn, "method 'onAddClicked'");
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditFavoriteDialog target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.title_text = null;
    target.location_text = null;
    target.text_input_location = null;
    target.top_image = null;

    view2131297641.setOnClickListener(null);
    view2131297641 = null;
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
  }
}
