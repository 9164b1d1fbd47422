/*
 * Adds a favourite entry and passes the server reply straight to the caller. execute stores the
 * callback, then passes the FavouriteModel to DataCall.addfav with this object as the reply
 * handler. error forwards transport failures to the same callback.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.FavouriteAddCallBack;
import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.reguests.FavouriteModel;
import com.torrotix.ditto.domain.models.responses.FavouriteAddResponseModel;

import javax.inject.Inject;

public class FavouriteAddInteractor extends BaseInteractor<FavouriteAddInteractor.Params> implements InteractorCallback<FavouriteAddResponseModel> {
    public DataCall dataCall;
    /**
     * Replaced on each execute, so success and error both use the callback stored last.
     */
    public FavouriteAddCallBack favouriteAddCallBack;

    @Inject
    public FavouriteAddInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void execute(Params params) {
        this.favouriteAddCallBack = params.favouriteAddCallBack;
        dataCall.addfav(params.favouriteModel, this);

    }

    @Override
    public void error(Throwable t) {
        favouriteAddCallBack.addFavError(t);
    }

    /**
     * The reply type here is not a BaseResponse, and no code is checked. Every reply that reaches
     * success goes to favAddSuccess unchanged.
     */
    @Override
    public void success(FavouriteAddResponseModel response) {
        favouriteAddCallBack.favAddSuccess(response);

    }

    public static final class Params {
        public FavouriteModel favouriteModel;
        public FavouriteAddCallBack favouriteAddCallBack;

        public Params(FavouriteModel favouriteModel, FavouriteAddCallBack favouriteAddCallBack) {
            this.favouriteModel = favouriteModel;
            this.favouriteAddCallBack = favouriteAddCallBack;
        }

        public static Params getParams(FavouriteModel favouriteModel, FavouriteAddCallBack favouriteAddCallBack) {
            return new Params(favouriteModel, favouriteAddCallBack);
        }
    }

}
