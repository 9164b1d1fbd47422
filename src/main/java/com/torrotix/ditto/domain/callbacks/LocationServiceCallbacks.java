/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.torrotix.ditto.domain.callbacks;

public interface LocationServiceCallbacks {
}
