/*
 * Failure carrying the type, rule, retryAfter and parameter names of an SbpError; toSbpFailure
 * builds it.
 */
package wallet.sbp.error

import api.error.GenericFailure
import ru.quasano.money.wallet.model.sbp.ErrorType
import ru.quasano.money.wallet.model.sbp.SbpRule

internal data class SbpApiFailure(
    val type: ErrorType?,
    val rule: SbpRule?,
    val retryAfter: Int?,
    val parameterNames: List<String>?
) : GenericFailure()
