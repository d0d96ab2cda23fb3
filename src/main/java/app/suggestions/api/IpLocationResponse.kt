package app.suggestions.api

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.suggestions.api.deserializer.IpLocationResponseDeserializer

/**
 * Ответ на запрос адреса по IP: [IpLocationSuccessResponse] or, when the reply holds an "error",
 * [IpLocationErrorResponse].
 */
@JsonAdapter(IpLocationResponseDeserializer::class)
sealed class IpLocationResponse
