package categories

import androidx.annotation.ColorInt
import ru.quasano.money.pfm.categoryDetails.changeCategory.domain.OperationCategoryListViewEntityType

/**
 * Rows of the list of categories an operation can be moved to.
 */
sealed class CategoryListItem {

    abstract val type: OperationCategoryListViewEntityType

    /**
     * A text shown above the categories.
     */
    data class Informer(val message: CharSequence) : CategoryListItem() {
        override val type: OperationCategoryListViewEntityType = OperationCategoryListViewEntityType.INFORMER
    }

    /**
     * A category with its colour both as the hex string it came with and parsed.
     */
    data class StyledCategory(
        val id: String,
        val name: String,
        val hex: String,
        @ColorInt val color: Int
    ) : CategoryListItem() {
        override val type: OperationCategoryListViewEntityType = OperationCategoryListViewEntityType.CATEGORY
    }
}
