/*
 * Screen state for budget editing, either loading or showing content; both variants carry the
 * content, so it can be read without checking which one is active.
 */
package ru.quasano.money.pfm.periodBudgets.editBudget

import budgetEdit.EditBudgetContent

sealed class EditBudgetState {

    abstract val content: EditBudgetContent

    data class Content(override val content: EditBudgetContent) : EditBudgetState()

    data class Loading(override val content: EditBudgetContent) : EditBudgetState()
}
