package currency.accounts.model

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.renreMex.api.deserializer.ExecuteResponseDeserializer

/**
 * Ответ сервера на [ExecuteRequest]
 */
@JsonAdapter(ExecuteResponseDeserializer::class)
sealed class ExecuteResponse
