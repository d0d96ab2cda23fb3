/*
 * Parcelable promo entry with four required strings and an optional icon url, all parcelled as
 * strings in declaration order.
 */
package ru.quasano.money.onboarding.main.adapter

import android.os.Parcel
import android.os.Parcelable

data class PromoItem(
    val title: String,
    val subtitle: String,
    val buttonTitle: String,
    val url: String,
    val iconUrl: String?
) : OnboardingMainItem() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.title)
        out.writeString(this.subtitle)
        out.writeString(this.buttonTitle)
        out.writeString(this.url)
        // iconUrl may be null, which needs no presence marker because writeString accepts null and
        // readString returns it.
        out.writeString(this.iconUrl)

    }

    companion object CREATOR : Parcelable.Creator<PromoItem> {

        override fun createFromParcel(parcel: Parcel): PromoItem {

            // Reads must follow the write order, and the first four use !!, so they throw
            // NullPointerException if a null string arrives.
            return PromoItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PromoItem?> {
            return arrayOfNulls(size)
        }
    }

}
