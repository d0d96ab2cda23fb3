/*
 * Builds the entry-point RuntimeViewModel and picks its initial state from any Failure kept in the
 * SavedStateHandle. The initial Out emits that state. Only for a success state does it also
 * request content from the interactor for config.processId. EntryPointBusinessLogic then handles
 * later actions. An observer writes each new state back into the handle, storing the failure or
 * removing it, so a recreated model restores it.
 */
package ru.evtatia.sdk.two_fa.entryPoint.impl

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.entryPoint.EntryPointAction
import ru.evtatia.sdk.two_fa.entryPoint.EntryPointEffect
import ru.evtatia.sdk.two_fa.entryPoint.EntryPointState
import ru.evtatia.sdk.two_fa.exception.Failure

internal class EntryPointViewModelFactory(
    private val config: Config,
    private val interactor: EntryPointInteractor,
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * The built model is cast unchecked to T, so callers must request a class that
     * RuntimeViewModel satisfies.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // A non-null value means the last observed state was a failure; null means none was stored
        // or the last success cleared it.
        val failure = handle.get<Failure>(FAILURE_KEY)
        val entryPointState = if (failure != null) {
            EntryPointState.EntryPointStateFailure(config.processId, failure)
        } else {
            EntryPointState.EntryPointStateSuccess(config.processId)
        }
        return RuntimeViewModel<EntryPointState, EntryPointAction, EntryPointEffect>(
            "EntryPoint",
            {
                Out(entryPointState) {
                    input { showState(state) }
                    // Content is loaded only when no failure was restored
                    if (entryPointState is EntryPointState.EntryPointStateSuccess) {
                        input { interactor.getContent(config.processId) }
                    }
                }
            },
            {
                EntryPointBusinessLogic(
                    showState,
                    showEffect,
                    source,
                    interactor
                )
            }
        ).also {
            // Keep the last failure so it survives state restoration
            it.states.observeForever { state ->
                when (state) {
                    is EntryPointState.EntryPointStateFailure -> handle[FAILURE_KEY] = state.failure
                    is EntryPointState.EntryPointStateSuccess -> handle.remove<Failure>(FAILURE_KEY)
                }
            }
        } as T
    }

    companion object {
        /**
         * The class-name prefix keeps this entry apart from other keys held in the same
         * saved-state handle.
         */
        private val FAILURE_KEY = EntryPointViewModelFactory::class.java.name + ".failure"
    }
}
