/*
 * Compares suggested currencies by value: two are equal when their currencies are equal, and the
 * hash is the currency's, so duplicates collapse in sets and maps.
 */
package currency.account.model

import ru.quasano.money.core.model.YmCurrency

/**
 * A currency in which the user may open an account.
 */
class SuggestedCurrency(override val currency: YmCurrency) : CurrencyAccountEntity() {

    override fun toString(): String {
        return "SuggestedCurrency(currency=$currency)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuggestedCurrency) return false

        return currency == other.currency
    }

    override fun hashCode(): Int {
        return currency.hashCode()
    }
}
