package editvalue

import ru.quasano.money.pfm.periodBudgets.editBudget.editValue.EditBudgetValueAction
import ru.quasano.money.pfm.periodBudgets.editBudget.editValue.EditBudgetValueEffect
import ru.quasano.money.pfm.periodBudgets.editBudget.editValue.EditBudgetValueState
import ru.evtatia.sdk.march.Command

/**
 * For each state and action, returns the next state, a command to run (or null) and an effect (or null).
 */
interface EditBudgetValueBusinessLogic :
    (EditBudgetValueState, EditBudgetValueAction) -> Triple<EditBudgetValueState, Command<*, EditBudgetValueAction>?, EditBudgetValueEffect?>
