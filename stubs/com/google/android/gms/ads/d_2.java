package com.google.android.gms.ads;

/**
 * Stand-in for a Play-services ad request; it carries nothing.
 */
public class d_2 {
}
