/*
 * Root of the operation details response types; Gson builds the concrete subclass through the
 * deserializer named in JsonAdapter.
 */
package app.operationdetails

import com.google.gson.annotations.JsonAdapter
import ru.quasano.money.operationDetails.deserializer.OperationDetailsResponseDeserializer

@JsonAdapter(OperationDetailsResponseDeserializer::class)
sealed class OperationDetailsResponse
