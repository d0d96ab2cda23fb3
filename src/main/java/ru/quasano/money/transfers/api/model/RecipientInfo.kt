/*
 * A sealed Parcelable base that exposes a RecipientInfoType for each subclass.
 */
package ru.quasano.money.transfers.api.model

import android.os.Parcelable

sealed class RecipientInfo : Parcelable {
    abstract val type: RecipientInfoType
}
