/*
 * Session variant with a code length and an attempts counter. Both are private, so outside code
 * sees them only through equals, hashCode and toString.
 */
package ru.evtatia.sdk.two_fa.domain

import org.threeten.bp.LocalDateTime

data class SessionPushCode(
    override val type: SessionType,
    override val validUntil: LocalDateTime,
    override val nextAvailableFrom: LocalDateTime,
    private val codeLength: Int,
    private val attemptsLeft: Int
) : SessionInfo()
