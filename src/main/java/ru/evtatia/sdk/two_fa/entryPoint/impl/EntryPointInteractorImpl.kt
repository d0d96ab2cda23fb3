/*
 * Turns the repository's result for one process into an entry-point action. A success wraps the
 * loaded AuthContext in LoadingContextSuccess. A failure wraps the stored exception, cast to
 * Failure, in LoadingContextFailed.
 */
package ru.evtatia.sdk.two_fa.entryPoint.impl

import ru.evtatia.sdk.two_fa.domain.AuthContext
import ru.evtatia.sdk.two_fa.entryPoint.EntryPointAction
import ru.evtatia.sdk.two_fa.exception.Failure
import ru.evtatia.sdk.two_fa.repository.AuthRepository

internal class EntryPointInteractorImpl(
    private val repository: AuthRepository
) : EntryPointInteractor {

    override suspend fun getContent(processId: String): EntryPointAction {
        val result = repository.getAuthContext(processId)
        // Both branches read the same Result, so exactly one action is produced for each call.
        return if (result.isSuccess) {
            successEntryPoint(result.getOrThrow())
        } else {
            // This cast expects the repository to fail only with Failure instances.
            failureEntryPoint(result.exceptionOrNull() as Failure)
        }
    }

    private fun successEntryPoint(result: AuthContext): EntryPointAction.LoadingContextSuccess {
        return EntryPointAction.LoadingContextSuccess(result)
    }

    private fun failureEntryPoint(result: Failure): EntryPointAction.LoadingContextFailed {
        return EntryPointAction.LoadingContextFailed(result)
    }
}
