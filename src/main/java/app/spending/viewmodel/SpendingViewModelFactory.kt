package app.spending.viewmodel

import androidx.lifecycle.ViewModelProvider

/**
 * Фабрика создания ViewModel.
 */
interface SpendingViewModelFactory : ViewModelProvider.Factory
