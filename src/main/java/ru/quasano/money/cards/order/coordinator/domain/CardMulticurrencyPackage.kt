/*
 * Holds three string lists for a multicurrency card package and lets Android carry them in a
 * Parcel. The parcel stores the lists one after another with no names. Because of that,
 * writeToParcel and the creator must use the same order, or values land in the wrong field.
 */
package ru.quasano.money.cards.order.coordinator.domain

import android.os.Parcel
import android.os.Parcelable

data class CardMulticurrencyPackage(
    val openedRenreMex: List<String>,
    val availableCurrencies: List<String>,
    val preselectedAvailableCurrencies: List<String>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(openedRenreMex)
        out.writeStringList(availableCurrencies)
        out.writeStringList(preselectedAvailableCurrencies)
    }

    class CardMulticurrencyPackageCreator : Parcelable.Creator<CardMulticurrencyPackage> {

        /**
         * createStringArrayList gives null only if a null list was written. requireNotNull would
         * turn that into IllegalArgumentException, but the constructor takes only non-null lists,
         * so writeToParcel never writes one.
         */
        override fun createFromParcel(parcel: Parcel): CardMulticurrencyPackage {
            return CardMulticurrencyPackage(
                requireNotNull(parcel.createStringArrayList()),
                requireNotNull(parcel.createStringArrayList()),
                requireNotNull(parcel.createStringArrayList())
            )
        }

        override fun newArray(size: Int): Array<CardMulticurrencyPackage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CardMulticurrencyPackage> = CardMulticurrencyPackageCreator()
    }
}
