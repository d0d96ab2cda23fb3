/*
 * Replacement for the wallet's in-app notification feed (`notifications/v1/feed` of the money API): the
 * notifications the servers sent the user, one for each operation of the wallet (money received or paid), newest
 * first, a page at a time, with what the user has read, in the form the app's feed API reads.
 */
package backend

import java.time.OffsetDateTime
import java.util.concurrent.ConcurrentHashMap

/**
 * The feed of [backend]'s wallet. A page holds `limit` notifications after the one named by `after` (the `after` of
 * the page before, the first page without it); the user's reading marks are kept for the run.
 */
class NotificationCalls(private val backend: WalletBackend) : Calls {

    private val wallet get() = backend.wallet

    /** The ids of the notifications the user has read. */
    private val read: MutableSet<String> = ConcurrentHashMap.newKeySet()

    override fun register() {
        backend.on("GET", "/api/notifications/v1/feed") { call -> feed(call) }
        backend.on("GET", "/api/notifications/v1/feed/info") { call -> info(call) }
        backend.on("POST", "/api/notifications/v1/feed/read") { call -> markRead(call) }
    }

    private fun feed(call: Call): Answer {
        if (!authorized(call)) return walletError(401, "InvalidToken")
        val limit = call.params["limit"]
            ?.let { it.toIntOrNull()?.takeIf { n -> n in 1..MAX_LIMIT } ?: return walletError(400, "IllegalParameters", "limit") }
            ?: DEFAULT_LIMIT
        val notifications = notifications()
        val start = call.params["after"]?.let { after ->
            notifications.indexOfFirst { it.id == after }.takeIf { it >= 0 }?.plus(1)
                ?: return walletError(400, "IllegalParameters", "after")
        } ?: 0
        val page = notifications.drop(start).take(limit)
        val after = page.lastOrNull()?.id?.takeIf { start + page.size < notifications.size }
        return Answer.json(listOfNotNull(
            "items" to page.map { notification ->
                mapOf(
                    "id" to notification.id,
                    "title" to notification.title,
                    "body" to notification.body,
                    "readStatus" to if (notification.id in read) "Read" else "Unread",
                    "publishedAt" to notification.publishedAt
                )
            },
            after?.let { "after" to it }
        ).toMap())
    }

    /** Whether the feed holds a notification the user has not read. */
    private fun info(call: Call): Answer {
        if (!authorized(call)) return walletError(401, "InvalidToken")
        return Answer.json(mapOf("hasNewNotifications" to notifications().any { it.id !in read }))
    }

    /** Marks the notifications of `items` read; an id the feed doesn't hold is refused and nothing is marked. */
    private fun markRead(call: Call): Answer {
        if (!authorized(call)) return walletError(401, "InvalidToken")
        val ids = call.json.getAsJsonArray("items")?.map { it.asString }
            ?: return walletError(400, "IllegalParameters", "items")
        val known = notifications().map { it.id }.toSet()
        if (!known.containsAll(ids)) return walletError(400, "IllegalParameters", "items")
        read += ids
        return Answer.json(emptyMap<String, Any>())
    }

    private fun authorized(call: Call) = wallet.holds(call.bearer, Wallet.Token.Kind.ACCESS)

    /** The notification of each operation, newest first: what came in or went out, and for what. */
    private fun notifications(): List<Notification> = wallet.operations
        .sortedByDescending { OffsetDateTime.parse(it.datetime) }
        .map { operation ->
            val incoming = operation.amount.signum() >= 0
            Notification(
                id = operation.id,
                title = if (incoming) "Money received" else "Payment made",
                body = "${operation.title}: ${if (incoming) "+" else "−"}${operation.amount.abs().toPlainString()} ₽",
                publishedAt = operation.datetime
            )
        }

    /** A notification of the feed. */
    private data class Notification(val id: String, val title: String, val body: String, val publishedAt: String)

    private companion object {
        const val DEFAULT_LIMIT = 20
        const val MAX_LIMIT = 100
    }
}
