/*
 * Sealed Parcelable base; every subclass supplies a source type, an availability and an optional
 * allowed amount.
 */
package ru.quasano.money.transfers.api.model

import android.os.Parcelable

sealed class TransferOption : Parcelable {

    abstract val sourceType: SourceType

    abstract val availability: TransferOptionAvailability

    abstract val allowedAmount: AllowedAmount?
}
