package cashback

import android.text.Spanned
import ru.quasano.money.cashback.categoryList.domain.CategoryListEntityType

/**
 * A cashback category row shown as a picture with its title only.
 *
 * @param backgroundImage the picture
 * @param backgroundColor colour under the picture, e.g. "#FFCC00"
 */
data class CategoryListItemWithoutDescriptionEntity(
    override val id: String,
    override val title: Spanned,
    override val isUrlBlockShow: Boolean,
    override val url: String?,
    override val hasOptions: Boolean,
    val backgroundImage: String,
    val backgroundColor: String,
    override val isEnabled: Boolean
) : CategoryListItemEntity {

    override val type: CategoryListEntityType = CategoryListEntityType.CATEGORIES_ITEM_WITHOUT_DESCRIPTION
}
