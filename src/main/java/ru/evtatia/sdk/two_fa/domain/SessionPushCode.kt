package ru.evtatia.sdk.two_fa.domain

import org.threeten.bp.LocalDateTime

/**
 * codeLength and attemptsLeft are private, so code outside the class cannot read them.
 */
data class SessionPushCode(
    val type: SessionType,
    val validUntil: LocalDateTime,
    val nextAvailableFrom: LocalDateTime,
    private val codeLength: Int,
    private val attemptsLeft: Int
) : SessionInfo()
