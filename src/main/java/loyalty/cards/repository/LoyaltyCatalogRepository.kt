package loyalty.cards.repository

import api.result.Outcome
import teldazo.PartnerStateEntity

/**
 * Репозиторий каталога карт лояльности.
 */
interface LoyaltyCatalogRepository {

    /**
     * Получить количество партнеров
     */
    val catalogCount: Int

    /**
     * Получить список карт лояльности по [limit] [offset]
     */
    fun getCatalog(limit: Int, offset: Int = 0): Outcome<List<PartnerStateEntity>>

    /**
     * Получить список карт лояльности для пользователя с [accountId] по [limit]
     */
    fun getCatalogForAccount(limit: Int, accountId: String?): Outcome<List<PartnerStateEntity>>

    /**
     * Доступен ли каталог или нет
     */
    fun isCatalogAvailable(): Outcome<Boolean>

    /**
     * Выполняет поиск по [query]
     */
    fun searchCatalog(query: String, limit: Int, offset: Int = 0): Outcome<List<PartnerStateEntity>>
}
