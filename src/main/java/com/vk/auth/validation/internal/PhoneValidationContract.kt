package com.vk.auth.validation.internal

/**
 * Types shared by the phone validation screens.
 */
object PhoneValidationContract {

    /**
     * What declining the validation does: NOTHING sends a skip request, UNLINK unlinks the phone
     * and LOGOUT ends the session. Values are stored by name (see VkValidatePhoneInfo.ConfirmPhone).
     */
    enum class SkipBehaviour {
        NOTHING,
        UNLINK,
        LOGOUT;

        /**
         * Whether the user may go on without validating; only LOGOUT leaves no way past the
         * validation other than signing out.
         */
        fun canSkip(): Boolean = this != LOGOUT
    }
}
