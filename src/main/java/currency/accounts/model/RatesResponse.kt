package currency.accounts.model

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.renreMex.api.deserializer.RatesResponseDeserializer

/**
 * Ответ сервера на [RatesRequest]
 */
@JsonAdapter(RatesResponseDeserializer::class)
sealed class RatesResponse
