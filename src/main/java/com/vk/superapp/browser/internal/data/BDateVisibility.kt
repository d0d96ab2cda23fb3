package com.vk.superapp.browser.internal.data

/**
 * How much of a user's birth date the profile shows, as the API's "bdate_visibility" gives it.
 */
enum class BDateVisibility(val value: Int) {
    HIDE(0),
    SHOW(1),
    HIDE_YEAR(2);

    companion object {
        /**
         * Null for a missing or unknown value.
         */
        fun fromValue(value: Int?): BDateVisibility? = entries.firstOrNull { it.value == value }
    }
}
