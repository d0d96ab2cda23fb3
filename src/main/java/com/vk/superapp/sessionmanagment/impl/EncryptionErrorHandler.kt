/*
 * Logs an encryption error, then reports it via the session interactor under key
 * encryption_init_error, its stack trace cut to 2000 characters.
 */
package com.vk.superapp.sessionmanagment.impl

import com.vk.log.L
import com.vk.superapp.sessionmanagment.api.domain.interactor.SessionInteractor
import com.vk.superapp.sessionmanagment.impl.data.SessionStackTraces.toTruncatedStackTrace

internal class EncryptionErrorHandler(
    private val sessionInteractor: SessionInteractor
) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        L.logError(e)
        sessionInteractor.reportError(
            mapOf("encryption_init_error" to e.toTruncatedStackTrace())
        )
    }
}
