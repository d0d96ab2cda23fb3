package ru.evtatia.sdk.two_fa.exception

import kotlinx.parcelize.Parcelize

/**
 * Failure if server has answered with invalid_token error.
 */
@Parcelize
object InvalidTokenFailure : Failure()
