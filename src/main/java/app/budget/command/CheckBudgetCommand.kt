/*
 * Describes a request carrying edited budget content; transform turns its outcome into an ACTION.
 */
package app.budget.command

import api.result.Outcome
import budgetEdit.EditBudgetContent
import ru.evtatia.sdk.march.Command

data class CheckBudgetCommand<out ACTION : Any>(
    val content : EditBudgetContent,
    override val transform: (Outcome<EditBudgetContent>) -> ACTION
) : Command<Outcome<EditBudgetContent>, ACTION>
