/*
 * Builds one AnalyticsData through chained setters. Each setter stores a single value and returns
 * the same builder. build() passes all stored values to the AnalyticsData constructor in one fixed
 * order of arguments. Nothing is reset after build(), so later builds from the same instance
 * repeat the earlier values unless they are set again.
 */
package events;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import ru.melrano.mobile.clickstream.models.data.AnalyticsData;
import ru.melrano.mobile.clickstream.models.data.AnalyticsProperty;

/**
 * Collects the fields of one analytics event; the event name becomes its action. Fields never set
 * keep the defaults of {@link AnalyticsData}.
 */
public final class AnalyticsEventBuilder {

    private String eventCategory;
    /**
     * The only field with a starting value: build() passes "" as the action when setEventName was
     * never called, while every other unset field goes through as null.
     */
    private String eventAction = "";
    private String eventType;
    private String value;
    private String geoLatitude;
    private String geoLongitude;
    private String cellularProvider;
    private String batteryLevel;
    private String connectionType;
    private String internalIp;
    private List<AnalyticsProperty> properties;

    /**
     * Calling this again replaces the earlier name; only the last one reaches the event.
     */
    @NonNull
    public AnalyticsEventBuilder setEventName(@NonNull String eventName) {
        this.eventAction = eventName;
        return this;
    }

    @NonNull
    public AnalyticsEventBuilder setEventCategory(@Nullable String eventCategory) {
        this.eventCategory = eventCategory;
        return this;
    }

    @NonNull
    public AnalyticsEventBuilder setEventType(@Nullable String eventType) {
        this.eventType = eventType;
        return this;
    }

    @NonNull
    public AnalyticsEventBuilder setValue(@Nullable String value) {
        this.value = value;
        return this;
    }

    @NonNull
    public AnalyticsEventBuilder setGeoLatitude(@Nullable String geoLatitude) {
        this.geoLatitude = geoLatitude;
        return this;
    }

    @NonNull
    public AnalyticsEventBuilder setGeoLongitude(@Nullable String geoLongitude) {
        this.geoLongitude = geoLongitude;
        return this;
    }

    @NonNull
    public AnalyticsEventBuilder setCellularProvider(@Nullable String cellularProvider) {
        this.cellularProvider = cellularProvider;
        return this;
    }

    @NonNull
    public AnalyticsEventBuilder setBatteryLevel(@Nullable String batteryLevel) {
        this.batteryLevel = batteryLevel;
        return this;
    }

    @NonNull
    public AnalyticsEventBuilder setConnectionType(@Nullable String connectionType) {
        this.connectionType = connectionType;
        return this;
    }

    @NonNull
    public AnalyticsEventBuilder setInternalIp(@Nullable String internalIp) {
        this.internalIp = internalIp;
        return this;
    }

    /**
     * The list reference is stored here without copying, and build() hands that same reference on.
     */
    @NonNull
    public AnalyticsEventBuilder setProperties(@Nullable List<AnalyticsProperty> properties) {
        this.properties = properties;
        return this;
    }

    /**
     * A new event from the fields set so far; the builder can go on being changed afterwards.
     */
    @NonNull
    public AnalyticsData build() {
        // The arguments are positional, and the fifth is always an empty string placed between
        // value and geoLatitude. A field added here must keep this order matched to the
        // AnalyticsData constructor, or values shift into the wrong slots.
        return new AnalyticsData(
                eventCategory,
                eventAction,
                eventType,
                value,
                "",
                geoLatitude,
                geoLongitude,
                cellularProvider,
                batteryLevel,
                connectionType,
                internalIp,
                properties
        );
    }
}
