/*
 * Carries the currencies a new account can be opened in, compared by that list.
 */
package currency.accounts.model

import currency.account.model.SuggestedCurrency

/**
 * Валюты, в которых можно открыть счет
 */
class SuggestedRenreMexSuccessResponse(val currencies: List<SuggestedCurrency>) : SuggestedRenreMexResponse() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuggestedRenreMexSuccessResponse) return false

        // Element-wise and ordered; SuggestedCurrency compares by currency, so lists naming the
        // same currencies in the same order match.
        if (currencies != other.currencies) return false

        return true
    }

    override fun hashCode(): Int {
        return currencies.hashCode()
    }

    override fun toString(): String {
        return "SuggestedRenreMexSuccessResponse(currencies=$currencies)"
    }
}
