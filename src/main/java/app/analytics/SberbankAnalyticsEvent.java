/*
 * Builds one analytics event from a name and a map of string parameters, keeping all state in a
 * single AnalyticsEventBuilder made by the constructor. applyParameters moves the recognised keys
 * out of the map into their own builder setters, then turns every remaining entry into an
 * AnalyticsProperty through buildProperties. equals, hashCode and toString each call build() and
 * work on the built result, so two events are equal exactly when their built events are.
 */
package app.analytics;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import events.AnalyticsEventBuilder;

import validation.AnalyticsKeyValidator;

import ru.melrano.mobile.clickstream.models.data.AnalyticsProperty;

public class SberbankAnalyticsEvent {
    /**
     * Created once with the event name; every later setter call changes it in place.
     */
    private final AnalyticsEventBuilder dataBuilder;

    public SberbankAnalyticsEvent(@NonNull String eventName) {
        this.dataBuilder = new AnalyticsEventBuilder().setEventName(eventName);
    }

    @NonNull
    private List<AnalyticsProperty> buildProperties(@NonNull Map<String, String> map) {
        // Entries whose key fails AnalyticsKeyValidator.isNotEmpty are skipped with only a debug
        // log, so the list can be shorter than the map; a null value becomes an empty string.
        List<AnalyticsProperty> result = new ArrayList<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (AnalyticsKeyValidator.isNotEmpty(entry.getKey())) {
                String key = entry.getKey();
                String normalizedValue = "";
                if (entry.getValue() != null) {
                    // '=' becomes '-', and each CRLF, CR or LF becomes one space; CRLF is tried
                    // first, so "a=b\r\nc" gives "a-b c" with a single space.
                    String s1 = entry.getValue().replace('=', '-');
                    normalizedValue = s1.replaceAll("\\r\\n|\\r|\\n", " ");
                }
                result.add(new AnalyticsProperty(key, normalizedValue));
            } else {
                Log.d("SberbankAnalyticsEvent",
                        "Попытка добавить property с пустым key");
            }
        }
        return result;
    }

    public void applyParameters(@NonNull Map<String, String> params) {
        // Each recognised key is removed from the caller's map, so the map must be mutable, and
        // the removal keeps these keys out of the properties built at the end; a key present with
        // a null value still calls its setter with null.
        if (params.containsKey("value")) {
            String value = params.remove("value");
            dataBuilder.setValue(value);
        }
        if (params.containsKey("eventType")) {
            String eventType = params.remove("eventType");
            dataBuilder.setEventType(eventType);
        }
        if (params.containsKey("eventCategory")) {
            String eventCategory = params.remove("eventCategory");
            dataBuilder.setEventCategory(eventCategory);
        }
        if (params.containsKey("geoLatitude")) {
            String latitude = params.remove("geoLatitude");
            dataBuilder.setGeoLatitude(latitude);
        }
        if (params.containsKey("geoLongitude")) {
            String longitude = params.remove("geoLongitude");
            dataBuilder.setGeoLongitude(longitude);
        }
        if (params.containsKey("cellularProvider")) {
            String cellularProvider = params.remove("cellularProvider");
            dataBuilder.setCellularProvider(cellularProvider);
        }
        if (params.containsKey("batteryLevel")) {
            String batteryLevel = params.remove("batteryLevel");
            dataBuilder.setBatteryLevel(batteryLevel);
        }
        if (params.containsKey("connectionType")) {
            String connectionType = params.remove("connectionType");
            dataBuilder.setConnectionType(connectionType);
        }
        if (params.containsKey("internalIP")) {
            String internalIp = params.remove("internalIP");
            dataBuilder.setInternalIp(internalIp);
        }
        // Runs last, on whatever the removals above left in the map.
        dataBuilder.setProperties(buildProperties(params));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && this.getClass() == other.getClass()) {
            SberbankAnalyticsEvent analyticsEvent = (SberbankAnalyticsEvent) other;
            if (dataBuilder != null && analyticsEvent.dataBuilder != null) {
                // Builds both events on every comparison, so equality follows the built event's
                // own equals.
                return dataBuilder.build().equals(analyticsEvent.dataBuilder.build());
            }
            return dataBuilder == null && analyticsEvent.dataBuilder == null;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the built event, as equals compares the built events.
        return dataBuilder != null ? dataBuilder.build().hashCode() : 0;
    }

    @NonNull
    @Override
    public String toString() {
        return "SberbankAnalyticsEvent{mDataBuilder=" + dataBuilder.build() + "}";
    }
}
