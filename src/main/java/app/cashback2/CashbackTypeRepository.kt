package app.cashback2

import api.result.Outcome
import app.loyalty.mapping.LoyaltyProgramDomain

/**
 * Репозиторий для выбора типа кешбека
 */
interface CashbackTypeRepository {

    /**
     * Получение списка с 2-мя типами кешбека с соответствующим состоянием.
     *      true - выбранное состояние,
     *      false - невыбранное состояние.
     *
     * @return список с типами кешбека
     */
    fun getCashbackItems(): Outcome<List<LoyaltyProgramDomain>>

    /**
     * Обновление типа кешбека.
     *
     * @param type идентификатор выбранного типа
     * @param isCashbackEnable выбранное ли состояние
     * @return Outcome<String> идентификатор выбранного типа кешбека
     */
    fun updateCashbackType(type: String, isCashbackEnable: Boolean): Outcome<String>

    /**
     * Получить текущее состояние по типу кешбека.
     *
     * @param type идентификатор типа кешбека
     */
    fun getCashbackTypePair(type: String): Outcome<Pair<LoyaltyProgramDomain?, LoyaltyProgramDomain>>
}
