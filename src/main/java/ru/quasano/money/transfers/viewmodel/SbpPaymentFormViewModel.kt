/*
 * Holds the recipient name, phone, bank name and bank icon resource shown on an SBP payment form,
 * and makes them Parcelable so the form state can pass through a Parcel. The create factory builds
 * the values from SbpParams and resolves the bank's circular logo through the BankFinder by SBP
 * bank id. writeToParcel and ParcelCreator must keep the same field order.
 */
package ru.quasano.money.transfers.viewmodel

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import bank.lookup.BankFinder
import ru.quasano.money.transfers.extensions.toNonBreakingSpaces
import ru.quasano.money.transfers.repository.SbpParams

data class SbpPaymentFormViewModel(
    val recipientName: String,
    val recipientPhone: String,
    val bankName: String,
    @DrawableRes val bankIcon: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes three strings and then one int. createFromParcel reads them back in exactly this
     * order, so changing only one side shifts every restored field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(recipientName)
        writeString(recipientPhone)
        writeString(bankName)
        writeInt(bankIcon)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SbpPaymentFormViewModel> = ParcelCreator()

        fun create(context: Context, sbpParams: SbpParams, banksManager: BankFinder): SbpPaymentFormViewModel {
            val recipientName = sbpParams.recipientMaskedName
            // The phone string is whatever the toNonBreakingSpaces extension returns for the whole
            // params object.
            val recipientPhone = sbpParams.toNonBreakingSpaces()
            val bankName = sbpParams.sbpBank.bankName
            val bankIcon = banksManager.findBySbpId(sbpParams.sbpBank.bankId).logo.getCircleResId(context.resources, context.packageName)

            return SbpPaymentFormViewModel(
                recipientName = recipientName,
                recipientPhone = recipientPhone,
                bankName = bankName,
                bankIcon = bankIcon
            )
        }
    }

    class ParcelCreator : Parcelable.Creator<SbpPaymentFormViewModel> {
        override fun createFromParcel(parcel: Parcel): SbpPaymentFormViewModel {
            // The !! makes restoring throw if a string was written as null; the non-null String
            // constructor types rule that out when writing.
            return SbpPaymentFormViewModel(
                recipientName = parcel.readString()!!,
                recipientPhone = parcel.readString()!!,
                bankName = parcel.readString()!!,
                bankIcon = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SbpPaymentFormViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
