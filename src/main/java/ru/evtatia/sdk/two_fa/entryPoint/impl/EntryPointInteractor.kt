package ru.evtatia.sdk.two_fa.entryPoint.impl

import ru.evtatia.sdk.two_fa.entryPoint.EntryPointAction

/**
 * Internal interactor, needed to receive data from the repository.
 *
 */
internal interface EntryPointInteractor {
    /**
     * Method to get data from [AuthRepository].
     *
     * @param processId Process identifier.
     * @return [EntryPointAction]
     */
    suspend fun getContent(processId: String): EntryPointAction
}
