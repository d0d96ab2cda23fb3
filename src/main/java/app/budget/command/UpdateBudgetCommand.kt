/*
 * Describes a request to update a budget item for a spending period; transform maps the
 * MyBudgetItem outcome to an ACTION.
 */
package app.budget.command

import api.result.Outcome
import ru.quasano.money.pfm.periodBudgets.myBudgets.domain.MyBudgetItem
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.SpendingPeriod
import ru.evtatia.sdk.march.Command

data class UpdateBudgetCommand<ACTION : Any>(
    val budget : MyBudgetItem,
    val period : SpendingPeriod,
    override val transform: (Outcome<MyBudgetItem>) -> ACTION) : Command<Outcome<MyBudgetItem>, ACTION>
