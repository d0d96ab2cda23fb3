package pfm.spending

import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters

/**
 * Топ трат пользователя.
 * @property filters фильтры для списка [topSpendingCategories]
 * @property topSpendingCategories топ категорий
 */
data class TopSpendingPage(
    val filters: FennoLiaFilters,
    val topSpendingCategories: List<CategorySpendingItem>
)
