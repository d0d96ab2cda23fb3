package com.vk.auth.verification.libverify

import com.vk.superapp.core.utils.VKCLogger
import ru.mail.verify.core.utils.LogReceiver

/**
 * Hands the phone-verification SDK's log lines, set up in debug mode by VkClientAuthLib, to the
 * library's logger: verbose and debug lines at their own levels, errors with their cause (an error
 * line without one as a warning). Each line is prefixed with the SDK's tag.
 */
internal class DefaultLogReceiver : LogReceiver {

    override fun v(tag: String, message: String) {
        VKCLogger.logVerbose(line(tag, message))
    }

    override fun v(tag: String, message: String, throwable: Throwable) {
        VKCLogger.logVerbose(line(tag, message) + ": " + throwable)
    }

    override fun d(tag: String, message: String) {
        VKCLogger.logDebug(line(tag, message))
    }

    override fun d(tag: String, message: String, throwable: Throwable) {
        VKCLogger.logDebug(line(tag, message) + ": " + throwable)
    }

    override fun e(tag: String, message: String) {
        // The logger takes an error only together with its cause, so a bare error line is logged
        // as a warning.
        VKCLogger.logWarning(line(tag, message))
    }

    override fun e(tag: String, message: String, throwable: Throwable) {
        VKCLogger.logErrorWithCause(line(tag, message), throwable)
    }

    private fun line(tag: String, message: String): String = "[$tag] $message"
}
