/*
 * Carries the offer, the impression id and the placement to the details screen through a Parcel,
 * written and read in the same fixed order.
 */
package ru.quasano.money.offers.details

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import ru.quasano.money.offers.api.model.OfferPlaceType
import ru.quasano.money.offers.entity.OfferListViewEntity

data class OfferIntent(
    val offer: OfferListViewEntity,
    val impressionId: String,
    val source: OfferPlaceType
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        offer.writeToParcel(out, flags)
        out.writeString(impressionId)
        // Stored by constant name, so a renamed OfferPlaceType constant makes valueOf throw
        // IllegalArgumentException on parcels written under the old name.
        out.writeString(source.name)
    }

    companion object CREATOR : Parcelable.Creator<OfferIntent> {
        override fun createFromParcel(parcel: Parcel): OfferIntent {
            // Reads in write order: offer, impression id, then place name; a null string throws
            // NullPointerException.
            return OfferIntent(
                parcelableCreator<OfferListViewEntity>().createFromParcel(parcel),
                parcel.readString()!!,
                OfferPlaceType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<OfferIntent?> {
            return arrayOfNulls(size)
        }
    }
}
