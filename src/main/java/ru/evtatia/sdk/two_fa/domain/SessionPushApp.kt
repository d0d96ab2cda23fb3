/*
 * Session variant for push-to-app confirmation, holding only the shared SessionInfo fields.
 */
package ru.evtatia.sdk.two_fa.domain

import org.threeten.bp.LocalDateTime

data class SessionPushApp(
    override val type: SessionType,
    override val validUntil: LocalDateTime,
    override val nextAvailableFrom: LocalDateTime
) : SessionInfo()
