package com.vk.auth.multiaccount

/**
 * What an account of the switcher has to pass before it can be used again. Stored with the user
 * through Java serialization (see [MultiAccountUser.ValidationRequired]).
 */
enum class ValidationRequiredType {
    /**
     * The account switcher reported an error for the session: the user has to log in again.
     */
    FULL_AUTH
}
