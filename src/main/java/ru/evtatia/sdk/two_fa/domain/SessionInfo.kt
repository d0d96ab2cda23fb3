/*
 * Common shape of every session variant: its type, its expiry time, and the earliest time a new
 * session can start.
 */
package ru.evtatia.sdk.two_fa.domain

import org.threeten.bp.LocalDateTime

sealed class SessionInfo {
    abstract val type: SessionType
    abstract val validUntil: LocalDateTime
    abstract val nextAvailableFrom: LocalDateTime
}
