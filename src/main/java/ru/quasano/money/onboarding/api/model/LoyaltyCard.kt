/*
 * Loyalty-card item with no fields, kept as one shared object. Its parcel form is a single
 * placeholder int. The creator reads that int, discards it, and returns the same object.
 */
package ru.quasano.money.onboarding.api.model

import android.os.Parcel
import android.os.Parcelable

internal object LoyaltyCard: OnboardingItem() {

    private val itemType = OnboardingItemType.LOYALTY_CARD

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<LoyaltyCard> = LoyaltyCardCreator()


    class LoyaltyCardCreator : Parcelable.Creator<LoyaltyCard> {
        override fun createFromParcel(parcel: Parcel): LoyaltyCard {
            // This read must consume the int written by writeToParcel so the parcel position stays
            // aligned.
            parcel.readInt()
            return LoyaltyCard
        }

        override fun newArray(size: Int): Array<LoyaltyCard?> {
            return arrayOfNulls(size)
        }
    }
}
