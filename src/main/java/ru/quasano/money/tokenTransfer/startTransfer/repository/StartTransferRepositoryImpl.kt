/*
 * Implements SessionTicketService on top of SessionTicketRepository. requestSessionTicket fetches
 * a ticket. submitMessage verifies a ticket to get a secret, decodes and decrypts the message with
 * it, and parses the JSON into TransferAccountData. A verify failure is passed on as it is, while
 * empty inputs and any decode, decrypt or parse error become TechnicalFailure.
 */
package ru.quasano.money.tokenTransfer.startTransfer.repository

import com.google.gson.Gson
import app.logging.AppLogger
import ru.quasano.money.core.utils.cipher.decodeCryptogram
import ru.quasano.money.core.utils.cipher.decryptCryptogram
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.sessionTicket.SessionTicketRepository
import ru.evtatia.sdk.auth.api.sessionTicket.method.SessionTicketResponse
import ru.evtatia.sdk.auth.api.sessionTicket.method.SessionTicketVerifyRequest
import auth.session.SessionTicketService
import transfer.state.TransferAccountData

/**
 * Связывает модуль с [SessionTicketService].
 */

class StartTransferRepositoryImpl(
    private val sessionTicketRepository: SessionTicketRepository,
    private val gson: Gson
) : SessionTicketService {
    /**
     * Returns the repository result unchanged; the whole response is logged at debug level.
     */
    override suspend fun requestSessionTicket(): Result<SessionTicketResponse> = sessionTicketRepository
        .sessionTicket()
        .also { AppLogger.debug(TRANSFER_ACCOUNT_LOG_TAG, "SessionTicketResponse = $it") }

    override suspend fun submitMessage(sessionTicket: String, message: String): Result<TransferAccountData> {
        val verifyResponse = sessionTicketRepository
            .verify(SessionTicketVerifyRequest(sessionTicket))
            .also { AppLogger.debug(TRANSFER_ACCOUNT_LOG_TAG, "SessionTicketVerifyResponse isSuccess = ${it.isSuccess}") }

        // The verify error is returned as it is, not mapped to TechnicalFailure.
        verifyResponse.exceptionOrNull()?.let { return Result.failure(it) }
        // getOrThrow cannot throw here, because a failed result has already returned above.
        val secretKey = verifyResponse.getOrThrow().secret
        AppLogger.debug(TRANSFER_ACCOUNT_LOG_TAG, "secretKey = <hidden>")
        // If the message, ticket or secret is empty, nothing is decoded and TechnicalFailure is
        // returned.
        return if (message.isNotEmpty() && sessionTicket.isNotEmpty() && secretKey.isNotEmpty()) {
            try {
                val json = decryptCryptogram(decodeCryptogram(message), secretKey)
                val data = gson.fromJson(json, TransferAccountData::class.java)
                // Gson can leave a non-null Kotlin field null; a missing type throws here and
                // the catch maps it to TechnicalFailure.
                checkNotNull(data.type)
                Result.success(data)
            } catch (exception: Exception) {
                // Any exception from decoding, decryption, parsing or the type check ends here,
                // and its cause is dropped.
                Result.failure(TechnicalFailure())
            }
        } else {
            Result.failure(TechnicalFailure())
        }
    }

    companion object {
        private const val TRANSFER_ACCOUNT_LOG_TAG = "TransferAccountProcess"
    }
}
