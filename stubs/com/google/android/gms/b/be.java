package com.google.android.gms.b;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Stand-in for the Play-services log-event record and its serialiser: two id arrays, written as
 * a count and the ids of each, big-endian.
 */
public class be {
    public int[] k = new int[0];
    public int[] r = new int[0];

    public static byte[] a(be record) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            for (int[] ids : new int[][]{record.k, record.r}) {
                out.writeInt(ids.length);
                for (int id : ids) {
                    out.writeInt(id);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
