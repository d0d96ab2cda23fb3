/*
 * Describes a request for the compound budget model, with transform mapping its outcome to an
 * ACTION.
 */
package app.budget.command

import api.result.Outcome
import budgetList.CompoundBudgetModel
import ru.evtatia.sdk.march.Command

data class MyBudgetsCommand<ACTION : Any> (override val transform : (Outcome<CompoundBudgetModel>) -> ACTION) : Command<Outcome<CompoundBudgetModel>, ACTION>
