package ru.quasano.money.result.details.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Model that contains available operation ids
 *
 * @param historyRecordId id in history record
 * @param paymentId payment id
 * @param transferHistoryId id in transfer history
 * @param currencyExchangeId id of currency exchange
 */
data class OperationIds(
    val historyRecordId: String? = null,
    val paymentId: String? = null,
    val transferHistoryId: String? = null,
    val currencyExchangeId: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order and createFromParcel reads them back in the same
     * order; adding or reordering a field means changing both places together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(historyRecordId)
        writeString(paymentId)
        writeString(transferHistoryId)
        writeString(currencyExchangeId)
    }

    /**
     * Named CREATOR so the Parcelable framework can find the creator as a static field on the
     * class.
     */
    companion object CREATOR : Parcelable.Creator<OperationIds> {
        override fun createFromParcel(parcel: Parcel): OperationIds {
            return OperationIds(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OperationIds?> {
            return arrayOfNulls(size)
        }
    }
}
