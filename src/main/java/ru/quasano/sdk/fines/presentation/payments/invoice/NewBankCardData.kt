/*
 * Carries a new bank card's details, the fee and the fine being paid as one InvoiceData that
 * Android can pass through a Parcel. writeToParcel and the nested creator must handle the fields
 * in the same order: card data, fee, fine.
 */
package ru.quasano.sdk.fines.presentation.payments.invoice

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse
import ru.quasano.sdk.fines.presentation.payments.bankcard.CardData

data class NewBankCardData(
    val cardData: CardData,
    val fee: BigDecimal,
    val fine: StateChargesGetResponse.Item
) : InvoiceData() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Card data is written inline by its own writer, so the creator reads it back with
        // CardData.CREATOR rather than with readParcelable.
        cardData.writeToParcel(out, flags)
        out.writeSerializable(fee)
        out.writeSerializable(fine)
    }

    class NewBankCardDataCreator : Parcelable.Creator<NewBankCardData> {
        override fun createFromParcel(parcel: Parcel): NewBankCardData {
            return NewBankCardData(
                cardData = CardData.CREATOR.createFromParcel(parcel),
                fee = parcel.readSerializable() as BigDecimal,
                fine = parcel.readSerializable() as StateChargesGetResponse.Item
            )
        }

        override fun newArray(size: Int): Array<NewBankCardData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewBankCardData> = NewBankCardDataCreator()
    }
}
