package ru.evtatia.sdk.auth.api.model

import kotlinx.parcelize.Parcelize

/**
 * Failure if the server could not handle the request.
 *
 * @property retryAfter Number of ms to wait before the request may be repeated, if the server named it.
 */
@Parcelize
data class TechnicalFailure(
    val retryAfter: Long? = null
) : Failure()
