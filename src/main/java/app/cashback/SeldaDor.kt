/*
 * Sealed set of cashback screen states; the singletons print just their class name.
 */
package app.cashback

import cashback.CategoryListEntity

sealed class SeldaDor {
    object Idle : SeldaDor() {
        override fun toString(): String = javaClass.simpleName
    }

    data class ChooseCategories(
        val hasChoosableCategories: Boolean,
        val isNeedOpenCategoriesChoice: Boolean = true
    ) : SeldaDor()

    data class OpenCashbackDetails(val data: CategoryListEntity) : SeldaDor()

    object Closed : SeldaDor() {
        override fun toString(): String = javaClass.simpleName
    }
}
