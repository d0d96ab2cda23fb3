/*
 * The one user's wallet that the replacement for the wallet's servers (WalletBackend) holds in memory for the run.
 */
package backend

import java.math.BigDecimal
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The user who signs in with [login] and [password], the wallet's account and its operations. Tokens that the
 * server issues are kept in [tokens], each naming what it grants.
 */
class Wallet(val login: String, val password: String) {

    /** The user's id at the sign-in service, a decimal number. */
    val uid: String = "4100" + (login.hashCode().toLong() and 0xffffffL)

    /** The wallet's account number. */
    val account: String = "41001" + uid.takeLast(8).padStart(10, '0')

    /** The balance, in roubles. */
    @Volatile
    var balance: BigDecimal = BigDecimal("15000.00")

    /** The account's status as the API names it: "anonymous", "named" or "identified". */
    @Volatile
    var status: String = "named"

    /** The operations, newest first. */
    val operations = CopyOnWriteArrayList<Operation>()

    /** Issued tokens by their value. */
    val tokens = ConcurrentHashMap<String, Token>()

    init {
        // The top-ups that make up the starting balance, the latest first.
        val now = OffsetDateTime.now().withNano(0)
        val topUps = listOf(balance.subtract(BigDecimal("5000.00")) to 2L, BigDecimal("5000.00") to 9L)
        topUps.forEach { (amount, daysAgo) ->
            val datetime = now.minusDays(daysAgo).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            operations += Operation(UUID.randomUUID().toString(), "Top-up from a bank card", amount, datetime)
        }
    }

    /**
     * Takes [amount] (positive) out of the balance for [title] and enters it at the top of the history, or returns null
     * and changes nothing when the balance is short of it.
     */
    @Synchronized
    fun pay(title: String, amount: BigDecimal): Operation? =
        if (amount.signum() <= 0 || amount > balance) null else record(title, amount.negate())

    /** Puts [amount] (positive) into the balance for [title] and enters it at the top of the history. */
    @Synchronized
    fun receive(title: String, amount: BigDecimal): Operation = record(title, amount)

    private fun record(title: String, amount: BigDecimal): Operation {
        balance = balance.add(amount)
        val datetime = OffsetDateTime.now().withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        return Operation(UUID.randomUUID().toString(), title, amount, datetime).also { operations.add(0, it) }
    }

    /** Issues a new token of [kind]. */
    fun issue(kind: Token.Kind): String = UUID.randomUUID().toString().replace("-", "").also { tokens[it] = Token(kind) }

    /** Whether [value] is a token of [kind] that this server issued. */
    fun holds(value: String?, kind: Token.Kind): Boolean = value != null && tokens[value]?.kind == kind

    /**
     * An operation of the history: [amount] is negative for money that left the wallet; [datetime] is ISO-8601 with
     * its offset.
     */
    data class Operation(
        val id: String,
        val title: String,
        val amount: BigDecimal,
        val datetime: String,
        val status: String = "success"
    )

    /** What a token grants. */
    data class Token(val kind: Kind) {
        enum class Kind {
            /** The sign-in service's token, the app's "passport token". */
            PASSPORT,

            /** The wallet's access token. */
            ACCESS,

            /** An aux token. */
            AUX
        }
    }
}
