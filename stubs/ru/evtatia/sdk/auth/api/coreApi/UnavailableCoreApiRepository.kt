/*
 * Stand-in for the auth SDK's core API, which the tree does not hold: no sign-in service stands behind it, so the
 * installation identifier is always a failed result (TechnicalFailure) and no identifier is ever made up.
 */
package ru.evtatia.sdk.auth.api.coreApi

import ru.evtatia.sdk.auth.api.model.TechnicalFailure

class UnavailableCoreApiRepository : CoreApiRepository {

    override val installationIdentifier: Result<String>
        get() = Result.failure(TechnicalFailure())
}
