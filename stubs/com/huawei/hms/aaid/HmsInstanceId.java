/*
 * Stand-in for the com.huawei.hms push SDK (com.huawei.hms:push). No push service
 * stands behind it, so it never issues a token: each call fails as the real one does when the services are missing.
 */
package com.huawei.hms.aaid;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.common.ApiException;

public class HmsInstanceId {

    private HmsInstanceId() {
    }

    @NonNull
    public static HmsInstanceId getInstance(@NonNull Context context) {
        return new HmsInstanceId();
    }

    /** Throws ApiException with ConnectionResult.SERVICE_MISSING. */
    @NonNull
    public String getToken(@Nullable String appId) throws ApiException {
        throw new ApiException(ConnectionResult.SERVICE_MISSING, "Push services are missing; no token for " + appId);
    }

    /** Throws ApiException with ConnectionResult.SERVICE_MISSING. */
    public void deleteToken(@Nullable String appId) throws ApiException {
        throw new ApiException(ConnectionResult.SERVICE_MISSING, "Push services are missing; no token for " + appId);
    }
}
