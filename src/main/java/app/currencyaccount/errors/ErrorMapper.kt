/*
 * Contract for turning a RenreMexErrorEntity into a Failure2 for callers.
 */
package app.currencyaccount.errors

import api.error.Failure2
import currency.account.model.RenreMexErrorEntity

interface ErrorMapper {
    fun mapError(error: RenreMexErrorEntity): Failure2
}
