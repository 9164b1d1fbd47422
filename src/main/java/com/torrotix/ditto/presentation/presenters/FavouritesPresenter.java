package com.torrotix.ditto.presentation.presenters;

import android.os.Bundle;
import android.view.View;

import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.callbacks.FavouriteDeleteCallBack;
import com.torrotix.ditto.domain.callbacks.GetFavouritesCallBack;
import com.torrotix.ditto.domain.callbacks.UpdateFavouriteCallback;
import com.torrotix.ditto.domain.interactors.FavouritesDeleteInteractor;
import com.torrotix.ditto.domain.interactors.GetFavouritesInteractor;
import com.torrotix.ditto.domain.interactors.UpdateFavouriteInteractor;
import com.torrotix.ditto.domain.models.reguests.FavouriteModel;
import com.torrotix.ditto.domain.models.responses.FavouritesResponse.FavouriteDeleteResponseModel;
import com.torrotix.ditto.domain.models.responses.FavouritesResponse.GetFavouritesResponse;
import com.torrotix.ditto.domain.models.responses.UpdateFavouriteResponseModel;
import com.torrotix.ditto.presentation.presenters.base.BasePresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IFavPresenter;
import com.torrotix.ditto.presentation.ui.fragments.plugins.IFavFragment;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Presenter for the favourites list: loads the saved places, deletes one, and saves the edits made
 * in EditFavoriteDialog (then reloads the list).
 */
public class FavouritesPresenter extends BasePresenter<IFavFragment> implements IFavPresenter {

    @Inject
    public GetFavouritesInteractor getFavouritesInteractor;
    @Inject
    public FavouritesDeleteInteractor favouritesDeleteInteractor;
    @Inject
    public UpdateFavouriteInteractor updateFavouriteInteractor;

    /**
     * Row read back by the delete callback. Each deleteFavourites call's reply restores that
     * call's row before the shared callback runs.
     */
    public View view;
    public int position;

    public FavouritesPresenter(IFavFragment view, Bundle savedInstanceState) {
        super(view, savedInstanceState);
        // Injection runs here, so the interactors are set before the fragment asks for the list.
        getApplicationComponent().inject(this);
    }

    /**
     * The fragment passes its saved TOKEN, which goes out unchanged as the Authorization header.
     */
    @Override
    public void getFavourites(String token) {
        getFavouritesInteractor.execute(GetFavouritesInteractor.Params.getParams(token, "YOUR_API_KEY", getFavouritesCallBack));
    }

    @Override
    public void deleteFavourites(final View view, final int position, int favId, String token) {
        this.view = view;
        this.position = position;
        showProgressDialog("", "");
        // The interactor keeps only the latest callback, so each request gets its own interactor.
        new FavouritesDeleteInteractor(favouritesDeleteInteractor.dataCall).execute(FavouritesDeleteInteractor.Params.getParams(favId, token, new FavouriteDeleteCallBack() {
            @Override
            public void favDeleteSuccess(FavouriteDeleteResponseModel response) {
                FavouritesPresenter.this.view = view;
                FavouritesPresenter.this.position = position;
                favouriteDeleteCallBack.favDeleteSuccess(response);
            }

            @Override
            public void favDeleteError(Throwable error) {
                favouriteDeleteCallBack.favDeleteError(error);
            }
        }));
    }

    /**
     * Same argument order as MapPresenter.UpdateFavourite: id, lat, lng, short address, long
     * address, title, icon id, area.
     */
    @Override
    public void UpdateFavourite(int favouriteId, String lat, String lng, String shortAddress, String longAddress, String title, String iconId, String area) {
        showProgressDialog("", "");
        updateFavouriteInteractor.execute(UpdateFavouriteInteractor.Params.getParams(getAuthModel(), favouriteId,
                shortAddress, longAddress, lat, lng, title, iconId, area, updateFavouriteCallback));
    }

    public GetFavouritesCallBack getFavouritesCallBack = new GetFavouritesCallBack() {
        @Override
        public void getFavSuccess(GetFavouritesResponse response) {
            if (getView() == null)
                return;
            // A reply without data shows the empty list; server errors are shown one by one.
            if (response.code != 200 && response.errors != null) {
                for (int i = 0; i < response.errors.length; i++) {
                    getView().showMessage(response.errors[i]);
                }
            }
            getView().updateFavourites(response.data == null ? new ArrayList<FavouriteModel>() : response.data);
        }

        @Override
        public void getFavError(Throwable error) {
            if (getView() == null)
                return;
            getView().hideProgress();
            if (error instanceof SocketTimeoutException) {
                getView().showMessage(R.string.low_internet_Connection);
            } else if (error.getMessage() != null) {
                getView().showMessage(error.getMessage());
            }
        }
    };

    public FavouriteDeleteCallBack favouriteDeleteCallBack = new FavouriteDeleteCallBack() {
        @Override
        public void favDeleteSuccess(FavouriteDeleteResponseModel response) {
            if (getView() == null)
                return;
            getView().hideProgress();
            // Only a 200 removes the row; other codes show the server's errors.
            if (response.code == 200) {
                getView().deletFav(view, position);
            } else if (response.errors != null) {
                for (int i = 0; i < response.errors.length; i++) {
                    getView().showMessage(response.errors[i]);
                }
            }
        }

        @Override
        public void favDeleteError(Throwable error) {
            showError(error);
        }
    };

    public UpdateFavouriteCallback updateFavouriteCallback = new UpdateFavouriteCallback() {
        @Override
        public void onSuccess(UpdateFavouriteResponseModel response) {
            if (getView() == null)
                return;
            getView().hideProgress();
            if (response.code == 200) {
                // Reloads so the list shows what the server saved.
                getFavourites(getSharedPreferences().getString("TOKEN", ""));
            } else if (response.errors != null) {
                for (String error : response.errors) {
                    getView().showMessage(error);
                }
            }
        }

        @Override
        public void onError(Throwable error) {
            showError(error);
        }
    };
}
