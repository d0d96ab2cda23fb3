/*
 * Names two view types for the budget list: filled and progress.
 */
package ru.quasano.money.pfm.qualaVex.budget.domain.entity

enum class BudgetListViewType {
    FILLED, PROGRESS
}
