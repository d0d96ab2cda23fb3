package currency.accounts.model

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.renreMex.api.deserializer.SuggestedRenreMexResponseDeserializer

/**
 * Ответ сервера с предлагаемыми валютными счетами
 */
@JsonAdapter(SuggestedRenreMexResponseDeserializer::class)
sealed class SuggestedRenreMexResponse
