/*
 * Builds the two identification confirmation view models with a SavedStateHandle, so that part of
 * their screen state survives process death. create picks a builder by exact match on the
 * requested interface class, and any other class fails. Each builder reads a value from the handle
 * to choose the initial state, then observes the model's state and writes that value back once the
 * form has loaded. The repository, runners and analytics sender go to both models, and the two
 * flow flags go only to the non-periodic one.
 */
package ru.quasano.money.account

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import analytics4.AnalyticsListener
import app.common.action.Runners
import app.confirm.input.ContentState
import identification.ConfirmIdentificationState
import identification.data.PersonalDataRepository
import ru.quasano.money.account.identification.domain.ConfirmIdentificationViewModel
import ru.quasano.money.account.identification.domain.ConfirmIdentificationViewModelImpl
import ru.quasano.money.account.periodicIdentification.confirm.domain.PeriodicConfirmIdentificationViewModel
import ru.quasano.money.account.periodicIdentification.confirm.domain.PeriodicConfirmIdentificationViewModelImpl

/**
 * owner supplies the saved state registry that the handles passed to create come from, and
 * defaultArgs seed those handles.
 */
internal class WalletIdentificationViewModelFactory(
    private val walletIdentificationApiRepository: PersonalDataRepository,
    private val executors: Runners,
    private val analyticsSender: AnalyticsListener,
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null,
    private val isFromZaltaFenFlow: Boolean = false,
    private val isFromRegistrationProcess: Boolean = false
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {


    private fun createConfirmIdentificationViewModel(
        savedStateModel: SavedStateHandle
    ): ConfirmIdentificationViewModel {
        val state = loadConfirmIdentificationState(savedStateModel)
        return ConfirmIdentificationViewModelImpl(
            initialState = state,
            analyticsSender = analyticsSender,
            walletIdentificationApiRepository = walletIdentificationApiRepository,
            executors = executors,
            fromZaltaFenFlow = isFromZaltaFenFlow,
            fromRegistrationProcess = isFromRegistrationProcess
        )
            .apply {
                // observeForever has no lifecycle owner and is never removed, so the observer
                // lives as long as the view model's LiveData. Idle is the only state
                // recorded.
                this.state.observeForever { confirmIdentificationState ->
                    if (confirmIdentificationState is ConfirmIdentificationState.Idle) {
                        // Only true is ever written; loadConfirmIdentificationState turns that
                        // into Idle when the model is rebuilt.
                        savedStateModel.set(keyFormLoaded, true)
                    }
                }
            }
    }

    private fun createPeriodicConfirmIdentificationViewModel(
        savedStateModel: SavedStateHandle
    ): PeriodicConfirmIdentificationViewModel {
        // Null when nothing is saved; otherwise withReject is restored from the handle.
        val state = loadPeriodicConfirmState(savedStateModel)
        return PeriodicConfirmIdentificationViewModelImpl(
            initialState = state,
            analyticsSender = analyticsSender,
            walletIdentificationApiRepository = walletIdentificationApiRepository,
            executors = executors
        ).apply {
            // Like the other builder's, this observer is never removed; it saves withReject each
            // time content loads, so a later load overwrites an earlier value.
            this.state.observeForever { periodicConfirmIdentificationState ->
                if (periodicConfirmIdentificationState is ContentState.ContentLoaded) {
                    savedStateModel.set(
                        keyPeriodicFormLoaded,
                        periodicConfirmIdentificationState.withReject
                    )
                }
            }
        }
    }

    private fun loadConfirmIdentificationState(savedStateModel: SavedStateHandle): ConfirmIdentificationState? {
        // Example: a handle holding true gives Idle, and one holding false or nothing gives a null
        // initial state.
        return if (savedStateModel.get<Boolean>(keyFormLoaded) == true) ConfirmIdentificationState.Idle else null
    }

    private fun loadPeriodicConfirmState(savedStateModel: SavedStateHandle): ContentState? {
        // Example: a saved false becomes ContentLoaded(false, false); only the first argument is
        // restored, and the second is always false.
        return savedStateModel.get<Boolean>(keyPeriodicFormLoaded)?.let { ContentState.ContentLoaded(it, false) }
    }

    /**
     * Matching is by equality with the interface classes, so asking for an Impl class falls to
     * error, which throws IllegalStateException; the cast holds because each branch returns an
     * instance of the class it matched.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T =
        when (modelClass) {
            ConfirmIdentificationViewModel::class.java -> createConfirmIdentificationViewModel(handle)
            PeriodicConfirmIdentificationViewModel::class.java -> createPeriodicConfirmIdentificationViewModel(
                handle
            )
            else -> error("not find ViewModel")
        } as T

    companion object {
        /**
         * Both keys share the ConfirmIdentificationViewModelImpl name as a prefix and differ only
         * in their suffix, so the two models' values never collide in one handle.
         */
        private val keyFormLoaded =
            "${ConfirmIdentificationViewModelImpl::class.java.name}.is_form_loaded"
        private val keyPeriodicFormLoaded =
            "${ConfirmIdentificationViewModelImpl::class.java.name}.is_form_loaded_resident"
    }
}
