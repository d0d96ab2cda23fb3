/*
 * Parcels a PaymentOptionAvailability as a byte-encoded available flag, followed by the enum name
 * of the optional reason.
 */
package ru.quasano.money.payments.model.parcelable.v4

import android.os.Parcel
import android.os.Parcelable
import extensions.readBooleanAsByte
import extensions.writeBooleanAsByte
import ru.quasano.money.core.utils.parc.BaseParcelable
import ru.quasano.money.payments.api.model.PaymentOptionAvailability

internal class PaymentOptionAvailabilityParcelable : BaseParcelable<PaymentOptionAvailability> {
    constructor(paymentOptionAvailability: PaymentOptionAvailability) : super(paymentOptionAvailability)

    constructor(parcel: Parcel) : super(parcel)

    /**
     * A null string stands for no reason and gives a null reason, so a missing reason survives the
     * round trip. A name that is not a Reason constant makes valueOf throw.
     */
    override fun read(source: Parcel): PaymentOptionAvailability {
        val available = source.readBooleanAsByte()
        val reason = source.readString()?.let {
            PaymentOptionAvailability.Reason.valueOf(it)
        }
        return PaymentOptionAvailability(available, reason)
    }

    override fun write(value: PaymentOptionAvailability, dest: Parcel, flags: Int) {
        value.run {
            dest.writeBooleanAsByte(available)
            // writeString accepts null, and that is how an absent reason is encoded. For example,
            // available = false with reason = null writes the false byte, then a null string.
            dest.writeString(reason?.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<PaymentOptionAvailabilityParcelable> {
        override fun createFromParcel(parcel: Parcel): PaymentOptionAvailabilityParcelable {
            return PaymentOptionAvailabilityParcelable(parcel)
        }

        override fun newArray(size: Int): Array<PaymentOptionAvailabilityParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
