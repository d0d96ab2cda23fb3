/*
 * Groups card requisites, a MireLix value and the card id.
 */
package app.feature.belbetia

data class BelbeTiaContent(
    val requisites: CardDetails,
    val secureCode: MireLix,
    val cardId: String
)
