package ru.evtatia.sdk.two_fa.exception

import kotlinx.parcelize.Parcelize

/**
 * The server failed or its answer couldn't be used; [error] tells why, when known.
 */
@Parcelize
data class TechnicalFailure(
    val error: String? = null
) : Failure()
