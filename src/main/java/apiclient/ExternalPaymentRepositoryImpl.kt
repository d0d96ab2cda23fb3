package apiclient

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.yandex.money.api.methods.payment.BaseProcessPayment
import com.yandex.money.api.methods.payment.BaseRequestPayment
import com.yandex.money.api.methods.payment.RequestExternalPayment
import com.yandex.money.api.model.CardBrand
import com.yandex.money.api.model.ExternalCard
import com.yandex.money.api.model.Fees
import com.yandex.money.api.net.FormRequest
import com.yandex.money.api.net.clients.ApiClient
import java.io.IOException
import payment.external.ExternalPayment
import payment.external.ExternalPaymentRepository
import payment.external.ExternalPaymentStorage
import payment.external.ProcessPaymentResponse
import ru.quasano.sdk.fines.domain.unauthpayments.ExternalPaymentRequestParams

/**
 * Runs external payments through the API client: the request call first, then the process call,
 * which is repeated with the same parameters while the payment is in progress or after the payer
 * comes back from the page of the card issuer. The parameters of the last process call are kept in
 * [storage] for that repeat.
 */
class ExternalPaymentRepositoryImpl(
    private val apiClient: ApiClient,
    private val storage: ExternalPaymentStorage
) : ExternalPaymentRepository {

    override fun requestPayment(instanceId: String, params: ExternalPaymentRequestParams): RequestExternalPayment =
        apiClient.execute(RequestPaymentCall(instanceId, params))

    override fun startPayment(instanceId: String, requestId: String, saveCard: Boolean): ProcessPaymentResponse =
        process(ExternalPayment(instanceId, requestId, EXT_AUTH_SUCCESS_URI, EXT_AUTH_FAIL_URI, saveCard, null, null))

    override fun startCardPayment(
        instanceId: String,
        requestId: String,
        externalCard: ExternalCard,
        cvc: String?
    ): ProcessPaymentResponse =
        process(ExternalPayment(instanceId, requestId, EXT_AUTH_SUCCESS_URI, EXT_AUTH_FAIL_URI, false, externalCard, cvc))

    override fun loadPendingPayment(): ProcessPaymentResponse {
        val payment = storage.load() ?: throw IllegalStateException("No external payment was started")
        return apiClient.execute(ProcessPaymentCall(payment))
    }

    override fun clear() {
        storage.clear()
    }

    /**
     * The payment is kept before the call, so it can be repeated even when the answer is lost. The
     * security code of the card is not written to the storage; the repeat goes without it.
     */
    private fun process(payment: ExternalPayment): ProcessPaymentResponse {
        storage.save(payment.copy(code = null))
        return apiClient.execute(ProcessPaymentCall(payment))
    }

    /**
     * Request of a payment by the pattern of the SDK; the payment parameters of the fine are sent
     * as they are.
     */
    private class RequestPaymentCall(
        instanceId: String,
        params: ExternalPaymentRequestParams
    ) : FormRequest<RequestExternalPayment>(RequestExternalPayment::class.java, "/api/request-external-payment") {

        init {
            addParameter("instance_id", instanceId)
            addParameter("pattern_id", params.patternId)
            params.paymentParams.forEach { (name, value) -> addParameter(name, value) }
        }

        override fun parse(gson: Gson, code: Int, body: String?): RequestExternalPayment {
            val json = parseObject(body, code)
            return try {
                RequestExternalPayment(
                    gson.fromJson(json.get("status"), BaseRequestPayment.Status::class.java)
                        ?: throw IOException("No status in request-external-payment, HTTP $code"),
                    json.stringOrNull("error"),
                    json.stringOrNull("request_id"),
                    json.objectOrNull("fees")?.let { gson.fromJson(it, Fees::class.java) }
                )
            } catch (e: RuntimeException) {
                // Gson and JsonElement report wrong types with unchecked exceptions.
                throw IOException("Unreadable answer of request-external-payment, HTTP $code", e)
            }
        }
    }

    /**
     * Processing of a requested payment, with a card entered on the issuer's page (the card token is
     * asked for when it is to be saved) or with a saved card.
     */
    private class ProcessPaymentCall(
        payment: ExternalPayment
    ) : FormRequest<ProcessPaymentResponse>(ProcessPaymentResponse::class.java, "/api/process-external-payment") {

        init {
            addParameter("instance_id", payment.instanceId)
            addParameter("request_id", payment.requestId)
            addParameter("ext_auth_success_uri", payment.extAuthSuccessUri)
            addParameter("ext_auth_fail_uri", payment.extAuthFailUri)
            addParameter("request_token", payment.requestToken.toString())
            addParameter("money_source_token", payment.externalCard?.moneySourceToken)
            addParameter("csc", payment.code)
        }

        override fun parse(gson: Gson, code: Int, body: String?): ProcessPaymentResponse {
            val json = parseObject(body, code)
            return try {
                val status = gson.fromJson(json.get("status"), BaseProcessPayment.Status::class.java)
                    ?: throw IOException("No status in process-external-payment, HTTP $code")
                val acsParams = json.objectOrNull("acs_params")?.entrySet()
                    ?.associate { (name, value) -> name to value.asString }
                val nextRetry = json.get("next_retry")?.takeUnless { it.isJsonNull }?.asLong ?: 0L
                ProcessPaymentResponse(
                    status,
                    json.stringOrNull("error"),
                    json.stringOrNull("acs_uri"),
                    acsParams,
                    nextRetry,
                    json.objectOrNull("money_source")?.let { readCard(gson, it) }
                )
            } catch (e: RuntimeException) {
                // Gson and JsonElement report wrong types with unchecked exceptions.
                throw IOException("Unreadable answer of process-external-payment, HTTP $code", e)
            }
        }

        /**
         * A saved card comes without a token only when it was not saved; such a card is not kept.
         */
        private fun readCard(gson: Gson, json: JsonObject): ExternalCard? {
            val token = json.stringOrNull("money_source_token") ?: return null
            val brand = json.get("type")?.let { gson.fromJson(it, CardBrand::class.java) } ?: CardBrand.UNKNOWN
            return ExternalCard(json.stringOrNull("pan_fragment"), brand, token)
        }
    }

    companion object {
        /**
         * Marker addresses the issuer's page returns to; the web payment screen recognises them by
         * their hosts.
         */
        private const val EXT_AUTH_SUCCESS_URI = "https://success.result"
        private const val EXT_AUTH_FAIL_URI = "http://fail.result"

        private fun parseObject(body: String?, code: Int): JsonObject {
            if (body.isNullOrEmpty()) {
                throw IOException("Empty answer, HTTP $code")
            }
            val element: JsonElement = try {
                JsonParser.parseString(body)
            } catch (e: JsonParseException) {
                throw IOException("Unreadable answer, HTTP $code", e)
            }
            if (!element.isJsonObject) {
                throw IOException("Unreadable answer, HTTP $code")
            }
            return element.asJsonObject
        }

        private fun JsonObject.stringOrNull(name: String): String? =
            get(name)?.takeUnless { it.isJsonNull }?.asString

        private fun JsonObject.objectOrNull(name: String): JsonObject? =
            get(name)?.takeIf { it.isJsonObject }?.asJsonObject
    }
}
