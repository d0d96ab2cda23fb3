package currency.accounts.model

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.renreMex.api.deserializer.AccountEnrollmentResponseDeserializer

/**
 * Ответ сервера на [AccountEnrollmentRequest]
 */
@JsonAdapter(AccountEnrollmentResponseDeserializer::class)
sealed class AccountEnrollmentResponse
