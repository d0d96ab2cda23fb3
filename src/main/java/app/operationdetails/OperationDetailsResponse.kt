package app.operationdetails

import g3.DeserializeWith
import ru.quasano.money.operationDetails.deserializer.OperationDetailsResponseDeserializer

/**
 * The deserializer picks which subclass to produce from the response body.
 */
@DeserializeWith(OperationDetailsResponseDeserializer::class)
sealed class OperationDetailsResponse
