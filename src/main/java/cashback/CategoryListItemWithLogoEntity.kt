package cashback

import android.text.Spanned
import ru.quasano.money.cashback.categoryList.domain.CategoryListEntityType

/**
 * A cashback category row of a partner, shown with the partner's logo.
 *
 * @param value cashback size, e.g. "5%"
 * @param helpTitle title of the details page
 * @param logoImageUrl partner logo; blank when there is none
 * @param options the categories that may be chosen instead, this one first; null when there are none
 */
data class CategoryListItemWithLogoEntity(
    override val id: String,
    override val title: Spanned,
    val value: String,
    val description: Spanned,
    override val isUrlBlockShow: Boolean,
    override val url: String?,
    val helpTitle: String?,
    val logoImageUrl: String,
    override val hasOptions: Boolean,
    override val isEnabled: Boolean,
    val options: List<CashbackSelectDialogEntity>?
) : CategoryListItemEntity {

    override val type: CategoryListEntityType = CategoryListEntityType.CATEGORIES_ITEM_WITH_LOGO
}
