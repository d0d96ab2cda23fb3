package currency.accounts.model

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.renreMex.api.deserializer.AccountOpeningResponseDeserializer

/**
 * Ответ сервера на [AccountOpeningRequest]
 */
@JsonAdapter(AccountOpeningResponseDeserializer::class)
sealed class AccountOpeningResponse
