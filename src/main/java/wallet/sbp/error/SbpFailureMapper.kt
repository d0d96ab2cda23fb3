/*
 * Copies SbpError's public fields into SbpApiFailure; description and headerNames are dropped.
 */
package wallet.sbp.error

import api.error.Failure

internal fun SbpError.toSbpFailure(): Failure = SbpApiFailure(
        type = type,
        rule = rule,
        retryAfter = retryAfter,
        parameterNames = parameterNames
)
