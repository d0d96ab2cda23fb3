package app.cashback2

import api.result.Outcome
import app.loyalty.mapping.LoyaltyProgramDomain
import ru.quasano.money.cashback.domain.CategoryDomain
import ru.quasano.money.cashback.domain.CategoryGroupDomain

/**
 * Репозиторий с методами для работы с кешбеком
 */
interface CashbackRepository {

    /**
     * Category groups, as returned to callers that do not filter by id.
     */
    fun getCategoryGroups(): Outcome<List<CategoryGroupDomain>>

    /**
     * Получение существующей категории в списке кэшбеков через параметр типа
     * @param type - тип категории
     */
    fun getCategoryTitle(type: String): Outcome<String>

    /**
     * Получение состояния включения кешбека.
     *
     * @return true - кешбек включен, иначе false.
     */
    fun isCashbackEnabled(): Outcome<Boolean>

    /**
     * Получение списка кешбеков.
     *
     * @return список с типами кешбека с соответствующим состоянием.
     */
    fun getCategories(): Outcome<List<LoyaltyProgramDomain>>

    /**
     * Returns a single loyalty program, as opposed to the list from getCategories.
     */
    fun getCategory(): Outcome<LoyaltyProgramDomain>

    /**
     * Category domains rather than loyalty program domains.
     */
    fun getCategoryDomains(): Outcome<List<CategoryDomain>>
}
