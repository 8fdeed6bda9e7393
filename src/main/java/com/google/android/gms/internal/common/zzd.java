// Stand-in: services library class.
package com.google.android.gms.internal.common;

public class zzd {
    public static final int zza = 67108864;
}
