/*
 * Fake gateway that serves pages of random bonus transactions from one shared, endless sequence
 * and pauses for a second on each call. A null page id restarts the sequence, and each later call
 * continues where the previous page stopped.
 */
package ru.quasano.money.galveTra

import galvetra.cacheDuration
import galvetra.GalveTraGateway
import galvetra.BonusTransaction
import org.threeten.bp.LocalDateTime
import java.security.SecureRandom

class MockHistoryPagesGateway(
    pagesMaxCount: Int,
    initialDateTime: LocalDateTime = LocalDateTime.now()
) : GalveTraGateway {
    private val pageRange: IntRange = 0 until pagesMaxCount
    private val random = SecureRandom()

    // Endless sequence of random transactions, each dated one step earlier than the previous one
    private val transactions = generateSequence(initialDateTime) { it - cacheDuration }
        .map { dateTime ->
            BonusTransaction(
                id = random.nextInt().toString(),
                type = BonusTransactionType.values()[random.nextInt(BonusTransactionType.values().size)],
                date = dateTime,
                amount = random.nextInt(100_000).toBigDecimal(),
                name = if (random.nextBoolean()) "transaction name" else null,
                scid = if (random.nextBoolean()) random.nextLong() else null,
                categories = if (random.nextBoolean()) Array(random.nextInt(20)) { random.nextInt() } else null
            )
        }

    private var iterator = transactions.iterator()

    /**
     * Example with pagesMaxCount 3: a null or non-numeric id gives "1", then "2" and "3", and "3"
     * gives null because 3 is outside 0..2, so paging ends after four pages.
     */
    private fun nextPageId(nextId: String?): String? {
        val page = nextId?.toIntOrNull()
        return when {
            page == null -> 1
            pageRange.contains(page) -> page + 1
            else -> null
        }?.toString()
    }

    override fun loadPage(nextId: String?, pageSize: Int): Pair<String?, List<BonusTransaction>> {
        if (nextId == null) {
            iterator = transactions.iterator()
        }
        Thread.sleep(1000)
        // With pagesMaxCount zero or less the range is empty, and every call returns no items and
        // no next id.
        return if (pageRange.isEmpty()) {
            null to emptyList()
        } else {
            // take pulls pageSize elements from the shared iterator, which advances it for the
            // next call.
            nextPageId(nextId) to Iterable { iterator }.take(pageSize)
        }
    }

}
