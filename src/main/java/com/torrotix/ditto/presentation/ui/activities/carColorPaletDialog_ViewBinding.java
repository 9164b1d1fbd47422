/*
 * Connects carColorPaletDialog to its layout: it looks up the three view fields by id and attaches
 * debounced click listeners to the cancel and add buttons that call onCancelClicked and
 * onAddClicked. The two button views are kept in fields so unbind can detach their listeners and
 * drop every reference to the dialog's views.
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

public class carColorPaletDialog_ViewBinding implements Unbinder {
    public carColorPaletDialog target;

    @UiThread
    public carColorPaletDialog_ViewBinding(carColorPaletDialog target) {
        // The one-argument form searches the decor view, so the dialog's content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public carColorPaletDialog_ViewBinding(carColorPaletDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: an id missing from the layout, or a view of another type, makes
        // construction fail rather than leave a null field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.images_list, "field 'recyclerView'", RecyclerView.class);
        target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", EditText.class);
        target.top_image = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'top_image'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.addFav_cancel_btn, "method 'onCancelClicked'");
        view7f090078 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.addFav_add_btn, "method 'onAddClicked'");
        view7f090077 = view;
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
        carColorPaletDialog target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.title_text = null;
        target.top_image = null;

        // Removing the listeners stops a late click from calling back into the dialog after its
        // bindings are cleared.
        view7f090078.setOnClickListener(null);
        view7f090078 = null;
        view7f090077.setOnClickListener(null);
        view7f090077 = null;
    }

    public View view7f090078;
    public View view7f090077;
}
