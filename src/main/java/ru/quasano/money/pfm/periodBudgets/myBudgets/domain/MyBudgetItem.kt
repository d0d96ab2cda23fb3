package ru.quasano.money.pfm.periodBudgets.myBudgets.domain

import android.os.Parcel
import android.os.Parcelable
import ru.quasano.money.core.model.Amount

/**
 * Элемент списка опыта "Мои бюджеты за период".
 *
 * @param categoryId id категории, к которой принадлежит бюджет
 * @param categoryName название категории
 * @param budgetSpending сколько было потрачено из бюджета в указанный период
 */
data class MyBudgetItem(
    val categoryId: String?,
    val categoryName: String?,
    val budgetSpending: Amount,
) : Parcelable {

    /**
     * No file descriptors are written, so there are no special contents to report.
     */
    override fun describeContents(): Int = 0

    /**
     * Fields are written in this order and CREATOR reads them back in the same order; reordering
     * either side corrupts restored items.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(categoryId)
        out.writeString(categoryName)
        out.writeParcelable(budgetSpending, flags)
    }

    internal companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<MyBudgetItem> {
            override fun createFromParcel(parcel: Parcel): MyBudgetItem {
                return MyBudgetItem(
                    categoryId = parcel.readString(),
                    categoryName = parcel.readString(),
                    budgetSpending = parcel.readParcelable(MyBudgetItem::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<MyBudgetItem?> {
                return arrayOfNulls(size)
            }

        }
    }
}
