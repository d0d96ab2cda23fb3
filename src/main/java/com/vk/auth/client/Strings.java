package com.vk.auth.client;

/**
 * Resource ids that callers read as {@code Strings.name} (strings): each field is the R field of
 * the resource named after it.
 */
public final class Strings {

    public static final int ask_password_wrong_pass = R.string.ask_password_wrong_pass;
    public static final int auth_load_network_error = R.string.auth_load_network_error;
    public static final int password_by_email = R.string.password_by_email;

    private Strings() {
    }
}
