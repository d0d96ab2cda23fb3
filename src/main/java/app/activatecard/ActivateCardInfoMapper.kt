/*
 * Copies the response fields into ActivateCardInfoDomain; a null id throws NullPointerException.
 */
package app.activatecard

import cards.api.models.ActivateCardInfoResponse

fun ActivateCardInfoResponse.toActivateCardInfoDomain(): ActivateCardInfoDomain = ActivateCardInfoDomain(
    awaitingActivation, awaitingArrowPass, awaitingSetPin, id!!, activationContractSum
)
