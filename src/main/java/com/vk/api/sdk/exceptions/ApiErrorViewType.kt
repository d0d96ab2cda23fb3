package com.vk.api.sdk.exceptions

/**
 * How an API error asks to be shown to the user. Each value is the name the server sends in the
 * error's `view_type`.
 */
enum class ApiErrorViewType(val value: String) {
    FULLSCREEN("fullscreen"),
    ALERT("alert"),
    INPUT("input"),
    SKIP("skip"),
    CUSTOM("custom");

    companion object {
        /**
         * Finds the view type by its server name; a missing or unknown name gives null.
         */
        fun fromValue(value: String?): ApiErrorViewType? = values().firstOrNull { it.value == value }
    }
}
