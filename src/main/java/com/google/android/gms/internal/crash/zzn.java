/*
 * Client-side binder proxy for the remote interface whose descriptor is passed to the superclass
 * constructor. Each method builds a request parcel through the inherited helper, writes its
 * arguments in a fixed order and sends it under its own transaction code (1, 2, 4 through 11). The
 * receiving side must read the arguments in that same order and map the codes the same way. Only
 * zzd reads a value back from the reply.
 */
package com.google.android.gms.internal.crash;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

public final class zzn extends zza implements zzm {
    public zzn(IBinder iBinder) {
        super(iBinder, "com.google.firebase.crash.internal.IFirebaseCrashApi");
    }

    @Override
    public final void log(String message) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        parcel.writeString(message);
        transactAndReadExceptionReturnVoid(2, parcel);
    }

    @Override
    public final void zza(IObjectWrapper iObjectWrapper, zzk callback) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        zzb.zza(parcel, iObjectWrapper);
        zzb.zza(parcel, callback);
        transactAndReadExceptionReturnVoid(1, parcel);
    }

    @Override
    public final void zzb(IObjectWrapper iObjectWrapper) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        zzb.zza(parcel, iObjectWrapper);
        transactAndReadExceptionReturnVoid(5, parcel);
    }

    @Override
    public final boolean zzd() throws RemoteException {
        // Runs the transaction inline rather than through the inherited void helper, because the
        // reply must stay open long enough to read the boolean result.
        Parcel parcel = obtainAndWriteInterfaceToken();
        Parcel reply = Parcel.obtain();
        try {
            zza.transact(9, parcel, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            // On a runtime failure the reply is released before rethrowing, and the request parcel
            // is released in the finally block on every path.
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
        // The reply is read only after a successful transaction, and it is recycled once the
        // boolean has been taken from it.
        boolean result = zzb.zza(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void zzb(String str) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        parcel.writeString(str);
        transactAndReadExceptionReturnVoid(6, parcel);
    }

    @Override
    public final void zza(IObjectWrapper iObjectWrapper) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        zzb.zza(parcel, iObjectWrapper);
        transactAndReadExceptionReturnVoid(4, parcel);
    }

    @Override
    public final void zzb(boolean z) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        zzb.writeBoolean(parcel, z);
        transactAndReadExceptionReturnVoid(8, parcel);
    }

    @Override
    public final void zza(String str, long j, Bundle bundle) throws RemoteException {
        // Sent under code 7 with the string first, then the long, then the bundle.
        Parcel parcel = obtainAndWriteInterfaceToken();
        parcel.writeString(str);
        parcel.writeLong(j);
        zzb.zza(parcel, bundle);
        transactAndReadExceptionReturnVoid(7, parcel);
    }

    @Override
    public final void zza(boolean z) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        zzb.writeBoolean(parcel, z);
        transactAndReadExceptionReturnVoid(10, parcel);
    }

    @Override
    public final void zza(List<String> list) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        // Written with the standard Parcel string-list encoding, a length followed by each
        // element.
        parcel.writeStringList(list);
        transactAndReadExceptionReturnVoid(11, parcel);
    }
}
