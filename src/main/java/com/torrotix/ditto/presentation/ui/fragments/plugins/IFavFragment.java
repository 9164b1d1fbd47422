/*
 * Declares the calls a favourites screen handles. updateFavourites accepts any List of
 * FavouriteModel, and deletFav passes a View plus its position.
 */
package com.torrotix.ditto.presentation.ui.fragments.plugins;

import android.view.View;

import com.torrotix.ditto.domain.models.reguests.FavouriteModel;

import java.util.List;

/**
 * IFavFragment
 */

public interface IFavFragment extends IBaseFragment {
  void updateFavourites(List<FavouriteModel> list);

  void deletFav(View view, int position);
}
