/*
 * Category node of a showcase item collection that can be parcelled. Built from a
 * ShowcaseCategory, it turns each subcategory into a child CategoryItem recursively. The parcel
 * carries only the constructor fields, written and read in the same order.
 */
package ru.quasano.money.payments.model

import android.os.Parcel
import android.os.Parcelable
import showcase.element.ShowcaseCategory
import ru.quasano.money.showcase.model.ShowcaseReference

open class CategoryItem(
    private val categoryId: Long,
    private val title: String,
    private val iconResId: Int = 0,
    private val isBranded: Boolean = false,
    private val bonusPoints: Array<ShowcaseReference.BonusOperationType> = emptyArray()
) : ShowcaseItemCollection(), Parcelable {

    companion object CREATOR : Parcelable.Creator<CategoryItem> {
        /**
         * Read order mirrors writeToParcel: id, title, icon, branded flag, then a count followed
         * by that many enum names; valueOf throws on an unknown name.
         */
        override fun createFromParcel(parcel: Parcel) = CategoryItem(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt() != 0,
            Array(parcel.readInt()) {
                ShowcaseReference.BonusOperationType.valueOf(parcel.readString()!!)
            }
        )

        override fun newArray(size: Int): Array<out CategoryItem?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * A missing id becomes -1, and icon, branding and bonus points take their defaults.
     */
    constructor(martCategory: ShowcaseCategory) : this(
        martCategory.id ?: -1L,
        martCategory.title
    ) {
        if (martCategory.subcategories != null) {
            // Each child runs this constructor too, so the whole subcategory tree is built
            // depth-first.
            addCategories(martCategory.subcategories.orEmpty())
        }
    }

    override fun bonusPoints() = bonusPoints

    override fun describeContents() = 0

    override fun getIconResId(): Int = iconResId

    override fun getId(): Long = categoryId

    override fun getTitle(): String = title

    override fun isBranded(): Boolean = isBranded

    override fun getKey(item: ShowcaseItem): Long = item.id

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(categoryId)
        writeString(title)
        writeInt(iconResId)
        // The flag is stored as 1 or 0 and read back as true for any non-zero int.
        writeInt(if (isBranded) 1 else 0)
        val size = bonusPoints.size
        writeInt(size)
        for (i in 0 until size) {
            writeString(bonusPoints[i].name)
        }
    }

    private fun addCategories(categories: List<ShowcaseCategory>) {
        for (category in categories) {
            addItem(CategoryItem(category))
        }
    }
}
