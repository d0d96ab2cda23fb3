/*
 * Sealed base type for loyalty status responses. Gson parses it through
 * LoyaltyStatusResponseDeserializer.
 */
package loyalty.model

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.wallet.model.loyalty.LoyaltyStatusResponseDeserializer

@JsonAdapter(LoyaltyStatusResponseDeserializer::class)
sealed class LoyaltyResponse
