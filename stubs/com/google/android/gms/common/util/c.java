package com.google.android.gms.common.util;

/**
 * Stand-in for the Play-services clock that zy is built with; zy reads nothing from it.
 */
public interface c {
}
