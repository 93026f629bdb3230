/*
 * a() is constant false, so the package-name test in a(Context, String) always passes. That method
 * returns true only when m.b() holds and the package's ApplicationInfo has FLAG_STOPPED set; a
 * missing package gives false.
 */
package com.google.android.gms.common.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.logging.aei;

public class b {
   public static boolean a() {
      return false;
   }

   @TargetApi(12)
   public static boolean a(Context context, String packageName) {
      boolean isPackageSystem = false;
      if(m.b() && (!"com.google.android.gms".equals(packageName) || !a())) {
         try {
            int flags = aei.b(context).a(packageName, 0).flags;
            if((flags & ApplicationInfo.FLAG_STOPPED) != 0) {
               isPackageSystem = true;
            }
         } catch (PackageManager.NameNotFoundException e) {
            ;
         }
      }

      return isPackageSystem;
   }
}
