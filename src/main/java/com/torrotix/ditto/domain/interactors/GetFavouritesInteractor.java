/*
 * Fetches favourites. execute stores the callback and passes the fmt string from Params to
 * DataCall.getFavouritesInfo, with this object as the reply target. success swaps a null reply for
 * an empty GetFavouritesResponse, so the callback always receives an object. error forwards
 * failures as they are.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.GetFavouritesCallBack;
import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.responses.FavouritesResponse.GetFavouritesResponse;

import javax.inject.Inject;

public class GetFavouritesInteractor extends BaseInteractor<GetFavouritesInteractor.Params> implements InteractorCallback<GetFavouritesResponse> {
    public DataCall dataCall;
    /**
     * Set by execute before the DataCall request starts, so success and error find the callback of
     * the latest execute.
     */
    public GetFavouritesCallBack getFavouritesCallBack;

    @Inject
    public GetFavouritesInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void error(Throwable onError) {
        getFavouritesCallBack.getFavError(onError);
    }

    @Override
    public void execute(GetFavouritesInteractor.Params params) {
        this.getFavouritesCallBack = params.getFavouritesCallBack;
        dataCall.getFavouritesInfo(params.fmt, this);
    }

    @Override
    public void success(GetFavouritesResponse onSuccess) {
        // Callers therefore cannot tell a null reply from an empty one; both arrive through
        // getFavSuccess and never through getFavError.
        if (onSuccess == null) {
            getFavouritesCallBack.getFavSuccess(new GetFavouritesResponse());
        } else {
            getFavouritesCallBack.getFavSuccess(onSuccess);
        }

    }

    public static final class Params {
        public String fmt;
        public String apiKey;
        public GetFavouritesCallBack getFavouritesCallBack;

        public Params(String fmt, String apiKey, GetFavouritesCallBack getFavouritesCallBack) {
            this.fmt = fmt;
            this.apiKey = apiKey;
            this.getFavouritesCallBack = getFavouritesCallBack;
        }

        public static GetFavouritesInteractor.Params getParams(String fmt, String apiKey, GetFavouritesCallBack getFavouritesCallBack) {
            return new GetFavouritesInteractor.Params(fmt, apiKey, getFavouritesCallBack);
        }
    }
}
