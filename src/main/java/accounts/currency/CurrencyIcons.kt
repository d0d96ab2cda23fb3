/*
 * Fixed table from uppercase currency codes to flag drawables, plus a lookup that never fails.
 */
package accounts.currency

import accounts.Drawables
import androidx.annotation.DrawableRes

object CurrencyIcons {

	val icons = mapOf(
		"EUR" to Drawables.FLAG_EUR,
		"BYN" to Drawables.FLAG_BYN,
		"CHF" to Drawables.FLAG_CHF,
		"CNY" to Drawables.FLAG_CNY,
		"GBP" to Drawables.FLAG_GBP,
		"JPY" to Drawables.FLAG_JPY,
		"KZT" to Drawables.FLAG_KZT,
		"SEK" to Drawables.FLAG_SEK,
		"TRY" to Drawables.FLAG_TRY,
		"USD" to Drawables.FLAG_USD,
		"RUB" to Drawables.FLAG_RUB,
		"CAD" to Drawables.FLAG_CAD,
		"CZK" to Drawables.FLAG_CZK,
		"PLN" to Drawables.FLAG_PLN
	)

	@DrawableRes
	fun getIconRes(currencyCode: String): Int {
		// Lookup is case-sensitive, and an unknown code returns DEFAULT_FLAG rather than null, so
		// callers check icons.containsKey to learn whether a real flag was found.
		return icons[currencyCode] ?: Drawables.DEFAULT_FLAG
	}
}
