/*
 * Lets an AutoPayment cross Android component or process boundaries by writing its fields to a
 * Parcel and rebuilding it from one. writeToParcel and the Parcel constructor must handle the same
 * fields in the same order, because Parcel data carries no field names. CREATOR is the entry point
 * the framework uses to rebuild instances.
 */
package ru.quasano.money.velviren.model

import android.os.Parcel
import android.os.Parcelable
import extensions.readBooleanAsByte
import extensions.writeBooleanAsByte
import ru.quasano.money.core.utils.parc.readDateTime
import ru.quasano.money.core.utils.parc.writeDateTime
import ru.quasano.money.utils.parc.MonetaryAmountParcelable

class AutoPaymentParcelable(
    val autoPayment: AutoPayment
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeSerializable(autoPayment.type)
            writeString(autoPayment.id)
            writeParcelable(MonetaryAmountParcelable(autoPayment.amount), flags)
            writeString(autoPayment.scid)
            this.writeBooleanAsByte(autoPayment.elsaRoEnabled)
            writeString(autoPayment.operationId)
            writeString(autoPayment.title)
            writeDateTime(autoPayment.nextProcessDate)
            writeSerializable(autoPayment.processDay)
            writeString(autoPayment.phone)
            // A null threshold is written as a null parcelable, which reads back as null in the
            // constructor.
            writeParcelable(autoPayment.rechargeThreshold?.let { MonetaryAmountParcelable(it) }, flags)
        }
    }

    constructor(parcel: Parcel) : this(
        with(parcel) {
            AutoPayment(
                type = readSerializable() as AutoPaymentType,
                id = checkNotNull(readString()),
                amount = readParcelable<MonetaryAmountParcelable>(MonetaryAmountParcelable::class.java.classLoader)?.value!!,
                scid = checkNotNull(readString()),
                elsaRoEnabled = this.readBooleanAsByte(),
                operationId = readString(),
                title = readString(),
                nextProcessDate = readDateTime(),
                processDay = readSerializable() as Int?,
                phone = readString(),
                rechargeThreshold = readParcelable<MonetaryAmountParcelable?>(
                    MonetaryAmountParcelable::class.java.classLoader
                )?.value
            )
        }
    )

    companion object CREATOR : Parcelable.Creator<AutoPaymentParcelable> {
        override fun createFromParcel(parcel: Parcel): AutoPaymentParcelable {
            return AutoPaymentParcelable(parcel)
        }

        override fun newArray(size: Int): Array<AutoPaymentParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
