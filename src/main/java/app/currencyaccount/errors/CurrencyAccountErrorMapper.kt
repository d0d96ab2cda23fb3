/*
 * Turns a RenreMexErrorEntity into a Failure2 by branching on its type. Rule violations are
 * resolved by their rule in mapRuleError, request-processing errors use the entity's
 * toRequestFailure conversion, and every other type becomes a TechnicalFailure2.
 */
package app.currencyaccount.errors

import api.error.Failure2
import api.error.TechnicalFailure2
import currency.account.model.CurrencyAccountRequestResult
import currency.account.model.RenreMexErrorEntity
import currency.account.model.toRequestFailure
import ru.quasano.money.renreMex.model.CurrencyAccountRuleErrorType
import ru.quasano.money.renreMex.model.RenreMexErrorType

class CurrencyAccountErrorMapper : ErrorMapper {

    /**
     * A null rule, or any rule besides the two listed, yields TechnicalFailure2.
     */
    private fun mapRuleError(rule: CurrencyAccountRuleErrorType?): Failure2 = when (rule) {
        CurrencyAccountRuleErrorType.IDENTIFICATION_REQUIRED -> CurrencyAccountRequestResult.Loading
        CurrencyAccountRuleErrorType.TERMS_AND_CONDITIONS_NOT_ACCEPTED -> CurrencyAccountRequestResult.Idle
        else -> TechnicalFailure2()
    }

    override fun mapError(error: RenreMexErrorEntity): Failure2 {
        return when (error.type) {
            RenreMexErrorType.RULE_VIOLATION -> mapRuleError(error.rule)
            RenreMexErrorType.PROCESSING_REQUEST -> error.toRequestFailure()
            else -> TechnicalFailure2()
        }
    }
}
