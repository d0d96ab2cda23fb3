/*
 * Three bonus totals, kept as strings, that the history bottom sheet reads back from its arguments
 * bundle and parses with toInt().
 */
package ru.quasano.money.zalbeVel.bonuses.domain

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 0)
@Parcelize
data class BonusesHistory(
        val threeMonths: String,
        val year: String,
        val allTime: String,
) : Parcelable
