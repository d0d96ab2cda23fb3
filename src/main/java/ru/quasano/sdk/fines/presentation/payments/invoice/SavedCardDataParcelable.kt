/*
 * Holds a saved card's id, the fine and the fee as InvoiceData that can cross a Parcel.
 * writeToParcel and SavedCardDataParcelableCreator use the same order: cardId, fine, fee.
 */
package ru.quasano.sdk.fines.presentation.payments.invoice

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse

data class SavedCardDataParcelable(
    val cardId: String,
    val fine: StateChargesGetResponse.Item,
    val fee: BigDecimal
) : InvoiceData() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cardId)
        // Fine comes before fee here, the reverse of NewBankCardData, so each creator has to
        // follow its own class's writer.
        out.writeSerializable(fine)
        out.writeSerializable(fee)
    }

    class SavedCardDataParcelableCreator : Parcelable.Creator<SavedCardDataParcelable> {
        override fun createFromParcel(parcel: Parcel): SavedCardDataParcelable {
            return SavedCardDataParcelable(
                cardId = parcel.readString()!!,
                fine = parcel.readSerializable() as StateChargesGetResponse.Item,
                fee = parcel.readSerializable() as BigDecimal
            )
        }

        override fun newArray(size: Int): Array<SavedCardDataParcelable?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SavedCardDataParcelable> = SavedCardDataParcelableCreator()
    }
}
