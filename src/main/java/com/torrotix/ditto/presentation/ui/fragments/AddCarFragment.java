/*
 * Provides a form for adding a new car or editing a saved one. It has a custom on-screen keyboard
 * for the plate number, pick lists for brand, model, year and body type that depend on each other
 * in that order, a colour chooser and seven feature toggles. onCreateView binds the views, loads
 * the stored user and asks the presenter for the car catalogue, which comes back through
 * getCarInfo and is used to build the pick-list dialogs. Each pick and toggle is written into the
 * shared addCarModel request or the carFeatures list, and addcar or editCarClicked check those
 * fields in a fixed order before handing the request to the presenter. The editCar field chooses
 * the mode: -1 means add, and any other value is the id of a car in the stored user's list to
 * prefill.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.Keyboard;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.CarModel;
import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.domain.models.reguests.AddCarModel;
import com.torrotix.ditto.domain.models.responses.GetCarModel;
import com.torrotix.ditto.presentation.presenters.AddCarPresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IAddCarPresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IPresenter;
import com.torrotix.ditto.presentation.ui.activities.HomeActivity;
import com.torrotix.ditto.presentation.ui.activities.ProfileActivity;
import com.torrotix.ditto.presentation.ui.adapters.CarColorRecycler;
import com.torrotix.ditto.presentation.ui.fragments.plugins.IAddCarFragment;
import com.torrotix.ditto.presentation.utils.ConfirmationDialog;
import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.CustomSpinnerDialog;
import com.torrotix.ditto.presentation.utils.KeyBoardUtils;
import com.torrotix.ditto.presentation.utils.checkbox.RobotRegularCheckBox;
import com.torrotix.ditto.presentation.utils.keyboard.BasicOnKeyboardActionListener;
import com.torrotix.ditto.presentation.utils.keyboard.CustomKeyboardView;
import com.torrotix.ditto.presentation.utils.keyboard.KeyboardCallback;
import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.SVBar;

import in.galaxyofandroid.spinerdialog.OnSpinerItemClick;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements TextWatcher so that every change to the plate field, including those made by the
 * custom keyboard, comes back through afterTextChanged to be re-spaced.
 */
public class AddCarFragment extends BaseFragment implements IAddCarFragment, TextWatcher {
    /**
     * Set true when a pick-list dialog actually opens and false when an item in it is picked; only
     * the getter reads it here.
     */
    public boolean isDialogVisible = false;
    /**
     * Raw key codes typed on the custom keyboard, in order. Delete pops the last one, and
     * isValidPlateNumber counts codes 0 to 9 as digits and all others as letters. Text placed
     * directly in the field, as in edit mode, adds nothing here.
     */
    public ArrayList<Integer> charcters = new ArrayList<>();
    public View rootView;
    @BindView(R.id.add_car)
    public Button addCarBtn;
    @BindView(R.id.edit_car)
    public Button editCarBtn;
    @BindView(R.id.brands_text)
    public EditText brands_text;
    @BindView(R.id.brands_layout)
    public RelativeLayout brands_layout;
    @BindView(R.id.model_layout)
    public RelativeLayout model_layout;
    @BindView(R.id.type_layout)
    public RelativeLayout type_layout;
    @BindView(R.id.year_layout)
    public RelativeLayout year_layout;
    @BindView(R.id.model_text)
    public EditText model_text;
    @BindView(R.id.year_text)
    public EditText year_text;
    @BindView(R.id.type_text)
    public EditText type_text;
    @BindView(R.id.title_bar)
    public TextView titleTextView;
    public boolean isAgeShown = false;
    public CustomSpinnerDialog brands_spinner;
    public CustomSpinnerDialog models_spinner;
    public CustomSpinnerDialog types_spinner;
    public CustomSpinnerDialog years_spinner;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    @BindView(R.id.picker_picked_color)
    public Button picker_picked_color;
    @BindView(R.id.picker_cancel)
    public Button picker_cancel;
    @BindView(R.id.picker)
    public ColorPicker picker;
    @BindView(R.id.svbar)
    public SVBar svbar_picker;
    @BindView(R.id.picker_layout)
    public RelativeLayout picker_layout;
    /**
     * True while the letter layout R.xml.qwerty is on the custom keyboard and false after the
     * switch to R.xml.qwerty_num. generatePlateNumber also reads it to decide whether a key is
     * appended or prepended.
     */
    public boolean isQuert = true;
    @BindView(R.id.advanced_layout)
    public LinearLayout advanced_layout;
    @BindView(R.id.advanced_btn)
    public Button advanced_btn;
    @BindView(R.id.advanced_btn_opened)
    public Button advanced_btn_opened;
    @BindView(R.id.smoking_sign_photo)
    public ImageView smoking_sign_photo;
    @BindView(R.id.music_sign_photo)
    public ImageView music_sign_photo;
    @BindView(R.id.ac_sign_photo)
    public ImageView ac_sign_photo;
    @BindView(R.id.food_sign_photo)
    public ImageView food_sign_photo;
    @BindView(R.id.pets_sign_photo)
    public ImageView pets_sign_photo;
    @BindView(R.id.baby_sign_photo)
    public ImageView baby_sign_photo;
    @BindView(R.id.luggage_sign_photo)
    public ImageView luggage_sign_photo;
    /**
     * Set only when a colour is actually chosen or loaded from a saved car. The default colour
     * from onCreateView leaves it false, so addcar still asks the user to choose.
     */
    public boolean color_clicked = false;
    /**
     * Feature keys currently switched on. Each key is present at most once because every toggle
     * checks contains before adding.
     */
    public ArrayList<String> carFeatures;
    public CarColorRecycler carColorRecycler;
    public RecyclerView recyclerView;
    public PopupWindow popupWin;
    @BindView(R.id.edittext_plate_no)
    public EditText edittext_plate_no;
    @BindView(R.id.plate_no_imageview)
    public ImageView plate_no_imageview;
    @BindView(R.id.car_color)
    public ImageView car_image_color;
    @BindView(R.id.radio_another_car)
    public RobotRegularCheckBox anothercar;
    public SharedPreferences.Editor editor;
    @BindView(R.id.keyboard_view)
    public CustomKeyboardView mKeyboardView;
    public Keyboard mKeyboard;
    /**
     * Last text written by afterTextChanged, used to recognise and skip the callback that its own
     * setText triggers.
     */
    public String myPreviousText;
    /**
     * -1 selects add mode; otherwise it holds the id of the stored car to edit, set through
     * newInstance before the view is created.
     */
    public int editCar;
    public ArrayList items;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedpreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // Created here, before onCreateView, because bindFeatures adds to it while the view is
        // being created in edit mode.
        carFeatures = new ArrayList<>();

    }

    /**
     * Pass -1 for add mode or a stored car id for edit mode. The id must be set before
     * onCreateView because initEditCar reads it there.
     */
    public static AddCarFragment newInstance(int car_id) {
        AddCarFragment f = new AddCarFragment();
        f.setArguments(new Bundle());
        f.setEditCar(car_id);
        return f;
    }

    /**
     * Only shows the custom plate keyboard; repeated taps leave it visible.
     */
    @OnClick({2131297270, 2131296762})
    public void plateclicked() {
        Log.i("plateclicked", "plate");
        showKeyboardWithAnimation();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in rootView and all setup runs only the first time, so
        // returning to the fragment reuses the same views, presenter and request instead of
        // binding them again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_add_car, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            edittext_plate_no.addTextChangedListener(this);
            addCarModel = new AddCarModel();
            presenter = new AddCarPresenter(this, savedInstanceState);
            // The user must be loaded before initEditCar below, which searches the user's cars for
            // the edited id.
            userModel = manageAnotherCar();
            // The default colour is stored as hex without '#', the same form clor_picked uses.
            // color_clicked stays false, so this colour alone is not accepted as a choice.
            addCarModel.color = "3d88d1";
            sharedpreferences = PreferenceManager.getDefaultSharedPreferences(activity);
            // The catalogue arrives later through getCarInfo; until then brands_spinner is null
            // and the other spinners are unset.
            presenter.getCarsData();
            picker.addSVBar(svbar_picker);
            picker.setShowOldCenterColor(false);
            isQuert = true;
            // Starts on the letter layout; InsertKey and Delete swap between R.xml.qwerty and
            // R.xml.qwerty_num as the plate grows or shrinks.
            mKeyboard = new Keyboard(getActivity(), R.xml.qwerty);
            mKeyboardView.setKeyboard(mKeyboard);
            mKeyboardView.setOnKeyboardActionListener(new BasicOnKeyboardActionListener(getActivity(), keyboardCallback));

            initEditCar();
        }

        return rootView;
    }

    /**
     * In edit mode, replaces the add controls with the edit button, then copies the matching
     * stored car into both the views and addCarModel. Because the request is filled, isEmpty
     * becomes false and an unchanged submit resends the stored values. If no stored car has the
     * id, the title changes but no field is filled.
     */
    private void initEditCar() {
        if (editCar == -1) {
            return;
        }
        addCarBtn.setVisibility(View.GONE);
        anothercar.setVisibility(View.GONE);
        editCarBtn.setVisibility(View.VISIBLE);
        titleTextView.setText(getActivity().getString(R.string.edit_car));
        for (CarModel car : userModel.cars) {
            if (car.id == editCar) {
                String color = car.color;
                // Example: a stored "3d88d1" becomes "#3d88d1" before it is passed to
                // Color.parseColor.
                if (color.charAt(0) != '#') color = "#" + color;
                color_clicked = true;
                car_image_color.setBackgroundColor(Color.parseColor(color));
                edittext_plate_no.setText(car.plate_number);
                brands_text.setText(car.brand);
                model_text.setText(car.model);
                year_text.setText(String.valueOf(car.year));
                type_text.setText(car.type);

                // bindFeatures seeds carFeatures, so later toggles continue from the saved set
                // rather than from an empty one.
                bindFeatures(car);

                // The stored colour is tried first as hex text and otherwise as a decimal ARGB
                // integer. Hex may be saved with or without '#', because picker_color_clicked keeps
                // the '#' and clor_picked drops it.
                try {
                    color = car.color;
                    if (color.charAt(0) != '#') color = "#" + color;
                    color_clicked = true;
                    car_image_color.setBackgroundColor(Color.parseColor(color));
                } catch (Exception ex) {
                    String color1 = car.color;
                    color_clicked = true;
                    car_image_color.setBackgroundColor(Integer.parseInt(color1));

                }

                // Only edit mode copies a car id into the request; add mode never sets it.
                addCarModel.id = car.id;
                addCarModel.plate_number = car.plate_number;
                addCarModel.color = car.color;
                addCarModel.brand = car.brand;
                addCarModel.model = car.model;
                // The year goes into the request as text, the same form addcar reads from
                // year_text.
                addCarModel.year = String.valueOf(car.year);
                addCarModel.type = car.type;
                addCarModel.car_features = car.car_features;
                break;
            }
        }
    }

    /**
     * For each of the seven feature keys, shows the "on" icon and adds the key to carFeatures when
     * the stored features contain it; otherwise it shows the plain icon. The keys must match the
     * ones the toggle handlers use, or a saved feature would not switch off when tapped.
     */
    private void bindFeatures(CarModel car) {
        if (car.car_features.contains("smoking")) {
            smoking_sign_photo.setImageResource(R.drawable.car_smoking_on);
            carFeatures.add("smoking");
        } else
            smoking_sign_photo.setImageResource(R.drawable.car_smoking);

        if (car.car_features.contains("music")) {
            music_sign_photo.setImageResource(R.drawable.car_music_on);
            carFeatures.add("music");
        } else
            music_sign_photo.setImageResource(R.drawable.car_music);

        if (car.car_features.contains("pets")) {
            pets_sign_photo.setImageResource(R.drawable.car_pets_on);
            carFeatures.add("pets");
        } else
            pets_sign_photo.setImageResource(R.drawable.car_pets);

        if (car.car_features.contains("food")) {
            food_sign_photo.setImageResource(R.drawable.car_food_on);
            carFeatures.add("food");
        } else
            food_sign_photo.setImageResource(R.drawable.car_food);

        if (car.car_features.contains("baby_seat")) {
            baby_sign_photo.setImageResource(R.drawable.car_babyseat_on);
            carFeatures.add("baby_seat");
        } else
            baby_sign_photo.setImageResource(R.drawable.car_babyseat);

        if (car.car_features.contains("a-c")) {
            ac_sign_photo.setImageResource(R.drawable.car_ac_on);
            carFeatures.add("a-c");
        } else
            ac_sign_photo.setImageResource(R.drawable.car_ac);

        if (car.car_features.contains("luggage")) {
            luggage_sign_photo.setImageResource(R.drawable.car_luggage_on);
            carFeatures.add("luggage");
        } else
            luggage_sign_photo.setImageResource(R.drawable.car_luggage);
    }

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    /**
     * The pick lists form a chain: brand, model, year, type. Each list opens only when the step
     * before it has text; otherwise a message names the missing field. The dialog flag is set only
     * when a dialog really opens.
     */
    @OnClick({R.id.type_text, R.id.type_text_add_car_title, R.id.type_layout})
    public void types_clicked() {
        hideKeyboardWithAnimation();
        //for not works pending years
        if (!year_text.getText().toString().isEmpty())
            types_spinner.showSpinerDialog();
        else {
            showMessage(R.string.year_required);
            return;
        }

        setDialogVisible(true);
    }

    /**
     * Opens only after a brand is chosen, because models_spinner is built from the selected brand.
     */
    @OnClick({R.id.model_text, R.id.model_layout, R.id.model_text_add_car_title})
    public void models_clicked() {
        hideKeyboardWithAnimation();
        //for not works pending brands
        if (!brands_text.getText().toString().isEmpty())
            models_spinner.showSpinerDialog();
        else {
            showMessage(R.string.brand_required);
            return;
        }

        setDialogVisible(true);
    }

    /**
     * If the catalogue has arrived but the brand dialog was never built, this builds it and tries
     * once more. The retry is guarded by the null check, so a missing or empty catalogue ends
     * without a dialog and without looping.
     */
    @OnClick({R.id.brands_text, R.id.brands_text_add_car_title, R.id.brands_layout})
    public void brands_clicked() {
        hideKeyboardWithAnimation();
        if (brands_spinner != null) {
            brands_spinner.showSpinerDialog();
            setDialogVisible(true);
        } else {
            adjustBrands();
            if (brands_spinner != null) brands_clicked();
        }
    }

    /**
     * Opens only after a model is chosen, because years_spinner is rebuilt from the chosen brand
     * and model.
     */
    @OnClick({R.id.year_text, R.id.year_layout, R.id.year_text_add_car_title})
    public void years_clicked() {
        hideKeyboardWithAnimation();
        //for not works pending models
        if (!model_text.getText().toString().isEmpty())
            years_spinner.showSpinerDialog();
        else {
            showMessage(R.string.model_required);
            return;
        }

        setDialogVisible(true);
    }

    /**
     * Builds the brand dialog from the make names in catalogue order, so a list position equals
     * the make index. Returns early, leaving brands_spinner as it was, when no catalogue or no
     * makes are loaded.
     */
    public void adjustBrands() {
        final ArrayList<String> items = new ArrayList<>();
        if (getCarModel == null || getCarModel.makes == null || getCarModel.makes.size() <= 0) {
            return;
        }
        for (int i = 0; i < getCarModel.makes.size(); i++)
            items.add(getCarModel.makes.get(i).name);
        if (getActivity() == null) {
            return;
        }
        brands_spinner = new CustomSpinnerDialog(activity, items, getActivity().getString(R.string.select_branch_title), R.style.DialogAnimations_SmileWindow);
        brands_spinner.bindOnSpinerListener(new OnSpinerItemClick() {
            @Override
            public void onClick(String item, int position) {
                setDialogVisible(false);
                brands_text.setText(item);
                model_text.setText("");
                model_text.setHint(getResources().getText(R.string.add_car_model_textview));
                year_text.setText("");
                year_text.setHint(getResources().getText(R.string.add_car_year_textview));
                type_text.setText("");
                type_text.setHint(getResources().getText(R.string.add_car_type_textview));
                brand = position;
                adjustModels(position);
                addCarModel.brand = getCarModel.makes.get(position).name;
            }
        });
    }

    /**
     * Builds the model dialog for the make at position, which must be a valid index into makes.
     * The index is captured, so a pick reads that make's models even if brand changes later.
     */
    public void adjustModels(final int position) {
        if (getActivity() == null) {
            return;
        }
        final ArrayList<String> items = new ArrayList<>();
        if (getCarModel.makes.size() > 0) {
            for (int i = 0; i < getCarModel.makes.get(position).models.size(); i++)
                items.add(getCarModel.makes.get(position).models.get(i).name);
            models_spinner = new CustomSpinnerDialog(activity, items, getActivity().getString(R.string.select_model_title), R.style.DialogAnimations_SmileWindow);
            models_spinner.bindOnSpinerListener(new OnSpinerItemClick() {
                @Override
                public void onClick(String item, int position1) {
                    setDialogVisible(false);
                    model_text.setText(item);
                    year_text.setText("");
                    year_text.setHint(getResources().getText(R.string.add_car_year_textview));
                    type_text.setText("");
                    type_text.setHint(getResources().getText(R.string.add_car_type_textview));
                    model = position1;
                    adjustYears(brand, position1);
                    addCarModel.model = getCarModel.makes.get(position).models.get(position1).name;

                }
            });
        }

    }

    /**
     * Body types are a fixed list of seven names, not taken from the catalogue. Picking one writes
     * the name straight into the request, and because type is the last step in the chain, nothing
     * else is cleared.
     */
    public void adjustTypes() {
        if (getActivity() == null) {
            return;
        }
        final ArrayList<String> items = new ArrayList<>();
        items.add("Coupe");
        items.add("Convertible");
        items.add("SUV");
        items.add("Sedan");
        items.add("CUV");
        items.add("Hatchback");
        items.add("Micro");
        types_spinner = new CustomSpinnerDialog(activity, items, getActivity().getString(R.string.select_type_title), R.style.DialogAnimations_SmileWindow);
        types_spinner.bindOnSpinerListener(new OnSpinerItemClick() {
            @Override
            public void onClick(String item, int position1) {
                setDialogVisible(false);
                type_text.setText(item);
                addCarModel.type = item;

            }
        });
    }

    /**
     * Builds the year dialog for the given make and model indices. A model whose years list is
     * null gets no new dialog, so years_spinner keeps the previous one. Each year entry is turned
     * into text; for example, 2018 becomes "2018".
     */
    public void adjustYears(final int position, final int position2) {
        if (getActivity() == null) {
            return;
        }
        final ArrayList<String> items = new ArrayList<>();
        if (getCarModel.makes.size() > 0 && getCarModel.makes.get(position).models.get(position2).years != null) {
            for (int i = 0; i < getCarModel.makes.get(position).models.get(position2).years.size(); i++)
                items.add(((GetCarModel.Make.Model.Year) getCarModel.makes.get(position).models.get(position2).years.get(i)).year + "");
            ArrayAdapter<String> adp1 = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, items);
            years_spinner = new CustomSpinnerDialog(activity, items, getActivity().getString(R.string.select_year_title), R.style.DialogAnimations_SmileWindow);
            years_spinner.bindOnSpinerListener(new OnSpinerItemClick() {
                @Override
                public void onClick(String item, int position1) {
                    setDialogVisible(false);
                    year_text.setText(item);
                    type_text.setText("");
                    type_text.setHint(getResources().getText(R.string.add_car_type_textview));
                    // The request's year comes from the catalogue entry at the picked position. It
                    // matches the item text because the list was built in the same order.
                    addCarModel.year = ((GetCarModel.Make.Model.Year) getCarModel.makes.get(position).models.get(position2).years.get(position1)).year + "";

                }
            });

        }

    }

    /**
     * Indices into getCarModel.makes and into that make's models for the current selection;
     * adjustYears reads brand when a model is picked.
     */
    public int brand;
    public int model;
    /**
     * The catalogue handed over by the presenter; it stays null until getCarInfo runs.
     */
    public GetCarModel getCarModel;

    /**
     * Searches the makes in order for an exact name match. A name that is not found returns 0, the
     * first make, so callers cannot tell a match at index 0 from no match.
     */
    private int getBrandIndex(String name) {
        int index = 0;
        for (int i = 0; i < getCarModel.makes.size(); i++)
            if (getCarModel.makes.get(i).name.equals(name)) {
                index = i;
                break;
            }
        return index;
    }


    /**
     * Compares the model name exactly. It falls back to index 0 like getBrandIndex.
     */
    private int getModelIndex(int brandIndex, String name) {
        int index = 0;
        for (int i = 0; i < getCarModel.makes.get(brandIndex).models.size(); i++)
            if (getCarModel.makes.get(brandIndex).models.get(i).name.equals(name)) {
                index = i;
                break;
            }
        return index;
    }

    /**
     * Edit mode always goes back. In add mode, a partly filled form asks for confirmation first.
     * An empty form finishes the activity, and when this activity is the only one in the top
     * running task it first calls close, so the user lands on a screen chosen by the caller.
     */
    @OnClick(R.id.cancel)
    public void cancelClicked() {
        if (!isEmpty()) {
            if (editCar != -1) {
                getActivity().onBackPressed();
            } else {
                ConfirmationDialog.getCancellationDialog(getActivity()).show();
            }
        } else {
            if (editCar != -1) {
                getActivity().onBackPressed();
            } else {
                ActivityManager mngr = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);

                // getRunningTasks returns at most ten tasks, most recent first, so index 0 is the
                // task holding this activity while it is in front.
                List<ActivityManager.RunningTaskInfo> taskList = mngr.getRunningTasks(10);

                if (taskList.get(0).numActivities == 1 &&
                        taskList.get(0).topActivity.getClassName().equals(getActivity().getClass().getName())) {
                    close();
                    finishActivity();
                } else {
                    finishActivity();
                }
            }
        }
    }

    @Override
    public String getCaller() {
        return caller;
    }

    /**
     * Navigates by caller: "SIGNUP" opens home, "PROFILE" goes back, and "HOME" opens the profile
     * screen with userId 0. Any other caller, including the empty default, does nothing. matches
     * compares the whole string as a regular expression, so the caller must equal these words
     * exactly.
     */
    @Override
    public void close() {
        if (!isAdded() || getActivity() == null) return;
        if (getCaller().matches("SIGNUP")) {
            Intent goToNextActivity = new Intent(getActivity(), HomeActivity.class);
            startActivity(goToNextActivity);
            return;
        }
        if (getCaller().matches("PROFILE")) {
            getActivity().onBackPressed();
            return;
        }
        if (getCaller().matches("HOME")) {

            Intent goToNextActivity = new Intent(getActivity(), ProfileActivity.class);
            goToNextActivity.putExtra("userId", 0);
            startActivity(goToNextActivity);
        }
    }


    /**
     * Presenter callback carrying the catalogue. Builds the brand dialog, default model and year
     * dialogs for the first make and its first model, and the type dialog. Edit mode then rebuilds
     * the model and year dialogs for the saved car.
     */
    @Override
    public void getCarInfo(GetCarModel carInfo) {
        this.getCarModel = carInfo;
        adjustBrands();
        adjustModels(0);
        adjustYears(0, 0);
        adjustTypes();
        handleIfEditCar();

    }

    /**
     * Runs only in edit mode, once initEditCar has filled in a brand. Looks up the saved brand and
     * model names in the catalogue and rebuilds the model and year dialogs for them, also storing
     * the indices in brand and model so later picks use them. Example: a brand found at make 3
     * with its model at index 1 leads to adjustModels(3) and adjustYears(3, 1).
     */
    private void handleIfEditCar() {
        if (editCar == -1) return;
        if (brands_text == null || brands_text.getText() == null || brands_text.getText().toString().isEmpty())
            return;

        adjustBrands();
        adjustModels(0);
        adjustYears(0,0);

        int brandPosition = getBrandIndex(brands_text.getText().toString());

        adjustModels(brand = brandPosition);

        int modelPosition = model = getModelIndex(brand, model_text.getText().toString());

        adjustYears(brandPosition, modelPosition);
    }

    /**
     * Shows the extra section and swaps in the button that closes it. The scroll is posted 100 ms
     * later so that it runs after the section is laid out and can reach the new bottom.
     */
    @OnClick(R.id.advanced_btn)
    public void advancedClicked() {
        advanced_btn_opened.setVisibility(View.VISIBLE);
        advanced_btn.setVisibility(View.GONE);
        advanced_layout.setVisibility(View.VISIBLE);
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        }, 100);
    }

    @OnClick(R.id.advanced_btn_opened)
    public void advancedOpenedClicked() {
        advanced_btn_opened.setVisibility(View.GONE);
        advanced_btn.setVisibility(View.VISIBLE);
        advanced_layout.setVisibility(View.GONE);

    }

    @OnClick({2131296816, 2131297448})
    public void close_color_dialog() {

    }


    /**
     * Each feature handler flips one key in carFeatures together with its icon, so the icon always
     * shows whether the key is present. The keys are written into the request only at submit time,
     * through getStringFromArray.
     */
    @OnClick(R.id.smoking)
    public void smoking_clicked() {

        if (carFeatures.contains("smoking")) {
            smoking_sign_photo.setImageResource(R.drawable.car_smoking);
            carFeatures.remove("smoking");

        } else {
            smoking_sign_photo.setImageResource(R.drawable.car_smoking_on);
            carFeatures.add("smoking");
        }
    }

    @OnClick(R.id.music)
    public void music_clicked() {

        if (carFeatures.contains("music")) {
            music_sign_photo.setImageResource(R.drawable.car_music);
            carFeatures.remove("music");

        } else {
            music_sign_photo.setImageResource(R.drawable.car_music_on);
            carFeatures.add("music");
        }
    }

    @OnClick(R.id.food)
    public void food_clicked() {

        if (carFeatures.contains("food")) {
            food_sign_photo.setImageResource(R.drawable.car_food);
            carFeatures.remove("food");

        } else {
            food_sign_photo.setImageResource(R.drawable.car_food_on);
            carFeatures.add("food");
        }
    }

    @OnClick(R.id.pets)
    public void pets_clicked() {

        if (carFeatures.contains("pets")) {
            pets_sign_photo.setImageResource(R.drawable.car_pets);
            carFeatures.remove("pets");

        } else {
            pets_sign_photo.setImageResource(R.drawable.car_pets_on);
            carFeatures.add("pets");
        }
    }

    @OnClick(R.id.baby)
    public void baby_clicked() {

        // The key is "baby_seat", not the view name; bindFeatures and the saved features use the
        // same key.
        if (carFeatures.contains("baby_seat")) {
            baby_sign_photo.setImageResource(R.drawable.car_babyseat);
            carFeatures.remove("baby_seat");

        } else {
            baby_sign_photo.setImageResource(R.drawable.car_babyseat_on);
            carFeatures.add("baby_seat");
        }
    }

    @OnClick(R.id.ac)
    public void ac_clicked() {

        // The key is "a-c", matching the one bindFeatures checks.
        if (carFeatures.contains("a-c")) {
            ac_sign_photo.setImageResource(R.drawable.car_ac);
            carFeatures.remove("a-c");

        } else {
            ac_sign_photo.setImageResource(R.drawable.car_ac_on);
            carFeatures.add("a-c");
        }
    }

    @OnClick(R.id.luggage)
    public void luggage_clicked() {

        if (carFeatures.contains("luggage")) {
            luggage_sign_photo.setImageResource(R.drawable.car_luggage);
            carFeatures.remove("luggage");

        } else {
            luggage_sign_photo.setImageResource(R.drawable.car_luggage_on);
            carFeatures.add("luggage");
        }
    }

    /**
     * Opens the colour swatch popup centred on the screen. Layout direction follows the saved
     * language: "ar" forces right-to-left, "en" forces left-to-right, and any other value keeps
     * the default. An adapter and a five-column grid are attached only if the list has none yet.
     * Any exception is printed and the popup is simply not shown.
     */
    public void PickColorClicked() {
        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View layout = inflater.inflate(R.layout.dialog_set_color, (ViewGroup) getActivity().findViewById(R.id.container));
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
            if (sharedPreferences.getString(Constants.LANGUAGE, "").matches("ar"))
                layout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            else if (sharedPreferences.getString(Constants.LANGUAGE, "").matches("en"))
                layout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            recyclerView = (RecyclerView) layout.findViewById(R.id.recycler_view);
            if (recyclerView.getAdapter() == null) {
                carColorRecycler = new CarColorRecycler(getActivity(), this);
                recyclerView.setAdapter(carColorRecycler);
            }
            if (recyclerView.getLayoutManager() == null) {
                GridLayoutManager lLayout = new GridLayoutManager(getActivity(), 5);
                recyclerView.setLayoutManager(lLayout);
            }
            popupWin = new PopupWindow(
                    layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWin.setOutsideTouchable(true);
            popupWin.setTouchable(true);
            popupWin.setBackgroundDrawable(new BitmapDrawable());
            popupWin.setFocusable(true);
            // A touch outside the popup dismisses it and hides its layout, and the touch is
            // consumed.
            popupWin.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Log.v("COLOR", "OnTouchInterceptor");
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        Log.v("COLOR", "ACTION_OUTSIDE");
                        popupWin.dismiss();
                        layout.setVisibility(View.GONE);
                        return true;
                    }
                    return false;
                }
            });
            popupWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    Log.v("COLOR", "OnDismiss");
                    popupWin.dismiss();
                }
            });
            popupWin.showAtLocation(layout, Gravity.CENTER, 0, 0);
            popupWin.update();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the free colour picker and goes back to the swatch popup.
     */
    @OnClick(R.id.picker_cancel)
    public void picker_cancel_clicked() {
        picker_layout.setVisibility(View.GONE);
        PickColorClicked();
    }

    /**
     * Converts the picker's ARGB int to "#rrggbb" by dropping the two alpha hex digits: 0xFF3D88D1
     * gives "ff3d88d1", then "#3d88d1". The value is stored with its '#'. popupWin must already
     * exist, which holds once PickColorClicked has run.
     */
    @OnClick(R.id.picker_picked_color)
    public void picker_color_clicked() {
        String hex_color = "#" + Integer.toHexString(picker.getColor()).substring(2);
        color_clicked = true;
        car_image_color.setBackgroundColor(Color.parseColor(hex_color));
        addCarModel.color = hex_color;
        KeyBoardUtils.hideKeyboard(activity);
        picker_layout.setVisibility(View.GONE);
        if (popupWin.isShowing()) popupWin.dismiss();
    }

    @OnClick(R.id.car_color)
    public void car_image_clicked() {
        hideKeyboardWithAnimation();
        PickColorClicked();
    }

    @OnClick(2131296580)
    public void chooseColorClicked() {
        hideKeyboardWithAnimation();
        PickColorClicked();
    }

    /**
     * Opens the free picker with the current swatch as its old colour. The cast needs a
     * ColorDrawable background, which setBackgroundColor provides. As in picker_color_clicked,
     * popupWin must already exist.
     */
    public void color_picker() {
        ColorDrawable color = (ColorDrawable) car_image_color.getBackground();
        int old_color = color.getColor();
        picker.setOldCenterColor(old_color);
        KeyBoardUtils.hideKeyboard(activity);
        picker_layout.setVisibility(View.VISIBLE);
        if (popupWin.isShowing()) popupWin.dismiss();
    }

    /**
     * Returns true when the back press was used to hide the custom keyboard, and false when the
     * caller should handle it.
     */
    public boolean backClicked() {
        if (mKeyboardView.getVisibility() == View.VISIBLE) {
            hideKeyboardWithAnimation();
            return true;
        }
        return false;
    }

    /**
     * Reads a colour string resource by id, strips '#', and stores bare hex such as "3d88d1"; the
     * '#' is added back only for parsing. Both this form and the "#rrggbb" form from
     * picker_color_clicked are read back by initEditCar.
     */
    public void clor_picked(int id) {
        String hexColor = getResources().getString(id).replace("#", "");
        addCarModel.color = hexColor;
        color_clicked = true;
        car_image_color.setBackgroundColor(Color.parseColor("#" + addCarModel.color));
        if (popupWin.isShowing()) popupWin.dismiss();
    }

    /**
     * Dims the screen behind a popup that is already showing, since the window parameters exist
     * only then. The window root sits one or two parents above the content view, depending on
     * whether the popup has a background and whether the platform is API 23 or later. The flags
     * are replaced by FLAG_DIM_BEHIND alone, with a dim amount of 0.3.
     */
    public static void dimBehind(PopupWindow popupWindow) {
        View container;
        if (popupWindow.getBackground() == null) {
            if (Build.VERSION.SDK_INT >= 23) {
                container = (View) popupWindow.getContentView().getParent();
            } else {
                container = popupWindow.getContentView();
            }
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                container = (View) popupWindow.getContentView().getParent().getParent();
            } else {
                container = (View) popupWindow.getContentView().getParent();
            }
        }
        Context context = popupWindow.getContentView().getContext();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        p.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.3f;
        wm.updateViewLayout(container, p);
    }

    /**
     * Opens home as the root of a fresh, cleared task so that back cannot return here, then
     * finishes this activity.
     */
    public void gotoHome() {
        Intent goToNextActivity = new Intent(FacebookSdk.getApplicationContext(), HomeActivity.class);
        goToNextActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(goToNextActivity);
        finishActivity();
    }

    /**
     * Reads the saved user from the "USER_MODEL" JSON in preferences. The value must be present,
     * because the user's cars are read at once. Users who already have a car do not see the
     * "another car" option.
     */
    private UserModel manageAnotherCar() {
        UserModel userModel = new Gson().fromJson(getSharedPreferences().getString("USER_MODEL", ""), UserModel.class);

        if (userModel.cars.size() > 0)
            anothercar.setVisibility(View.GONE);

        return userModel;
    }

    /**
     * Checks, in this order: plate, brand, model, type, year, colour present, colour chosen. It
     * stops at the first failure and shows that field's message. Only then are the features
     * serialised and the plate shape checked before saveCar. The values sent are read from the
     * text fields, so what the user sees is what is sent.
     */
    @OnClick(R.id.add_car)
    public void addcar() {
        addCarModel.XApiKey = "YOUR_API_KEY";
        addCarModel.token = sharedpreferences.getString("TOKEN", null);
        addCarModel.plate_number = edittext_plate_no.getText().toString();
        if (edittext_plate_no.getText().toString().isEmpty()) {
            showMessage(R.string.plate_required);
            return;
        }
        if (!brands_text.getText().toString().isEmpty()) {
            addCarModel.brand = brands_text.getText().toString();
        } else {
            showMessage(R.string.brand_required);
            return;
        }
        if (!model_text.getText().toString().isEmpty()) {
            addCarModel.model = model_text.getText().toString();
        } else {
            showMessage(R.string.model_required);
            return;
        }
        if (!type_text.getText().toString().isEmpty()) {
            addCarModel.type = type_text.getText().toString();
        } else {
            showMessage(R.string.type_required);
            return;
        }
        if (!year_text.getText().toString().isEmpty()) {
            addCarModel.year = year_text.getText().toString();
        } else {
            showMessage(R.string.year_required);
            return;
        }

        if (addCarModel.color == null || addCarModel.color.isEmpty()) {
            showMessage(R.string.select_car_color_title);
            return;
        }

        if (!color_clicked) {
            showMessage(R.string.select_car_color_title2);
            return;
        }
        final String[] array = new String[carFeatures.size()];
        final String[] stringArray = carFeatures.toArray(array);

        addCarModel.car_features = getStringFromArray(stringArray);

        if (isValidPlateNumber()) {
            presenter.saveCar(addCarModel);
        }
    }

    /**
     * Checks the typed key codes, not the text: codes 0 to 9 count as digits and all others as
     * letters. Accepted shapes are two or three letters with three or four digits, or no letters
     * with four to seven digits. Example: two letter keys and three digit keys are accepted, while
     * three digit keys alone are rejected with a message. With no keys typed, as when edit mode
     * fills the field, it returns true.
     */
    public boolean isValidPlateNumber() {
        if (charcters.isEmpty())
            return true;
        int digitCount = 0;
        int letterCount = 0;
        for (int i : charcters) {
            if (i >= 0 && i <= 9) {
                digitCount++;
            } else {
                letterCount++;
            }
        }
        if (letterCount == 2 && digitCount == 4) {
            return true;
        }
        if (letterCount == 2 && digitCount == 3) {
            return true;
        }
        if (letterCount == 3 && digitCount == 3) {
            return true;
        }
        if (letterCount == 3 && digitCount == 4) {
            return true;
        }
        if (letterCount == 0 && (digitCount <= 7 && digitCount >= 4))
            return true;
        showMessage(R.string.wrong_plate_error);
        return false;
    }

    /**
     * Uses the same checks and order as addcar, except that a chosen colour is not required, since
     * initEditCar already marks the saved colour as chosen. The request keeps the id set there.
     */
    @OnClick(R.id.edit_car)
    public void editCarClicked() {
        addCarModel.XApiKey = "YOUR_API_KEY";
        addCarModel.token = sharedpreferences.getString("TOKEN", null);
        addCarModel.plate_number = edittext_plate_no.getText().toString();
        if (edittext_plate_no.getText().toString().isEmpty()) {
            showMessage(R.string.plate_required);
            return;
        }

        if (!brands_text.getText().toString().isEmpty()) {
            addCarModel.brand = brands_text.getText().toString();
        } else {
            showMessage(R.string.brand_required);
            return;
        }

        if (!model_text.getText().toString().isEmpty()) {
            addCarModel.model = model_text.getText().toString();
        } else {
            showMessage(R.string.model_required);
            return;
        }

        if (!type_text.getText().toString().isEmpty()) {
            addCarModel.type = type_text.getText().toString();
        } else {
            showMessage(R.string.type_required);
            return;
        }

        if (!year_text.getText().toString().isEmpty()) {
            addCarModel.year = year_text.getText().toString();
        } else {
            showMessage(R.string.year_required);
            return;
        }

        if (addCarModel.color == null || addCarModel.color.isEmpty()) {
            showMessage(R.string.select_car_color_title);
            return;
        }

        final String[] array = new String[carFeatures.size()];
        final String[] stringArray = carFeatures.toArray(array);
        addCarModel.car_features = getStringFromArray(stringArray);
        if (isValidPlateNumber()) {
            presenter.editCar(addCarModel);
        }
    }

    @Override
    public boolean hasAnotherCar() {
        // Reports false while the checkbox is not bound.
        if (anothercar != null)
            return anothercar.isChecked();

        return false;
    }

    /**
     * Builds a JSON-style array string by quoting each value and joining the values with commas:
     * {"music","a-c"} gives ["music","a-c"], and an empty array gives [].
     */
    public String getStringFromArray(String[] myArray) {
        String finalArrayString = "[";
        for (int i = 0; i < myArray.length; i++) {
            String ourValue = myArray[i];

            finalArrayString += "\"" + ourValue + "\"";

            if (i != myArray.length - 1) {
                finalArrayString = finalArrayString + ",";
            }

        }
        finalArrayString = finalArrayString + "]";
        return finalArrayString;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the system soft keyboard for whichever view has focus, so it does not stay open
        // over the next screen.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Forces left-to-right direction so the plate characters keep their typed order even in a
        // right-to-left layout.
        edittext_plate_no.setTextDirection(View.TEXT_DIRECTION_LTR);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Separator placed between plate characters; it is removed and inserted again on every change.
     */
    public static final String LETTER_SPACING = " ";

    /**
     * Rewrites the plate as upper-case characters separated by single spaces, so "ab1" becomes "A
     * B 1". Setting the text calls this method again, so the result is stored in myPreviousText
     * and the repeat call returns at once; without that check the method would keep calling
     * itself. The cursor moves to the end of the trimmed text.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String data = s.toString();
        if (data.equals(myPreviousText)) {
            // skip the change made by the setText call below
            return;
        }

        data = data.replace(LETTER_SPACING, ""); // remove the current spacing
        StringBuilder newData = new StringBuilder();
        for (int i = 0; i < data.length(); i++) {

            // Only the last character gets no trailing space, so the text never ends in a space.
            if (i == data.length() - 1) {
                // last char add directly
                newData.append(Character.toUpperCase(data.charAt(data.length() - 1)));
            } else {
                newData.append(Character.toUpperCase(data.charAt(i)) + LETTER_SPACING); // add the spacing to each char
            }
        }
        myPreviousText = newData.toString();
        edittext_plate_no.setText(newData);
        edittext_plate_no.setSelection(newData.toString().trim().length());
    }

    public boolean isDialogVisible() {
        return isDialogVisible;
    }

    public void setDialogVisible(boolean dialogVisible) {
        isDialogVisible = dialogVisible;
    }

    /**
     * True only when every form field on the request is still null and no colour was picked.
     */
    public boolean isEmpty() {
        // With no request yet, before onCreateView, the form counts as empty.
        if (addCarModel == null) {
            return true;
        }

        // The colour counts as unset while color_clicked is false, so the default colour from
        // onCreateView alone keeps the form empty.
        return (addCarModel.color == null || !color_clicked) &&
                addCarModel.plate_number == null &&
                addCarModel.brand == null &&
                addCarModel.model == null &&
                addCarModel.year == null &&
                addCarModel.type == null;
    }

    /**
     * Plate text captured after each key whose code is above 500 and below 2000.
     * generatePlateNumber splits on it to place later keys after these characters, and it is
     * cleared when the plate is emptied.
     */
    public String leters = "";

    /**
     * Only changes the visibility of the custom keyboard view; no animation runs here.
     */
    private void showKeyboardWithAnimation() {
        if (mKeyboardView.getVisibility() == View.GONE) {
            Log.i("plateclicked", "showing");
            mKeyboardView.setVisibility(View.VISIBLE);
        }

    }

    private void hideKeyboardWithAnimation() {
        if (mKeyboardView.getVisibility() == View.VISIBLE) {
            mKeyboardView.setVisibility(View.GONE);
        }
    }

    /**
     * The empty default makes close do nothing until setCaller supplies a known value.
     */
    public String caller = "";
    public AddCarModel addCarModel;
    public IAddCarPresenter presenter;
    public UserModel userModel;
    public SharedPreferences sharedpreferences;

    public void setCaller(String caller) {
        this.caller = caller;
    }

    public void setEditCar(int editCar) {
        this.editCar = editCar;
    }

    /**
     * Receives the custom keyboard's key events for the plate field. All three methods work
     * together on edittext_plate_no, charcters, leters and isQuert.
     */
    public KeyboardCallback keyboardCallback = new KeyboardCallback() {

        @Override
        public void InsertKey(int index) {
            int len = edittext_plate_no.getText().toString().trim().length();
            if (len > 12) {
                hideKeyboardWithAnimation();
            } else {
                String code = mKeyboardView.map.get(index);
                if (code != null) {
                    if (index > 500 && index < 2000) {
                        Editable leters = edittext_plate_no.getText().append(code);
                        edittext_plate_no.setText(leters);
                        AddCarFragment.this.leters = edittext_plate_no.getText().toString();
                    } else {

                        edittext_plate_no.setText(generatePlateNumber(edittext_plate_no.getText(), code));

                    }
                    charcters.add(index);
                }
                // A digit as the very first key switches to the number layout; len here was
                // measured before the key was added.
                if (len == 0 && index >= 0 && index <= 9) {
                    if (isQuert) {
                        isQuert = false;
                        mKeyboard = new Keyboard(getActivity(), R.xml.qwerty_num);
                        mKeyboardView.setKeyboard(mKeyboard);
                    }
                }
                // Once the plate holds three characters (trimmed, spaced length 5), the number
                // layout is shown.
                if (edittext_plate_no.getText().toString().trim().length() >= 5) {
                    if (isQuert) {
                        isQuert = false;
                        mKeyboard = new Keyboard(getActivity(), R.xml.qwerty_num);
                        mKeyboardView.setKeyboard(mKeyboard);
                    }
                }
            }


            // Checks again after the insert so the keyboard hides as soon as the limit is passed,
            // not on the next key.
            if (edittext_plate_no.getText().toString().trim().length() > 12) {
                hideKeyboardWithAnimation();
            }
        }

        @Override
        public void Delete() {
            if (!charcters.isEmpty()) {
                charcters.remove(charcters.size() - 1);
                if (!leters.isEmpty())
                    leters = leters.substring(0, leters.length() - 1);
            }
            int len = edittext_plate_no.getText().toString().trim().length();
            if (len > 0) {
                edittext_plate_no.setText(edittext_plate_no.getText().delete(len - 1, len));

            }

            len = edittext_plate_no.getText().toString().trim().length();


            if (len == 0) {
                isQuert = true;
                leters = "";
                mKeyboard = new Keyboard(getActivity(), R.xml.qwerty);
                mKeyboardView.setKeyboard(mKeyboard);
            } else if (len < 5) {
                String pre = edittext_plate_no.getText().toString();
                char c = pre.charAt(0);
                if ((c < '0' || c > '9') && !isQuert) {
                    isQuert = true;
                    mKeyboard = new Keyboard(getActivity(), R.xml.qwerty);
                    mKeyboardView.setKeyboard(mKeyboard);
                }
            }
        }

        @Override
        public void Done() {
            hideKeyboardWithAnimation();
        }

    };

    /**
     * Places a key with a code outside that range relative to the existing text. When leters is
     * set, the text is split on it as a regular expression and the letter flag is set; if text
     * follows leters, the key goes between them as leters, key, then the rest. Otherwise the key
     * is appended while isQuert is true and prepended while it is false. Example: with no leters
     * on the number layout, text "1" and key "5" give "51", shown as "5 1".
     */
    private String generatePlateNumber(Editable text, String charctor) {
        StringBuilder plateBuilder = new StringBuilder();
        String[] plates = null;
        if (!leters.isEmpty()) {
            plates = text.toString().split(leters);
            isQuert = true;
        }

        if (plates != null) {
            if (plates.length > 1) {
                plateBuilder.append(leters);
                plateBuilder.append(charctor);
                plateBuilder.append(plates[1]);
            } else if (isQuert) {
                plateBuilder.append(text);
                plateBuilder.append(charctor);
            } else {
                plateBuilder.append(charctor);
                plateBuilder.append(text);
            }

        } else {
            if (isQuert) {
                plateBuilder.append(text);
                plateBuilder.append(charctor);
            } else {
                plateBuilder.append(charctor);
                plateBuilder.append(text);
            }
        }
        return plateBuilder.toString();
    }

}
