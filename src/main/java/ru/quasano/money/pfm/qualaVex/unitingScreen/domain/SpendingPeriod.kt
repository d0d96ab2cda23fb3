/*
 * Models the three period kinds the screen can filter by. Each is anchored at a from date that
 * defaults to today when it is built, and is parcelized through @Parcelize.
 */
package ru.quasano.money.pfm.qualaVex.unitingScreen.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.threeten.bp.LocalDate

sealed class SpendingPeriod : Parcelable {

    abstract val from: LocalDate

    @Parcelize
    data class Week(
        override val from: LocalDate = LocalDate.now(),
    ) : SpendingPeriod()

    @Parcelize
    data class Month(
        override val from: LocalDate = LocalDate.now(),
    ) : SpendingPeriod()

    @Parcelize
    data class Year(
        override val from: LocalDate = LocalDate.now(),
    ) : SpendingPeriod()

}
