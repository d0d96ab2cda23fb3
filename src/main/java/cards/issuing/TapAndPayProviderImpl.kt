package cards.issuing

import api.cards.GeneralFailure
import api.cards.NoWalletFailure
import api.cards.TokenNotFoundFailure
import api.error.Failure2
import api.error.TechnicalFailure2
import api.result.Outcome
import app.cards.googlepay2.CardGooglePayTokenStatus
import app.datetime.format.DeviceUtils
import cards.mapping.toGooglePayToken
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tapandpay.TapAndPayClient
import com.google.android.gms.tapandpay.issuer.TokenStatus
import com.google.android.gms.tasks.Task
import app.logging.AppLogger
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Wraps the callback-based TapAndPayClient tasks as suspend functions that return results instead
 * of throwing.
 */
class TapAndPayProviderImpl(private val tapAndPayClient : TapAndPayClient) : TapAndPayProvider {

    override suspend fun isGooglePayAvailable(): Boolean {
        // Only checks Play Services availability, not whether a wallet exists.
        return DeviceUtils.isGooglePlayServicesAvailable(tapAndPayClient.applicationContext)
    }

    /**
     * suspendCoroutine has no cancellation, so the coroutine waits until the task listener fires.
     */
    override suspend fun getActiveWalletId(): Outcome<String> = suspendCoroutine { continuation ->
        try {
            AppLogger.debug(LOG_TAG,"Try get active wallet")
            // The task may fail synchronously on access; the catch turns that into a technical
            // failure.
            tapAndPayClient.activeWalletId.addOnCompleteListener {
                AppLogger.debug(LOG_TAG,"Got active wallet response form Google Pay")
                // Resume is called exactly once, either from the listener or from the catch block.
                continuation.resume(it.toWalletIdResult())
            }
        } catch (error: Exception) {
            AppLogger.debug(LOG_TAG,"Can't get active wallet. Got error = ${error.localizedMessage}")
            continuation.resume(Outcome.Failure(TechnicalFailure2(error.localizedMessage)))
        }
    }

    /**
     * Same pattern as getActiveWalletId, and the id is logged in plain form on success.
     */
    override suspend fun getStableHardwareId(): Outcome<String> = suspendCoroutine { continuation ->
        try {
            AppLogger.debug(LOG_TAG,"Try get stableHardwareId")
            tapAndPayClient.stableHardwareId.addOnCompleteListener{
                AppLogger.debug(LOG_TAG,"Got stableHardwareId response form Google Pay")
                continuation.resume(it.toStableHardwareIdResult())
            }
        } catch (e: Exception) {
            AppLogger.debug(LOG_TAG,"Can't get stableHardwareId. Got error = ${e.localizedMessage}")
            continuation.resume(Outcome.Failure(TechnicalFailure2(e.localizedMessage)))
        }
    }

    /**
     * tsp and tokenId are passed to the client unchanged.
     */
    override suspend fun getTokenStatus(tsp: Int, tokenId: String): Outcome<CardGooglePayTokenStatus> = suspendCoroutine { continuation ->
        try {
            AppLogger.debug(LOG_TAG,"Try checking token status")
            tapAndPayClient.getTokenStatus(tsp, tokenId)
                .addOnCompleteListener {
                    AppLogger.debug(LOG_TAG,"Got token status response form Google Pay")
                    continuation.resume(it.toTokenStatusResult())
                }
        } catch (error: Exception) {
            AppLogger.debug(LOG_TAG,"Got exception during checking token status. Error = ${error.localizedMessage}")
            continuation.resume(
                Outcome.Failure(
                    TechnicalFailure2(
                        error.localizedMessage
                    )
                )
            )
        }
    }

    /**
     * A successful task with a null result and a failed task with no exception are both reported
     * as technical failures.
     */
    private fun Task<String>.toWalletIdResult(): Outcome<String> {
        return if (isSuccessful) {
            val walletId = result
            if(walletId != null) {
                AppLogger.debug(LOG_TAG, "Got success wallet id result. walletId=$walletId")
                Outcome.Success(walletId)
            } else Outcome.Failure(TechnicalFailure2("Empty active wallet success result"))
        } else {
            AppLogger.debug(LOG_TAG, "Got wallet id fail result.")
            val errorCause = exception
            if (errorCause != null) {
                AppLogger.debug(LOG_TAG, "Try recognize wallet id failure.")
                val failure = errorCause.toPaymentError()
                AppLogger.debug(LOG_TAG, "Failure = $failure")
                Outcome.Failure(failure)
            } else Outcome.Failure(TechnicalFailure2("Empty active wallet fail result"))
        }
    }

    /**
     * Only an ApiException keeps its status code, and other exceptions keep only their message.
     */
    private fun Exception.toPaymentError(): Failure2 {
        return if(this is ApiException) {
            when (statusCode) {
                // no active wallet
                15002 -> NoWalletFailure(statusCode)
                // token not found
                15003 -> TokenNotFoundFailure(statusCode)
                else -> GeneralFailure(statusCode)
            }
        } else TechnicalFailure2(this.localizedMessage)
    }

    private fun Task<String>.toStableHardwareIdResult(): Outcome<String> {
        return if (isSuccessful) {
            val stableHardwareId = result
            if(stableHardwareId != null) {
                AppLogger.debug(LOG_TAG, "Got stableHardwareId success result = $stableHardwareId")
                Outcome.Success(stableHardwareId)
            } else Outcome.Failure(TechnicalFailure2("Empty stableHardwareId success result"))
        } else {
            AppLogger.debug(LOG_TAG, "Got stableHardwareId fail result.")
            val errorCause = exception
            if (errorCause != null) {
                AppLogger.debug(LOG_TAG, "Try recognize stableHardwareId failure.")
                val failure = errorCause.toPaymentError()
                AppLogger.debug(LOG_TAG, "Failure = $failure")
                Outcome.Failure(failure)
            } else Outcome.Failure(TechnicalFailure2("Empty stableHardwareId fail result"))
        }
    }

    /**
     * A non-null TokenStatus is converted before the success is logged.
     */
    private fun Task<TokenStatus>.toTokenStatusResult(): Outcome<CardGooglePayTokenStatus> {
            return if (isSuccessful) {
                val tokenStatus = result
                if(tokenStatus != null) {
                    val gpayToken = tokenStatus.toGooglePayToken()
                    AppLogger.debug(LOG_TAG, "Got token card success result = $tokenStatus")
                    Outcome.Success(gpayToken)
                } else Outcome.Failure(TechnicalFailure2("Empty token status success result"))
            } else {
                AppLogger.debug(LOG_TAG, "Got token card fail result.")
                val errorCause = exception
                if (errorCause != null) {
                    AppLogger.debug(LOG_TAG, "Try recognize token card failure.")
                    val failure = errorCause.toPaymentError()
                    AppLogger.debug(LOG_TAG, "Failure = $failure")
                    Outcome.Failure(failure)
                } else Outcome.Failure(TechnicalFailure2("Empty token status fail result"))
            }
    }

    companion object {
        private const val LOG_TAG: String = "TokenizeGPayProvRepo"
    }
}
