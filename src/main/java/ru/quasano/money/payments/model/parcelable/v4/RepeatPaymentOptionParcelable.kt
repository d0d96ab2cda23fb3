/*
 * Parcels a whole list of repeat-payment options of more than one concrete kind. It writes a
 * count, then for each option an integer tag naming its kind, followed by that kind's own
 * parcelable. read uses the tag to pick the matching nested parcelable class, so the tag values
 * and the tag-then-payload order must stay the same in both methods.
 */
package ru.quasano.money.payments.model.parcelable.v4

import android.os.Parcel
import android.os.Parcelable
import paymentoptions.AmountEditableRepeatPaymentOption
import paymentoptions.RepeatPaymentOption
import paymentoptions.RepeatPaymentOptionShowcase
import ru.quasano.money.core.utils.parc.BaseParcelable

// Type tags written before each option in the parcel
private const val SHOWCASE_OPTION = 0
/**
 * The tag values must differ from each other and must match between read and write.
 */
private const val PAYMENT_PARAMS_OPTION = 1

class RepeatPaymentOptionParcelable : BaseParcelable<List<RepeatPaymentOption>> {
    constructor(options: List<RepeatPaymentOption>?) : super(options)

    constructor(parcel: Parcel) : super(parcel)

    /**
     * The count read first drives the loop. A count of zero returns an empty list, which is also
     * what write produces for a null input.
     */
    override fun read(source: Parcel): List<RepeatPaymentOption> {
        val result = mutableListOf<RepeatPaymentOption>()
        val size = source.readInt()
        // Each nested read throws if its parcelable is missing or carries no value.
        repeat(size) {
            when(source.readInt()) {
                SHOWCASE_OPTION -> result.add(
                    checkNotNull(
                        requireNotNull(
                            source.readParcelable<RepeatPaymentOptionShowcaseParcelable>(RepeatPaymentOptionShowcaseParcelable::class.java.classLoader)
                        ).value
                    )
                )
                PAYMENT_PARAMS_OPTION -> result.add(
                    checkNotNull(
                        requireNotNull(
                            source.readParcelable<RepeatPaymentOptionPaymentParametersParcelable>(RepeatPaymentOptionPaymentParametersParcelable::class.java.classLoader)
                        ).value
                    )
                )
            }
        }
        return result
    }

    override fun write(value: List<RepeatPaymentOption>, dest: Parcel, flags: Int) {
        // A null or empty list writes only a zero count.
        if (value == null || value.isEmpty()) {
            dest.writeInt(0)
            return
        }
        // Example: the list [showcase, amount-editable] writes 2, then 0 and the showcase
        // parcelable, then 1 and the parameters parcelable.
        dest.writeInt(value.size)
        value.forEach {
            when(it) {
                is RepeatPaymentOptionShowcase -> {
                    dest.writeInt(SHOWCASE_OPTION)
                    dest.writeParcelable(RepeatPaymentOptionShowcaseParcelable(it), flags)
                }
                is AmountEditableRepeatPaymentOption -> {
                    dest.writeInt(PAYMENT_PARAMS_OPTION)
                    dest.writeParcelable(RepeatPaymentOptionPaymentParametersParcelable(it), flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<RepeatPaymentOptionParcelable> {
        override fun createFromParcel(parcel: Parcel): RepeatPaymentOptionParcelable {
            return RepeatPaymentOptionParcelable(parcel)
        }

        override fun newArray(size: Int): Array<RepeatPaymentOptionParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
