package com.vk.superapp.browser.internal.utils;

/**
 * The ID web pages the auth screens open, each under its own path of the API host (callers read
 * {@code VkUiAppIds.NAME.path}).
 */
public enum VkUiAppIds {

    APP_ID_BLOCKED("blocked");

    private final String path;

    VkUiAppIds(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
