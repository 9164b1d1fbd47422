/*
 * Base type whose one operation, execute, takes a use-case parameter object.
 */
package com.torrotix.ditto.domain.interactors;

public abstract class BaseInteractor<Params> {

    public abstract void execute(Params params);
}
