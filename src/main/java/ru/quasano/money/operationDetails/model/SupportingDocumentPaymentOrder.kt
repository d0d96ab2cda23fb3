/*
 * Pairs an optional payment-order type with an optional document status, which Gson reads from the
 * keys type and status, and passes both through a Parcel. Both fields use the same encoding: a
 * presence int, followed by the constant name when the value is present.
 */
package ru.quasano.money.operationDetails.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SupportingDocumentPaymentOrder(
    @SerializedName("type")
    val type: PaymentOrderType?,
    @SerializedName("status")
    val status: SupportingDocumentStatusType?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.run {
            // 0 marks a null enum, 1 is followed by its name
            if (type == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(type.name)
            }
            if (status == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(status.name)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SupportingDocumentPaymentOrder> {
        /**
         * Must read the flags in the order written. For a null type and a set status, the parcel
         * holds 0, then 1, then the status name, and type is left null.
         */
        override fun createFromParcel(parcel: Parcel): SupportingDocumentPaymentOrder {
            val parcelType: PaymentOrderType? = if (parcel.readInt() != 0) PaymentOrderType.valueOf(parcel.readString()!!) else null
            val parcelStatus: SupportingDocumentStatusType? = if (parcel.readInt() != 0) SupportingDocumentStatusType.valueOf(parcel.readString()!!) else null
            return SupportingDocumentPaymentOrder(parcelType, parcelStatus)
        }

        override fun newArray(size: Int): Array<SupportingDocumentPaymentOrder?> = arrayOfNulls(size)
    }
}
