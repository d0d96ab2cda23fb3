/*
 * Carries a bank card pair as invoice data that can cross a Parcel: both parts are written one
 * after the other and read back by the creator in that same order, with equality and hashing based
 * on the two parts.
 */
package ru.quasano.sdk.fines.presentation.payments.invoice

import android.os.Parcel
import android.os.Parcelable
import ru.quasano.sdk.fines.presentation.payments.BankCardData
import ru.quasano.sdk.fines.presentation.payments.bankcard.CardData

class BankCardDataParcelable(
    val bankBankCardData: BankCardData,
    val cardData: CardData
) : InvoiceData() {

    /**
     * Order matters: createFromParcel reads bankBankCardData first, so swapping these writes would
     * misread both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        bankBankCardData.writeToParcel(out, flags)
        cardData.writeToParcel(out, flags)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BankCardDataParcelable> = BankCardDataCreator()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BankCardDataParcelable) return false

        if (bankBankCardData != other.bankBankCardData) return false
        if (cardData != other.cardData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bankBankCardData.hashCode()
        // Example: part hashes 2 and 5 give 31*2+5 = 67.
        result = 31 * result + cardData.hashCode()
        return result
    }

    override fun toString(): String {
        return "BankCardDataParcelable(bankBankCardData=$bankBankCardData, cardData=$cardData)"
    }

    class BankCardDataCreator : Parcelable.Creator<BankCardDataParcelable> {
        override fun createFromParcel(parcel: Parcel): BankCardDataParcelable {
            return BankCardDataParcelable(BankCardData.CREATOR.createFromParcel(parcel), CardData.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<BankCardDataParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
