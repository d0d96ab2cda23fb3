package cashback

import android.text.Spanned
import ru.quasano.money.cashback.categoryList.domain.CategoryListEntityType

/**
 * A cashback category row that shows the cashback size as its value.
 *
 * @param value cashback size, e.g. "5%"
 * @param helpTitle title of the details page
 * @param options the categories that may be chosen instead, this one first; null when there are none
 */
data class CategoryListItemEntityRegular(
    override val id: String,
    override val title: Spanned,
    val value: String,
    val description: Spanned,
    override val isUrlBlockShow: Boolean,
    override val url: String?,
    val helpTitle: String?,
    override val hasOptions: Boolean,
    override val isEnabled: Boolean,
    val options: List<CashbackSelectDialogEntity>?
) : CategoryListItemEntity {

    override val type: CategoryListEntityType = CategoryListEntityType.CATEGORIES_ITEM_WITH_VALUE
}
