/*
 * Binds the add-car screen's views to an AddCarFragment with ButterKnife and routes their clicks
 * to the fragment's handler methods. The constructor looks up each view by id in an inflated
 * layout. It stores typed references in the fragment's fields, keeps its own reference to every
 * view it attaches a listener to, and installs a debounced click listener that calls one fragment
 * method. unbind undoes both halves: it nulls the fragment's view fields and detaches every
 * listener it added. The expected order is one construction on the UI thread after the layout
 * exists, then at most one unbind before the views are discarded.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.utils.checkbox.RobotRegularCheckBox;
import com.torrotix.ditto.presentation.utils.keyboard.CustomKeyboardView;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.SVBar;

/**
 * Implements ButterKnife's Unbinder so the fragment can hold this object and later release its
 * view references and listeners through a single unbind call.
 */
public class AddCarFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind runs; unbind uses a null value here to detect a
     * second call and fail fast.
     */
    public AddCarFragment target;

    /**
     * Each of these fields is a view that received a click listener in the constructor, kept so
     * unbind can clear that listener. Views bound only as fragment fields with no click handler
     * have no entry here.
     */
    public View pickerCancelView;
    public View pickerPickedColorView;
    public View carImageColorView;
    public View edittextPlateNoView;
    public View plateNoImageviewView;
    public View brandsLayoutView;
    public View brandsTextView;
    public View modelLayoutView;
    public View modelTextView;
    public View yearLayoutView;
    public View yearTextView;
    public View typeLayoutView;
    public View typeTextView;
    public View advancedBtnView;
    public View advancedBtnOpenedView;
    public View scrollViewView;
    public View editCarBtnView;
    public View addCarBtnView;
    public View firstLayoutView;
    public View chooseColorView;
    public View brandsTextLayoutView;
    public View modelTextLayoutView;
    public View yearTextLayoutView;
    public View typeTextLayoutView;
    public View smokingSignView;
    public View musicSignView;
    public View petsSignView;
    public View foodSignView;
    public View babySignView;
    public View acSignView;
    public View luggageSignView;
    public View cancelView;

    /**
     * Requires every listed id to exist in source, so source must be the fully inflated layout for
     * this screen. target is final because the anonymous listeners capture it directly rather than
     * reading this.target.
     */
    @UiThread
    public AddCarFragment_ViewBinding(final AddCarFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType combines the lookup and the cast; it throws if the id is absent
        // or the view is not the given class, using the quoted description in the message.
        target.picker = Utils.findRequiredViewAsType(source, R.id.picker, "field 'picker'", ColorPicker.class);
        target.svbar_picker = Utils.findRequiredViewAsType(source, R.id.svbar, "field 'svbar_picker'", SVBar.class);
        // Views that need both a field and a click handler are fetched once as a plain View and
        // then cast. The same local is then used for the listener and for the field unbind reads.
        View view = Utils.findRequiredView(source, R.id.picker_cancel, "field 'picker_cancel' and method 'picker_cancel_clicked'");
        target.picker_cancel = Utils.castView(view, R.id.picker_cancel, "field 'picker_cancel'", Button.class);
        pickerCancelView = view;
        // DebouncingOnClickListener drops a click that arrives before its shared enabled flag is
        // reset on the main thread, so two fast taps on any debounced views here trigger only one
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.picker_cancel_clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.picker_picked_color, "field 'picker_picked_color' and method 'picker_color_clicked'");
        target.picker_picked_color = Utils.castView(view, R.id.picker_picked_color, "field 'picker_picked_color'", Button.class);
        pickerPickedColorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.picker_color_clicked();
            }
        });
        // The picker container is only stored, with no listener; the fragment presumably shows or
        // hides it, but that logic lives in the fragment, not here.
        target.picker_layout = Utils.findRequiredViewAsType(source, R.id.picker_layout, "field 'picker_layout'", RelativeLayout.class);
        // The car_color id feeds a field named car_image_color, so field and id names differ; a
        // layout change must keep the id, not the field name.
        view = Utils.findRequiredView(source, R.id.car_color, "field 'car_image_color' and method 'car_image_clicked'");
        target.car_image_color = Utils.castView(view, R.id.car_color, "field 'car_image_color'", ImageView.class);
        carImageColorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.car_image_clicked();
            }
        });
        // The plate EditText and the plate ImageView below both call plateclicked, so a tap on
        // either one reaches the same handler.
        view = Utils.findRequiredView(source, R.id.edittext_plate_no, "field 'edittext_plate_no' and method 'plateclicked'");
        target.edittext_plate_no = Utils.castView(view, R.id.edittext_plate_no, "field 'edittext_plate_no'", EditText.class);
        edittextPlateNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.plateclicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.plate_no_imageview, "field 'plate_no_imageview' and method 'plateclicked'");
        target.plate_no_imageview = Utils.castView(view, R.id.plate_no_imageview, "field 'plate_no_imageview'", ImageView.class);
        plateNoImageviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.plateclicked();
            }
        });
        // Brand selection can be opened from three views: this layout, the brands_text EditText,
        // and brands_text_layout further down. All three call brands_clicked.
        view = Utils.findRequiredView(source, R.id.brands_layout, "field 'brands_layout' and method 'brands_clicked'");
        target.brands_layout = Utils.castView(view, R.id.brands_layout, "field 'brands_layout'", RelativeLayout.class);
        brandsLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.brands_clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.brands_text, "field 'brands_text' and method 'brands_clicked'");
        target.brands_text = Utils.castView(view, R.id.brands_text, "field 'brands_text'", EditText.class);
        brandsTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.brands_clicked();
            }
        });
        // Model, year and type follow the same pattern as brands: layout, text field and text
        // layout each forward to one shared handler per attribute.
        view = Utils.findRequiredView(source, R.id.model_layout, "field 'model_layout' and method 'models_clicked'");
        target.model_layout = Utils.castView(view, R.id.model_layout, "field 'model_layout'", RelativeLayout.class);
        modelLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.models_clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.model_text, "field 'model_text' and method 'models_clicked'");
        target.model_text = Utils.castView(view, R.id.model_text, "field 'model_text'", EditText.class);
        modelTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.models_clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.year_layout, "field 'year_layout' and method 'years_clicked'");
        target.year_layout = Utils.castView(view, R.id.year_layout, "field 'year_layout'", RelativeLayout.class);
        yearLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.years_clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.year_text, "field 'year_text' and method 'years_clicked'");
        target.year_text = Utils.castView(view, R.id.year_text, "field 'year_text'", EditText.class);
        yearTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.years_clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.type_layout, "field 'type_layout' and method 'types_clicked'");
        target.type_layout = Utils.castView(view, R.id.type_layout, "field 'type_layout'", RelativeLayout.class);
        typeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.types_clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.type_text, "field 'type_text' and method 'types_clicked'");
        target.type_text = Utils.castView(view, R.id.type_text, "field 'type_text'", EditText.class);
        typeTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.types_clicked();
            }
        });
        // The closed and opened advanced buttons call different handlers, advancedClicked and
        // advancedOpenedClicked, so the fragment can tell which state the user tapped from.
        view = Utils.findRequiredView(source, R.id.advanced_btn, "field 'advanced_btn' and method 'advancedClicked'");
        target.advanced_btn = Utils.castView(view, R.id.advanced_btn, "field 'advanced_btn'", Button.class);
        advancedBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.advancedClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.advanced_btn_opened, "field 'advanced_btn_opened' and method 'advancedOpenedClicked'");
        target.advanced_btn_opened = Utils.castView(view, R.id.advanced_btn_opened, "field 'advanced_btn_opened'", Button.class);
        advancedBtnOpenedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.advancedOpenedClicked();
            }
        });
        // advanced_layout gets no click handler; it is only exposed so the fragment can work with
        // the advanced section directly.
        target.advanced_layout = Utils.findRequiredViewAsType(source, R.id.advanced_layout, "field 'advanced_layout'", LinearLayout.class);
        // Clicks on the scroll view and on first_layout both call close_color_dialog, so a tap on
        // the page background can dismiss the color picker.
        view = Utils.findRequiredView(source, R.id.scrollView, "field 'scrollView' and method 'close_color_dialog'");
        target.scrollView = Utils.castView(view, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        scrollViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close_color_dialog();
            }
        });
        // The seven sign photos are bound as fields only. Their clicks are handled on the separate
        // *_sign container views bound later, each with its own handler.
        target.smoking_sign_photo = Utils.findRequiredViewAsType(source, R.id.smoking_sign_photo, "field 'smoking_sign_photo'", ImageView.class);
        target.music_sign_photo = Utils.findRequiredViewAsType(source, R.id.music_sign_photo, "field 'music_sign_photo'", ImageView.class);
        target.pets_sign_photo = Utils.findRequiredViewAsType(source, R.id.pets_sign_photo, "field 'pets_sign_photo'", ImageView.class);
        target.food_sign_photo = Utils.findRequiredViewAsType(source, R.id.food_sign_photo, "field 'food_sign_photo'", ImageView.class);
        target.baby_sign_photo = Utils.findRequiredViewAsType(source, R.id.baby_sign_photo, "field 'baby_sign_photo'", ImageView.class);
        target.ac_sign_photo = Utils.findRequiredViewAsType(source, R.id.ac_sign_photo, "field 'ac_sign_photo'", ImageView.class);
        target.luggage_sign_photo = Utils.findRequiredViewAsType(source, R.id.luggage_sign_photo, "field 'luggage_sign_photo'", ImageView.class);
        // The radio_another_car id is bound as a RobotRegularCheckBox; the cast throws if the
        // layout declares any other type there.
        target.anothercar = Utils.findRequiredViewAsType(source, R.id.radio_another_car, "field 'anothercar'", RobotRegularCheckBox.class);
        // The edit and add buttons are bound separately with different handlers, editCarClicked
        // and addcar.
        view = Utils.findRequiredView(source, R.id.edit_car, "field 'editCarBtn' and method 'editCarClicked'");
        target.editCarBtn = Utils.castView(view, R.id.edit_car, "field 'editCarBtn'", Button.class);
        editCarBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editCarClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.add_car, "field 'addCarBtn' and method 'addcar'");
        target.addCarBtn = Utils.castView(view, R.id.add_car, "field 'addCarBtn'", Button.class);
        addCarBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addcar();
            }
        });
        // The title and the custom keyboard view are plain fields with no listener set here.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleTextView'", TextView.class);
        target.mKeyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'mKeyboardView'", CustomKeyboardView.class);
        // From here on, views are bound for their click method only. They get no fragment field,
        // and the only reference kept is the binding's own field for unbind.
        view = Utils.findRequiredView(source, R.id.first_layout, "method 'close_color_dialog'");
        firstLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close_color_dialog();
            }
        });
        // choose_color opens color selection through chooseColorClicked. It has no fragment field,
        // unlike the picker's own cancel and picked-color buttons.
        view = Utils.findRequiredView(source, R.id.choose_color, "method 'chooseColorClicked'");
        chooseColorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseColorClicked();
            }
        });
        // This and the next three text-layout ids add a third click target for brand, model, year
        // and type. They reuse the handlers already wired to the matching layout and text views.
        view = Utils.findRequiredView(source, R.id.brands_text_layout, "method 'brands_clicked'");
        brandsTextLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.brands_clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.model_text_layout, "method 'models_clicked'");
        modelTextLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.models_clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.year_text_layout, "method 'years_clicked'");
        yearTextLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.years_clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.type_text_layout, "method 'types_clicked'");
        typeTextLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.types_clicked();
            }
        });
        // Each preference sign container calls its own handler, one method per sign, while the
        // matching *_sign_photo image above stays a plain field.
        view = Utils.findRequiredView(source, R.id.smoking_sign, "method 'smoking_clicked'");
        smokingSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.smoking_clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.music_sign, "method 'music_clicked'");
        musicSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.music_clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.pets_sign, "method 'pets_clicked'");
        petsSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pets_clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.food_sign, "method 'food_clicked'");
        foodSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.food_clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.baby_sign, "method 'baby_clicked'");
        babySignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.baby_clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ac_sign, "method 'ac_clicked'");
        acSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ac_clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.luggage_sign, "method 'luggage_clicked'");
        luggageSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.luggage_clicked();
            }
        });
        // cancel is the last view bound; like the others in this group, it must be present or
        // construction throws before returning.
        view = Utils.findRequiredView(source, R.id.cancel, "method 'cancelClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local first because the field is nulled next, before the
        // fragment's view fields are cleared through this copy.
        AddCarFragment target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind at most
        // once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else means a failure later in this method still leaves
        // the binding marked as cleared.
        this.target = null;

        // These assignments leave the fragment's view fields null. Any fragment code that runs
        // after unbind and touches them will throw NullPointerException.
        target.picker = null;
        target.svbar_picker = null;
        target.picker_cancel = null;
        target.picker_picked_color = null;
        target.picker_layout = null;
        target.car_image_color = null;
        target.edittext_plate_no = null;
        target.plate_no_imageview = null;
        target.brands_layout = null;
        target.brands_text = null;
        target.model_layout = null;
        target.model_text = null;
        target.year_layout = null;
        target.year_text = null;
        target.type_layout = null;
        target.type_text = null;
        target.advanced_btn = null;
        target.advanced_btn_opened = null;
        target.advanced_layout = null;
        target.scrollView = null;
        target.smoking_sign_photo = null;
        target.music_sign_photo = null;
        target.pets_sign_photo = null;
        target.food_sign_photo = null;
        target.baby_sign_photo = null;
        target.ac_sign_photo = null;
        target.luggage_sign_photo = null;
        target.anothercar = null;
        target.editCarBtn = null;
        target.addCarBtn = null;
        target.titleTextView = null;
        target.mKeyboardView = null;

        // Each view that received a listener has it set to null and then drops its reference. This
        // relies on the constructor having assigned every one of these fields, which it does
        // unless construction threw.
        pickerCancelView.setOnClickListener(null);
        pickerCancelView = null;
        pickerPickedColorView.setOnClickListener(null);
        pickerPickedColorView = null;
        carImageColorView.setOnClickListener(null);
        carImageColorView = null;
        edittextPlateNoView.setOnClickListener(null);
        edittextPlateNoView = null;
        plateNoImageviewView.setOnClickListener(null);
        plateNoImageviewView = null;
        brandsLayoutView.setOnClickListener(null);
        brandsLayoutView = null;
        brandsTextView.setOnClickListener(null);
        brandsTextView = null;
        modelLayoutView.setOnClickListener(null);
        modelLayoutView = null;
        modelTextView.setOnClickListener(null);
        modelTextView = null;
        yearLayoutView.setOnClickListener(null);
        yearLayoutView = null;
        yearTextView.setOnClickListener(null);
        yearTextView = null;
        typeLayoutView.setOnClickListener(null);
        typeLayoutView = null;
        typeTextView.setOnClickListener(null);
        typeTextView = null;
        advancedBtnView.setOnClickListener(null);
        advancedBtnView = null;
        advancedBtnOpenedView.setOnClickListener(null);
        advancedBtnOpenedView = null;
        scrollViewView.setOnClickListener(null);
        scrollViewView = null;
        editCarBtnView.setOnClickListener(null);
        editCarBtnView = null;
        addCarBtnView.setOnClickListener(null);
        addCarBtnView = null;
        // first_layout, choose_color and the views that follow were bound for clicks only, so
        // clearing their listeners is all unbind needs to do for them.
        firstLayoutView.setOnClickListener(null);
        firstLayoutView = null;
        chooseColorView.setOnClickListener(null);
        chooseColorView = null;
        brandsTextLayoutView.setOnClickListener(null);
        brandsTextLayoutView = null;
        modelTextLayoutView.setOnClickListener(null);
        modelTextLayoutView = null;
        yearTextLayoutView.setOnClickListener(null);
        yearTextLayoutView = null;
        typeTextLayoutView.setOnClickListener(null);
        typeTextLayoutView = null;
        smokingSignView.setOnClickListener(null);
        smokingSignView = null;
        musicSignView.setOnClickListener(null);
        musicSignView = null;
        petsSignView.setOnClickListener(null);
        petsSignView = null;
        foodSignView.setOnClickListener(null);
        foodSignView = null;
        babySignView.setOnClickListener(null);
        babySignView = null;
        acSignView.setOnClickListener(null);
        acSignView = null;
        luggageSignView.setOnClickListener(null);
        luggageSignView = null;
        // cancelView is the last listener cleared. After this line the binding holds no view
        // references and the fragment holds no bound views.
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
