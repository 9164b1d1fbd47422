/*
 * Deletes a favourite by id and reports the result. execute stores the callback, then passes the
 * token and id to DataCall.deleteFav with this object as the reply handler. success and error
 * forward to the stored callback.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.FavouriteDeleteCallBack;
import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.responses.FavouritesResponse.FavouriteDeleteResponseModel;

import javax.inject.Inject;

public class FavouritesDeleteInteractor extends BaseInteractor<FavouritesDeleteInteractor.Params> implements InteractorCallback<FavouriteDeleteResponseModel> {
    public DataCall dataCall;
    public FavouriteDeleteCallBack favouriteDeleteCallBack;

    @Inject
    public FavouritesDeleteInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void execute(Params params) {
        this.favouriteDeleteCallBack = params.favouriteDeleteCallBack;
        dataCall.deleteFav(params.token, params.id, this);

    }

    @Override
    public void error(Throwable t) {
        favouriteDeleteCallBack.favDeleteError(t);

    }

    @Override
    public void success(FavouriteDeleteResponseModel response) {
        // A null reply still counts as success. An empty FavouriteDeleteResponseModel is built so
        // that favDeleteSuccess never receives null from here.
        if (response == null) {
            favouriteDeleteCallBack.favDeleteSuccess(new FavouriteDeleteResponseModel());
        } else {
            favouriteDeleteCallBack.favDeleteSuccess(response);

        }

    }

    public static final class Params {
        public int id;
        public FavouriteDeleteCallBack favouriteDeleteCallBack;
        public String token;

        /**
         * The argument order is id, token, callback. DataCall.deleteFav is later called with the
         * token first.
         */
        public Params(int id, String token, FavouriteDeleteCallBack favouriteAddCallBack) {
            this.id = id;
            this.token = token;
            this.favouriteDeleteCallBack = favouriteAddCallBack;
        }

        public static Params getParams(int id, String token, FavouriteDeleteCallBack favouriteAddCallBack) {
            return new Params(id, token, favouriteAddCallBack);
        }
    }

}
