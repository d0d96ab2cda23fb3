/*
 * Gson model of an offer discount, which keeps its amount as a string beside a type and currency.
 */
package offers2

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.quasano.money.core.model.CurrencyTypeAdapter
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.offers.api.model.DiscountType

/**
 * Currency is read and written through CurrencyTypeAdapter rather than Gson's default mapping.
 */
data class Discount(
		@SerializedName("type")
		val type: DiscountType?,
		@SerializedName("amount")
		val amount: String,
		@SerializedName("currency")
		@JsonAdapter(CurrencyTypeAdapter::class)
		val currency: YmCurrency?
)
