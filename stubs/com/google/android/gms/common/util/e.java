package com.google.android.gms.common.util;

/**
 * Stand-in: the default clock.
 */
public class e implements c {
}
