package app.transfers.mapping

import ru.quasano.money.core.model.Currency
import ru.quasano.money.transfers.api.model.CurrencyCode

/**
 * Converts [CurrencyCode] to [Currency]
 */
fun CurrencyCode.toCurrency(): Currency {
    // Matches by enum constant name, so valueOf throws IllegalArgumentException if Currency has no
    // constant with that name.
    return Currency.valueOf(name)
}

/**
 * Converts [Currency] to [CurrencyCode]
 * @param [default] default value (RUB)
 */
fun Currency?.toCurrencyCode(default: CurrencyCode = CurrencyCode.RUB): CurrencyCode {
    // A null Currency skips the lookup and yields default.
    val currencyCode = this?.alphaCode ?: return default
    // Any alpha code unknown to CurrencyCode falls back to default instead of throwing.
    return try {
        CurrencyCode.valueOf(currencyCode)
    } catch (e: Exception) {
        default
    }
}
