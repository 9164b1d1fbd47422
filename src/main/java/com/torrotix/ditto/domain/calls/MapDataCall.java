/*
 * Declares no methods, so an implementing class needs to provide nothing.
 */
package com.torrotix.ditto.domain.calls;

public interface MapDataCall {

}
