package app.sbp.banks

import app.common.action.ViewLifecycle

/**
 * Презентер для экрана с банками СБП
 */
interface SbpBanksPresenter : ViewLifecycle<SbpBanksView> {

    /**
     * Выбрать банк, который будет использован для перевода
     * @param bankId id выбранного банка
     */
    fun selectBank(bankId: String)

    /**
     * Начать поиск банков по запросу
     * @param query поисковый запрос
     */
    fun search(query: String? = null)

    /**
     * Перейти к переводу через СБП с выбранным банком
     */
    fun next()

    /**
     * Повторить запрос списка банков
     */
    fun refreshList()
}
