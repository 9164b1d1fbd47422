/*
 * A dialog that lets the user name a favourite place and pick an icon for it, then passes the
 * result to MapFrament. When the dialog first gains window focus it opens
 * FavouriteIconPickerDialogNew, and tapping the top image opens the picker again. The chosen icon
 * comes back through image_chosen, which updates the preview and the static selected index. The
 * add button checks that a title was typed and writes the title and index into the FavouriteModel
 * given to the constructor. It then hides the keyboard, calls mapFrament.addFavurite and closes
 * the dialog. startSearch2 launches a place autocomplete screen whose result goes to the hosting
 * activity.
 */
package com.torrotix.ditto.presentation.ui.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.reguests.FavouriteModel;
import com.torrotix.ditto.presentation.ui.adapters.FavoritesIconsAdapter;
import com.torrotix.ditto.presentation.ui.fragments.MapFrament;
import com.torrotix.ditto.presentation.utils.edittext.RobotoRegularEditTextView;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.location.places.ui.PlaceSelectionListener;

public class AddFavoriteDialog extends Dialog implements PlaceSelectionListener {

    public MapFrament mapFrament;
    public Activity activity;

    /**
     * Request code sent with the autocomplete intent, so the activity's result handler can
     * recognise the reply.
     */
    public static final int PLACE_AUTOCOMPLETE_REQUEST_CODE = 109;
    public FavouriteModel favouriteModel;
    /**
     * Static, so all dialog instances share it; onCreate resets it to 0 for each new dialog.
     */
    public static int selected;
    /**
     * Makes the picker open automatically only once per dialog instance, not on every later focus
     * gain.
     */
    public boolean firstTime = true;
    public FavoritesIconsAdapter favoritesIconsAdapter;
    public FavouriteIconPickerDialogNew favouriteIconPickerDialogNew ;


    @BindView(R.id.images_list)
    public RecyclerView recyclerView;
    @BindView(R.id.title_text)
    public RobotoRegularEditTextView title_text;
    @BindView(R.id.top_image)
    public ImageView topImage;

    /**
     * The context must be an Activity; it is used to launch the autocomplete screen and to reach
     * the input method service.
     */
    public AddFavoriteDialog(Activity context, MapFrament mapFrament,FavouriteModel favouriteModel) {
        super(context,R.style.CustomDialogTheme);
        this.activity = context;
        this.favouriteModel = favouriteModel;
        this.mapFrament = mapFrament;



    }

    /**
     * id is a drawable resource shown in the preview, and position is the icon index later saved
     * with the favourite. The picker field must already be set, which happens on first focus or on
     * a tap of the top image.
     */
    public void image_chosen(int id , int position){
        topImage.setImageResource(id);
        selected = position ;
        if (favouriteIconPickerDialogNew.isShowing() ) favouriteIconPickerDialogNew.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_add_favorite);
        setCancelable(true);
        // Resetting here makes a new dialog start from icon index 0 instead of the value left by
        // an earlier dialog.
        selected = 0 ;
        // Binding has to come after setContentView, because ButterKnife looks the views up in the
        // dialog's window.
        ButterKnife.bind(this);

    }



    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Open the icon picker automatically the first time the dialog gains focus
        if (hasFocus && firstTime){
            favouriteIconPickerDialogNew = new FavouriteIconPickerDialogNew(activity,mapFrament.getContext(),this,selected,favouriteModel);
            favouriteIconPickerDialogNew.show();
            firstTime = false ;
        }
    }




    @OnClick(R.id.top_image)
    public void onclick(){
        // Each tap builds a new picker and replaces the previous reference, which image_chosen
        // then dismisses.
        favouriteIconPickerDialogNew = new FavouriteIconPickerDialogNew(activity,mapFrament.getContext(),this,selected,favouriteModel);
        favouriteIconPickerDialogNew.show();
    }

    @OnClick(R.id.addFav_add_btn)
    public void onAddClicked(){
        // With an empty title, a toast is shown, the dialog stays open and nothing is written to
        // the model.
        if(title_text.getText().equals(null)||title_text.getText().toString().equals("")){
            Toast.makeText(getContext(), "please write the title", Toast.LENGTH_LONG).show();
        }else{
            favouriteModel.title = title_text.getText().toString();
            // The index is stored as a string; for example, selected 3 becomes icon_id "3".
            favouriteModel.icon_id = selected+"";

            // The keyboard is hidden using the focused view's window token; if nothing has focus,
            // this step is skipped.
            View view = getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) activity
                        .getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            mapFrament.addFavurite(favouriteModel);
            dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }

    @OnClick(R.id.addFav_cancel_btn)
    public void onCancelClicked(){
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity
                    .getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        dismiss();
    }

    @Override
    public void onPlaceSelected(Place place) {

    }

    @Override
    public void onError(Status status) {

    }

    /**
     * Builds an overlay autocomplete intent filtered to the country code "EG" and starts it
     * through the activity, so the result arrives in the activity rather than in this dialog. If
     * Google Play services is missing or needs repair, the exception is caught and nothing is
     * launched.
     */
    public void startSearch2() {
        try {
            AutocompleteFilter typeFilter = new AutocompleteFilter.Builder()
                    .setCountry("EG")
                    .build();
            Intent intent = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_OVERLAY)
                    .setFilter(typeFilter)
                    .build(activity);
            activity.startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
        } catch (GooglePlayServicesRepairableException e) {
        } catch (GooglePlayServicesNotAvailableException e) {
        }
    }

}
