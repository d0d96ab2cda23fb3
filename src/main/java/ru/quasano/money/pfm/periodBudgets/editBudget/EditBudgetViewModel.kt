package ru.quasano.money.pfm.periodBudgets.editBudget

import editbudget.EditBudgetAction
import editbudget.EditBudgetEffect
import ru.evtatia.sdk.march.RuntimeViewModel

/**
 * The view model of the budget screen (see [EditBudgetViewModelFactoryImpl]).
 */
typealias EditBudgetViewModel = RuntimeViewModel<EditBudgetState, EditBudgetAction, EditBudgetEffect>
