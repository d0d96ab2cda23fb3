/*
 * Stand-in for the com.huawei.hms advertising-identifier SDK (com.huawei.hms:ads-identifier).
 * No identifier service stands behind it, so no identifier is ever available.
 */
package com.huawei.hms.ads.identifier;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.IOException;

public class AdvertisingIdClient {

    private AdvertisingIdClient() {
    }

    /** False: there is no identifier service. */
    public static boolean isAdvertisingIdAvailable(@NonNull Context context) {
        return false;
    }

    /** Throws IOException: there is no identifier service to ask. */
    @NonNull
    public static Info getAdvertisingIdInfo(@NonNull Context context) throws IOException {
        throw new IOException("The advertising identifier service is missing");
    }

    public static final class Info {
        private final String id;
        private final boolean limitAdTrackingEnabled;

        public Info(@NonNull String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        @NonNull
        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
