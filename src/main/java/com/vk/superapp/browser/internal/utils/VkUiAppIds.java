package com.vk.superapp.browser.internal.utils;

/**
 * Resource ids that callers read as {@code VkUiAppIds.name} (view ids): each field is the R field of
 * the resource named after it.
 */
public final class VkUiAppIds {

    public static final int APP_ID_BLOCKED = R.id.app_id_blocked;

    private VkUiAppIds() {
    }
}
