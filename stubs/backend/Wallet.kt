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
 * server issues are kept in [tokens], each naming what it grants. A user who is not [registered] at the start is one
 * who signs up during the run: the sign-in service knows them once they register, with the password they choose
 * then, and their wallet, empty, exists once they enroll.
 */
class Wallet(val login: String, password: String, registered: Boolean = true) {

    /** The password the user signs in with. */
    @Volatile
    var password: String = password
        private set

    /** Whether the sign-in service knows the user. */
    @Volatile
    var registered: Boolean = registered
        private set

    /** Whether the user has the wallet: a registered user's from the start, the one enrollment creates for a new one. */
    @Volatile
    var enrolled: Boolean = registered
        private set

    /** The user's id at the sign-in service, a decimal number. */
    val uid: String = "4100" + (login.hashCode().toLong() and 0xffffffL)

    /** The user's phone, where SMS codes and calls go. */
    val phone: String = "+79" + uid.takeLast(9).padStart(9, '0')

    /** The wallet's account number. */
    val account: String = "41001" + uid.takeLast(8).padStart(10, '0')

    /** The balance, in roubles. */
    @Volatile
    var balance: BigDecimal = if (registered) BigDecimal("15000.00") else BigDecimal("0.00")

    /** The account's status as the API names it: "anonymous", "named" or "identified". */
    @Volatile
    var status: String = if (registered) "named" else "anonymous"

    /** The operations, newest first. */
    val operations = CopyOnWriteArrayList<Operation>()

    /** Issued tokens by their value. */
    val tokens = ConcurrentHashMap<String, Token>()

    init {
        // The top-ups that make up the starting balance of a registered user's wallet, the latest first.
        val now = OffsetDateTime.now().withNano(0)
        val topUps = listOf(balance.subtract(BigDecimal("5000.00")) to 2L, BigDecimal("5000.00") to 9L)
        if (registered) topUps.forEach { (amount, daysAgo) ->
            val datetime = now.minusDays(daysAgo).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            operations += Operation(UUID.randomUUID().toString(), "Top-up from a bank card", amount, datetime)
        }
    }

    /** Registers the user at the sign-in service with [password]; false, changing nothing, when they are already. */
    @Synchronized
    fun register(password: String): Boolean {
        if (registered) return false
        this.password = password
        registered = true
        return true
    }

    /** Creates the registered user's wallet; false, changing nothing, when they have one or are not registered. */
    @Synchronized
    fun enroll(): Boolean {
        if (!registered || enrolled) return false
        enrolled = true
        return true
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
