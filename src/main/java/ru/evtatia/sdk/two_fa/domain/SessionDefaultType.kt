/*
 * Concrete session kind that carries only the shared type and time fields of SessionInfo.
 */
package ru.evtatia.sdk.two_fa.domain

import org.threeten.bp.LocalDateTime

data class SessionDefaultType(
    override val type: SessionType,
    override val validUntil: LocalDateTime,
    override val nextAvailableFrom: LocalDateTime
) : SessionInfo()
