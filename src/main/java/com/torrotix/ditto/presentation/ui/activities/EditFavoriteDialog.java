/*
 * Edits one saved favourite in a dialog. It shows the favourite's icon, title and address, and
 * lets the user pick another icon from a five-column grid. Confirming copies the title and icon
 * index into the FavouriteModel and passes every field to FavouritesFragment.UpdateFavourite.
 * Tapping the address opens FavouriteUpdateActivity. While the dialog is started, an Observer on
 * the application's FavouriteEvent swaps in the model it receives. The icon TypedArray is obtained
 * in the constructor, recycled in onStop and obtained again in onStart.
 */
package com.torrotix.ditto.presentation.ui.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrotix.ditto.AppClass;
import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.reguests.FavouriteModel;
import com.torrotix.ditto.presentation.ui.adapters.FavoritesIconsAdapterEdit;
import com.torrotix.ditto.presentation.ui.fragments.FavouritesFragment;
import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.eventBus.FavouriteEvent;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Observable;
import java.util.Observer;


public class EditFavoriteDialog extends Dialog implements View.OnClickListener {
    public FavouritesFragment favouritesFragment;
    @BindView(R.id.images_list)
    public RecyclerView recyclerView;
    public FavoritesIconsAdapterEdit favoritesIconsAdapter;
    public Activity activity;
    /**
     * Index into favorites_images of the icon currently shown; onAddClicked stores it as icon_id.
     */
    public int selected = 0;

    @BindView(R.id.title_text)
    public EditText title_text;
    @BindView(R.id.location_text)
    public EditText location_text;
    @BindView(R.id.text_input_location)
    public TextInputLayout text_input_location;
    @BindView(R.id.top_image)
    public ImageView top_image;
    public FavouriteModel favouriteModel;

    /**
     * Icon drawables indexed by selected; null from onStop until the next onStart.
     */
    public TypedArray imgs_array;


    /**
     * Builds a new adapter on every tap and hands it this dialog and the current selected index.
     */
    @OnClick(R.id.top_image)
    public void imageClick() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity.getApplicationContext(), 5);
        recyclerView.setLayoutManager(gridLayoutManager);
        favoritesIconsAdapter = new FavoritesIconsAdapterEdit(activity.getApplicationContext(), favouriteModel, this, selected);
        recyclerView.setAdapter(favoritesIconsAdapter);
        recyclerView.setVisibility(View.VISIBLE);
    }


    /**
     * Shows the given drawable, hides the grid and records the index; onCreate also uses it to
     * show the stored icon.
     */
    public void image_chosen(int resid, int ind) {
        top_image.setImageResource(resid);
        recyclerView.setVisibility(View.GONE);
        selected = ind;

    }


    public EditFavoriteDialog(Activity a, FavouritesFragment fragment, FavouriteModel favouriteModel) {
        super(a, R.style.CustomDialogTheme);
        this.activity = a;
        this.favouriteModel = favouriteModel;
        imgs_array = a.getResources().obtainTypedArray(R.array.favorites_images);
        this.favouritesFragment = fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_edit_favorite);

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);

        String lang = pref.getString(Constants.LANGUAGE, "");
        // matches must fit the whole string, so only exactly "ar" or "en" set a direction. Any
        // other value, including the empty default, leaves the window's direction unchanged.
        if (lang.matches("ar")) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else if (lang.matches("en")) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        ButterKnife.bind(this);
        // This local shadows the field. parseInt throws NumberFormatException if icon_id is not a
        // whole number, and getResourceId returns 1 when that index holds no resource. With
        // icon_id "3", the drawable at index 3 is shown and the field selected becomes 3.
        int selected = Integer.parseInt(favouriteModel.icon_id);
        image_chosen(imgs_array.getResourceId(selected, 1), selected);
        title_text.setText(favouriteModel.title);

        // Joins the parts with a comma, so "Main St" and "Downtown" give "Main St,Downtown"; the
        // observer later joins them with a space.
        location_text.setText(favouriteModel.short_address + "," + favouriteModel.long_address);
        location_text.setOnClickListener(this);
        text_input_location.setOnClickListener(this);


    }


    @OnClick(R.id.addFav_add_btn)
    public void onAddClicked() {
        if (title_text.getText().equals(null) || title_text.getText().toString().equals(""))
            Toast.makeText(getContext(), "please write the title", Toast.LENGTH_LONG).show();
        else {
            // Only title and icon come from the form; the address and coordinates come from the
            // model, which the observer may have replaced.
            favouriteModel.title = title_text.getText().toString();
            favouriteModel.icon_id = selected + "";
            // The keyboard is hidden before dismiss, while the focused view still has a window
            // token.
            View view = getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            favouritesFragment.UpdateFavourite(favouriteModel.id, favouriteModel.latitude, favouriteModel.longitude, favouriteModel.short_address, favouriteModel.long_address, favouriteModel.title, favouriteModel.icon_id, favouriteModel.area);
            dismiss();
        }
    }


    @OnClick(R.id.addFav_cancel_btn)
    public void onCancelClicked() {

        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        dismiss();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.location_text:
            case R.id.text_input_location:

                Intent intent = new Intent(getContext().getApplicationContext(), FavouriteUpdateActivity.class);
                // parseDouble throws on a null or non-numeric stored coordinate. The extra keys
                // match the ones FavouriteUpdateActivity reads in onCreate.
                double lat = Double.parseDouble(favouriteModel.latitude);
                double lng = Double.parseDouble(favouriteModel.longitude);
                intent.putExtra("fav_lat", lat);
                intent.putExtra("fav_lng", lng);
                intent.putExtra("fav_id", favouriteModel.id);
                getContext().startActivity(intent);
                break;
        }
    }

    public FavouriteEvent favouriteEvent;
    /**
     * An argument that is not a FavouriteModel fails the cast; the exception is caught and logged,
     * and the current model is kept.
     */
    public Observer observer = new Observer() {
        @Override
        public void update(Observable o, Object arg) {
            try {
                favouriteModel = (FavouriteModel) arg;
                location_text.setText(favouriteModel.short_address + " " + favouriteModel.long_address);

            } catch (Exception e) {
                Log.e("notifications updated", "casting exception -> " + e.getMessage());
            }
        }
    };


    @Override
    public void onStart() {
        super.onStart();
        // onStop recycles the array, so a dialog shown again after stopping needs a fresh one.
        if (imgs_array == null) {
            imgs_array = activity.getResources().obtainTypedArray(R.array.favorites_images);
        }
        favouriteEvent = ((AppClass) activity.getApplication()).getFavouriteEvent();
        favouriteEvent.addObserver(observer);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the shared event's observer list, which detaches the observer added in onStart.
        favouriteEvent.deleteObservers();
        if (imgs_array != null) {
            imgs_array.recycle();
            imgs_array = null;
        }
    }


}
