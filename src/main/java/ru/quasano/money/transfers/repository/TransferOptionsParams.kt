/*
 * Carries transfer options, the chosen option, a bank card, a csc string, recipient info and
 * amount hints between Android components by writing them to a Parcel and rebuilding them through
 * CREATOR. writeToParcel and ParcelCreator.createFromParcel must handle the same values in the
 * same order, because a Parcel stores no field names. Equality, hashing and the string form cover
 * all six properties.
 */
package ru.quasano.money.transfers.repository

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import ru.quasano.money.banks.model.BankCard
import ru.quasano.money.contacts.domain.AmountHint
import ru.quasano.money.transfers.api.model.RecipientInfo
import ru.quasano.money.transfers.api.model.TransferOption

@StabilityInferred(parameters = 0)
class TransferOptionsParams(
    val transferOptions: List<TransferOption>,
    val selectedTransferOption: TransferOption? = null,
    val bankCard: BankCard? = null,
    val csc: String? = null,
    val recipientInfo: RecipientInfo? = null,
    val amountHints: List<AmountHint>? = null
) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable framework looks
         * up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TransferOptionsParams> = ParcelCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The list is written as a count followed by each element, so the reader knows how many
        // entries to take.
        out.writeInt(transferOptions.size)
        transferOptions.forEach {
            out.writeParcelable(it, flags)
        }
        out.writeParcelable(selectedTransferOption, flags)
        out.writeParcelable(bankCard, flags)
        out.writeString(csc)
        out.writeParcelable(recipientInfo, flags)
        // An int flag tells null apart from a list: 0 means null, while 1 means a size and that
        // many hints follow. An empty list writes 1 then 0 and comes back empty rather than null.
        if (amountHints == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(amountHints.size)
            amountHints.forEach {
                // Hints are written with their own writeToParcel, not writeParcelable, so no class
                // name is stored. The reader must therefore call AmountHint.CREATOR directly to
                // stay in step.
                it.writeToParcel(out, flags)
            }
        }
    }

    class ParcelCreator : Parcelable.Creator<TransferOptionsParams> {
        override fun newArray(size: Int): Array<TransferOptionsParams?> = arrayOfNulls(size)

        /**
         * readParcelable returns a nullable value, so the list is built with TransferOption?
         * elements and cast to the non-null type. This relies on writeToParcel having stored only
         * the non-null options of the list.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): TransferOptionsParams = TransferOptionsParams(
            transferOptions = parcel.readInt().let { size ->
                ArrayList<TransferOption?>(size).apply {
                    repeat(size) {
                        // Each parcelable is read with this class's class loader, so the element
                        // classes must be loadable from it.
                        add(parcel.readParcelable(TransferOptionsParams::class.java.classLoader))
                    }
                }
            } as List<TransferOption>,
            selectedTransferOption = parcel.readParcelable(TransferOptionsParams::class.java.classLoader),
            bankCard = parcel.readParcelable(TransferOptionsParams::class.java.classLoader),
            csc = parcel.readString(),
            recipientInfo = parcel.readParcelable(TransferOptionsParams::class.java.classLoader),
            amountHints = if (parcel.readInt() == 0) {
                // Flag 0 means writeToParcel saw a null list, so no size or hints follow.
                null
            } else {
                // Any nonzero flag leads here, and the next int is the hint count.
                parcel.readInt().let { size ->
                    ArrayList<AmountHint>(size).apply {
                        repeat(size) {
                            add(AmountHint.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            }
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TransferOptionsParams) {
            return false
        }
        if (transferOptions != other.transferOptions) {
            return false
        }
        if (selectedTransferOption != other.selectedTransferOption) {
            return false
        }
        if (bankCard != other.bankCard) {
            return false
        }
        if (csc != other.csc) {
            return false
        }
        if (recipientInfo != other.recipientInfo) {
            return false
        }
        if (amountHints != other.amountHints) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = transferOptions.hashCode()
        // Each field is folded in as result times 31 plus its hash, with 0 for null. For example,
        // with all five optional fields null, the result is the list's hash multiplied by 31 to
        // the fifth power.
        result = result * 31 + (selectedTransferOption?.hashCode() ?: 0)
        result = result * 31 + (bankCard?.hashCode() ?: 0)
        result = result * 31 + (csc?.hashCode() ?: 0)
        result = result * 31 + (recipientInfo?.hashCode() ?: 0)
        result = result * 31 + (amountHints?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "TransferOptionsParams(transferOptions=$transferOptions, selectedTransferOption=$selectedTransferOption, " +
            "bankCard=$bankCard, csc=$csc, recipientInfo=$recipientInfo, amountHints=$amountHints)"
}
