package com.google.android.gms.common.util;

import android.os.Build;

/**
 * Stand-in for the Play-services platform-version checks.
 */
public final class m {
    /** Whether the platform is at least API 12. */
    public static boolean b() {
        return Build.VERSION.SDK_INT >= 12;
    }
}
