/*
 * Sends an edited favourite place (coordinates, both addresses, title, icon and area, keyed by an
 * int id) through DataCall and reports the outcome to an UpdateFavouriteCallback. A caller builds
 * Params with getParams and passes them to execute. execute stores the callback and forwards every
 * field to DataCall, naming this interactor as the reply target. DataCall answers through success
 * or error, and both read the stored callback, so execute must run first. Unlike the user
 * interactors, this one passes the whole response model on rather than a single position.
 */
package com.torrotix.ditto.domain.interactors;

import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.callbacks.UpdateFavouriteCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.UpdateFavouriteResponseModel;

import javax.inject.Inject;

public class UpdateFavouriteInteractor extends BaseInteractor<UpdateFavouriteInteractor.Params>
        implements InteractorCallback<UpdateFavouriteResponseModel> {

    public DataCall dataCall;

    /**
     * Each execute overwrites this field, so a second execute replaces the callback an earlier
     * pending request would have answered.
     */
    public UpdateFavouriteCallback callback;

    @Inject
    public UpdateFavouriteInteractor(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    @Override
    public void execute(Params params) {
        callback = params.callback;
        // The arguments follow DataCall's order, not the Params constructor order: lng comes
        // before lat, and long_address before short_address. Because all of these are Strings,
        // swapping two of them would still compile, so match each one against the DataCall
        // signature when editing.
        dataCall.updateFavourite(params.authorizationRequestModel,
                params.rideId,
                params.lng,
                params.lat,
                params.long_address,
                params.short_address,
                params.title,
                params.icon_id,
                params.area,
                this
        );
    }

    @Override
    public void success(UpdateFavouriteResponseModel response) {
        // No status code is checked here: any response DataCall delivers to success goes to
        // onSuccess unchanged, leaving the callback to inspect it.
        callback.onSuccess(response);
    }

    @Override
    public void error(Throwable throwable) {
        callback.onError(throwable);
    }

    public static final class Params {
        public UpdateFavouriteCallback callback;
        public AuthorizationRequestModel authorizationRequestModel;
        /**
         * Coordinates are kept as Strings and forwarded exactly as given, with no parsing or range
         * check anywhere in this interactor.
         */
        public String  short_address,long_address,lat,lng,title,icon_id,area ;
        public int rideId;

        public Params(AuthorizationRequestModel authorizationRequestModel,
                      int rideId,
                      String short_address,
                      String long_address,
                      String lat,
                      String lng,
                      String title,
                      String icon_id,
                      String area,
                      UpdateFavouriteCallback callback) {
            this.callback = callback;
            this.authorizationRequestModel = authorizationRequestModel;
            this.short_address = short_address;
            this.long_address = long_address;
            this.lat = lat;
            this.lng = lng;
            this.title = title;
            this.icon_id = icon_id;
            this.area = area;
            this.rideId = rideId;
        }

        public static Params getParams(AuthorizationRequestModel authorizationRequestModel,
                                       int rideId,
                                       String short_address,
                                       String long_address,
                                       String lat,
                                       String lng,
                                       String title,
                                       String icon_id,
                                       String area,
                                       UpdateFavouriteCallback callback) {
            return new Params(authorizationRequestModel,
                    rideId,
                    short_address,
                    long_address,
                    lat,
                    lng,
                    title,
                    icon_id,
                    area,
                    callback
            );
        }
    }
}
