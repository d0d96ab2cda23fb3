/*
 * Holds what the operation result screen needs and packs it into a Parcel by hand. writeToParcel
 * and createFromParcel must keep the same field order: confirmation, status name, incoming flag,
 * web payment, return URL. Adding or moving a field in one of them without the other shifts every
 * read after it.
 */
package ru.quasano.money.result.details.model

import android.os.Parcel
import android.os.Parcelable
import ru.quasano.money.payments.model.PaymentConfirmation
import ru.quasano.money.payments.model.PaymentFromWeb

/**
 * Model to show operation result
 *
 * @param paymentConfirmation confirmation contains operation details
 * @param status status of operation to show
 * @param paymentFromWeb payment from web
 * @param returnUrl payment return URL
 */
data class OperationResultData(
    val paymentConfirmation: PaymentConfirmation,
    val status: OperationStatus,
    val isIncomingOperation: Boolean = false,
    val paymentFromWeb: PaymentFromWeb? = null,
    val returnUrl: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeParcelable(paymentConfirmation, flags)
        // Status is stored by enum name and read back with valueOf, which throws
        // IllegalArgumentException on a name that matches no constant.
        writeString(status.name)
        // The Boolean is stored as 1 or 0, and the read side treats any nonzero value as true.
        writeInt(if (isIncomingOperation) 1 else 0)
        writeParcelable(paymentFromWeb, flags)
        writeString(returnUrl)
    }

    companion object CREATOR : Parcelable.Creator<OperationResultData> {
        override fun createFromParcel(parcel: Parcel): OperationResultData {
            // paymentConfirmation and status are read with !!, so a parcel without them throws
            // NullPointerException, while paymentFromWeb and returnUrl may stay null.
            return OperationResultData(
                parcel.readParcelable<PaymentConfirmation>(OperationResultData::class.java.classLoader)!!,
                OperationStatus.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readParcelable<PaymentFromWeb>(OperationResultData::class.java.classLoader),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OperationResultData?> {
            return arrayOfNulls(size)
        }
    }
}
