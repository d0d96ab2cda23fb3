package network

import api.error.Failure
import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationAction
import ru.quasano.money.zaltaFen.identification.domain.AppendAddressActivityResult
import zaltafen.model.ZaltaFenResultModel

/**
 * Steps of the identification through the bank's ID. Each call turns its input, or the server's
 * answer to it, into the action the identification screen handles next.
 */
interface IdentificationRepository {

    /**
     * Starts the identification. During registration a failed start restarts the flow instead of
     * aborting it.
     */
    suspend fun initialize(identificationInRegistrationProcess: Boolean): ZaltaFenIdentificationAction

    /**
     * Checks the result the bank's app returned against the state saved before it was launched.
     */
    suspend fun accept(result: ZaltaFenResultModel, savedState: String?): ZaltaFenIdentificationAction

    /**
     * Sends the additional data the user filled in; null means the screen was left without it.
     */
    suspend fun appendAdditionalData(data: Map<String, String>?): ZaltaFenIdentificationAction

    /**
     * Sends the address the user filled in; null means the screen was closed without it.
     */
    suspend fun appendAddress(addressData: AppendAddressActivityResult?): ZaltaFenIdentificationAction

    suspend fun handleActivityResult(resultCode: Int): ZaltaFenIdentificationAction

    suspend fun handleFailure(failure: Failure): ZaltaFenIdentificationAction
}
