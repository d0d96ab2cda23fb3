/*
 * Holds the two screen states, content and loading. Both states carry the budget being edited, so
 * either one exposes it.
 */
package ru.quasano.money.pfm.periodBudgets.createBudget

import budgetEdit.EditBudgetContent

sealed class CreateBudgetState {
    abstract val content: EditBudgetContent

    data class Content(override val content: EditBudgetContent)
        : CreateBudgetState()
    data class Loading(override val content: EditBudgetContent)
        : CreateBudgetState()

}
