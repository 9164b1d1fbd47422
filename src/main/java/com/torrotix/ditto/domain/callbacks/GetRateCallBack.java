/*
 * Reports loading a rate: the rate model on success, or a failure.
 */
package com.torrotix.ditto.domain.callbacks;

import com.torrotix.ditto.domain.models.Rate;

public interface GetRateCallBack {
    void getRateSuccess(Rate rateResponse);

    void getRateError(Throwable t);
}
