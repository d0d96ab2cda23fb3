/*
 * Sealed root type for confirm-operation replies. Gson builds them through the deserializer named
 * in the JsonAdapter annotation.
 */
package confirmoperation

import com.google.gson.annotations.JsonAdapter

import ru.quasano.money.wallet.model.confirmOperation.ConfirmOperationResponseDeserializer

@JsonAdapter(ConfirmOperationResponseDeserializer::class)
sealed class ConfirmOperationResponse
