package ru.evtatia.sdk.two_fa.domain

import org.threeten.bp.LocalDateTime

/**
 * Carries only timing fields; no code length or attempt counter.
 */
data class SessionDefaultType(
    val type: SessionType,
    val validUntil: LocalDateTime,
    val nextAvailableFrom: LocalDateTime
) : SessionInfo()
