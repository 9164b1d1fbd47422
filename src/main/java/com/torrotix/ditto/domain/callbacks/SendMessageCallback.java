/*
 * Reports a sent message: failure, or the resulting SendMessageModel.
 */
package com.torrotix.ditto.domain.callbacks;

import com.torrotix.ditto.domain.models.responses.SendMessageModel;

public interface SendMessageCallback {
    void onError(Throwable err);

    void onSuccess(SendMessageModel sendMessageModel);
}
