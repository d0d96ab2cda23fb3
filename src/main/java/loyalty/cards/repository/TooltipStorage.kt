/*
 * Contract for remembering whether a tooltip has already been shown.
 */
package loyalty.cards.repository

interface TooltipStorage {
    fun markTooltipShown()
    fun isTooltipShown(): Boolean
}
