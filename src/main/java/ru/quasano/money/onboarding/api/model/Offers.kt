/*
 * Offers item with no fields, kept as one shared object. writeToParcel emits a placeholder int,
 * and the creator reads and discards it before returning that object.
 */
package ru.quasano.money.onboarding.api.model

import android.os.Parcel
import android.os.Parcelable

internal object Offers : OnboardingItem() {

    private val itemType = OnboardingItemType.OFFERS

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Offers> = OffersCreator()


    class OffersCreator : Parcelable.Creator<Offers> {
        override fun createFromParcel(parcel: Parcel): Offers {
            // Reading the placeholder keeps later reads from the same parcel aligned.
            parcel.readInt()
            return Offers
        }

        override fun newArray(size: Int): Array<Offers?> {
            return arrayOfNulls(size)
        }
    }
}
