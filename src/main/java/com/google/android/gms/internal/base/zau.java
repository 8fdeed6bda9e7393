// Stand-in: services library class.
package com.google.android.gms.internal.base;

public class zau extends android.os.Handler {
    public zau(android.os.Looper looper) {
        super(looper);
    }
}
