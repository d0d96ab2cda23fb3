/*
 * Converts SDK failures into Failure2 by type: network failures keep their description, technical
 * failures keep retryAfter as an Int, invalid tokens become EmptyFailure, and anything else
 * becomes a default TechnicalFailure2.
 */
package app.auth

import api.error.EmptyFailure
import api.error.Failure2
import api.error.TechnicalFailure2
import ru.evtatia.sdk.auth.api.model.InvalidTokenFailure
import ru.evtatia.sdk.auth.api.model.NetworkConnectionFailure
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure

class FailureMapperImpl : FailureMapper {

    override fun map(failure: Failure): Failure2 {
        return when (failure) {
            is NetworkConnectionFailure -> TechnicalFailure2.ErrorTechnicalFailure(failure.description)
            is TechnicalFailure -> TechnicalFailure2(retryAfter = failure.retryAfter?.toInt())
            is InvalidTokenFailure -> EmptyFailure
            else -> TechnicalFailure2()
        }
    }
}
