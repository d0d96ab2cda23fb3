package com.vk.auth.client;

/**
 * Resource ids that callers read as {@code Attrs.name} (theme attributes): each field is the R field of
 * the resource named after it.
 */
public final class Attrs {

    public static final int login_highlight_color = R.attr.login_highlight_color;

    private Attrs() {
    }
}
