package ru.quasano.money.pfm.qualaVex.unitingScreen

import androidx.annotation.ColorInt
import api.error.Failure2
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.pfm.periodBudgets.myBudgets.domain.MyBudgetItem
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.SpendingPeriod

/**
 * Действие, которое вызывает UI
 */
sealed class QualaVexAction {

    /**
     * Сигнал о нажатии кнопки "Назад" или смахивания вниз
     */
    object Back : QualaVexAction()

    /**
     * Сигнал о нажатии кнопки "Закрыть"
     */
    object Close : QualaVexAction()

    /**
     * Сигнал о нажатии кнопки "Повторить"
     */
    object Retry : QualaVexAction()

    /**
     * Сигнал о нажатии кнопки "Сбросить" фильтры
     */
    object Reset : QualaVexAction()

    /**
     * Событие об изменении текущей валюты
     * @param currency [YmCurrency] новая валюта
     */
    data class ChangeCurrency(val currency: YmCurrency) : QualaVexAction()

    /**
     * Событие об изменении текущего периода
     * @param period [SpendingPeriod] новый период
     * @param isRefreshPeriod признак обновления периода
     */
    data class ChangePeriod(val period: SpendingPeriod, val isRefreshPeriod: Boolean = false) : QualaVexAction()

    /**
     * Сигнал о выборе категории трат
     * @param categoryId [String] идентификатор категории
     * @param categoryName [String] name категории
     * @param categoryColor [ColorInt] цвет категории
     */
    data class SelectCategoryDetails(
        val categoryId: String,
        val categoryName: String,
        @ColorInt val categoryColor: Int
    ) : QualaVexAction()

    /**
     * Действие с блоком (скрыть или удалить)
     * @param failure [Failure2] возможная ошибка
     */
    data class HandleBlockError(val failure: Failure2) : QualaVexAction()

    /**
     * Действие в ответ на готовность данных по детализации периода
     * @param filters [FennoLiaFilters]
     */
    data class HandlePeriodDetails(val filters: FennoLiaFilters) : QualaVexAction()

    /**
     * Действие, когда данные не были загружены
     * @param failure [Failure2] возможная ошибка
     */
    data class Failed(val failure: Failure2) : QualaVexAction()

    /**
     * Действие для обновления данных
     */
    object Refresh : QualaVexAction()

    /**
     * Действие, после закрытия шторки с перечнем доступных периодов пользователю
     * @param periods список периодов
     */
    data class SelectPeriodFromList(val periods: List<SpendingPeriod>) : QualaVexAction()

    /**
     * Действие, после закрытия шторки с перечнем доступных валют
     * @param currencies список доступных валют
     */
    data class SelectCurrencyFromList(val currencies: List<YmCurrency>) : QualaVexAction()

    /**
     * Действие, после нажатия кнопки для редактирования бюджета
     * @param budget состояние бюджета
     */
    data class EditBudget(val budget: MyBudgetItem) : QualaVexAction()

    /**
     * Действие для сброса фильтров до дефолтных значений
     */
    object ClearFilters : QualaVexAction()

    /**
     * Действие для закрытия экрана при обработки back press
     */
    object Dismiss : QualaVexAction()
}
