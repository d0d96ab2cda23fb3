/*
 * Callback that receives the item of a tapped category row.
 */
package cashback.di

import cashback.choosecategories.model.ChoosableCategoryItem

interface CategoryClickListener {

    fun onClick(item: ChoosableCategoryItem)
}
