/*
 * Wraps the activation use case so that every exception leaving it is an ApplicationException.
 * Application exceptions pass through unchanged. Host-lookup and socket failures become
 * PinNetworkException. Anything else is logged and replaced by PinTechnicalException.
 */
package pin.activation

import app.logging.YooLogger
import java.net.SocketException
import java.net.UnknownHostException
import ru.quasano.money.core.ApplicationException
import ru.quasano.money.garteRel.activatePin.PinNetworkException
import ru.quasano.money.garteRel.activatePin.PinTechnicalException

class GarteRelExceptionConverter(
    private val targetUseCase: (input: GarteRelInput) -> GarteRelOutput
) : (GarteRelInput) -> GarteRelOutput {

    override fun invoke(input: GarteRelInput): GarteRelOutput {
        return try {
            targetUseCase.invoke(input)
        } catch (e: Exception) {
            when (e) {
                is ApplicationException -> throw e
                is UnknownHostException, is SocketException -> throw PinNetworkException
                else -> {
                    // Only this unexpected case is logged, with the original message and
                    // exception, before it is replaced.
                    YooLogger.warn(
                        LOG_TAG,
                        e.message,
                        e
                    )

                    throw PinTechnicalException
                }
            }
        }
    }

    private companion object {
        const val LOG_TAG = "ActivationPinExceptionConverter"
    }

}
