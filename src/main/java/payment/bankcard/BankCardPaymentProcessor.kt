/*
 * Sends bank card payment requests through an ApiClient and polls until the order leaves the
 * processing states. Both payment methods build the same request with card details, CSC, order id
 * and 3-D Secure return URLs, then loop. A finished response returns its data. An in-progress
 * status waits MONEY_POLLING_INTERVAL and sends again. Any other status ends in PaymentException.
 * A failed response whose text contains "iss" is resent up to ISS_ERROR_COUNT times; other
 * failures raise InvalidTokenException or MoneyApiException. payWithNewBankCard also returns when
 * 3-D Secure is needed; finishWithNewBankCard waits for a finished status only.
 */
package payment.bankcard

import ru.quasano.money.client.api.extensions.InvalidTokenException
import com.yandex.money.api.methods.payments.BankCardPayment
import com.yandex.money.api.model.CardDetails
import com.yandex.money.api.model.ErrorCode
import com.yandex.money.api.model.OrderStatus
import com.yandex.money.api.model.Source
import com.yandex.money.api.net.ApiResponse
import com.yandex.money.api.net.clients.ApiClient
import ru.quasano.sdk.fines.data.network.api.MoneyApiException
import ru.quasano.sdk.fines.data.network.api.PaymentException
import rx.Single

/**
 * This class runs bank card payments
 */
class BankCardPaymentProcessor(
    moneyApiClient: ApiClient
) {

    private val apiClient: ApiClient = moneyApiClient

    /**
     * The status alone is not enough: the order counts as needing 3-D Secure only when an acsUri
     * is present for the caller to open.
     */
    private fun ApiResponse<BankCardPayment>.requiresAcsRedirect(): Boolean =
        with(data) {
            (status == OrderStatus.AWAITING_PAYER_AUTHENTICATION ||
                status == OrderStatus.PROCESSING) && acsUri != null
        }

    private fun ApiResponse<BankCardPayment>.isPaymentFinished(): Boolean =
        data.status == OrderStatus.AUTHORIZED || data.status == OrderStatus.DELIVERED

    /**
     * Defined on a nullable receiver, so a null status counts as not in progress.
     */
    private fun OrderStatus?.isInProgress(): Boolean =
        this == OrderStatus.PROCESSING || this == OrderStatus.AWAITING_PAYER_AUTHENTICATION

    /**
     * Pay with new bank card
     *
     * @return [BankCardPayment] response
     */
    fun payWithNewBankCard(
        cardDetails: CardDetails,
        csc: String,
        orderId: String,
    ): Single<BankCardPayment> =
        Single.fromCallable {
            // The callable runs again on each subscription, on the subscriber's thread, and
            // Thread.sleep below blocks that thread between polls.
            val request: BankCardPayment.Request = (BankCardPayment.Request.Builder()
                .setSource(Source.BANK_CARD)
                .setCardDetails(cardDetails)
                .setThreeDSecureParams(
                    cardDetails.linkToWallet,
                    "https://payment.success.example",
                    "http://payment.fail.example"
                )
                .setCsc(csc)
                .setOrderId(orderId) as BankCardPayment.Request.Builder)
                .create()

            var issErrorCount = 0
            // Starting at PROCESSING makes the loop send the request at least once.
            var status: OrderStatus? = OrderStatus.PROCESSING

            while (status.isInProgress()) {
                val response = apiClient.execute(request)
                if (response.isSuccessful) {
                    // Returning on an ACS redirect hands the response to the caller, who must let
                    // the payer authenticate and then call finishWithNewBankCard.
                    if (response.isPaymentFinished() || response.requiresAcsRedirect()) {
                        return@fromCallable response.data
                    } else {
                        // A missing status becomes REFUSED, which ends the loop and leads to
                        // PaymentException.
                        status = response.data.status ?: OrderStatus.REFUSED
                        if (status.isInProgress()) {
                            Thread.sleep(MONEY_POLLING_INTERVAL)
                        }
                    }
                } else {
                    val errorText = response.error.toString()
                    // "iss" errors are retried a limited number of times
                    if (errorText.contains("iss") && issErrorCount < ISS_ERROR_COUNT) {
                        issErrorCount++
                        continue
                    }
                    if (response.error.errorCode == ErrorCode.INVALID_TOKEN) {
                        throw InvalidTokenException(errorText)
                    }
                    throw MoneyApiException(response.error.toString())
                }
            }

            // Reached when polling ends on a status that is not finished, such as REFUSED; the
            // status goes into the exception.
            throw PaymentException("callPaymentNewBankCard", status)
        }

    /**
     * Finish payment with new bank card
     *
     * @return [BankCardPayment] response
     */
    fun finishWithNewBankCard(
        cardDetails: CardDetails,
        csc: String,
        orderId: String,
    ): Single<BankCardPayment> =
        Single.fromCallable {
            val request: BankCardPayment.Request = (BankCardPayment.Request.Builder()
                .setSource(Source.BANK_CARD)
                .setCardDetails(cardDetails)
                .setCsc(csc)
                .setThreeDSecureParams(
                    cardDetails.linkToWallet,
                    "https://payment.success.example",
                    "http://payment.fail.example"
                )
                .setOrderId(orderId) as BankCardPayment.Request.Builder)
                .create()

            var issErrorCount = 0
            var status: OrderStatus? = OrderStatus.PROCESSING

            while (status.isInProgress()) {
                val response = apiClient.execute(request)
                if (response.isSuccessful) {
                    // Unlike payWithNewBankCard, an ACS redirect is not returned here, so
                    // AWAITING_PAYER_AUTHENTICATION keeps polling every second.
                    if (response.isPaymentFinished()) {
                        return@fromCallable response.data
                    } else {
                        status = response.data.status ?: OrderStatus.REFUSED
                        if (status.isInProgress()) {
                            Thread.sleep(MONEY_POLLING_INTERVAL)
                        }
                    }
                } else {
                    val errorText = response.error.toString()
                    // "iss" errors are retried a limited number of times
                    if (errorText.contains("iss") && issErrorCount < ISS_ERROR_COUNT) {
                        issErrorCount++
                        continue
                    }
                    if (response.error.errorCode == ErrorCode.INVALID_TOKEN) {
                        throw InvalidTokenException(errorText)
                    }
                    throw MoneyApiException(response.error.toString())
                }
            }

            // Carries the last status, as in payWithNewBankCard, under its own label.
            throw PaymentException("finishPaymentNewBankCard", status)
        }

    /**
     * Changes the one apiClient shared by both payment methods, so it affects every request sent
     * afterwards.
     */
    fun setAccessToken(token: String) {
        apiClient.setAccessToken(token)
    }

    companion object {
        private const val ISS_ERROR_COUNT = 3
        private const val MONEY_POLLING_INTERVAL = 1000L
    }
}
