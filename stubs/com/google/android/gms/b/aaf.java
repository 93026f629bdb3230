package com.google.android.gms.b;

/**
 * Stand-in: zy's default batcher.
 */
class aaf implements aae {
}
