package com.vk.auth.validation

/**
 * Why a phone validation ended without a validated phone.
 */
enum class VkPhoneValidationErrorReason {
    /** The validation request failed. */
    API,

    /** The user closed the validation. */
    CANCEL,

    /** The user chose to validate the phone later. */
    LATER,

    /** The user chose to log out instead of validating. */
    LOGOUT,

    /** The session ended while validating. */
    LOGGED_OUT,

    /** The user chose to unlink the phone. */
    UNLINK,
}
