/*
 * Stand-in for the analytics SDK of this package: how the analytics is activated.
 */
package com.yandex.metrica;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class YandexMetricaConfig {

    @NonNull
    public final String apiKey;
    /** Seconds in the background after which a session ends. */
    public final int sessionTimeout;
    public final boolean locationTracking;
    public final boolean logs;
    @Nullable
    public final PreloadInfo preloadInfo;

    private YandexMetricaConfig(Builder builder) {
        apiKey = builder.apiKey;
        sessionTimeout = builder.sessionTimeout;
        locationTracking = builder.locationTracking;
        logs = builder.logs;
        preloadInfo = builder.preloadInfo;
    }

    @NonNull
    public static Builder newConfigBuilder(@NonNull String apiKey) {
        return new Builder(apiKey);
    }

    public static final class Builder {
        private final String apiKey;
        private int sessionTimeout = 10;
        private boolean locationTracking;
        private boolean logs;
        private PreloadInfo preloadInfo;

        private Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        @NonNull
        public Builder withSessionTimeout(int sessionTimeout) {
            this.sessionTimeout = sessionTimeout;
            return this;
        }

        @NonNull
        public Builder withLocationTracking(boolean locationTracking) {
            this.locationTracking = locationTracking;
            return this;
        }

        @NonNull
        public Builder withPreloadInfo(@Nullable PreloadInfo preloadInfo) {
            this.preloadInfo = preloadInfo;
            return this;
        }

        /**
         * Here this only sets the flag, while the SDK's withLogs makes the library write its own
         * log output.
         */
        @NonNull
        public Builder withLogs() {
            logs = true;
            return this;
        }

        @NonNull
        public YandexMetricaConfig build() {
            return new YandexMetricaConfig(this);
        }
    }
}
