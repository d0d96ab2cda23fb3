package com.vk.api.sdk.auth

/**
 * The kind of an account; each code is the number the server sends as the profile type.
 */
enum class AccountProfileType(val code: Int) {
    NORMAL(0),
    EDU(1);

    companion object {
        /**
         * The type with this code, or null for a code no type has.
         */
        fun a(code: Int): AccountProfileType? = values().firstOrNull { it.code == code }
    }
}
