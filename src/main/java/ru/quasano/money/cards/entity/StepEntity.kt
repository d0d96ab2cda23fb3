package ru.quasano.money.cards.entity

import android.os.Parcelable

import app.cards.presentation.StepIcon

import org.threeten.bp.LocalDate

/**
 * Every step carries a status, an optional date and a value that picks its icon; being sealed, all subclasses live
 * in this module.
 */
sealed class StepEntity : Parcelable {
    abstract val status: StepStatusEntity
    abstract val date: LocalDate?
    abstract val value: StepIcon
}
