/*
 * One-off outcomes of editing a budget value: a failure to show the user, or completion.
 */
package ru.quasano.money.pfm.periodBudgets.editBudget.editValue

import api.error.Failure

sealed class EditBudgetValueEffect {

    data class ErrorNotification(val failure: Failure) : EditBudgetValueEffect()

    object Completed : EditBudgetValueEffect()

}
