/*
 * Carries a card's delivery details between Android components by flattening them into a Parcel
 * and rebuilding them. writeToParcel writes the fields in a fixed order, and Creator reads them
 * back in exactly that order, so adding or reordering a field means changing both sides together.
 * CREATOR is the static field Android looks up to unparcel this type.
 */
package ru.quasano.money.cards.entity

import android.os.Parcel
import android.os.Parcelable
import ru.quasano.money.cards.api.model.Image

data class CardDeliveryInfoEntity(
    val id: String,
    val title: String?,
    val cardHolderName: String,
    val cardNumber: String,
    val frontImage: Image?,
    val deliveryInfo: DeliveryInfoEntity,
    val deliveryStagesButtonVisibility: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(cardHolderName)
        parcel.writeString(cardNumber)

        // presence marker followed by the image itself
        if (frontImage == null) {
            // Marker 0 means no image, and the reader's when on the same int then skips reading an
            // image.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            frontImage.writeToParcel(parcel, flags)
        }

        parcel.writeParcelable(deliveryInfo, flags)
        // Stored as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (deliveryStagesButtonVisibility) 1 else 0)
    }

    class Creator : Parcelable.Creator<CardDeliveryInfoEntity> {
        override fun createFromParcel(parcel: Parcel): CardDeliveryInfoEntity {
            // Values are read in write order; the !! throws if id, cardHolderName or cardNumber
            // comes back null, while title alone may stay null.
            return CardDeliveryInfoEntity(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                when (parcel.readInt()) {
                    0 -> null
                    else -> Image.CREATOR.createFromParcel(parcel)
                },
                deliveryInfo = parcel.readParcelable<DeliveryInfoEntity>(CardDeliveryInfoEntity::class.java.classLoader)!!,
                deliveryStagesButtonVisibility = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CardDeliveryInfoEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CardDeliveryInfoEntity> = Creator()
    }
}
