package com.vk.dto.common.id

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Id of a user (positive) or a community (negative); zero is the [DEFAULT] id of nobody.
 */
@Parcelize
data class UserId(val value: Long) : Parcelable {

    override fun toString(): String = value.toString()

    companion object {
        @JvmField
        val DEFAULT = UserId(0L)
    }
}

fun Long.toUserId(): UserId = UserId(this)

/**
 * True for any id other than [UserId.DEFAULT].
 */
fun UserId.isValid(): Boolean = value != 0L

/**
 * True for a user's own id: neither the default id nor a community's negative id.
 */
fun UserId.isReal(): Boolean = value > 0L
