package ru.quasano.money.cards.entity

import android.os.Parcelable

import app.cards.presentation.StepIcon

import org.threeten.bp.LocalDate

/**
 * Every step carries a status, a date and an icon; being sealed, all subclasses live in this
 * module.
 */
sealed class StepEntity : Parcelable {
    abstract val status: StepStatusEntity
    abstract val date: LocalDate
    abstract val icon: StepIcon
}
