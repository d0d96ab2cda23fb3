package com.vk.auth.common;

/**
 * Resource ids that callers read as {@code AuthPlurals.name} (plurals): each field is the R field of
 * the resource named after it.
 */
public final class AuthPlurals {

    public static final int codeHintDigits = R.plurals.code_hint_digits;
    public static final int digitsCount = R.plurals.digits_count;
    public static final int notifications_count = R.plurals.notifications_count;

    private AuthPlurals() {
    }
}
