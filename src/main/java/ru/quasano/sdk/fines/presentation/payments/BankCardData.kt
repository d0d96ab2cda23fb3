/*
 * Bundles a payment method, a fine item and a scheme index into one Parcelable value that can be
 * passed between screens. writeToParcel and BankCardCreator.createFromParcel must handle the
 * fields in the same order: method, fine, index. equals and hashCode both use all three fields.
 */
package ru.quasano.sdk.fines.presentation.payments

import android.os.Parcel
import android.os.Parcelable

import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse
import ru.quasano.sdk.fines.presentation.adapters.paymentmethods.PaymentMethod

class BankCardData(
    val paymentMethod: PaymentMethod,
    val fine: StateChargesGetResponse.Item,
    val schemeIndex: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BankCardData) return false
        if (paymentMethod != other.paymentMethod) return false
        if (fine != other.fine) return false
        return if (schemeIndex != other.schemeIndex) false else true
    }

    override fun hashCode(): Int {
        var result = paymentMethod.hashCode()
        // Uses the usual 31-multiplier combination, so any two instances that equals treats as
        // equal get the same hash.
        result = 31 * result + fine.hashCode()
        result = 31 * result + schemeIndex.hashCode()
        return result
    }

    override fun toString(): String {
        return "BankCardData(paymentMethod=$paymentMethod, fine=$fine, schemeIndex=$schemeIndex)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The read side in createFromParcel follows this exact order, so reordering either side
        // breaks restoring.
        dest.writeParcelable(paymentMethod, flags)
        // fine goes through Java serialization rather than Parcelable, and is read back by
        // readSerializable with a cast.
        dest.writeSerializable(fine)
        dest.writeInt(schemeIndex)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BankCardData> = BankCardCreator()
    }

    class BankCardCreator : Parcelable.Creator<BankCardData> {
        override fun createFromParcel(source: Parcel): BankCardData {

            // BankCardData's class loader is passed so the PaymentMethod class can be resolved,
            // and a null result throws through the non-null assertion.
            val method =
                source.readParcelable<PaymentMethod>(BankCardData::class.java.classLoader)!!
            val item = source.readSerializable() as StateChargesGetResponse.Item
            return BankCardData(method, item, source.readInt())
        }

        override fun newArray(size: Int): Array<BankCardData?> {
            return arrayOfNulls(size)
        }
    }
}
