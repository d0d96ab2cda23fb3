/*
 * Function value that sends each thrown exception to WebLogger for logging.
 */
package com.vk.auth.main

import com.vk.superapp.core.utils.WebLogger

internal object ExceptionLogger : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        WebLogger.logException(throwable)
    }
}
