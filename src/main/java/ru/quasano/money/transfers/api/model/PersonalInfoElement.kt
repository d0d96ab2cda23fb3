package ru.quasano.money.transfers.api.model

import android.os.Parcelable

/**
 * Sealed so that the element subclasses are limited to this package's module and can be matched
 * exhaustively.
 */
sealed class PersonalInfoElement : Parcelable {

    /**
     * Key of the field in the transfer's personal info.
     */
    abstract val name: String

    /**
     * Title shown above the input.
     */
    abstract val label: String

    /**
     * Hint shown in the empty input, if the server sends one.
     */
    abstract val hint: String?
}
