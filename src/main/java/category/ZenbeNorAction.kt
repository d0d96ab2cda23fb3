package category

import api.error.Failure2
import state.BudgetCategories

/**
 * Actions of the screen that picks the category of a new budget.
 */
sealed class ZenbeNorAction {

    /**
     * The categories request failed with [value]; the screen shows the failure.
     */
    data class ContentLoaded(val value: Failure2) : ZenbeNorAction()

    /**
     * The categories request returned [value].
     */
    data class Content2(val value: BudgetCategories) : ZenbeNorAction()

    /**
     * The user asked to request the categories again.
     */
    object Failed : ZenbeNorAction()
}
