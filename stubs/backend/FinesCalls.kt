/*
 * Stands in for the traffic-fines servers that the fines SDK (YooFinesSDK) and the app's fines entry ask: the
 * installation's instance id that the app hands the SDK (`instance-id`), the installation's identifier
 * (`yooid/v1/installation-identifier`), the user's fines subscription with its documents and push channels
 * (`fines/v2/subscription`), the fines found for those documents (`current-fines-info`) or for the documents or ruling
 * numbers searched (`state-charges-request`, then `state-charges-get`) and their auto payment (`fines/v2/velviren`); a
 * fine paid through `CatalogCalls` is listed no more.
 */
package backend

import java.security.KeyPair
import java.math.BigDecimal
import java.security.KeyPairGenerator
import java.security.spec.ECGenParameterSpec
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The fines of [backend]'s user. The fines calls run under the instance id that the server issued (`Instance-Id`)
 * and the user's sign-in token (`Authorization: Bearer …`, the app's passport token); any other gets HTTP 401.
 */
class FinesCalls(private val backend: WalletBackend) : Calls {

    private val wallet get() = backend.wallet

    /**
     * The fines SDK's registration here: its client id, the address its authorization returns to and the EC key pair
     * that signs its calls.
     */
    val sdkClientId: String = UUID.randomUUID().toString()

    val sdkRedirectUri: String get() = "${backend.url}/fines-sdk/authorized"

    val sdkKeyPair: KeyPair = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }
        .generateKeyPair()

    /** The SDK's private key, Base64 of its PKCS#8 encoding, as the SDK's settings hold it. */
    val sdkPrivateKeyBase64: String get() = Base64.getEncoder().encodeToString(sdkKeyPair.private.encoded)

    /** The instance ids issued. */
    private val instances = ConcurrentHashMap.newKeySet<String>()

    /** Whether the user has a fines subscription, made when they add their first documents. */
    @Volatile
    private var subscribed = false

    /** The documents of the user's subscription, in the order added. */
    val documents = CopyOnWriteArrayList<Document>()

    /** The push channels of the subscription (the API's channel types), each with the address it was asked for. */
    val channels = ConcurrentHashMap<String, String>()

    /** The UINs of the fines paid. */
    val paid: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** The searches started, each search's id to the documents (by type) and the UINs it looks for. */
    private val searches = ConcurrentHashMap<String, List<Pair<String, String>>>()

    override fun register() {
        backend.on("POST", "/api/instance-id") { call -> instanceId(call) }
        backend.on("GET", "/api/yooid/v1/installation-identifier") {
            Answer.json(mapOf("uuid" to UUID.randomUUID().toString()))
        }
        backend.on("GET", "$FINES/subscription") { call -> unauthorized(call) ?: subscription() }
        backend.on("POST", "$FINES/subscription") { call -> unauthorized(call) ?: subscribe(call) }
        backend.on("POST", "$FINES/subscription/documents") { call -> unauthorized(call) ?: addDocuments(call) }
        backend.on("POST", "$FINES/state-charges-request") { call -> unauthorized(call) ?: search(call) }
        backend.on("POST", "$FINES/state-charges-get") { call -> unauthorized(call) ?: found(call) }
        backend.on("GET", "$FINES/current-fines-info") { call -> unauthorized(call) ?: currentFines() }
        backend.on("POST", "$FINES/subscription/channel/push") { call -> unauthorized(call) ?: addChannel(call) }
        CHANNELS.forEach { (applicationType, channel) ->
            backend.on("DELETE", "$FINES/subscription/channel/push/$applicationType") { call ->
                unauthorized(call) ?: Answer(200, "").also { channels.remove(channel) }
            }
        }
        backend.on("POST", "$FINES/velviren") { call -> unauthorizedPayment(call) ?: enableAutoPayment(call) }
    }

    /** Issues an installation of the app registered as `client_id` its instance id. */
    private fun instanceId(call: Call): Answer {
        if (call.params["client_id"] != backend.clientId) {
            return Answer.json(mapOf("status" to "refused", "error" to "illegal_param_client_id"))
        }
        val id = UUID.randomUUID().toString().replace("-", "")
        instances += id
        return Answer.json(mapOf("status" to "success", "instance_id" to id))
    }

    private fun unauthorized(call: Call): Answer? =
        if (call.headers["instance-id"] in instances && wallet.holds(call.bearer, Wallet.Token.Kind.PASSPORT)) {
            null
        } else {
            Answer.error(401, "invalid_token")
        }

    /** The user's subscription with its documents; HTTP 400 while they have none. */
    private fun subscription(): Answer {
        if (!subscribed) return Answer.error(400, "subscription_not_found")
        return Answer.json(
            mapOf(
                "subscribedDocuments" to documents.map { it.json() },
                "notificationChannels" to channels.map { (type, address) -> mapOf("type" to type, "address" to address) }
            )
        )
    }

    /** Makes the user's subscription with its first documents. */
    private fun subscribe(call: Call): Answer {
        if (subscribed) return Answer.error(400, "subscription_exists")
        return add(call).also { if (it.status == 200) subscribed = true }
    }

    private fun addDocuments(call: Call): Answer {
        if (!subscribed) return Answer.error(400, "subscription_not_found")
        return add(call)
    }

    /** Adds the documents of the request (`documents`: value, type, userDocumentSynonym) that the user lacks. */
    private fun add(call: Call): Answer {
        val added = call.json.getAsJsonArray("documents")?.map { it.asJsonObject } ?: return Answer.error(400, "illegal_param_documents")
        if (added.any { it.get("type")?.asString !in DOCUMENT_TYPES || it.get("value")?.asString.isNullOrBlank() }) {
            return Answer.error(400, "illegal_param_documents")
        }
        added.forEach { document ->
            val type = document.get("type").asString
            val value = document.get("value").asString.uppercase()
            if (documents.none { it.type == type && it.value == value }) {
                val synonym = document.get("userDocumentSynonym")?.takeUnless { it.isJsonNull }?.asString
                val added = Document(UUID.randomUUID().toString(), type, value, synonym)
                documents += added
                backend.on("DELETE", "$FINES/subscription/documents/${added.reference}") { call ->
                    unauthorized(call) ?: remove(added)
                }
                backend.on("DELETE", "$FINES/velviren/${added.reference}") { call ->
                    unauthorizedPayment(call) ?: disableAutoPayment(added)
                }
            }
        }
        return Answer(200, "")
    }

    /** Removes [document] from the subscription; a document already removed is not found (HTTP 404). */
    private fun remove(document: Document): Answer =
        if (documents.remove(document)) Answer(200, "") else Answer.error(404, "document_not_found")

    /** Turns on the push channel of the app asked (`applicationType`), which sends to `address`. */
    private fun addChannel(call: Call): Answer {
        val channel = CHANNELS[call.json.get("applicationType")?.asString] ?: return Answer.error(400, "illegal_param_application_type")
        channels[channel] = call.json.get("address")?.asString ?: return Answer.error(400, "illegal_param_address")
        return Answer(200, "")
    }

    /** Auto payment runs under the wallet's access token, which the app hands the SDK as its payment token. */
    private fun unauthorizedPayment(call: Call): Answer? =
        if (wallet.holds(call.bearer, Wallet.Token.Kind.ACCESS)) null else Answer.error(401, "invalid_token")

    /** Turns on the auto payment of the document asked (`documentReference`) from the wallet, for `payerName`. */
    private fun enableAutoPayment(call: Call): Answer {
        val reference = call.json.get("documentReference")?.asString
        val payer = call.json.get("payerName")?.asString
        if (reference == null || payer.isNullOrBlank()) return autoPaymentError("IllegalParameters", null, "documentReference", "payerName")
        val document = documents.firstOrNull { it.reference == reference } ?: return autoPaymentError("RuleViolation", "DocumentNotBelongToUser")
        if (document.autoPayment) return autoPaymentError("RuleViolation", "AutoPaymentAlreadyEnabled")
        document.autoPayment = true
        return Answer.json(emptyMap<String, Any>())
    }

    private fun disableAutoPayment(document: Document): Answer {
        if (!document.autoPayment) return autoPaymentError("RuleViolation", "AutoPaymentAlreadyDisabled")
        document.autoPayment = false
        return Answer.json(emptyMap<String, Any>())
    }

    /** An auto payment error as the SDK reads it: HTTP 400 with `{"error": {"type", "rule", "parameterNames"}}`. */
    private fun autoPaymentError(type: String, rule: String?, vararg parameters: String): Answer =
        Answer.json(mapOf("error" to listOfNotNull("type" to type, rule?.let { "rule" to it },
            "parameterNames" to parameters.toList()).toMap()), 400)

    /**
     * Starts a search of the fines of the documents asked (`driverLicenses`, `vehicleRegCertificates`) or of the fines
     * asked by their UIN (`supplierBillIds`): the search's id, which [found] answers.
     */
    private fun search(call: Call): Answer {
        val asked = SEARCHED.flatMap { (list, type) ->
            call.json.getAsJsonArray(list)?.map { number -> type to number.asString.uppercase() }.orEmpty()
        }
        if (asked.isEmpty()) return Answer.error(400, "illegal_param_documents")
        return Answer.json(mapOf("requestId" to UUID.randomUUID().toString().also { searches[it] = asked }))
    }

    /**
     * The unpaid fines that the search `requestId` found: those of each document it asked, and those of the user's
     * documents whose UIN it asked; none for a number that no fine has. An unknown search is refused.
     */
    private fun found(call: Call): Answer {
        val asked = searches[call.json.get("requestId")?.asString] ?: return Answer.error(400, "illegal_param_request_id")
        val fines = asked.flatMap { (type, number) ->
            if (type == UIN) documents.flatMap(::finesOf).filter { it.supplierBillId == number }
            else finesOf(Document("", type, number, null))
        }
        return Answer.json(mapOf("items" to fines.distinct().filter { it.supplierBillId !in paid }.map { it.charge() }))
    }

    /** The fines of the user's documents not yet paid. */
    private fun currentFines(): Answer =
        Answer.json(mapOf("items" to documents.flatMap(::finesOf).filter { it.supplierBillId !in paid }.map { it.json() }))

    /** The fine of the user's documents whose UIN is [supplierBillId], while it is not paid. */
    fun unpaid(supplierBillId: String?): Fine? =
        documents.flatMap(::finesOf).firstOrNull { it.supplierBillId == supplierBillId && supplierBillId !in paid }

    /**
     * The fines the traffic police hold for [document]: one or two, their offences, dates and ruling numbers (UINs)
     * worked out from the document's number.
     */
    fun finesOf(document: Document): List<Fine> {
        val digits = document.value.filter(Char::isDigit).map { it - '0' }
        val seed = digits.sum()
        return (0..seed % 2).map { index ->
            val offence = OFFENCES[(seed + index) % OFFENCES.size]
            val number = (document.value + index).hashCode().toLong().and(0xffffffffL).toString().padStart(14, '0')
            val issued = LocalDate.now().minusDays(5L + seed % 7 + 11L * index)
            Fine(withCheckDigit("18810" + number), document, offence.article, offence.description, offence.amount, issued)
        }
    }

    /**
     * [digits] followed by the check digit that ends a UIN: their sum weighted 1 to 10 (repeating) modulo 11, or, when
     * that is 10, the sum weighted from 3 on; 0 when that is 10 too.
     */
    private fun withCheckDigit(digits: String): String {
        fun sum(shift: Int) = digits.mapIndexed { i, digit -> (digit - '0') * ((i + shift) % 10 + 1) }.sum() % 11
        return digits + (sum(0).takeIf { it < 10 } ?: sum(2).takeIf { it < 10 } ?: 0)
    }

    /**
     * A fine of [document]: its UIN [supplierBillId], the offence's [article] of the code of offences and its
     * [description], the [amount] and when [issued].
     */
    data class Fine(
        val supplierBillId: String,
        val document: Document,
        val article: String,
        val description: String,
        val amount: BigDecimal,
        val issued: LocalDate
    ) {
        /** The fine as the fast fines search gives it (`FineInfo`): due sixty days after it was issued. */
        fun json(): Map<String, Any?> = mapOf(
            "supplierBillId" to supplierBillId,
            "amount" to mapOf("value" to amount.toPlainString(), "currency" to "RUB"),
            "description" to description,
            "articleCode" to article,
            "koapDescription" to description,
            (if (document.type == "DriverLicense") "driverLicense" else "registrationCertificate") to document.value,
            "billDate" to issued.atStartOfDay(ZoneId.systemDefault()).toOffsetDateTime().toString(),
            "dueDate" to issued.plusDays(60).atStartOfDay(ZoneId.systemDefault()).toOffsetDateTime().toString(),
            "offenseName" to description,
            "offenseDate" to issued.minusDays(1).format(DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.getDefault()))
        )

        /** The fine as the state charges search gives it (`StateChargesGetResponse.Item`), paid by its UIN. */
        fun charge(): Map<String, Any?> = mapOf(
            "supplierBillId" to supplierBillId,
            "paymentParams" to mapOf(CatalogCalls.FINE to supplierBillId, "netSum" to amount.toPlainString()),
            "description" to description,
            "amount" to mapOf("value" to amount.toPlainString(), "currency" to "RUB"),
            "type" to "fine",
            (if (document.type == "DriverLicense") "driverLicense" else "vehicleRegCertificate") to document.value,
            "chargeDate" to moment(issued),
            "dueDate" to moment(issued.plusDays(60)),
            "hasDetails" to false,
            "hasPhoto" to false,
            "articleCode" to article,
            "offenseName" to description,
            "offenseDate" to moment(issued.minusDays(1)),
            "koapDescription" to description
        )

        private fun moment(day: LocalDate) = day.atStartOfDay(ZoneId.systemDefault()).toOffsetDateTime().toString()
    }

    /** An offence of the code: its [article], what it is ([description]) and its fine's [amount]. */
    data class Offence(val article: String, val description: String, val amount: BigDecimal)

    /** A document of the subscription: its [type] (`DriverLicense`, `RegistrationCertificate`) and number [value]. */
    data class Document(
        val reference: String,
        val type: String,
        val value: String,
        val synonym: String?,
        @Volatile var autoPayment: Boolean = false
    ) {
        fun json() = mapOf(
            "document" to mapOf("value" to value, "type" to type, "userDocumentSynonym" to synonym),
            "reference" to reference,
            "autoPaymentStatus" to if (autoPayment) "Enabled" else "Disabled"
        )
    }

    private companion object {
        const val FINES = "/api/fines/v2"
        val DOCUMENT_TYPES = setOf("DriverLicense", "RegistrationCertificate")

        /** What a search looks for: a fine by its ruling number. */
        const val UIN = "SupplierBillId"

        /** The lists of numbers a search asks, each with the document type (or [UIN]) of its numbers. */
        val SEARCHED = listOf(
            "driverLicenses" to "DriverLicense", "vehicleRegCertificates" to "RegistrationCertificate", "supplierBillIds" to UIN
        )

        /** The push channel of each application (as the SDK names it), by the channel type the subscription lists. */
        val CHANNELS = mapOf("EvtatiaWallet" to "PushYooWallet", "EvtatiaFines" to "PushYooFines", "YandexNavigator" to "PushNavigator")

        /** The offences the fines are issued for: the article, what it is, the amount in roubles. */
        val OFFENCES = listOf(
            Offence("Article 12.9 part 2", "Speeding by 20 to 40 km/h", BigDecimal("500")),
            Offence("Article 12.16 part 4", "Parking in a prohibited place", BigDecimal("1500")),
            Offence("Article 12.12 part 1", "Running a red light", BigDecimal("1000")),
            Offence("Article 12.6", "Not wearing a seat belt", BigDecimal("1000"))
        )
    }
}
