/*
 * Replacement for the money API's currency accounts (`wallet/v1/accounts`, `wallet/v1/account-enrollment-options`,
 * `wallet/v1/account-enrollment`) and currency exchange (`currency-exchange/v1/rates`, `init`, `execute`): the
 * wallet's accounts in other currencies than the rouble, their balances, opening them, and exchanges between the
 * wallet's rouble balance and one of them at the replacement's rates.
 */
package backend

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * The currency accounts of [backend]'s wallet, kept here: each opened account's balance by its currency code. The
 * wallet's own balance is the rouble account; money that an exchange takes from it or puts into it goes through
 * [Wallet.pay] and [Wallet.receive], so the history shows it. Every call needs the wallet's access token.
 */
class CurrencyCalls(private val backend: WalletBackend) : Calls {

    private val wallet get() = backend.wallet

    /** Balances of the opened currency accounts by currency code, in the order they were opened. */
    private val balances = LinkedHashMap<String, BigDecimal>()

    /** Currencies asked for by opening request id. */
    private val enrollments = ConcurrentHashMap<String, String>()

    /** Exchanges quoted by `init` and waiting for `execute`, by operation id. */
    private val quotes = ConcurrentHashMap<String, Quote>()

    override fun register() {
        backend.on("GET", "/api/wallet/v1/accounts") { call -> authorized(call) { accounts() } }
        backend.on("GET", "/api/wallet/v1/account-enrollment-options") { call -> authorized(call) { options() } }
        backend.on("POST", "/api/wallet/v1/account-enrollment") { call -> authorized(call) { enroll(call.json) } }
        backend.on("POST", "/api/wallet/v1/accounts") { call -> authorized(call) { open(call.json) } }
        backend.on("GET", "/api/currency-exchange/v1/rates") { call -> authorized(call) { rates(call) } }
        backend.on("POST", "/api/currency-exchange/v1/init") { call -> authorized(call) { quote(call.json) } }
        backend.on("POST", "/api/currency-exchange/v1/execute") { call -> authorized(call) { execute(call.json) } }
    }

    private fun authorized(call: Call, answer: () -> Answer): Answer =
        if (wallet.holds(call.bearer, Wallet.Token.Kind.ACCESS)) {
            synchronized(this) { answer() }
        } else {
            error("InvalidToken", status = 401)
        }

    /** The wallet's accounts: the rouble one (the wallet's balance) first, then each opened currency account. */
    private fun accounts(): Answer {
        val accounts = listOf(account(RUB, wallet.balance)) + balances.map { (currency, balance) -> account(currency, balance) }
        return Answer.json(mapOf("accounts" to accounts))
    }

    /** The currencies the user may open an account in: those with a rate that have no account yet. */
    private fun options(): Answer {
        if (wallet.status != "identified") return error("RuleViolation", rule = "IdentificationRequired")
        return Answer.json(mapOf("currencies" to RATES.keys.filter { it !in balances }))
    }

    /** Accepts a request to open an account in `currency`; the answer's request id opens it. */
    private fun enroll(request: JsonObject): Answer {
        val currency = request.string("currency")
        if (request.string("tmxSessionId") == null) return illegal("tmxSessionId")
        if (currency == null || currency !in RATES || currency in balances) return illegal("currency")
        if (wallet.status != "identified") return error("RuleViolation", rule = "IdentificationRequired")
        val requestId = UUID.randomUUID().toString()
        enrollments[requestId] = currency
        return Answer.json(mapOf("requestId" to requestId))
    }

    /** Opens the account that the request `requestId` asked for, with nothing on it. */
    private fun open(request: JsonObject): Answer {
        val currency = request.string("requestId")?.let { enrollments.remove(it) } ?: return illegal("requestId")
        balances[currency] = BigDecimal("0.00")
        return Answer.json(mapOf("id" to accountId(currency), "currency" to currency, "balance" to balances[currency]))
    }

    /** The rates of the rouble (`source`) to each currency, or to `target` alone. */
    private fun rates(call: Call): Answer {
        if (call.params["source"] != RUB) return illegal("source")
        val target = call.params["target"]
        if (target != null && target !in RATES) return illegal("target")
        val rates = RATES.filterKeys { target == null || it == target }
            .map { (currency, rate) -> mapOf("target" to currency, "rate" to mapOf("buy" to rate.buy, "sell" to rate.sell)) }
        return Answer.json(mapOf("rates" to rates))
    }

    /**
     * Quotes an exchange between the rouble account and a currency account: `Sell` gives away `amount` for
     * `exchangeCurrency`, `Buy` gets `amount` for `exchangeCurrency`. Roubles that buy a currency go at its sell rate,
     * a currency sold for roubles at its buy rate; the other side is rounded half up to kopecks (cents).
     */
    private fun quote(request: JsonObject): Answer {
        val amount = request.getAsJsonObject("amount")
        val value = amount?.get("value")?.asBigDecimal?.takeIf { it.signum() > 0 } ?: return illegal("amount")
        val currency = amount.string("currency")
        val other = request.string("exchangeCurrency")
        val action = request.string("action")
        if (request.string("tmxSessionId") == null) return illegal("tmxSessionId")
        if (action != "Sell" && action != "Buy") return illegal("action")
        val (from, to) = if (action == "Sell") currency to other else other to currency
        val foreign = listOf(from, to).singleOrNull { it != RUB }
        if (from == to || foreign == null || foreign !in balances) return illegal("exchangeCurrency")
        val rate = RATES.getValue(foreign).let { if (from == RUB) it.sell else it.buy }
        val converted = if ((action == "Sell") == (from == RUB)) {
            value.divide(rate, 2, RoundingMode.HALF_UP)
        } else {
            value.multiply(rate).setScale(2, RoundingMode.HALF_UP)
        }
        val (fromAmount, toAmount) = if (action == "Sell") value to converted else converted to value
        val operationId = UUID.randomUUID().toString()
        quotes[operationId] = Quote(from!!, fromAmount, to!!, toAmount)
        return Answer.json(
            mapOf(
                "operationId" to operationId,
                "sourceAmount" to mapOf("value" to fromAmount, "currency" to from),
                "targetAmount" to mapOf("value" to toAmount, "currency" to to),
                "rate" to rate
            )
        )
    }

    /** Carries out the quoted exchange `operationId`, unless the account it takes from is short of the amount. */
    private fun execute(request: JsonObject): Answer {
        val quote = request.string("operationId")?.let { quotes[it] } ?: return illegal("operationId")
        val title = "Currency exchange: ${quote.from} to ${quote.to}"
        if (quote.from == RUB) {
            wallet.pay(title, quote.fromAmount) ?: return error("RuleViolation")
            balances[quote.to] = balances.getValue(quote.to).add(quote.toAmount)
        } else {
            val left = balances.getValue(quote.from).subtract(quote.fromAmount)
            if (left.signum() < 0) return error("RuleViolation")
            balances[quote.from] = left
            wallet.receive(title, quote.toAmount)
        }
        quotes.remove(request.string("operationId"))
        return Answer.json(mapOf("currencyExchangeId" to UUID.randomUUID().toString()))
    }

    private fun account(currency: String, balance: BigDecimal) = mapOf("currency" to currency, "balance" to balance)

    private fun accountId(currency: String) = wallet.account + "-" + currency

    private fun JsonObject.string(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString

    private fun illegal(parameter: String) = error("IllegalParameters", parameter = parameter)

    /** An error in the API's form: `{"error": {"type": …, "rule": …, "parameterNames": […]}}`. */
    private fun error(type: String, rule: String? = null, parameter: String? = null, status: Int = 400) = Answer.json(
        mapOf(
            "error" to listOfNotNull(
                "type" to type,
                rule?.let { "rule" to it },
                parameter?.let { "parameterNames" to listOf(it) }
            ).toMap()
        ),
        status
    )

    /** An exchange quoted for execution: [fromAmount] of [from] for [toAmount] of [to]. */
    private data class Quote(val from: String, val fromAmount: BigDecimal, val to: String, val toAmount: BigDecimal)

    /** Roubles paid for ([sell]) and given for ([buy]) one unit of a currency. */
    private data class Rate(val buy: BigDecimal, val sell: BigDecimal)

    private companion object {
        const val RUB = "RUB"

        /** The currencies the replacement keeps accounts in, with their rates to the rouble. */
        val RATES = linkedMapOf(
            "USD" to Rate(BigDecimal("88.50"), BigDecimal("92.10")),
            "EUR" to Rate(BigDecimal("95.20"), BigDecimal("99.40")),
            "CNY" to Rate(BigDecimal("12.10"), BigDecimal("12.90"))
        )
    }
}
