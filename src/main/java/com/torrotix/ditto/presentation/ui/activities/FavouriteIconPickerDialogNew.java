/*
 * Icon picker opened for adding a favourite. After binding its layout, onCreate fills a
 * five-column grid with a FavoritesIconsAdapter. The adapter is built from the FavouriteModel, the
 * starting index and the AddFavoriteDialog the picker belongs to.
 */
package com.torrotix.ditto.presentation.ui.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.reguests.FavouriteModel;
import com.torrotix.ditto.presentation.ui.adapters.FavoritesIconsAdapter;

public class FavouriteIconPickerDialogNew extends Dialog {

    /**
     * Handed to the adapter in place of this picker dialog.
     */
    public AddFavoriteDialog dialog;

    @BindView(R.id.images_list)
    public RecyclerView recyclerView;
    public FavouriteModel favouriteModel;
    /**
     * Index of the icon given to the adapter as the current choice.
     */
    public int selected;
    public Activity activity;
    public Context context;

    public FavouriteIconPickerDialogNew(Activity a, Context context, AddFavoriteDialog dialog, int selected, FavouriteModel favouriteModel) {
        super(a);
        this.activity = a;
        this.context = context;
        this.dialog = dialog;
        this.favouriteModel = favouriteModel;
        this.selected = selected;
    }

    /**
     * Needs recyclerView to be bound, which onCreate does with ButterKnife.bind just before
     * calling this.
     */
    private void setupRecyclerView() {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity.getApplicationContext(), 5);
        recyclerView.setLayoutManager(gridLayoutManager);
        FavoritesIconsAdapter favoritesIconsAdapter = new FavoritesIconsAdapter(activity.getApplicationContext(), favouriteModel, dialog, selected);
        recyclerView.setAdapter(favoritesIconsAdapter);
        recyclerView.setVisibility(View.VISIBLE);

    }


    @Override
    public void onBackPressed() {
        // super cancels the dialog only when it is cancelable; dismiss then closes it in either
        // case.
        super.onBackPressed();

        dismiss();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_favourite_icon);
        ButterKnife.bind(this);
        setupRecyclerView();


    }
}
