/*
 * Packs a card's full details into a Parcel and restores them, so the entity can be passed between
 * Android components. writeToParcel and Creator.createFromParcel walk the same fixed field
 * sequence. Enums go as constant names, dates as Serializable, optional images behind an int
 * marker and nested entities as Parcelables. Any change to field order or encoding must be made on
 * both sides at once.
 */
package ru.quasano.money.cards.entity

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import ru.quasano.money.cards.api.model.Image

data class CardInfoEntity(
    val id: String,
    val cardHolderName: String,
    val cardNumber: String,
    val cardBrand: CardBrand,
    val expiry: YearMonth,
    val prolongatedCloseDate: LocalDate?,
    val cardType: DetailsCardType,
    val hasPin: Boolean,
    val state: CardStateTypeEntity,
    val freeCharge: FreeChargeEntity?,
    val frontImage: Image?,
    val logoImage: Image?,
    val hasFullPan: Boolean,
    val isMultiCurrency: Boolean,
    val message: String?,
    val panFragmentLast: String,
    val deliveryInfo: DeliveryInfoShortEntity?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(cardHolderName)
        parcel.writeString(cardNumber)
        // Enums are written by constant name and read back with valueOf, which throws
        // IllegalArgumentException if the name no longer matches a constant.
        parcel.writeString(cardBrand.name)
        // expiry is non-null here, while prolongatedCloseDate may be null; the reader casts the
        // first to YearMonth and the second to the nullable LocalDate?.
        parcel.writeSerializable(expiry)
        parcel.writeSerializable(prolongatedCloseDate)
        parcel.writeString(cardType.name)
        parcel.writeInt(if (hasPin) 1 else 0)
        parcel.writeString(state.name)
        // freeCharge may be null, as may deliveryInfo below; readParcelable on the read side then
        // returns null in their place.
        parcel.writeParcelable(freeCharge, flags)

        // each image is written as a presence marker followed by the image itself
        if (frontImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            frontImage.writeToParcel(parcel, flags)
        }

        if (logoImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            logoImage.writeToParcel(parcel, flags)
        }

        // Flags are written as 1 or 0, and the reader maps any non-zero int to true.
        parcel.writeInt(if (hasFullPan) 1 else 0)
        parcel.writeInt(if (isMultiCurrency) 1 else 0)
        parcel.writeString(message)
        parcel.writeString(panFragmentLast)
        parcel.writeParcelable(deliveryInfo, flags)
    }

    class Creator : Parcelable.Creator<CardInfoEntity> {
        override fun createFromParcel(parcel: Parcel): CardInfoEntity {
            // Arguments are positional, so their order must match the write order above; the
            // CardInfoEntity class loader is passed so nested Parcelable classes can be found.
            return CardInfoEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                CardBrand.valueOf(parcel.readString()!!),
                parcel.readSerializable() as YearMonth,
                parcel.readSerializable() as LocalDate?,
                DetailsCardType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                CardStateTypeEntity.valueOf(parcel.readString()!!),
                parcel.readParcelable(CardInfoEntity::class.java.classLoader),
                when (parcel.readInt()) {
                    0 -> null
                    else -> Image.CREATOR.createFromParcel(parcel)
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> Image.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readParcelable(CardInfoEntity::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<CardInfoEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CardInfoEntity> = Creator()
    }
}
