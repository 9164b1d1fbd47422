package com.google.android.gms.internal.crash;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the Play-services crash internals' parcel helpers (not served here).
 */
public class zzb {

    /**
     * Writes the interface's binder, or null.
     */
    public static void zza(Parcel parcel, IInterface iInterface) {
        parcel.writeStrongBinder(iInterface == null ? null : iInterface.asBinder());
    }

    /**
     * Writes 0 for null, else 1 and the parcelable.
     */
    public static void zza(Parcel parcel, Parcelable parcelable) {
        if (parcelable == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, 0);
        }
    }

    public static boolean zza(Parcel parcel) {
        return parcel.readInt() != 0;
    }

    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }
}
