/*
 * Drops analytics events that the shared EventFilters sets block and forwards the rest, with
 * origin "fcm", to the measurement SDK's delegate. logEvent checks the blocked origins, then the
 * event name, then each blocked parameter key, and returns at the first match. A "_cmp" event also
 * gets a "_cis" parameter before it is sent.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.e1_2;
import com.google.android.gms.internal.measurement.z0_2;

import java.util.concurrent.ConcurrentHashMap;

import app.filters.EventFilters;
import app.measurement.MeasurementSdk;
import app.utils.AppUtils;

public final class FirebaseEventLogger implements EventListener {
    public static volatile FirebaseEventLogger instance;

    public final MeasurementSdk appMeasurement;

    public FirebaseEventLogger(MeasurementSdk appMeasurement) {
        AppUtils.checkNotNull(appMeasurement);
        this.appMeasurement = appMeasurement;
        new ConcurrentHashMap();
    }

    public final void logEvent(String eventName, Bundle eventParams) {
        // While "fcm" is in blockedOrigins, every event is dropped here.
        if (EventFilters.blockedOrigins.contains("fcm")) {
            return;
        }
        // Blocked event names and events carrying a blocked parameter are dropped
        if (EventFilters.blockedEvents.contains(eventName)) {
            return;
        }
        // eventParams must be non-null, and every blockedParams entry must be a String or the
        // cast throws.
        for (Object key : EventFilters.blockedParams) {
            if (eventParams.containsKey((String) key)) {
                return;
            }
        }
        if ("_cmp".equals(eventName)) {
            if (EventFilters.blockedOrigins.contains("fcm")) {
                return;
            }
            for (Object key : EventFilters.blockedParams) {
                if (eventParams.containsKey((String) key)) {
                    return;
                }
            }
            // This writes into the caller's Bundle, so the caller sees the added parameter.
            eventParams.putString("_cis", "fcm_integration");
        }
        // Throws ClassCastException if the SDK's delegate is not an e1_2.
        e1_2 delegate = (e1_2) this.appMeasurement.delegate;
        delegate.b(new z0_2(delegate, "fcm", eventName, eventParams));
    }
}
