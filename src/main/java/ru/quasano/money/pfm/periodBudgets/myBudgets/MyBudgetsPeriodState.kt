/*
 * Models the period-budgets screen state as nothing loaded, loaded budget content, or a failure.
 */
package ru.quasano.money.pfm.periodBudgets.myBudgets

import api.error.Failure
import budgets.content.MyBudgetsContent

sealed class MyBudgetsPeriodState {
    object Empty : MyBudgetsPeriodState()
    data class Content(val content: MyBudgetsContent) : MyBudgetsPeriodState()
    data class Error(val failure: Failure) : MyBudgetsPeriodState()
}
