/*
 * Defines the states of the catalog payment screen as a sealed Parcelable hierarchy, so that a
 * state can be saved and read back later. ShowList carries a list of payment items. ShowCategory
 * carries one category id and an optional title, and also implements CatalogPaymentStateMarker.
 * Each subclass writes its own equality, hashing and parcel code, and each CREATOR must read
 * fields in exactly the order writeToParcel wrote them.
 */
package ru.quasano.money.catalog.payment

import android.os.Parcel
import android.os.Parcelable
import livedata.CatalogPaymentStateMarker
import ru.quasano.money.catalog.payment.domain.PaymentItem

interface CatalogPayment {

    sealed class State : Parcelable {
        /**
         * Two ShowList states are equal when their lists hold equal items in the same order.
         */
        class ShowList(val main: List<PaymentItem>) : State() {
            override fun describeContents() = 0
            override fun equals(other: Any?) = when {
                this === other -> true
                other !is ShowList -> false
                main != other.main -> false
                else -> true
            }

            override fun hashCode() = main.hashCode()

            override fun toString() = "ShowList(main=$main)"

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The size goes first so that createFromParcel knows how many items follow. For
                // two items, the parcel holds the int 2, then each item's title, id and selection
                // flag in turn.
                parcel.writeInt(main.size)
                main.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }

            companion object CREATOR : Parcelable.Creator<ShowList> {
                override fun createFromParcel(parcel: Parcel): ShowList {
                    val mainSize = parcel.readInt()
                    // Each item is rebuilt by PaymentItem's own creator, in written order. A size
                    // of 0 yields an empty list.
                    val main = List(mainSize) { PaymentItem.CREATOR.createFromParcel(parcel) }
                    return ShowList(main)
                }

                override fun newArray(size: Int) = arrayOfNulls<ShowList>(size)
            }
        }

        class ShowCategory(val categoryId: Long, val title: String?) : State(), CatalogPaymentStateMarker {
            override fun describeContents() = 0
            override fun equals(other: Any?) = when {
                this === other -> true
                other !is ShowCategory -> false
                categoryId != other.categoryId -> false
                title != other.title -> false
                else -> true
            }

            override fun hashCode(): Int {
                var result = categoryId.hashCode()
                // This combines the fields with the usual multiplier of 31, and a null title adds
                // 0. For example, ShowCategory(5, null) gives 31 * 5 + 0 = 155.
                result = 31 * result + (title?.hashCode() ?: 0)
                return result
            }

            override fun toString() = "ShowCategory(categoryId=$categoryId, title=$title)"

            override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
                writeLong(categoryId)
                // The nullable title is written as is, and readString returns null for a null that
                // was written.
                writeString(title)
            }

            companion object CREATOR : Parcelable.Creator<ShowCategory> {
                /**
                 * Reads the long and then the string, matching the order in writeToParcel.
                 */
                override fun createFromParcel(parcel: Parcel) = ShowCategory(
                        parcel.readLong(), parcel.readString())

                override fun newArray(size: Int) = arrayOfNulls<ShowCategory>(size)
            }
        }

    }
}
