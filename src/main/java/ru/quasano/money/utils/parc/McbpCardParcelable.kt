package ru.quasano.money.utils.parc

import android.os.Parcel
import android.os.Parcelable
import card.mcbp.McbpCard2
import no.CardExpiry
import ru.quasano.money.account.models.CardBrand
import ru.quasano.money.core.utils.parc.BaseParcelable

class McbpCardParcelable : BaseParcelable<McbpCard2> {

    constructor(card: McbpCard2) : super(card)

    constructor(parcel: Parcel) : super(parcel)

    override fun read(source: Parcel): McbpCard2 {
        // Must read in the same order write puts the fields: PAN fragment, card id, brand,
        // expiry year and month, then the optional id.
        return McbpCard2(
            source.readString(),
            source.readString(),
            source.readSerializable() as CardBrand,
            CardExpiry(source.readInt(), source.readInt()),
            source.readString()
        )
    }

    override fun write(value: McbpCard2, dest: Parcel, flags: Int) {
        dest.writeString(value.panFragment)
        dest.writeString(value.digitizedCardId)
        dest.writeSerializable(value.type)
        dest.writeInt(value.expiry.year)
        dest.writeInt(value.expiry.month)
        dest.writeString(value.id)
    }

    companion object CREATOR : Parcelable.Creator<McbpCardParcelable> {
        override fun createFromParcel(parcel: Parcel): McbpCardParcelable = McbpCardParcelable(parcel)
        override fun newArray(size: Int): Array<McbpCardParcelable?> = arrayOfNulls(size)
    }
}
