/*
 * Holds one spending category for the widget (its name, amount and percent share) and carries it
 * between processes as a Parcelable. writeToParcel and the nested creator must stay in step: the
 * fields are written and read back in the order name, amount, percent.
 */
package ru.quasano.money.appwidget.spending

import android.os.Parcel
import android.os.Parcelable
import ru.quasano.money.core.model.Amount

class SpendingItem(
    val name: String,
    val amount: Amount,
    val percent: Float
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SpendingItem) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (amount != other.amount) {
            return false
        }
        // Comparing with compareTo rather than == makes NaN equal to NaN and tells 0.0f apart from
        // -0.0f. This matches the Float.hashCode used below, so equal items always hash alike.
        return percent.compareTo(other.percent) == 0
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + percent.hashCode()
        return result
    }

    override fun toString(): String {
        return "SpendingItem(name=$name, amount=$amount, percent=$percent)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeParcelable(amount, flags)
        dest.writeFloat(percent)
    }

    class SpendingItemCreator : Parcelable.Creator<SpendingItem> {

        override fun createFromParcel(parcel: Parcel): SpendingItem {
            // readString()!! throws if the parcel held a null name, and the cast throws if no
            // Amount comes next.
            return SpendingItem(
                parcel.readString()!!,
                parcel.readParcelable<Amount>(SpendingItem::class.java.classLoader) as Amount,
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<SpendingItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<SpendingItem> = SpendingItemCreator()
    }
}
