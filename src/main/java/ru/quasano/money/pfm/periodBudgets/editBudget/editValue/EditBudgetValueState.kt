/*
 * Value editor states: Content and Loading both hold the EditBudgetContent being edited, while
 * Empty holds none.
 */
package ru.quasano.money.pfm.periodBudgets.editBudget.editValue

import budgetEdit.EditBudgetContent

/**
 * representation of UI state changes
 */
sealed class EditBudgetValueState {

    data class Content(val content: EditBudgetContent) : EditBudgetValueState()

    data class Loading(val content: EditBudgetContent) : EditBudgetValueState()

    object Empty : EditBudgetValueState()
}
