package ru.evtatia.sdk.two_fa.entryPoint

import ru.evtatia.sdk.two_fa.exception.Failure

/**
 * State of the 2FA entry point for process [processId]: its context is being loaded or was loaded, or loading it
 * failed with [EntryPointStateFailure.failure].
 */
sealed interface EntryPointState {

    val processId: String

    data class EntryPointStateSuccess(override val processId: String) : EntryPointState

    data class EntryPointStateFailure(override val processId: String, val failure: Failure) : EntryPointState
}
