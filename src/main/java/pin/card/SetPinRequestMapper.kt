/*
 * Maps the API SetPinRequest to the domain type and turns each null field into an empty string.
 */
package pin.card

import cards.api.models.SetPinRequest

fun SetPinRequest.toSetPinRequest(): SetPinRequestDomain = SetPinRequestDomain(
    pinToken = pinToken.orEmpty(),
    acsUri = acsUri.orEmpty(),
)
