package com.vk.auth.client;

/**
 * Resource ids that callers read as {@code ClientStrings.name} (strings): each field is the R field of
 * the resource named after it.
 */
public final class ClientStrings {

    public static final int sub_app_migration_title = R.string.sub_app_migration_title;

    private ClientStrings() {
    }
}
