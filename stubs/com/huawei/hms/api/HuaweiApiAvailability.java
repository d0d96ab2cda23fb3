/*
 * Stand-in for the com.huawei.hms base SDK (com.huawei.hms:base). No such mobile
 * services stand behind it, so it always reports them missing.
 */
package com.huawei.hms.api;

import android.content.Context;

import androidx.annotation.NonNull;

public class HuaweiApiAvailability {

    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    private HuaweiApiAvailability() {
    }

    @NonNull
    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    /** ConnectionResult.SERVICE_MISSING: there are no services to connect to. */
    public int isHuaweiMobileServicesAvailable(@NonNull Context context) {
        return ConnectionResult.SERVICE_MISSING;
    }
}
