/*
 * Reports offering a ride: the offer response model on success, or a failure.
 */
package com.torrotix.ditto.domain.callbacks;

import com.torrotix.ditto.domain.models.responses.OfferRideResponseModel;

public interface OfferRideCallBack {
    void offerRideSuccess(OfferRideResponseModel offerRideResponseModel);

    void offerRideError(Throwable t);
}
