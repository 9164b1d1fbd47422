package com.google.android.gms.internal.crash;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the Play-services crash internals' base binder proxy (not served here): it holds
 * the remote binder and its interface descriptor and runs one-way calls through it.
 */
public class zza implements IInterface {

    /** The remote binder. */
    public final IBinder zza;
    private final String descriptor;

    protected zza(IBinder binder, String descriptor) {
        this.zza = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return zza;
    }

    /**
     * A new parcel holding the interface token, for the arguments of one call.
     */
    protected final Parcel obtainAndWriteInterfaceToken() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Sends the call and rethrows the remote exception from the reply, if any. Recycles both
     * parcels.
     */
    protected final void transactAndReadExceptionReturnVoid(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            zza.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
