/*
 * Stand-in for the com.huawei.hms base SDK (com.huawei.hms:base): availability codes.
 */
package com.huawei.hms.api;

public final class ConnectionResult {

    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;

    private ConnectionResult() {
    }
}
