/*
 * Clearcut log submitter: given an API client and a log event, it builds an aah task from them and
 * attaches an aad callback. It then runs an aac runnable on a scheduled single-thread executor and
 * returns the task at once as the pending result. The executor is static, created on first use
 * under the lock a, and shared by all instances.
 */
package com.google.android.gms.b;

import com.google.android.gms.clearcut.LogEventParcelable;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class zy implements com.google.android.gms.clearcut.h {
   static final aaj c = new aaj();
   private static final Object a = new Object();
   private static ScheduledExecutorService b;
   /**
    * Two minutes in milliseconds, 120000, set in the static block and used as the flush delay by
    * the no-argument constructor.
    */
   private static final long d;
   private long h;
   com.google.android.gms.common.api.q k;
   final com.google.android.gms.common.util.c e;
   private final long i;
   final Object g;
   private ScheduledFuture j;
   private final Runnable l;
   private final aae f;

   public zy() {
      this((com.google.android.gms.common.util.c)(new com.google.android.gms.common.util.e()), d, (aae)(new aaf()));
   }

   public zy(com.google.android.gms.common.util.c clock, long flushDelay, aae batcher) {
      this.g = new Object();
      this.h = 0L;
      this.j = null;
      this.k = null;
      this.l = new zz(this);
      this.e = clock;
      this.i = flushDelay;
      this.f = batcher;
   }

   private com.google.android.gms.common.api.u a(com.google.android.gms.common.api.q apiClient, aag task) {
      this.b().execute(new aac(this, apiClient, task));
      return task;
   }

   private aah b(com.google.android.gms.common.api.q apiClient, LogEventParcelable logEvent) {
      c.a();
      aah task = new aah(logEvent, apiClient);
      task.a(new aad(this));
      return task;
   }

   private ScheduledExecutorService b() {
      synchronized(a) {
         if(b == null) {
            // Created at most once across all instances, because both the check and the assignment
            // hold the lock.
            b = Executors.newSingleThreadScheduledExecutor(new aaa(this));
         }
      }

      return b;
   }

   static void b(LogEventParcelable logEvent) {
      // Fills i_3.k from j.a() only when j exists and i_3.k is empty, and likewise i_3.r from
      // k.a(); it then stores be.a(i_3) in c.
      if(logEvent.j != null && logEvent.i_3.k.length == 0) {
         logEvent.i_3.k = logEvent.j.a();
      }

      if(logEvent.k != null && logEvent.i_3.r.length == 0) {
         logEvent.i_3.r = logEvent.k.a();
      }

      logEvent.c = be.a(logEvent.i_3);
   }

   @Override
   public com.google.android.gms.common.api.u a(com.google.android.gms.common.api.q apiClient, LogEventParcelable logEvent) {
      return this.a(apiClient, this.b(apiClient, logEvent));
   }

   static {
      d = TimeUnit.MILLISECONDS.convert(2L, TimeUnit.MINUTES);
   }
}
