/*
 * Sealed base whose JSON decoding Gson routes to LinkedBankCardResponseDeserializer.
 */
package app.elsaro

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.wallet.model.elsaRo.LinkedBankCardResponseDeserializer

@JsonAdapter(LinkedBankCardResponseDeserializer::class)
sealed class LinkedBankCardResponse
