/*
 * Holds the flags and prefixed keys for the verification feature; isAvailable runs the given check
 * on each call.
 */
package com.vk.auth.main

class VkClientLibverifyInfo private constructor(
    private val availabilityCheck: () -> Boolean,
    prefix: String,
    private val supportedMethods: Array<String>,
    val isEnabled: Boolean
) {
    fun isAvailable(): Boolean = availabilityCheck()

    /**
     * The prefix is prepended to most keys but inserted in the middle of the notify key, e.g.
     * prefix "x_" gives "x_otp_auth" and "notify_x_verification".
     */
    val otpAuthKey: String = "${prefix}otp_auth"
    val registrationKey: String = "${prefix}registration"
    val verificationNotifyKey: String = "notify_${prefix}verification"
    private val fastRestoreKey: String = "${prefix}fast_restore"
    val passwordlessAuthKey: String = "${prefix}passwordless_auth"

    companion object {
        /**
         * Defaults to disabled and unavailable, with no prefix.
         */
        fun createDefault() = VkClientLibverifyInfo(
            availabilityCheck = { false },
            prefix = "",
            supportedMethods = emptyArray(),
            isEnabled = false
        )
    }
}
