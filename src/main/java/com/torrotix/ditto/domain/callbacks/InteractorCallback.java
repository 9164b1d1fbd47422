/*
 * Generic result listener: success gets a response of type T, error the failure.
 */
package com.torrotix.ditto.domain.callbacks;

public interface InteractorCallback<T> {
    void success(T responseModel);

    void error(Throwable t);
}
