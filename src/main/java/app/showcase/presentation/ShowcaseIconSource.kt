/*
 * Two per-scid queries, so the item mapper depends only on this interface and not on the storage
 * behind it.
 */
package app.showcase.presentation

interface ShowcaseIconSource {
    fun getIconResource(scid: Long): Int
    fun isPromoted(scid: Long): Boolean
}
