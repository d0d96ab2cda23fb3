/*
 * Creates the technical support view model as a RuntimeViewModel named TechnicalSupport, which
 * starts from ContentStateLambda's reducer and builds its logic with BusinessLogicLambda.
 */
package ru.evtatia.sdk.auth.support.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.evtatia.sdk.march.RuntimeViewModel

internal class TechnicalSupportViewModelFactory : ViewModelProvider.Factory {

    companion object {
        private const val FEATURE_NAME = "TechnicalSupport"
    }

    /**
     * The cast is unchecked: a RuntimeViewModel is returned whatever modelClass is asked for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = RuntimeViewModel(
        FEATURE_NAME,
        ContentStateLambda,
        BusinessLogicLambda
    ) as T
}
