/*
 * Binds AddFavoriteDialog's views and three click handlers, and undoes them in unbind. The
 * constructor requires images_list, title_text and top_image to exist with matching types. It then
 * attaches debouncing click listeners: top_image to onclick, the cancel button to onCancelClicked
 * and the add button to onAddClicked. Each clicked view is kept in a field so unbind can clear its
 * listener. unbind also nulls the three view fields and throws if it runs twice.
 */
package com.torrotix.ditto.presentation.ui.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.utils.edittext.RobotoRegularEditTextView;

public class AddFavoriteDialog_ViewBinding implements Unbinder {
  public AddFavoriteDialog target;

  public View view2131297641;

  public View view2131296376;

  public View view2131296375;

  @UiThread
  public AddFavoriteDialog_ViewBinding(AddFavoriteDialog target) {
    // Searches the dialog window's decor view, so setContentView must already have run, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFavoriteDialog_ViewBinding(final AddFavoriteDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.images_list, "field 'recyclerView'", RecyclerView.class);
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", RobotoRegularEditTextView.class);
    // top_image is both a bound field and a click target, so it is found once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.top_image, "field 'topImage' and method 'onclick'");
    target.topImage = Utils.castView(view, R.id.top_image, "field 'topImage'", ImageView.class);
    view2131297641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
    // The cancel and add buttons are only click targets and are not stored on the dialog itself.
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
    AddFavoriteDialog target = this.target;
    // target is null after the first unbind, so a repeated call fails here before any listener is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.title_text = null;
    target.topImage = null;

    view2131297641.setOnClickListener(null);
    view2131297641 = null;
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
  }
}
