package com.google.android.gms.internal.base;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base proxy that wraps a remote binder for a given interface descriptor.
 */
public class zab implements IInterface {
    /**
     * The binder that is wrapped.
     */
    public final IBinder zab;
    /**
     * The interface descriptor for the binder.
     */
    public final String zac;

    /**
     * Creates a proxy wrapping {@code binder}, given the {@code interfaceDescriptor} of the remote interface.
     */
    public zab(IBinder binder, String interfaceDescriptor) {
        zab = binder;
        zac = interfaceDescriptor;
    }

    /**
     * Returns the wrapped {@link IBinder binder}.
     */
    @Override
    public IBinder asBinder() {
        return zab;
    }

    /**
     * Returns a {@link Parcel} with the token for this instance's interface descriptor.
     */
    public final Parcel zaa() {
        Parcel parcel = Parcel.obtain();
        // The token is written first so the remote side can check it against its own descriptor
        // before it reads any arguments.
        parcel.writeInterfaceToken(zac);
        return parcel;
    }

    /**
     * Performs a transact call on the wrapped binder, rethrowing any exception carried by the
     * reply. Both the data and the reply parcels are recycled.
     */
    public final void zab(int i, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            zab.transact(i, data, reply, 0);
            // This throws the exception the remote side wrote into the reply, so a remote failure
            // surfaces here instead of as an empty result.
            reply.readException();

        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /**
     * Like {@link #zab(int, Parcel)}, but returns the reply {@link Parcel}; the caller must
     * recycle it.
     */
    public final Parcel zaa(int i, Parcel data) throws RemoteException {

        Parcel reply = Parcel.obtain();
        try {
            zab.transact(i, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            // The data parcel is always recycled, even when transact throws, so callers must not
            // touch it after either transact helper returns.
            data.recycle();
        }
        return reply;
    }
}
