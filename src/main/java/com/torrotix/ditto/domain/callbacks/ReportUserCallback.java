/*
 * Reports a user report: failure, or success with a user id.
 */
package com.torrotix.ditto.domain.callbacks;

public interface ReportUserCallback {
    void onError(Throwable err);

    void onSuccess(int user_id);
}
