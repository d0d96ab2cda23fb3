/*
 * Wraps a mixed list of PaymentOption values for Parcel transport. It writes a count, then for
 * each element a numeric type tag followed by that element's own parcelable wrapper. The parcel
 * constructor reads the count, switches on each tag to pick the matching wrapper, and unwraps its
 * value into a new list. Tags 1, 2 and 3 stand for bank card, linked bank card and wallet options
 * in both directions.
 */
package ru.quasano.money.payments

import android.os.Parcel
import android.os.Parcelable
import paymentoptions.BankCardOption
import paymentoptions.LinkedBankCardOption
import paymentoptions.PaymentOption
import paymentoptions.WalletOption
import ru.quasano.money.payments.model.parcelable.v4.BankCardOptionParcelable
import ru.quasano.money.payments.model.parcelable.v4.WalletOptionParcelable

/**
 * Обертка [PaymentOption].
 */
data class PaymentOptionsParcelable(val value : List<PaymentOption>) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = PaymentOptionsCreator()
    }

    /**
     * For example, a list holding one BankCardOption and one WalletOption is read back as count 2,
     * then tag 1 with its parcelable, then tag 3 with its parcelable.
     */
    constructor(parcel: Parcel) : this(arrayListOf<PaymentOption>().apply {
        repeat(parcel.readInt()) {
            // A tag other than 1, 2 or 3 matches no branch and adds nothing to the list.
            when (parcel.readInt()) {
                1 -> {
                    add(checkNotNull(requireNotNull(parcel.readParcelable<BankCardOptionParcelable>(
                            BankCardOptionParcelable::class.java.classLoader)).value))
                }
                2 -> {
                    add(checkNotNull(requireNotNull(parcel.readParcelable<LinkedBankCardOptionParcelable>(
                            LinkedBankCardOptionParcelable::class.java.classLoader)).value))
                }
                3 -> {
                    add(checkNotNull(requireNotNull(parcel.readParcelable<WalletOptionParcelable>(
                            WalletOptionParcelable::class.java.classLoader)).value))
                }
            }
        }
    })

    /**
     * Returns 0, reporting that the contents carry no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An empty list writes only a zero count.
        if (value.isEmpty()) { parcel.writeInt(0); return }
        parcel.writeInt(value.size)
        value.forEach {
            // Only these three option types receive a tag and a body. The tag written here decides
            // which branch the parcel constructor takes.
            when (it) {
                is BankCardOption -> {
                    parcel.writeInt(1)
                    parcel.writeParcelable(BankCardOptionParcelable(it), flags)
                }
                is LinkedBankCardOption -> {
                    parcel.writeInt(2)
                    parcel.writeParcelable(LinkedBankCardOptionParcelable(it), flags)
                }
                is WalletOption -> {
                    parcel.writeInt(3)
                    parcel.writeParcelable(WalletOptionParcelable(it), flags)
                }
            }
        }
    }

    /**
     * @see Parcelable.Creator
     */
    class PaymentOptionsCreator : Parcelable.Creator<PaymentOptionsParcelable> {
        override fun createFromParcel(parcel: Parcel): PaymentOptionsParcelable {
            return PaymentOptionsParcelable(parcel)
        }

        override fun newArray(size: Int): Array<PaymentOptionsParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
