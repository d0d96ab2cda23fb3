/*
 * Bundles the month date, the total spent and the category list that the spending widget draws,
 * and carries them between processes as a Parcelable. The items are written inline after a count
 * rather than as separate parcelables. So the creator reads the count first and then rebuilds each
 * item with SpendingItem.CREATOR directly. Both sides depend on the same order: date, total,
 * count, items.
 */
package ru.quasano.money.appwidget.spending

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate
import ru.quasano.money.core.model.Amount

class SpendingWidgetData(
    val date: LocalDate,
    val currentSpending: Amount,
    val spendingItems: List<SpendingItem>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SpendingWidgetData) {
            return false
        }
        if (date != other.date) {
            return false
        }
        if (currentSpending != other.currentSpending) {
            return false
        }
        // List equality compares the items pairwise and in order, using SpendingItem.equals.
        return spendingItems == other.spendingItems
    }

    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + currentSpending.hashCode()
        result = 31 * result + spendingItems.hashCode()
        return result
    }

    override fun toString(): String {
        return "SpendingWidgetData(date=$date, currentSpending=$currentSpending, " +
                "spendingItems=$spendingItems)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(date)
        dest.writeParcelable(currentSpending, flags)
        // The count tells the reader how many items follow; an empty list writes 0 and nothing
        // else.
        dest.writeInt(spendingItems.size)
        for (item in spendingItems) {
            item.writeToParcel(dest, flags)
        }
    }

    class SpendingWidgetDataCreator : Parcelable.Creator<SpendingWidgetData> {

        override fun createFromParcel(parcel: Parcel): SpendingWidgetData {
            // The cast throws if the parcel holds anything other than a LocalDate at this
            // position.
            val date = parcel.readSerializable() as LocalDate
            val amount = parcel.readParcelable<Amount>(SpendingWidgetData::class.java.classLoader) as Amount
            val size = parcel.readInt()
            val items = ArrayList<SpendingItem>(size)
            repeat(size) {
                items.add(SpendingItem.CREATOR.createFromParcel(parcel))
            }
            return SpendingWidgetData(date, amount, items)
        }

        override fun newArray(size: Int): Array<SpendingWidgetData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<SpendingWidgetData> = SpendingWidgetDataCreator()
    }
}
