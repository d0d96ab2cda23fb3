/*
 * Wraps a TransferOption in a parcel as an int tag followed by the option itself, written as a
 * nested Parcelable because each option subtype is Parcelable on its own. read uses the tag to
 * choose the subtype's class loader so that readParcelable can rebuild that class. write and read
 * share tags 0 to 4, which must stay aligned. TransferOptionsParcelable reuses this wrapper for
 * each element of a list.
 */
package ru.quasano.money.transfers.repository.parcelables

import android.os.Parcel
import android.os.Parcelable

import ru.quasano.money.core.utils.parc.BaseParcelable
import ru.quasano.money.transfers.api.model.TransferOption
import ru.quasano.money.transfers.api.model.TransferOptionBankCard
import ru.quasano.money.transfers.api.model.TransferOptionLinkedBankCard
import ru.quasano.money.transfers.api.model.TransferOptionSberPay
import ru.quasano.money.transfers.api.model.TransferOptionSbpMe2Me
import ru.quasano.money.transfers.api.model.TransferOptionWallet

class TransferOptionParcelable : BaseParcelable<TransferOption> {
    constructor(transferOption: TransferOption?) : super(transferOption)
    constructor(parcel: Parcel) : super(parcel)

    /**
     * A null nested parcelable makes requireNotNull throw IllegalArgumentException, and an unknown
     * tag throws UnsupportedOperationException. A bad parcel therefore fails here rather than
     * yielding null.
     */
    override fun read(source: Parcel): TransferOption? {
        return when (val type = source.readInt()) {
            // The class loader passed is the one that loaded the expected subtype, so tag 0
            // rebuilds a TransferOptionBankCard.
            0 -> requireNotNull(source.readParcelable<TransferOptionBankCard>(TransferOptionBankCard::class.java.classLoader))
            1 -> requireNotNull(source.readParcelable<TransferOptionWallet>(TransferOptionWallet::class.java.classLoader))
            2 -> requireNotNull(source.readParcelable<TransferOptionLinkedBankCard>(TransferOptionLinkedBankCard::class.java.classLoader))
            3 -> requireNotNull(source.readParcelable<TransferOptionSberPay>(TransferOptionSberPay::class.java.classLoader))
            4 -> requireNotNull(source.readParcelable<TransferOptionSbpMe2Me>(TransferOptionSbpMe2Me::class.java.classLoader))
            else -> throw UnsupportedOperationException("type $type is not supported")
        }
    }

    /**
     * flags are passed unchanged to the nested writeParcelable, so the option is written with the
     * same flags as its wrapper.
     */
    override fun write(value: TransferOption, dest: Parcel, flags: Int) {
        when (value) {
            is TransferOptionBankCard -> {
                dest.writeInt(0)
                dest.writeParcelable(value, flags)
            }
            is TransferOptionWallet -> {
                dest.writeInt(1)
                dest.writeParcelable(value, flags)
            }
            is TransferOptionLinkedBankCard -> {
                dest.writeInt(2)
                dest.writeParcelable(value, flags)
            }
            is TransferOptionSberPay -> {
                dest.writeInt(3)
                dest.writeParcelable(value, flags)
            }
            is TransferOptionSbpMe2Me -> {
                dest.writeInt(4)
                dest.writeParcelable(value, flags)
            }
            else -> Unit
        }
    }

    companion object {
        @JvmField
        val CREATOR = TransferOptionCreator()
    }

    class TransferOptionCreator : Parcelable.Creator<TransferOptionParcelable> {
        override fun createFromParcel(parcel: Parcel): TransferOptionParcelable {
            return TransferOptionParcelable(parcel)
        }

        override fun newArray(size: Int): Array<TransferOptionParcelable?> {
            return arrayOfNulls<TransferOptionParcelable>(size)
        }
    }
}
