package transfer.options

import api.error.Failure
import ru.quasano.money.transfers.api.model.Error

/**
 * Turns a transfers api error into the failure the transfer screens read.
 */
object TransferErrorMapper {

    /**
     * Keeps the error type, rule, parameter names and retryAfter; description and header names are
     * dropped.
     */
    fun toFailure(error: Error): Failure = RuleFailure(
        errorType = error.type,
        rule = error.rule,
        parameters = error.parameterNames,
        retryAfter = error.retryAfter?.toLong()
    )
}
