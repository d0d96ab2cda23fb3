/*
 * Parcelable pair of a poll's display id and its location.
 */
package ru.quasano.money.galraTra.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PollIdentifier(
    val pollDisplayId: String,

    val location: Location
) : Parcelable
