package categories

import ru.quasano.money.payments.model.CategoryItem

/**
 * Named sets of category items for different screens; each getter may build a new list.
 */
interface CategoryProvider {

    val topCategories: List<CategoryItem>

    val favoriteCategories: List<CategoryItem>

    val cashbackCategories: List<CategoryItem>

    val defaultCategories: List<CategoryItem>

    val paymentCategories: List<CategoryItem>

    /**
     * The categories offered as main-screen buttons, in their display order.
     */
    val categories: List<CategoryItem>
}
