/*
 * Stand-in for the com.huawei.hms base SDK (com.huawei.hms:base): a failed service
 * call with its status code.
 */
package com.huawei.hms.common;

import androidx.annotation.NonNull;

public class ApiException extends Exception {

    private final int statusCode;

    public ApiException(int statusCode, @NonNull String message) {
        super(statusCode + ": " + message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
