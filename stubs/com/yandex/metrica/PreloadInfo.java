/*
 * Stand-in for the analytics SDK of this package: the tracking id of a preinstalled build.
 */
package com.yandex.metrica;

import androidx.annotation.NonNull;

public final class PreloadInfo {

    private final String trackingId;

    private PreloadInfo(String trackingId) {
        this.trackingId = trackingId;
    }

    @NonNull
    public static Builder newBuilder(@NonNull String trackingId) {
        return new Builder(trackingId);
    }

    @NonNull
    public String getTrackingId() {
        return trackingId;
    }

    /**
     * Unlike the SDK's builder, this one has no setter for additional params.
     */
    public static final class Builder {
        private final String trackingId;

        private Builder(String trackingId) {
            this.trackingId = trackingId;
        }

        @NonNull
        public PreloadInfo build() {
            return new PreloadInfo(trackingId);
        }
    }
}
