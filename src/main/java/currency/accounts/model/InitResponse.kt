package currency.accounts.model

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.renreMex.api.deserializer.InitResponseDeserializer

/**
 * Ответ сервера на [InitRequest]
 */
@JsonAdapter(InitResponseDeserializer::class)
sealed class InitResponse
