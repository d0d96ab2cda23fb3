package ru.evtatia.sdk.two_fa.domain

import org.threeten.bp.LocalDateTime

/**
 * Carries no code length or attempts, like the default type.
 */
data class SessionPushApp(
    val type: SessionType,
    val validUntil: LocalDateTime,
    val nextAvailableFrom: LocalDateTime
) : SessionInfo()
