/*
 * Tells DiffUtil how to compare category rows: a row keeps its identity while its category id is
 * unchanged, and its content counts as unchanged only when the type and the whole item are equal.
 */
package cashback.di

import androidx.recyclerview.widget.DiffUtil
import cashback.choosecategories.model.ChoosableCategoryItem

val categoryItemDiffCallback = object : DiffUtil.ItemCallback<ChoosableCategoryItem>() {

    private fun hasSameContent(
        oldItem: ChoosableCategoryItem,
        newItem: ChoosableCategoryItem
    ): Boolean {
        // If the type differs, the row is reported as changed and gets rebound.
        return oldItem.type == newItem.type && oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: ChoosableCategoryItem,
        newItem: ChoosableCategoryItem
    ): Boolean {
        return oldItem.categoryId == newItem.categoryId
    }

    override fun areContentsTheSame(
        oldItem: ChoosableCategoryItem,
        newItem: ChoosableCategoryItem
    ): Boolean {
        return hasSameContent(oldItem, newItem)
    }
}
