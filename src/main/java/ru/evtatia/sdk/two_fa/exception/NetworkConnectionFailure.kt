package ru.evtatia.sdk.two_fa.exception

import kotlinx.parcelize.Parcelize

/**
 * Failure if network connection error occurred.
 *
 * @property error Error description.
 */
@Parcelize
data class NetworkConnectionFailure(
    val error: String? = null
) : Failure()
