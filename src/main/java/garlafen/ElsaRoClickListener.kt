/*
 * Callback that receives the linked card whose row was tapped.
 */
package garlafen

import cards.linked.LinkedCard

fun interface ElsaRoClickListener {

    fun onCardClick(card: LinkedCard)
}
