package app.suggestions.api

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.suggestions.api.deserializer.AddressesResponseDeserializer

/**
 * Ответ на запрос адресов: [AddressesSuccessResponse] or, when the reply holds an "error",
 * [AddressesErrorResponse].
 */
@JsonAdapter(AddressesResponseDeserializer::class)
sealed class AddressesResponse
