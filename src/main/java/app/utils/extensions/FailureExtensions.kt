/*
 * Classifies a Failure by its rule-violation rule and picks the string resource to show for it.
 */
package app.utils.extensions

import api.error.Failure
import api.error.TechnicalFailure2
import io.you.money.R
import ru.quasano.money.transfers.api.model.ErrorType
import ru.quasano.money.transfers.api.model.Rule
import transfer.options.RuleFailure

/**
 * True only for a RuleFailure with RULE_VIOLATION whose rule is the month, day or single limit.
 */
fun Failure.isLimitExceeded(): Boolean {
    return this is RuleFailure
        && errorType == ErrorType.RULE_VIOLATION
        && rule in listOf(
        Rule.MONTH_LIMIT_EXCEEDED,
        Rule.DAY_LIMIT_EXCEEDED,
        Rule.SINGLE_LIMIT_EXCEEDED
    )
}

private fun isRecipientAmbiguity(failure: Failure): Boolean {
    return failure is RuleFailure
        && failure.errorType == ErrorType.RULE_VIOLATION
        && failure.rule == Rule.RECIPIENT_AMBIGUITY
}

fun Failure.isRecipientNotFound(): Boolean {
    return this is RuleFailure
        && errorType == ErrorType.RULE_VIOLATION
        && rule == Rule.RECIPIENT_NOT_FOUND
}

/**
 * Checks run in order, so a network failure is matched first; any other RuleFailure, limit
 * failures included, falls to the generic technical-error text.
 */
fun Failure.getErrorMessageRes(): Int {
    return when {
        this is TechnicalFailure2.ErrorTechnicalFailure -> R.string.error_code_network_not_available
        isRecipientNotFound() -> R.string.errors_payee_not_found
        isRecipientAmbiguity(this) -> R.string.recipient_ambiguity
        else -> R.string.error_code_technical_error
    }
}
