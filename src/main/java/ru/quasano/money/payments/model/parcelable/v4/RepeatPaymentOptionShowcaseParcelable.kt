/*
 * Parcels a RepeatPaymentOptionShowcase as three strings in fixed order (type name, showcaseId,
 * title). It is the payload written after the showcase tag in RepeatPaymentOptionParcelable.
 */
package ru.quasano.money.payments.model.parcelable.v4

import android.os.Parcel
import android.os.Parcelable
import paymentoptions.RepeatPaymentOptionShowcase
import ru.quasano.money.core.utils.parc.BaseParcelable
import ru.quasano.money.payments.api.model.RepeatPaymentType

internal class RepeatPaymentOptionShowcaseParcelable: BaseParcelable<RepeatPaymentOptionShowcase> {
    constructor(option: RepeatPaymentOptionShowcase) : super(option)

    constructor(parcel: Parcel) : super(parcel)

    /**
     * type and title may be null and read back as null, but showcaseId is required: a null string
     * there throws IllegalStateException. For example, an option with no type and no title writes
     * null, the id, then null.
     */
    override fun read(source: Parcel): RepeatPaymentOptionShowcase {
        return RepeatPaymentOptionShowcase(
            type = source.readString()?.let { RepeatPaymentType.valueOf(it) },
            showcaseId = checkNotNull(source.readString()),
            title = source.readString()
        )
    }

    override fun write(value: RepeatPaymentOptionShowcase, dest: Parcel, flags: Int) {
        value.let {
            it.run {
                dest.writeString(type?.name)
                dest.writeString(showcaseId)
                dest.writeString(title)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<RepeatPaymentOptionShowcaseParcelable> {
        override fun createFromParcel(parcel: Parcel): RepeatPaymentOptionShowcaseParcelable {
            return RepeatPaymentOptionShowcaseParcelable(parcel)
        }

        override fun newArray(size: Int): Array<RepeatPaymentOptionShowcaseParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
