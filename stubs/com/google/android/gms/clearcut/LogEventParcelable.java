package com.google.android.gms.clearcut;

import com.google.android.gms.b.be;

/**
 * Stand-in for a Play-services log event: its record (i_3), the sources of the record's two id
 * arrays (j and k), and the record's serialised bytes (c). The build leaves out the 8.4.0
 * basement's class of this name, which has none of these fields.
 */
public class LogEventParcelable {
    /** Gives an id array for the record. */
    public interface IdSource {
        int[] a();
    }

    public be i_3 = new be();
    public IdSource j;
    public IdSource k;
    public byte[] c;
}
