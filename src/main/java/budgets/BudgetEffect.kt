/*
 * Sealed root for effects that a budget reducer may return alongside its new state.
 */
package budgets

sealed class BudgetEffect
