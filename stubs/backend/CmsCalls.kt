/*
 * Replacement for the contactless card's servers: the money API's registration of the wallet app as a mobile payment
 * app (`mcbpMpaRegister`) and its card provisioning (`mcbpCardProvision`), and the card management server (CMS) that
 * the card library talks to under the host set's `/cms`: the app's activation with the code of its registration, and
 * the remote management sessions in which it hands the app the card profile and the card's single use keys (new ones
 * too when the app asks to replenish them), and the deletion of a card or of its keys. The push that opens a session
 * can't be sent here: the server keeps its data in [CmsCalls.pushes] for the caller to hand to the app.
 */
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.YearMonth
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.random.Random

/**
 * The payment app registrations and digitized cards of [backend]'s wallet, kept for the run. A registration (a
 * device's id and the app's instance id) gets a user id and an activation code; the app activated with them gets its
 * id at the CMS (`cmsMPAId`). A card provisioned for the device's activated app is a debit card of the wallet's
 * account, digitized with its own master keys; its profile and [KEYS] single use keys wait in a session of that app,
 * whose push data goes to [pushes]. A session's requests are answered one after the other, each once the app has
 * answered the one before.
 */
class CmsCalls(private val backend: WalletBackend) : Calls {

    private val wallet get() = backend.wallet

    private val random = SecureRandom()

    /** The registrations by user id. */
    private val registrations = ConcurrentHashMap<String, Registration>()

    /** The id at the CMS of the app activated last on each device, by the device's id. */
    private val apps = ConcurrentHashMap<String, String>()

    /** The digitized cards by id. */
    val cards = ConcurrentHashMap<String, DigitizedCard>()

    /** The open remote management sessions by their code. */
    private val sessions = ConcurrentHashMap<String, Session>()

    /** The data of the pushes sent to the app, oldest first, each as the push service hands it to the app. */
    val pushes = CopyOnWriteArrayList<Map<String, String>>()

    override fun register() {
        backend.on("POST", "/api/mcbpMpaRegister") { call -> registerApp(call) }
        backend.on("POST", "/api/mcbpCardProvision") { call ->
            if (wallet.holds(call.bearer, Wallet.Token.Kind.ACCESS)) provision(call) else Answer.error(401, "invalid_token")
        }
        backend.on("POST", "/cms/activate") { call -> activate(call.json) }
        backend.on("POST", "/cms/session/{code}") { call -> goOnline(call.path.split('/')[3], call.json) }
        backend.on("POST", "/cms/session/{code}/response") { call -> respond(call.path.split('/')[3], call.json) }
        backend.on("POST", "/cms/replenish") { call -> replenish(call.json) }
        backend.on("POST", "/cms/deleteCard") { call -> deleteCard(call.json) }
        backend.on("POST", "/cms/wipeSuks") { call -> wipeSuks(call.json) }
    }

    /** Registers the app of `deviceId` and `instance_id`: a user id and an activation code to activate it with. */
    private fun registerApp(call: Call): Answer {
        val deviceId = call.params["deviceId"]
        val instanceId = call.params["instance_id"]
        if (deviceId.isNullOrBlank() || instanceId.isNullOrBlank()) return refused()
        val registration = Registration(deviceId, UUID.randomUUID().toString(), hex(8))
        registrations[registration.userId] = registration
        return Answer.json(mapOf("status" to "success", "userId" to registration.userId, "activationCode" to registration.activationCode))
    }

    /** Activates the app of `userId` with the `activationCode` of its registration, which then serves no more. */
    private fun activate(request: JsonObject): Answer {
        val registration = request.string("userId")?.let { registrations[it] }
        if (registration == null || registration.appId != null || registration.activationCode != request.string("activationCode")) {
            return cmsError("INVALID_ACTIVATION", "Unknown user or activation code")
        }
        val appId = UUID.randomUUID().toString()
        registration.appId = appId
        apps[registration.deviceId] = appId
        return Answer.json(mapOf("cmsMPAId" to appId))
    }

    /**
     * Digitizes a card of the wallet for the activated app of `deviceId` whose mobile PIN is `mobilePin` (four
     * digits): the card, and a session of the app that hands it its profile and keys, the push of which is sent.
     */
    private fun provision(call: Call): Answer {
        val deviceId = call.params["deviceId"]
        val pin = call.params["mobilePin"]
        if (pin == null || !pin.matches(Regex("\\d{4}")) || call.params["mcbpVersion"].isNullOrBlank()) return refused()
        val appId = deviceId?.let { apps[it] } ?: return refused()
        val card = DigitizedCard(
            id = UUID.randomUUID().toString(),
            appId = appId,
            pan = newPan(),
            expiry = YearMonth.now().plusYears(3),
            pin = pin,
            umdMasterKey = bytes(16),
            mdMasterKey = bytes(16)
        )
        cards[card.id] = card
        openSession(card.appId, request("PROVISIONCP", cardProfile(card)), keys(card))
        return Answer.json(
            mapOf(
                "status" to "success",
                "digitizedCardId" to card.id,
                "pan_fragment" to card.pan.take(6) + "******" + card.pan.takeLast(4),
                "expiry" to mapOf("year" to card.expiry.year, "month" to card.expiry.monthValue),
                "type" to "MasterCard",
                "id" to card.id
            )
        )
    }

    /** The app `cmsMPAId` goes online for the session [code]: its first request. */
    private fun goOnline(code: String, request: JsonObject): Answer {
        val session = sessions[code]
        if (session == null || session.appId != request.string("cmsMPAId")) return cmsError("INVALID_SESSION", "Unknown session")
        return next(session)
    }

    /** The app's answer to the request it was given last in the session [code]: the next request. */
    private fun respond(code: String, response: JsonObject): Answer {
        val session = sessions[code] ?: return cmsError("INVALID_SESSION", "Unknown session")
        val sent = session.requests.firstOrNull() ?: return cmsError("INVALID_SESSION", "No request to answer")
        if (response.string("serviceRequestID") != sent["serviceRequestID"]) return cmsError("INVALID_RESPONSE", "Unknown request")
        if (response.string("serviceResponseCode") != "PROCESSED") {
            sessions.remove(code)
            return Answer.json(emptyMap<String, Any>())
        }
        session.requests.removeAt(0)
        return next(session)
    }

    /** The session's next request, or an empty answer that closes it when none is left. */
    private fun next(session: Session): Answer {
        val request = session.requests.firstOrNull()
        if (request == null) sessions.remove(session.code)
        return Answer.json(request ?: emptyMap<String, Any>())
    }

    /** Opens a session of the app [appId] with [requests] and sends its push. */
    private fun openSession(appId: String, vararg requests: Map<String, Any>) {
        val session = Session(UUID.randomUUID().toString(), appId)
        session.requests += requests
        sessions[session.code] = session
        pushes += mapOf(PUSH_KEY to Gson().toJson(mapOf("cmsMPAId" to appId, "sessionCode" to session.code)))
    }

    /** Hands the card `dcId` of the app `cmsMPAId` new single use keys in a session. */
    private fun replenish(request: JsonObject): Answer {
        val card = cardOf(request) ?: return cmsError("INVALID_CARD", "Unknown card")
        openSession(card.appId, keys(card))
        return Answer.json(emptyMap<String, Any>())
    }

    /** The request that hands [card] [KEYS] new single use keys. */
    private fun keys(card: DigitizedCard) =
        request("PROVISIONSUK", mapOf("DC_ID" to card.id, "DC_SUK_CONTENT" to (1..KEYS).map { card.newKey() }))

    /** Deletes the card `dcId` of the app `cmsMPAId`. */
    private fun deleteCard(request: JsonObject): Answer {
        val card = cardOf(request) ?: return cmsError("INVALID_CARD", "Unknown card")
        cards.remove(card.id)
        return Answer.json(emptyMap<String, Any>())
    }

    /** Wipes the single use keys issued to the card `dcId` of the app `cmsMPAId`. */
    private fun wipeSuks(request: JsonObject): Answer {
        val card = cardOf(request) ?: return cmsError("INVALID_CARD", "Unknown card")
        card.keys.clear()
        return Answer.json(emptyMap<String, Any>())
    }

    private fun cardOf(request: JsonObject): DigitizedCard? =
        request.string("dcId")?.let { cards[it] }?.takeIf { it.appId == request.string("cmsMPAId") }

    /**
     * The card profile: the digitized card's settings (mobile PIN verification, contactless) and its contactless
     * payment data, the answers of an EMV card to SELECT PPSE, SELECT of its AID and GET PROCESSING OPTIONS, and its
     * record: the track 2 data, number, expiry, the data object lists and the action codes.
     */
    private fun cardProfile(card: DigitizedCard): Map<String, Any> {
        val label = tlv("50", "DEBIT".toByteArray().hex())
        val ppse = tlv("6F", tlv("84", "2PAY.SYS.DDF01".toByteArray().hex()) +
            tlv("A5", tlv("BF0C", tlv("61", tlv("4F", AID) + label + tlv("87", "01")))))
        val fci = tlv("6F", tlv("84", AID) + tlv("A5", label + tlv("87", "01") + tlv("5F2D", "7275656E")))
        val gpo = tlv("77", tlv("82", "1880") + tlv("94", "08010100"))
        val expiry = "%02d%02d".format(card.expiry.year % 100, card.expiry.monthValue)
        val record = tlv("70",
            tlv("57", (card.pan + "D" + expiry + "201" + "0000000000000").let { if (it.length % 2 == 0) it else it + "F" }) +
                tlv("5A", card.pan) + tlv("5F24", expiry + "%02d".format(card.expiry.lengthOfMonth())) +
                tlv("5F25", "%02d%02d01".format(card.expiry.year % 100 - 3, card.expiry.monthValue)) +
                tlv("5F28", "0643") + tlv("5F34", "00") + tlv("9F07", "FF00") + tlv("9F08", "0002") + tlv("9F42", "0643") +
                tlv("8C", CDOL1) + tlv("8D", "8A0295059F3704") + tlv("8E", "000000000000000042031E031F03") +
                tlv("9F0D", "B450840000") + tlv("9F0E", "0000000000") + tlv("9F0F", "B470848000")
        )
        return mapOf(
            "DC_ID" to card.id,
            "CVM" to "DEVICE_MOBILE_PIN",
            "CL_SUPPORTED" to true,
            "RP_SUPPORTED" to false,
            "CVM_RESET_TIMEOUT" to 30,
            "DUAL_TAP_RESET_TIMEOUT" to 60,
            "MAXIMUM_PIN_TRY" to 3,
            "DC_CP_MPP" to mapOf(
                "contactlessPaymentData" to mapOf(
                    "AID" to AID,
                    "PPSE_FCI" to ppse,
                    "paymentFCI" to fci,
                    "GPO_Response" to gpo,
                    "records" to listOf(mapOf("SFI" to 1, "recordNumber" to 1, "recordValue" to record)),
                    "issuerApplicationData" to "0110" + "000000000000" + "0000" + "0000000000000000"
                )
            )
        )
    }

    private fun request(service: String, data: Any): Map<String, Any> =
        mapOf("serviceID" to service, "serviceRequestID" to UUID.randomUUID().toString(), "serviceData" to data)

    /**
     * A card of the wallet digitized for the app [appId]: its number [pan], [expiry], the app's mobile [pin] and its
     * master keys, from which each single use key's session keys are derived for its transaction counter (ATC).
     */
    inner class DigitizedCard(
        val id: String,
        val appId: String,
        val pan: String,
        val expiry: YearMonth,
        val pin: String,
        private val umdMasterKey: ByteArray,
        private val mdMasterKey: ByteArray
    ) {
        /** The single use keys issued, by id. */
        val keys = ConcurrentHashMap<String, Int>()

        private var atc = 0

        /**
         * A new single use key: the next ATC, the session keys of the master keys for it, the one for the user's
         * verification masked with the mobile PIN as the app unmasks it, and a random ICC dynamic number.
         */
        @Synchronized
        fun newKey(): Map<String, String> {
            val counter = ++atc
            val id = "%s-%04X".format(id, counter)
            keys[id] = counter
            val pinMask = MessageDigest.getInstance("SHA-256").digest(pin.toByteArray())
            val umd = sessionKey(umdMasterKey, counter)
            return mapOf(
                "SUK_ID" to id,
                "ATC" to "%04X".format(counter),
                "IDN" to bytes(8).hex(),
                "SK_CL_UMD" to ByteArray(umd.size) { (umd[it].toInt() xor pinMask[it].toInt()).toByte() }.hex(),
                "SK_CL_MD" to sessionKey(mdMasterKey, counter).hex()
            )
        }

        /** The session key (AES) of [masterKey] for [atc]: the ATC padded with zeros to a block, encrypted with it. */
        private fun sessionKey(masterKey: ByteArray, atc: Int): ByteArray {
            val cipher = Cipher.getInstance("AES/ECB/NoPadding")
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(masterKey, "AES"))
            return cipher.doFinal(byteArrayOf((atc shr 8).toByte(), atc.toByte()).copyOf(16))
        }
    }

    /** A payment app registration of a device: its user id and activation code, and its id at the CMS once activated. */
    private class Registration(val deviceId: String, val userId: String, val activationCode: String) {
        @Volatile
        var appId: String? = null
    }

    /** A remote management session of the app [appId] opened by a push: the requests still to answer. */
    private class Session(val code: String, val appId: String) {
        val requests = CopyOnWriteArrayList<Map<String, Any>>()
    }

    private fun refused() = Answer.json(mapOf("status" to "refused", "error" to "illegal_params"))

    /** An error of the CMS: its code and description, with HTTP 400. */
    private fun cmsError(code: String, description: String) =
        Answer.json(mapOf("errorCode" to code, "errorDescription" to description), 400)

    private fun JsonObject.string(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString

    private fun bytes(count: Int) = ByteArray(count).also(random::nextBytes)

    private fun hex(count: Int) = bytes(count).hex()

    private fun ByteArray.hex() = joinToString("") { "%02X".format(it) }

    /** A BER-TLV of [tag] and [value] (both hex). */
    private fun tlv(tag: String, value: String): String {
        val length = value.length / 2
        val encoded = when {
            length < 0x80 -> "%02X".format(length)
            length < 0x100 -> "81%02X".format(length)
            else -> "82%04X".format(length)
        }
        return tag + encoded + value
    }

    /** A new card number of the type the answer names: its prefix, random digits and the Luhn check digit. */
    private fun newPan(): String {
        val body = "532130" + (1..9).joinToString("") { Random.nextInt(10).toString() }
        val sum = body.reversed().mapIndexed { i, c ->
            val d = c.digitToInt()
            if (i % 2 == 0) (d * 2).let { if (it > 9) it - 9 else it } else d
        }.sum()
        return body + (10 - sum % 10) % 10
    }

    private companion object {
        /** The key of the card library's data in a push. */
        const val PUSH_KEY = "MCBP1.0"

        /** The single use keys a card is provisioned with. */
        const val KEYS = 5

        const val AID = "A0000000041010"

        /** The data the terminal gives GENERATE AC: amount, other amount, country, TVR, currency, date, type, number. */
        const val CDOL1 = "9F02069F03069F1A0295055F2A029A039C019F3704"
    }
}
