package ru.evtatia.sdk.two_fa.exception

import kotlinx.parcelize.Parcelize

/**
 * Failure if server has answered with processing_request error.
 *
 * @property retryAfter Number of ms to delay next request.
 */
@Parcelize
data class ProcessingRequestFailure(
    val error: String? = null,
    val retryAfter: Int? = null
) : Failure()
