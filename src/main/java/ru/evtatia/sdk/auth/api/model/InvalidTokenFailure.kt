package ru.evtatia.sdk.auth.api.model

import kotlinx.parcelize.Parcelize

/**
 * Failure if server has answered with invalid_token error.
 */
@Parcelize
object InvalidTokenFailure : Failure()
