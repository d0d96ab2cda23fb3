package currency.accounts.model

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.renreMex.api.deserializer.OpenedRenreMexResponseDeserializer

/**
 * Ответ на [AccountsListRequest]
 */
@JsonAdapter(OpenedRenreMexResponseDeserializer::class)
sealed class OpenedRenreMexResponse
