/*
 * Phone call confirmation session. It takes type and timing fields from SessionInfo, adds the
 * phone, code length and attempts left, and gets Parcelable support through @Parcelize.
 */
package ru.evtatia.sdk.two_fa.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.threeten.bp.LocalDateTime

@Parcelize
data class SessionPhoneCall(
    override val type: SessionType,
    override val validUntil: LocalDateTime,
    override val nextAvailableFrom: LocalDateTime,
    val phone: String,
    val codeLength: Int,
    val attemptsLeft: Int
) : SessionInfo(), Parcelable
