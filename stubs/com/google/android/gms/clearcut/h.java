package com.google.android.gms.clearcut;

import com.google.android.gms.common.api.q;
import com.google.android.gms.common.api.u;

/**
 * Stand-in for the Play-services log-event API that zy implements.
 */
public interface h {
    /** Hands a log event to the API client; the returned task completes when it is carried out. */
    u a(q apiClient, LogEventParcelable logEvent);
}
