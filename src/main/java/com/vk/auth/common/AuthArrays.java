package com.vk.auth.common;

/**
 * Resource ids that callers read as {@code AuthArrays.name} (string arrays): each field is the R field
 * of the resource named after it.
 */
public final class AuthArrays {

    public static final int monthNames = R.array.month_names;

    private AuthArrays() {
    }
}
