/*
 * Sealed prepare-contract result whose Gson parsing is handed to
 * PrepareContractResponseDeserializer through JsonAdapter.
 */
package payments.api.dto

import ru.quasano.money.payments.api.deserializer.PrepareContractResponseDeserializer

@com.google.gson.annotations.JsonAdapter(PrepareContractResponseDeserializer::class)
sealed class PrepareContractResponse
