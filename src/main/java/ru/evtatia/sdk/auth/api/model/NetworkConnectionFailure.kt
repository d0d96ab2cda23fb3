package ru.evtatia.sdk.auth.api.model

import kotlinx.parcelize.Parcelize

/**
 * Failure if network connection error occurred.
 *
 * @property description Error description.
 */
@Parcelize
data class NetworkConnectionFailure(
    val description: String? = null
) : Failure()
