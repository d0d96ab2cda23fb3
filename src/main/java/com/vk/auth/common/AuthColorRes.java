package com.vk.auth.common;

/**
 * Resource ids that callers read as {@code AuthColorRes.name} (colors): each field is the R field of
 * the resource named after it.
 */
public final class AuthColorRes {

    public static final int counter_highlight = R.color.counter_highlight;
    public static final int iconShadow = R.color.icon_shadow;

    private AuthColorRes() {
    }
}
