package loyalty.cards.repository

import api.result.Outcome
import teldazo.LoyaltyCardState
import teldazo.LoyaltyCardStateEntity
import ru.quasano.money.loyalty.cards.api.models.Barcode
import ru.quasano.money.loyalty.cards.model.LoyaltyCardExtendedEntity

/**
 * Every call is scoped to an accountId except addCardFromBarcode, which takes a slug and template
 * instead. Most calls report failures through Outcome, but countCards returns a plain Int, so it
 * has no way to report a failure. getCard succeeds with null when no card matches the id, which
 * must be told apart from a failed lookup.
 */
interface PrideRelRepository {

    /**
     * Получить список расширенных карт лояльности пользователя с [accountId]
     */
    fun getCards(accountId: String): Outcome<List<LoyaltyCardExtendedEntity>>

    /**
     * Проверить есть ли у пользователя хоть одна карта лояльности
     */
    fun hasPrideRel(accountId: String): Outcome<Boolean>

    /**
     * Получить количество актуальных карт лояльности для пользователя с [accountId]
     */
    fun countCards(accountId: String): Int

    /**
     * Получить карту по ID карты
     */
    fun getCard(
        accountId: String,
        cardId: String
    ): Outcome<LoyaltyCardExtendedEntity>

    /**
     * Добавить карту в список карт
     */
    fun addCard(
        accountId: String,
        card: LoyaltyCardExtendedEntity
    ): Outcome<Unit>

    /**
     * Добавить карту в список карт по штрих коду
     */
    fun addCardFromBarcode(slug: String, templateId: String, barcode: Barcode?): Outcome<LoyaltyCardStateEntity>

    /**
     * Удалить карту из списка карт
     */
    fun removeCard(accountId: String, cardId: String): Outcome<Unit>

    /**
     * Выполнить поиск карт по [query]
     */
    fun searchCards(accountId: String, query: String): Outcome<List<LoyaltyCardExtendedEntity>>

    /**
     * Создать ссылку на карту
     */
    fun createCardLink(accountId: String, card: LoyaltyCardState): Outcome<String>
}
