/*
 * Top-up-wallet item with no fields, kept as one shared object. It parcels as a single placeholder
 * int, which the creator reads and discards before returning that same object.
 */
package ru.quasano.money.onboarding.api.model

import android.os.Parcel
import android.os.Parcelable

internal object TopUpWallet: OnboardingItem() {

    private val itemType = OnboardingItemType.TOP_UP_WALLET

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<TopUpWallet> = TopUpWalletCreator()


    class TopUpWalletCreator : Parcelable.Creator<TopUpWallet> {
        override fun createFromParcel(parcel: Parcel): TopUpWallet {
            // Consuming the placeholder keeps the parcel position matched with writeToParcel.
            parcel.readInt()
            return TopUpWallet
        }

        override fun newArray(size: Int): Array<TopUpWallet?> {
            return arrayOfNulls(size)
        }
    }
}
