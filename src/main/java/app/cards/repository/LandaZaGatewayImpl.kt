/*
 * Implements LandaZaGateway by bridging a callback-based connection into coroutines. Each
 * connection-based method suspends with suspendCoroutine and calls e.f with the context, the
 * string "MIR_PAY_CLIENT_ID" and one of the private callbacks, then resumes from whichever
 * callback method runs. The callbacks follow one pattern: a builds a ConnectionMirFailure, and b
 * reads data from the connection, resumes, then disconnects. isAvailable and getSessionId answer
 * directly without a callback.
 */
package app.cards.repository

import android.content.Context
import android.content.Intent
import api.error.TechnicalFailure2
import api.result.Outcome
import app.cards.navigation.CardNavigator
import app.datetime.format.DeviceUtils
import app.landaza.model.ConnectionMirFailure
import app.landaza.model.HostInfo
import app.landaza.model.MirCardInfo
import app.landaza.model.MirCardResult
import app.landaza.model.MirCardUnavailable
import app.landaza.model.toErrorType
import app.landaza.model.toMirCardInfo
import app.landaza.model.toMirCardInfos
import com.ekassir.mirpaysdk.client.MirConnectionException
import com.ekassir.mirpaysdk.client.a_2
import com.ekassir.mirpaysdk.client.e
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class LandaZaGatewayImpl(
    private val context: Context,
    private val integration: CardNavigator
) : LandaZaGateway {

    /**
     * Suspends until IntentCallback resumes it; the encrypted card data goes to the connection,
     * and the Intent it returns becomes the Success value.
     */
    override suspend fun bindCard(encryptedCardData: String): Outcome<Intent> {
        return suspendCoroutine { continuation ->
            try {
                e.f(
                    context,
                    "MIR_PAY_CLIENT_ID",
                    IntentCallback(
                        continuation,
                        encryptedCardData
                    )
                )
            } catch (e: Exception) {
                // If e.f throws, the coroutine is resumed here with a TechnicalFailure2 carrying
                // the exception message, so the caller is not left suspended.
                continuation.resume(Outcome.Failure(TechnicalFailure2(e.localizedMessage)))
            }
        }
    }

    override suspend fun getWalletInfo(): Outcome<HostInfo> {
        return suspendCoroutine { continuation ->
            try {
                e.f(context, "MIR_PAY_CLIENT_ID", WalletInfoCallback(continuation))
            } catch (e: Exception) {
                continuation.resume(Outcome.Failure(TechnicalFailure2(e.localizedMessage)))
            }
        }
    }

    override suspend fun getCards(): Outcome<List<MirCardInfo>> {
        return suspendCoroutine { continuation ->
            try {
                e.f(context, "MIR_PAY_CLIENT_ID", CardsListCallback(continuation))
            } catch (e: Exception) {
                continuation.resume(Outcome.Failure(TechnicalFailure2(e.localizedMessage)))
            }
        }
    }

    override suspend fun getCard(emitentToken: String): Outcome<MirCardResult> {
        return suspendCoroutine { continuation ->
            try {
                e.f(context, "MIR_PAY_CLIENT_ID", CardCallback(continuation, emitentToken))
            } catch (e: Exception) {
                continuation.resume(Outcome.Failure(TechnicalFailure2(e.localizedMessage)))
            }
        }
    }

    override suspend fun isAvailable(): Outcome<Boolean> {
        // Answers from e.d without connecting; the only Outcome returned is Success, and an
        // exception from e.d propagates to the caller.
        val isAvailable = e.d(context)
        return Outcome.Success(isAvailable)
    }

    override suspend fun getSessionId(): Outcome<String> {
        // Google Play services are checked first, so on a device with both, the value comes from
        // getSupportUrl; getContactlessTitle is used only when Huawei services alone are present.
        // With neither, availableService is null and the result is a TechnicalFailure2 with no
        // message.
        val availableService = when {
            DeviceUtils.isGooglePlayServicesAvailable(context.applicationContext) -> integration.getSupportUrl()
            DeviceUtils.isHuaweiServicesAvailable(context.applicationContext) -> integration.getContactlessTitle()
            else -> null
        }

        return if (availableService != null) {
            Outcome.Success(availableService)
        } else {
            Outcome.Failure(TechnicalFailure2())
        }
    }

    /**
     * Keeps the continuation and the encrypted data until a connection arrives; encryptedCardInfo
     * is passed to connection.b, and its result becomes the Intent.
     */
    private class IntentCallback(
        val continuation: Continuation<Outcome<Intent>>,
        val encryptedCardInfo: String
    ) : e.b_2 {
        override fun a(error: MirConnectionException?) {
            // A null error still produces a failure: both message and error type become null,
            // which LandaZaErrorMessageFormatter shows as the technical-error text.
            val failure = ConnectionMirFailure(error?.localizedMessage, error?.a()?.toErrorType())
            continuation.resume(Outcome.Failure(failure))
        }

        override fun b(connection: a_2?) {
            // A null connection resumes with a message-less TechnicalFailure2 rather than a
            // ConnectionMirFailure.
            if (connection != null) {
                continuation.resume(Outcome.Success(connection.b(encryptedCardInfo)))
            } else {
                continuation.resume(Outcome.Failure(TechnicalFailure2()))
            }
            // Disconnecting after resuming limits each connection to a single request; the ?. call
            // skips it when the connection was null.
            connection?.disconnect()
        }
    }

    private class WalletInfoCallback(val continuation: Continuation<Outcome<HostInfo>>) : e.b_2 {
        override fun a(error: MirConnectionException?) {
            val failure = ConnectionMirFailure(error?.localizedMessage, error?.a()?.toErrorType())
            continuation.resume(Outcome.Failure(failure))
        }

        override fun b(connection: a_2?) {
            if (connection != null) {
                // Only walletId and deviceId from hostInfo are read into the new HostInfo.
                continuation.resume(Outcome.Success(HostInfo(connection.hostInfo.walletId, connection.hostInfo.deviceId)))
            } else {
                continuation.resume(Outcome.Failure(TechnicalFailure2()))
            }
            connection?.disconnect()
        }
    }

    private class CardsListCallback(val continuation: Continuation<Outcome<List<MirCardInfo>>>) : e.b_2 {
        override fun a(error: MirConnectionException?) {
            val failure = ConnectionMirFailure(error?.localizedMessage, error?.a()?.toErrorType())
            continuation.resume(Outcome.Failure(failure))
        }

        override fun b(connection: a_2?) {
            if (connection != null) {
                continuation.resume(Outcome.Success(connection.allCards.toMirCardInfos()))
            } else {
                continuation.resume(Outcome.Failure(TechnicalFailure2()))
            }
            connection?.disconnect()
        }

    }

    private class CardCallback(
        val continuation: Continuation<Outcome<MirCardResult>>,
        val cardId: String
    ) : e.b_2 {
        override fun a(error: MirConnectionException?) {
            val failure = ConnectionMirFailure(error?.localizedMessage, error?.a()?.toErrorType())
            continuation.resume(Outcome.Failure(failure))
        }

        override fun b(connection: a_2?) {
            if (connection != null) {
                // A null card from getCard is still a Success holding MirCardUnavailable, so
                // callers tell a missing card from a connection failure by the MirCardResult type.
                val card = connection.getCard(cardId)?.toMirCardInfo() ?: run { MirCardUnavailable }
                continuation.resume(Outcome.Success(card))
            } else {
                continuation.resume(Outcome.Failure(TechnicalFailure2()))
            }
            connection?.disconnect()
        }
    }
}
