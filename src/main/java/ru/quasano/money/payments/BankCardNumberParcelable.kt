/*
 * Stores a BankCardNumber in an Android Parcel as its prefix, suffix and length, and rebuilds it
 * from the same three fields. The nested creator lets the platform recreate the wrapper through
 * the parcel constructor.
 */
package ru.quasano.money.payments

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import paymentoptions.BankCardNumber
import ru.quasano.money.core.utils.parc.BaseParcelable

class BankCardNumberParcelable : BaseParcelable<BankCardNumber> {

    companion object {
        @JvmField
        val CREATOR = BankCardNumberCreator()
    }

    constructor(number: BankCardNumber) : super(number)

    @SuppressLint("ParcelClassLoader")
    constructor(parcel: Parcel) : super(parcel)

    /**
     * Reads the fields in the exact order write produced them. A missing prefix or suffix makes
     * checkNotNull throw IllegalStateException.
     */
    override fun read(source: Parcel): BankCardNumber =
        BankCardNumber(checkNotNull(source.readString()), checkNotNull(source.readString()), source.readInt())

    override fun write(value: BankCardNumber, dest: Parcel, flags: Int) {
        value ?: return
        dest.writeString(value.prefix)
        dest.writeString(value.suffix)
        dest.writeInt(value.length)
    }

    /**
     * @see Parcelable.Creator
     */
    class BankCardNumberCreator : Parcelable.Creator<BankCardNumberParcelable> {

        override fun createFromParcel(parcel: Parcel): BankCardNumberParcelable {
            return BankCardNumberParcelable(parcel)
        }

        override fun newArray(size: Int): Array<BankCardNumberParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
