/*
 * Builds and runs payment requests for a fine through an injected ApiClient, wrapping each
 * blocking call in an rx Single. getPaymentMethods creates an order from the fine's parameters
 * plus the pattern id and bill id, then passes the raw response to PaymentResponseMapper.
 * payByBankCard and payByWallet process an order id, re-sending the request once per second while
 * isPendingStatus holds. Failed responses become InvalidTokenException or MoneyApiException.
 * setAccessToken changes the token on the shared client for every later call.
 */
package ru.quasano.sdk.fines.data.network.api

import ru.quasano.money.client.api.extensions.InvalidTokenException
import com.yandex.money.api.methods.payments.BankCardPayment
import com.yandex.money.api.methods.payments.Payment
import com.yandex.money.api.methods.payments.WalletPayment
import com.yandex.money.api.model.CommonPaymentParams
import ru.quasano.money.core.model.Currency
import com.yandex.money.api.model.ErrorCode
import com.yandex.money.api.model.Instrument
import com.yandex.money.api.model.MonetaryAmount
import com.yandex.money.api.model.Order
import com.yandex.money.api.model.OrderStatus
import com.yandex.money.api.model.Recipient
import com.yandex.money.api.model.Source
import com.yandex.money.api.net.ApiResponse
import com.yandex.money.api.net.clients.ApiClient
import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse
import rx.Single
import java.math.BigDecimal

class PaymentApi(
    private val paymentApiClient: ApiClient,
    private val keysProvider: YooFinesSDK.AuthConfig
) {
    fun setAccessToken(token: String) {
        paymentApiClient.setAccessToken(token)
    }

    /**
     * Writes scid, pattern_id and orderNumber into the copied map, so these keys replace any the
     * fine already carried; scid and pattern_id both get the pattern id.
     */
    private fun addPaymentParams(paymentParams: MutableMap<String, String>, fine: StateChargesGetResponse.Item) {
        paymentParams["scid"] = keysProvider.getPatternId()
        paymentParams["pattern_id"] = keysProvider.getPatternId()
        paymentParams["orderNumber"] = fine.supplierBillId
    }

    /**
     * Requests a payment that may be paid by bank card or by wallet.
     */
    fun makePayment(fine: StateChargesGetResponse.Item) = getPaymentMethods(fine, Source.BANK_CARD, Source.WALLET)

    /**
     * Nothing runs until subscription, and the request executes on the subscribing thread.
     */
    fun getPaymentMethods(fine: StateChargesGetResponse.Item, vararg source: Source): Single<Payment> = Single
        .fromCallable {
            val sourcesList: List<Source> = source.toList()
            // netSum must be present as a decimal string, e.g. "1500.00"; a missing or non-String
            // value or a bad format throws inside fromCallable and reaches the Single as an error.
            val amount = BigDecimal(fine.paymentParams["netSum"] as String)
            // Copied so that addPaymentParams does not change the fine's own map.
            val paymentParams = fine.paymentParams.toMutableMap()
            addPaymentParams(paymentParams, fine)
            val request: Payment.Request = Payment.Request(
                CommonPaymentParams(
                    Recipient.fromPatternId(keysProvider.getPatternId()),
                    Order.Builder()
                        .setParameters(paymentParams)
                        .setValue(MonetaryAmount(amount, Currency.RUB))
                        .create(),
                    null
                ),
                null,
                sourcesList
            )
            // The raw response, successful or not, is handed to PaymentResponseMapper, which turns
            // failures into errors.
            paymentApiClient.execute(request)
        }
        .flatMap(PaymentResponseMapper)

    fun payByBankCard(instrument: Instrument, orderId: String) = Single
        .fromCallable<BankCardPayment> {
            // Built once; the same request is re-sent on every poll, so Thread.sleep blocks the
            // subscribing thread for the whole wait.
            val request: BankCardPayment.Request = (BankCardPayment.Request.Builder()
                .setInstrument(instrument)
                .setSource(Source.WALLET)
                .setThreeDSecureParams(false, "https://sdk.success.example", "http://sdk.fail.example")
                .setOrderId(orderId) as BankCardPayment.Request.Builder)
                .create()
            var response: ApiResponse<BankCardPayment>
            var orderStatus = OrderStatus.PROCESSING
            // Poll until the order leaves the pending state or 3-D Secure data arrives
            do {
                response = paymentApiClient.execute(request)
                if (response.isSuccessful) {
                    val payment = response.data
                    orderStatus = payment.status
                    // Returns as soon as the order is final, or as soon as it is PROCESSING with
                    // both ACS values, so the caller can run 3-D Secure.
                    if (!isPendingStatus(orderStatus, payment.acsParameters, payment.acsUri)) {
                        return@fromCallable payment
                    }
                    Thread.sleep(1000)
                } else {
                    // A failed response with a positive nextRetry waits that many milliseconds and
                    // retries instead of failing.
                    if (response.data?.nextRetry != null && response.data.nextRetry.toLong() > 0) {
                        Thread.sleep(response.data.nextRetry.toLong())
                        continue
                    }
                    if (response.error.errorCode == ErrorCode.INVALID_TOKEN) {
                        throw InvalidTokenException(response.error.toString())
                    } else {
                        throw MoneyApiException(response.error.toString())
                    }
                }
            } while (isPendingStatus(orderStatus))
            throw IllegalStateException("callPaymentYandexMoney")
        }

    fun payByWallet(orderId: String) = Single.fromCallable<WalletPayment> {
        val request: WalletPayment.Request = (WalletPayment.Request.Builder()
            .setOrderId(orderId) as WalletPayment.Request.Builder)
            .create()
        var response: ApiResponse<WalletPayment>
        var orderStatus = OrderStatus.PROCESSING
        // Unlike payByBankCard, any failed response ends the loop with an error, and nextRetry is
        // not read.
        while (isPendingStatus(orderStatus)) {
            response = paymentApiClient.execute(request)
            if (response.isSuccessful) {
                val payment = response.data
                orderStatus = payment.status
                if (isPendingStatus(orderStatus)) {
                    Thread.sleep(1000)
                } else {
                    return@fromCallable payment
                }
            } else {
                if (response.error.errorCode == ErrorCode.INVALID_TOKEN) {
                    throw InvalidTokenException(response.error.toString())
                } else {
                    throw MoneyApiException(response.error.toString())
                }
            }
        }
        throw IllegalStateException("payByWallet")
    }

    /**
     * Pending means CREATED, or PROCESSING without both acsParameters and acsUri. For example,
     * PROCESSING with acsUri null is pending, while PROCESSING with both values set is not.
     * payByWallet passes no ACS data, so for it any PROCESSING status counts as pending.
     */
    private fun isPendingStatus(orderStatus: OrderStatus,
                                acsParameters: Map<String, String>? = null,
                                acsUri: String? = null): Boolean {
        return orderStatus == OrderStatus.PROCESSING && (acsParameters == null || acsUri == null) ||
                orderStatus == OrderStatus.CREATED
    }
}
