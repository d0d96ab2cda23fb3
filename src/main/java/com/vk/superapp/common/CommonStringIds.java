package com.vk.superapp.common;

/**
 * Resource ids that callers read as {@code CommonStringIds.name} (strings): each field is the R field of
 * the resource named after it.
 */
public final class CommonStringIds {

    public static final int vk_account_manager_id = R.string.vk_account_manager_id;

    private CommonStringIds() {
    }
}
