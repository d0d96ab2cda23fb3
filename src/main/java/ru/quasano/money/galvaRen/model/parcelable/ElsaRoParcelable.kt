package ru.quasano.money.galvaRen.model.parcelable

import android.os.Parcel
import android.os.Parcelable
import extensions.readBooleanAsByte
import extensions.writeBooleanAsByte
import cards.linked.LinkedCard
import ru.quasano.money.account.models.CardBrand
import ru.quasano.money.core.utils.parc.BaseParcelable

/**
 * Parcelable-обёртка для привязанной карты
 */
class ElsaRoParcelable : BaseParcelable<LinkedCard> {

    constructor(elsaRo: LinkedCard) : super(elsaRo)

    constructor(parcel: Parcel) : super(parcel)

    /**
     * Fields must be read in exactly the order write() emits them; id and card number must be
     * non-null, and an out-of-range brand ordinal throws.
     */
    override fun read(source: Parcel) = LinkedCard(
        title = source.readString(),
        cardId = checkNotNull(source.readString()),
        number = checkNotNull(source.readString()),
        brand = CardBrand.values()[source.readInt()],
        isUnlinked = source.readBooleanAsByte()
    )


    /**
     * Title may be null; the brand is stored by ordinal, so reordering CardBrand constants breaks
     * reading older parcels.
     */
    override fun write(value: LinkedCard, dest: Parcel, flags: Int) {
        dest.writeString(value.title)
        dest.writeString(value.id)
        dest.writeString(value.cardNumber)
        dest.writeInt(value.cardBrand.ordinal)
        dest.writeBooleanAsByte(value.isUnlinked)
    }

    /**
     * Named CREATOR so Android finds it as the static Parcelable creator.
     */
    companion object CREATOR : Parcelable.Creator<ElsaRoParcelable> {

        override fun createFromParcel(source: Parcel): ElsaRoParcelable {
            return ElsaRoParcelable(source)
        }

        override fun newArray(size: Int): Array<ElsaRoParcelable?> {
            return arrayOfNulls(size)
        }

    }

}
