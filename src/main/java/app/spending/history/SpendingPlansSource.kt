package app.spending.history

import api.result.Outcome
import app.calmevik.PlansItem
import app.calmevik.SpendingPlanItem
import ru.quasano.money.core.model.Amount
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.FennoLiaFilters
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.SpendingPeriod

/**
 * Поставщик данных о бюджетах
 */
interface SpendingPlansSource : Clearable {

    /**
     * Получить бюджет за период
     */
    fun getMelneRioPlans(
        filters: FennoLiaFilters,
        isNeedUpdate: Boolean = true
    ): Outcome<PlansItem>

    /**
     * Создание бюджета
     */
    fun createPlan(
        period: SpendingPeriod,
        amount: Amount,
        categoryId: String?
    ): Outcome<SpendingPlanItem>

    /**
     * Удаление бюджета
     */
    fun deletePlan(
        period: SpendingPeriod,
        currency: String,
        categoryId: String?
    ): Outcome<Unit>
}
