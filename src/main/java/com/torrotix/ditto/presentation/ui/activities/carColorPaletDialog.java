/*
 * Shows the dialog_add_favorite layout in a dialog themed with CustomDialogTheme, sets its layout
 * right-to-left or left-to-right from the stored language preference, and binds its views and both
 * button handlers through ButterKnife in onCreate. The add handler calls getPresenter on the
 * fragment passed in and closes the dialog. The cancel handler hides the soft keyboard if a view
 * has focus, then closes the dialog. The bound view fields stay null until onCreate has run.
 */
package com.torrotix.ditto.presentation.ui.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.reguests.FavouriteModel;
import com.torrotix.ditto.presentation.ui.adapters.FavoritesIconsAdapter;
import com.torrotix.ditto.presentation.ui.fragments.AddCarFragment;
import com.torrotix.ditto.presentation.utils.Constants;

public class carColorPaletDialog extends Dialog {


    @BindView(R.id.images_list)
    public RecyclerView recyclerView;


    @BindView(R.id.title_text)
    public EditText title_text;

    @BindView(R.id.top_image)
    public ImageView top_image;

    public Activity activity;
    public AddCarFragment addCarFragment;

    public FavoritesIconsAdapter favoritesIconsAdapter;
    public FavouriteModel favouriteModel;

    public int selected = 0;

    public static final int PLACE_AUTOCOMPLETE_REQUEST_CODE = 109;

    /**
     * The activity is kept because onCreate reads the default shared preferences from it and the
     * cancel handler gets the input method service through it.
     */
    public carColorPaletDialog(Activity context, AddCarFragment addCarFragment, FavouriteModel model) {
        super(context, R.style.CustomDialogTheme);
        this.activity = context;
        this.favouriteModel = model;
        this.addCarFragment = addCarFragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is set, so this call has to stay ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_add_favorite);




        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(activity);
        // With no stored language the default is empty, so neither branch runs and the decor view
        // keeps its current direction; a pattern with no special characters, such as "ar", matches
        // only that exact string.
        if (settings.getString(Constants.LANGUAGE,"").matches("ar")) {
             getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }else if(settings.getString(Constants.LANGUAGE,"").matches("en")){
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        // Binding runs after setContentView because the lookups search the dialog's decor view,
        // which holds none of the layout's views before then.
        ButterKnife.bind(this);
    }



    @OnClick(R.id.addFav_add_btn)
    public void onAddClicked(){
        addCarFragment.getPresenter();

        dismiss();
    }

    @OnClick(R.id.addFav_cancel_btn)
    public void onCancelClicked(){
        // Only a focused view has a window token to hide the keyboard from; with nothing focused
        // the dialog just closes.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        dismiss();
    }
}
