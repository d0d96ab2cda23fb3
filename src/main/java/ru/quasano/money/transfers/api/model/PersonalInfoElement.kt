package ru.quasano.money.transfers.api.model

import android.os.Parcelable

/**
 * Sealed so that the element subclasses are limited to this package's module and can be matched
 * exhaustively.
 */
sealed class PersonalInfoElement : Parcelable
