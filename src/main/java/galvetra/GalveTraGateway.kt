/*
 * Loads one page from a cursor and returns the next cursor with that page's transactions.
 */
package galvetra

interface GalveTraGateway {
    fun loadPage(nextId: String?, pageSize: Int): Pair<String?, List<BonusTransaction>>
}
