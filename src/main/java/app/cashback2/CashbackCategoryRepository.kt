package app.cashback2

import api.result.Outcome
import ru.quasano.money.cashback.domain.CategoryGroupDomain

/**
 * Репозиторий для работы с категориями кешбека
 */
interface CashbackCategoryRepository {

    /**
     * Returns every category group, with no filtering by ids.
     */
    fun getCategoryGroups(): Outcome<List<CategoryGroupDomain>>

    /**
     * Получение категорий кешбека по переданным их [categoryIds].
     */
    fun getCategoryGroupsByIds(categoryIds: List<String>): Outcome<List<CategoryGroupDomain>>

    /**
     * The Boolean in the pair comes back together with the groups from a single call.
     */
    fun getCategoryGroupsWithStatus(): Outcome<Pair<List<CategoryGroupDomain>, Boolean>>
}
