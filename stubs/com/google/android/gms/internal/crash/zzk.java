package com.google.android.gms.internal.crash;

import android.os.IInterface;

/**
 * Stand-in for the Play-services crash internals' callback interface (not served here): only
 * its binder is passed to the remote side.
 */
public interface zzk extends IInterface {
}
