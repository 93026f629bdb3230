package com.google.android.gms.b;

/**
 * Stand-in for the Play-services log-event batcher that zy is built with; zy asks nothing of it.
 */
interface aae {
}
