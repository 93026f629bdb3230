package com.google.android.gms.logging;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Stand-in for the Play-services package-manager wrapper.
 */
public class aei {
    private final Context context;

    private aei(Context context) {
        this.context = context;
    }

    public static aei b(Context context) {
        return new aei(context);
    }

    /** The installed package's ApplicationInfo. */
    public ApplicationInfo a(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }
}
