/*
 * Builds the email view model from a validator and a saved-state handle, seeding it with any email
 * saved earlier and then copying each later email back into the handle.
 */
package ru.quasano.money.payments.payment.receipts.fiscalization.email.domain

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import email.emailKey
import email.EmailValidator
import email.EmailViewModel
import email.form.EmailFormState

/**
 * A simple [AbstractSavedStateViewModelFactory] for [EmailViewModel].
 * It stores the entered email to the [SavedStateHandle] and restores the initial state from it.
 */
class FiscalizationViewModelFactory(
    private val validator: EmailValidator,
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        savedStateHandle: SavedStateHandle
    ): T {
        // Any other class fails with IllegalStateException, which also guarantees that the
        // unchecked cast below holds.
        if (modelClass != EmailViewModel::class.java) {
            error("Unsupported class: $modelClass")
        }
        val viewModel = EmailViewModel(
            validator,
            stateFromHandle(savedStateHandle)
        )
        @Suppress("UNCHECKED_CAST")
        val createdViewModel = viewModel as T
        // Every non-null state writes its email under emailKey, so the next stateFromHandle call
        // sees the latest text.
        viewModel.state.observeForever { state ->
            state?.let { savedStateHandle[emailKey] = state.email }
        }
        return createdViewModel
    }

    /**
     * No saved email yields null, which leaves the initial state to the view model. A saved email
     * is restored only as EmailFilled or EmailNotFilled, depending on validator.isLongEnough.
     */
    private fun stateFromHandle(savedStateHandle: SavedStateHandle): EmailFormState? {
        val email = savedStateHandle.get<String>(emailKey)
        return if (email == null) {
            null
        } else if (validator.isLongEnough(email)) {
            EmailFormState.EmailFilled(email)
        } else {
            EmailFormState.EmailNotFilled(email)
        }
    }
}
