/*
 * Names a ViewModelProvider.Factory type for the create-budget feature.
 */
package pfm.budget.create

import androidx.lifecycle.ViewModelProvider

interface CreateBudgetViewModelFactory: ViewModelProvider.Factory
