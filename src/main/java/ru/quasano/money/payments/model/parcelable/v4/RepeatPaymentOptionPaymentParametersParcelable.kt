/*
 * Parcels an AmountEditableRepeatPaymentOption as the enum name of its optional repeat-payment
 * type, followed by a byte-encoded amountEditable flag. It is the payload written after the
 * parameters tag in RepeatPaymentOptionParcelable.
 */
package ru.quasano.money.payments.model.parcelable.v4

import android.os.Parcel
import android.os.Parcelable
import extensions.readBooleanAsByte
import extensions.writeBooleanAsByte
import paymentoptions.AmountEditableRepeatPaymentOption
import ru.quasano.money.core.utils.parc.BaseParcelable
import ru.quasano.money.payments.api.model.RepeatPaymentType

internal class RepeatPaymentOptionPaymentParametersParcelable : BaseParcelable<AmountEditableRepeatPaymentOption> {
    constructor(option: AmountEditableRepeatPaymentOption) : super(option)

    constructor(parcel: Parcel) : super(parcel)

    /**
     * A null type string gives a null type, so an option without a type survives the round trip. A
     * non-null name that is not a RepeatPaymentType constant makes valueOf throw. The order must
     * match write: type first, then the flag.
     */
    override fun read(source: Parcel): AmountEditableRepeatPaymentOption {
        return AmountEditableRepeatPaymentOption(
            type = source.readString()?.let { RepeatPaymentType.valueOf(it) },
            amountEditable = source.readBooleanAsByte()
        )
    }

    override fun write(value: AmountEditableRepeatPaymentOption, dest: Parcel, flags: Int) {
        value.let {
            it.run {
                dest.writeString(type?.name)
                dest.writeBooleanAsByte(amountEditable)
            }
        }
    }

    companion object CREATOR: Parcelable.Creator<RepeatPaymentOptionPaymentParametersParcelable> {
        override fun createFromParcel(parcel: Parcel): RepeatPaymentOptionPaymentParametersParcelable {
            return RepeatPaymentOptionPaymentParametersParcelable(parcel)
        }

        override fun newArray(size: Int): Array<RepeatPaymentOptionPaymentParametersParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
