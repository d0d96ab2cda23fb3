package com.vk.superapp.exception

import com.vk.superapp.core.utils.WebLogger

/**
 * Installed by SuperappKit.init outside test mode: writes an uncaught exception to the SDK log,
 * with the client id of the host app, then hands it to the handler that was installed before, so
 * the app still crashes as it would have.
 */
internal class SuperappkitUncaughtExceptionHandler(
    private val clientId: String
) : Thread.UncaughtExceptionHandler {

    private val previousHandler: Thread.UncaughtExceptionHandler? =
        Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, error: Throwable) {
        WebLogger.logErrorWithCause("Uncaught exception in thread ${thread.name}, client $clientId", error)
        previousHandler?.uncaughtException(thread, error)
    }
}
