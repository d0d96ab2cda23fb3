/*
 * Replacement for the wallet's servers: a small HTTP server on this machine (the JDK's own
 * server) that holds one user's wallet in memory for the run and answers the calls that the app makes, each computed
 * from the request and that wallet. Each family of calls is a file beside this one (a class implementing [Calls]).
 *
 * The app reaches it through the host set stored in its settings (see README, "The wallet's servers"). Started by
 * itself, `main` takes the user's login, password and a port and prints the host set to store.
 */
package backend

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.util.Base64
import java.util.UUID
import java.util.concurrent.Executors
import kotlin.concurrent.thread

/**
 * The server of one user, who signs in with [login] and [password], or, when not [registered], signs up with that
 * login during the run (see [Wallet]). [clientId] and [keyPair] are the app's registration here: the app sends the
 * client id and signs its sign-in calls with the private key, which the server checks with the public one.
 */
class WalletBackend(login: String, password: String, registered: Boolean = true) {

    val wallet = Wallet(login, password, registered)

    val clientId: String = UUID.randomUUID().toString()

    val keyPair: KeyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()

    /** The sign-in service, which signs the user in with a login and a password or a VK account's token. */
    val signIn = SignInCalls(this)

    /** The user's cards, which their family of calls keeps. */
    val cards = CardCalls(this)

    /** The settings of the user's cards: their travel notices and the operations they are allowed. */
    val cardSettings = CardSettingsCalls(this)

    /** The loyalty programs and the month's cashback categories that the user chose. */
    val loyalty = LoyaltyCalls(this)

    /** The bonus points' totals and history, counted from [loyalty]'s. */
    val bonuses = BonusCalls(this)

    private val routes = HashMap<String, (Call) -> Answer>()

    /** The bank cards linked to the wallet. */
    val linkedCards = LinkedCardsCalls(this)

    /** The transfers from and to the wallet, each transfer sent from it kept with its recipient. */
    val transfers = TransferCalls(this)

    private var server: HttpServer? = null

    /** The server's door, which passes each connection on to [server] or to a WebSocket of [sockets]. */
    private var front: ServerSocket? = null

    private val sockets = HashMap<String, (Map<String, String>, InputStream, OutputStream) -> Unit>()

    /** The second factor's processes, which a caller's server makes for the operations it confirms. */
    val twoFa = TwoFaCalls(this)

    /** The traffic fines of the user's documents and the fines SDK's registration. */
    val fines = FinesCalls(this)

    /** The sign-ins and operations that wait for the user's confirmation. */
    val confirmations = ConfirmationCalls(this)

    /** The transfers to the wallet that wait for acceptance, which the history lists too. */
    val incomingTransfers = IncomingTransferCalls(this)

    /** The shops' orders that the user pays by their payment links. */
    val orders = MerchantOrderCalls(this)

    /** The user's push settings (the news and offers notifications). */
    val settings = WalletSettingsCalls(this)

    /** The user's thread with support, which the chat's calls keep. */
    val chat = ChatCalls(this)

    /** The payments catalogue and the payment process its showcases share, with the parameters of each payment made. */
    val catalog = CatalogCalls(this)

    /** The payments the user saved as favourites. */
    val favorites = FavoriteCalls(this, catalog)

    /** The bills issued to the user, found by their numbers and paid at the catalogue's companies. */
    val bills = BillCalls(this, catalog)

    /** The user's personal data and its periodic confirmation. */
    val identification = IdentificationCalls(this)

    /** The Visa alias of the wallet's phone number and cards. */
    val visaAlias = VisaAliasCalls(this)

    /** The feedback polls open to the user and the answers the user gave. */
    val surveys = SurveyCalls(this)

    /** The SBP banks and the pulls from the user's own accounts in them. */
    val me2me = Me2MeCalls(this)

    /** The session tickets with which an account moves here from the app that holds it. */
    val tokenTransfer = TokenTransferCalls(this)

    /** The stories published to the app's channels and what the user did with them. */
    val content = ContentCalls(this)

    /** The SBP sessions of the user's transfers by phone number. */
    val sbp = SbpCalls(this)

    /** The partner shops whose cards the wallet keeps and the store cards the user added. */
    val loyaltyCards = LoyaltyCardCalls(this)

    /** The links of the wallet to Google's payment settings. */
    val googleLinks = GoogleLinkCalls(this)

    /** The countries of the transfers abroad and their card systems. */
    val transfersToSng = TransfersToSngCalls(this)

    /** The multi-currency package that the user may take or holds. */
    val cardPackages = CardPackageCalls(this)

    /** The marketplace's catalogue, the articles the user viewed and the user's wishlist. */
    val shopping = ShoppingCalls(this)

    /** The account calls, with the aux tokens issued for the app's widgets. */
    val accounts = AccountCalls(this)

    /** The onboarding's recommended steps and the theme the user chose. */
    val onboarding = OnboardingCalls(this)

    /** The partner offers and the ones the user accepted. */
    val offers = OfferCalls(this)

    /** The identifications through the public services portal and the person's data given for them. */
    val esia = EsiaCalls(this)

    /** The identification through Sber ID: its stage and what the user sent. */
    val sberId = SberIdCalls(this)

    /** The VK ID login, which issues the VK tokens of the user's VK account. */
    val vkId = VkIdCalls(this)

    /** The mini apps of the user's VK account and what they stored. */
    val miniApps = MiniAppCalls(this)

    /** The contactless card's servers: the payment app's registration, its cards and the pushes of their sessions. */
    val cms = CmsCalls(this)

    init {
        listOf<Calls>(
            signIn,
            WalletAuthCalls(this),
            accounts,
            HistoryCalls(this),
            HomeCalls(this),
            confirmations,
            CurrencyCalls(this),
            EnrollmentCalls(this),
            SessionCalls(this),
            SpendingCalls(this),
            NotificationCalls(this),
            twoFa,
            fines,
            cards,
            cardSettings,
            catalog,
            MobileCalls(this, catalog),
            bills,
            transfers,
            loyalty,
            bonuses,
            InvoiceCalls(this),
            incomingTransfers,
            linkedCards,
            orders,
            settings,
            chat,
            favorites,
            offers,
            identification,
            visaAlias,
            surveys,
            me2me,
            PersonifyCalls(this),
            tokenTransfer,
            content,
            sbp,
            loyaltyCards,
            googleLinks,
            transfersToSng,
            cardPackages,
            shopping,
            onboarding,
            esia,
            vkId,
            miniApps,
            sberId,
            cms,
        ).forEach { it.register() }
    }

    /** The server's root, e.g. `http://127.0.0.1:41234`, once started. */
    val url: String
        get() = checkNotNull(front) { "not started" }.let { "http://${it.inetAddress.hostAddress}:${it.localPort}" }

    /** The app's private key, Base64 of its PKCS#8 encoding, as the app's settings hold it. */
    val privateKeyBase64: String get() = Base64.getEncoder().encodeToString(keyPair.private.encoded)

    /**
     * Answers [method] calls to [path] (without the query) with [handler]. A segment of [path] written `{name}` stands
     * for any one segment (an id), which the handler reads from [Call.path]; a path written out in full goes first.
     */
    fun on(method: String, path: String, handler: (Call) -> Answer) {
        routes["$method $path"] = handler
    }

    private fun route(call: Call): ((Call) -> Answer)? {
        val asked = "${call.method} ${call.path}".split('/')
        return routes["${call.method} ${call.path}"] ?: routes.entries.firstOrNull { (key, _) ->
            val route = key.split('/')
            route.size == asked.size && route.indices.all { route[it] == asked[it] || route[it].startsWith("{") }
        }?.value
    }

    /**
     * Serves the connections whose first request, to [path], asks to switch to a WebSocket with [handler], which gets
     * the request's headers (names in lower case) and the connection's streams after the request's head.
     */
    fun onSocket(path: String, handler: (Map<String, String>, InputStream, OutputStream) -> Unit) {
        sockets[path] = handler
    }

    /** Starts serving on [port] of this machine's loopback address (0: any free port). */
    fun start(port: Int = 0): WalletBackend {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            executor = Executors.newCachedThreadPool()
            createContext("/") { exchange -> exchange.use { answer(it) } }
            start()
        }
        front = ServerSocket(port, 50, InetAddress.getLoopbackAddress()).also { front ->
            thread(isDaemon = true) {
                while (true) {
                    val connection = runCatching { front.accept() }.getOrNull() ?: break
                    thread(isDaemon = true) { connection.use(::pass) }
                }
            }
        }
        return this
    }

    /**
     * Passes [connection] on to the HTTP server, or to the handler that [onSocket] gave for its first request when that
     * asks to switch to a WebSocket, which the JDK's server can't do.
     */
    private fun pass(connection: Socket) {
        val input = connection.getInputStream().buffered()
        val head = ByteArrayOutputStream()
        while (!head.toString(Charsets.ISO_8859_1).endsWith("\r\n\r\n")) head.write(input.read().takeIf { it >= 0 } ?: return)
        val lines = head.toString(Charsets.ISO_8859_1).trimEnd().split("\r\n")
        val headers = lines.drop(1).map { it.split(':', limit = 2) + "" }.associate { it[0].trim().lowercase() to it[1].trim() }
        val socket = sockets[lines.first().split(' ').getOrNull(1)?.substringBefore('?')]
        if (socket != null && headers["upgrade"].equals("websocket", ignoreCase = true)) {
            return socket(headers, input, connection.getOutputStream())
        }
        val address = checkNotNull(server).address
        Socket(address.address, address.port).use { http ->
            http.getOutputStream().write(head.toByteArray())
            val back = thread(isDaemon = true) {
                runCatching { http.getInputStream().copyTo(connection.getOutputStream()) }
                runCatching { connection.shutdownOutput() }
            }
            runCatching { input.copyTo(http.getOutputStream()) }
            runCatching { http.shutdownOutput() }
            back.join()
        }
    }

    fun stop() {
        front?.close()
        server?.stop(0)
        server = null
    }

    private fun answer(exchange: HttpExchange) {
        val call = Call(exchange)
        val answer = try {
            route(call)?.invoke(call) ?: Answer.error(404, "not_found", call.path)
        } catch (e: Exception) {
            Answer.error(400, "illegal_param", e.message)
        }
        val bytes = answer.body.toByteArray()
        exchange.responseHeaders.add("Content-Type", answer.contentType)
        answer.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        exchange.sendResponseHeaders(answer.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }
}

/** One family of the server's calls, made for one server: adds its paths to it with [WalletBackend.on]. */
interface Calls {
    fun register()
}

/** A request as the server got it. */
class Call(exchange: HttpExchange) {

    val method: String = exchange.requestMethod

    /** The path, its repeated slashes merged into one, as the servers' front takes it. */
    val path: String = exchange.requestURI.rawPath.replace(Regex("/{2,}"), "/")

    val headers: Map<String, String> = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }

    val body: String = exchange.requestBody.readBytes().decodeToString()

    private val query: String? = exchange.requestURI.rawQuery

    /** The token of an `Authorization: Bearer …` header, if any. */
    val bearer: String? get() = headers["authorization"]?.removePrefix("Bearer ")?.takeIf { it.isNotBlank() }

    /** Parameters of the query and of a form body. */
    val params: Map<String, String> by lazy {
        val form = if (headers["content-type"]?.startsWith("application/x-www-form-urlencoded") == true) body else ""
        listOfNotNull(exchange.requestURI.rawQuery, form).flatMap { it.split('&') }.filter { it.isNotEmpty() }
            .associate { pair ->
                val (name, value) = (pair.split('=', limit = 2) + "").take(2)
                URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
            }
    }

    /** Every value of the query's parameter [name], in their order (a list goes as the parameter repeated). */
    fun all(name: String): List<String> = query.orEmpty().split('&').map { it.split('=', limit = 2) }
        .filter { it.size == 2 && URLDecoder.decode(it[0], "UTF-8") == name }.map { URLDecoder.decode(it[1], "UTF-8") }

    /** The body as a JSON object. */
    val json: JsonObject by lazy { JsonParser.parseString(body.ifBlank { "{}" }).asJsonObject }
}

/** An answer: [status], [body], its [contentType] and other [headers]. */
class Answer(
    val status: Int,
    val body: String,
    val contentType: String = "application/json;charset=UTF-8",
    val headers: Map<String, String> = emptyMap()
) {

    companion object {
        private val gson = Gson()

        /** [value] (maps, lists, numbers, strings or a [JsonElement]) as JSON. */
        fun json(value: Any, status: Int = 200) = Answer(status, gson.toJson(value))

        /** An error answer in the API's form: `{"error": code, "error_description": description}`. */
        fun error(status: Int, code: String, description: String? = null) =
            json(listOfNotNull("error" to code, description?.let { "error_description" to it }).toMap(), status)
    }
}

/** Starts the server by itself: `login password [port]`; prints the host set the app stores. */
fun main(args: Array<String>) {
    require(args.size >= 2) { "usage: login password [port]" }
    val backend = WalletBackend(args[0], args[1]).start(args.getOrNull(2)?.toInt() ?: 0)
    println("Serving on ${backend.url}")
    println("clientId=${backend.clientId}")
    println("privateKey=${backend.privateKeyBase64}")
    println("fines money_client_id=${backend.fines.sdkClientId}")
    println("fines money_private_key=${backend.fines.sdkPrivateKeyBase64}")
    println("fines money_redirect_uri=${backend.fines.sdkRedirectUri}")
}
