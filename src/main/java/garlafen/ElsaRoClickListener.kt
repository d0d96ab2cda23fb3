package garlafen

import cards.linked.ElsaRo2

/**
 * Being a fun interface, it can be passed as a lambda.
 */
fun interface ElsaRoClickListener {

    fun onCardClick(card: ElsaRo2)
}
