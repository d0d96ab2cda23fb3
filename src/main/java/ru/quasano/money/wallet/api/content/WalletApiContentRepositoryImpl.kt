/*
 * Sends a barcode payload for recognition through BarcodeRecognitionApi and turns one specific
 * failure into a repeat-request failure. Each call builds a QR_CODE request and attaches an
 * instance id, which is fetched from the injected function on first use and then kept in memory
 * for later calls.
 */
package ru.quasano.money.wallet.api.content

import app.barcode.BarcodeRecognitionApi
import app.barcode.BarcodeRecognitionRepository
import wallet.barcode2.BarcodeRecognizeRepeatFailure
import wallet.barcode2.WalletContentFailure
import api.result.Outcome
import api.error.Failure
import barcode.recognize.BarcodeRecognizeRequest
import barcode.recognize.BarcodeRecognizeResponse
import ru.quasano.money.client.api.errors.exception.execute
import ru.quasano.money.wallet.model.content.BarcodeRecognizeRule
import ru.quasano.money.wallet.model.content.BarcodeRecognizeType

internal class WalletApiContentRepositoryImpl(
    private val getInstanceId: () -> String,
    private val service: BarcodeRecognitionApi
) : BarcodeRecognitionRepository {

    // Requested lazily and cached once a non-empty value is known
    private val instanceId: String
        get() = cachedInstanceId.ifEmpty {
            // If the function returns an empty string, nothing is effectively cached, so the next
            // access calls it again.
            getInstanceId().also {
                cachedInstanceId = it
            }
        }

    private var cachedInstanceId: String = ""

    override fun recognize(payload: String): Outcome<BarcodeRecognizeResponse> {
        return execute {
            // The recognition type is fixed to QR_CODE whatever the payload contains.
            val request = BarcodeRecognizeRequest(payload, BarcodeRecognizeType.QR_CODE)
            when (val result = service.recognize(request, instanceId)) {
                is Outcome.Success -> Outcome.Success(result.value)
                is Outcome.Failure -> Outcome.Failure(handleRecognizeFailure(result.error, payload))
            }
        }
    }

    private fun handleRecognizeFailure(failure: Failure, code: String): Failure {
        // Only a WalletContentFailure whose rule demands an explicit repeat is replaced. The
        // replacement carries the original payload so a caller can resend it, and every other
        // failure passes through unchanged.
        return if (failure is WalletContentFailure && failure.rule == BarcodeRecognizeRule.EXPLICIT_REQUEST_REPEAT_REQUIRED) {
            BarcodeRecognizeRepeatFailure(code)
        } else {
            failure
        }
    }
}
