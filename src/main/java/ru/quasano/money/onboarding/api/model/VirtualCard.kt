/*
 * Holds an onboarding item of a given type with a flag saying whether the card exists, and makes
 * it Parcelable by hand through writeToParcel and VirtualCardCreator.
 */
package ru.quasano.money.onboarding.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VirtualCard(
    val type: OnboardingItemType,
    @SerializedName("cardExists")
    val cardExists: Boolean
) : OnboardingItem() {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeInt(if (cardExists) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VirtualCard> = VirtualCardCreator()
    }

    class VirtualCardCreator : Parcelable.Creator<VirtualCard> {
        /**
         * Reads fields in the order they were written: the enum name, which must match an
         * OnboardingItemType constant, then 1 or 0 turned back into true or false.
         */
        override fun createFromParcel(source: Parcel) =
            VirtualCard(OnboardingItemType.valueOf(source.readString()!!), source.readInt() != 0)

        override fun newArray(size: Int): Array<VirtualCard?> = arrayOfNulls(size)
    }
}
