/*
 * Activates a pin through the gateway and turns the response into an output model or a thrown
 * exception. The when covers every response type. The two success types become output models
 * carrying the amount. An empty response becomes PinProcessingOutput. Each of the six error
 * responses throws its own pin exception, which GarteRelErrorMapper later turns into an error
 * output.
 */
package pin.activation

import garterel.ActivatePinEmptyResponse
import garterel.ActivatePinErrorBlocked
import garterel.ActivatePinErrorExpired
import garterel.ActivatePinErrorInvalid
import garterel.ActivatePinErrorNetwork
import garterel.ActivatePinErrorOther
import garterel.ActivatePinErrorRetry
import garterel.ActivateMoneyPinSuccessResponse
import garterel.ActivatePinSuccessBonusPoints
import ru.quasano.money.garteRel.activatePin.PinAlreadyActivatedException
import ru.quasano.money.garteRel.activatePin.PinExpiredException
import ru.quasano.money.garteRel.activatePin.PinForbiddenException
import ru.quasano.money.garteRel.activatePin.PinNetworkException
import ru.quasano.money.garteRel.activatePin.PinNotFoundException
import ru.quasano.money.garteRel.activatePin.PinTechnicalException

class ActivatePinUseCase(
    private val gateway: GarteRelGateway
) : (GarteRelInput) -> GarteRelOutput {

    override fun invoke(input: GarteRelInput): GarteRelOutput {
        // The gateway call blocks and may throw IOException or InterruptedException. Neither is
        // caught here; the GarteRelExceptionConverter wrapping this use case maps them.
        return when (val response = gateway.activatePin(input.pin)) {
            is ActivatePinSuccessBonusPoints -> ActivateBonusPinOutputModel(response.amount)
            is ActivateMoneyPinSuccessResponse -> ActivateMoneyPinOutputModel(response.amount, response.currency)
            // An empty response is not treated as an error: PinProcessingOutput is shown by the
            // output mapper as processing text.
            ActivatePinEmptyResponse -> PinProcessingOutput
            ActivatePinErrorInvalid -> throw PinExpiredException
            ActivatePinErrorRetry -> throw PinAlreadyActivatedException
            ActivatePinErrorBlocked -> throw PinForbiddenException
            ActivatePinErrorOther -> throw PinNotFoundException
            ActivatePinErrorNetwork -> throw PinTechnicalException
            ActivatePinErrorExpired -> throw PinNetworkException
        }
    }
}
