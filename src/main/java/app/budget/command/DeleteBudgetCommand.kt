/*
 * Describes a request to delete one budget item within a spending period; transform maps the
 * resulting Unit outcome to an ACTION.
 */
package app.budget.command

import api.result.Outcome
import ru.quasano.money.pfm.periodBudgets.myBudgets.domain.MyBudgetItem
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.SpendingPeriod
import ru.evtatia.sdk.march.Command

data class DeleteBudgetCommand<ACTION : Any>(val budget : MyBudgetItem,
                                             val period: SpendingPeriod,
                                             override val transform : (Outcome<Unit>) -> ACTION) : Command<Outcome<Unit>, ACTION>
